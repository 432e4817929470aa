// Stand-in for AndroidX LinearLayoutManager (not served by any registry here): a marker; the stand-in RecyclerView is always vertical.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Does nothing; the stub RecyclerView lays out its children itself.
     */
    public LinearLayoutManager(Context context) {
    }
}
