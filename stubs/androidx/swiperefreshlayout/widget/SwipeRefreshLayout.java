// Stand-in for AndroidX SwipeRefreshLayout (not served by any registry here): holds the refreshing flag and the listener.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private boolean refreshing;

    public SwipeRefreshLayout(Context context) { this(context, null); }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Never invoked; this stub has no pull gesture.
     */
    public void setOnRefreshListener(OnRefreshListener listener) { this.listener = listener; }

    // Programmatic change: the listener is not called, as in the real widget.
    public void setRefreshing(boolean refreshing) { this.refreshing = refreshing; }

    public boolean isRefreshing() { return refreshing; }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
