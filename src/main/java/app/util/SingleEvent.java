package app.util;

import java.util.Objects;

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
public class SingleEvent<T> {

    public final T content;
    public boolean consumed;

    public SingleEvent(T content) {
        this.content = content;
    }

    /**
     * Returns the content and prevents its use again.
     */
    public final T consume() {
        // A second call returns null, so callers cannot tell a consumed event from one whose
        // content is null.
        if (consumed) {
            return null;
        } else {
            consumed = true;
            return content;
        }
    }

    /**
     * Two events with equal content stop being equal once only one of them has been consumed.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SingleEvent)) return false;

        SingleEvent other = (SingleEvent) obj;

        if (!Objects.equals(content, other.content)) return false;
        return consumed == other.consumed;
    }

}
