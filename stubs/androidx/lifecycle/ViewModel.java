// Stand-in for AndroidX ViewModel: keeps tagged objects, closes the Closeable ones and calls onCleared() on clear().
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class ViewModel {
    private final Map<String, Object> tags = new HashMap<>();

    protected void onCleared() {}

    /**
     * A value added after clear() is only stored here, whereas AndroidX closes a Closeable value
     * at once when it arrives after clearing.
     */
    @SuppressWarnings("unchecked")
    public <T> T setTagIfAbsent(String key, T value) {
        synchronized (tags) {
            Object old = tags.get(key);
            if (old != null) return (T) old;
            tags.put(key, value);
            return value;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getTag(String key) { synchronized (tags) { return (T) tags.get(key); } }

    public final void clear() {
        synchronized (tags) {
            for (Object v : tags.values()) {
                if (v instanceof Closeable c) {
                    try { c.close(); } catch (IOException e) { throw new RuntimeException(e); }
                }
            }
        }
        onCleared();
    }
}
