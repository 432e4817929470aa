// Stand-in for AndroidX RecyclerView (not served by any registry here): a vertical list that creates and binds one holder per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private boolean building, again;

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) { super(context, attrs); setOrientation(VERTICAL); }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.attached.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.attached.add(this);
        rebuild();
    }

    public Adapter getAdapter() { return adapter; }

    /**
     * The layout manager is only stored, since this stub lays items out vertically without it,
     * whereas AndroidX lays out nothing until a layout manager is set.
     */
    public void setLayoutManager(LayoutManager layout) { layoutManager = layout; }

    public LayoutManager getLayoutManager() { return layoutManager; }

    public void addItemDecoration(ItemDecoration decor) { decorations.add(decor); }

    public ViewHolder getChildViewHolder(View child) { return ((LayoutParams) child.getLayoutParams()).holder; }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder h = getChildViewHolder(getChildAt(i));
            if (h.position == position) return h;
        }
        return null;
    }

    void rebuild() {
        if (building) { again = true; return; }
        building = true;
        try {
            do { again = false; fill(); } while (again);
        } finally { building = false; }
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        removeAllViews();
        Adapter<ViewHolder> a = (Adapter<ViewHolder>) adapter;
        if (a == null) return;
        State state = new State();
        for (int pos = 0; pos < a.getItemCount(); pos++) {
            int type = a.getItemViewType(pos);
            ViewHolder h = a.onCreateViewHolder(this, type);
            h.position = pos;
            h.type = type;
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.holder = h;
            addView(h.itemView, lp);
            a.onBindViewHolder(h, pos);
            Rect sum = new Rect(), r = new Rect();
            for (ItemDecoration d : decorations) {
                d.getItemOffsets(r, h.itemView, this, state);
                sum.set(sum.left + r.left, sum.top + r.top, sum.right + r.right, sum.bottom + r.bottom);
            }
            // The summed decoration offsets become child margins here, whereas AndroidX applies
            // them as insets during layout and also lets decorations draw.
            lp.setMargins(sum.left, sum.top, sum.right, sum.bottom);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) { return 0; }

        /**
         * The attached lists are rebuilt at once here, whereas AndroidX only schedules a new
         * layout.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(attached)) rv.rebuild();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1, type;

        public ViewHolder(View itemView) { this.itemView = Objects.requireNonNull(itemView, "itemView may not be null"); }

        public final int getAbsoluteAdapterPosition() { return position; }

        public final int getBindingAdapterPosition() { return position; }

        public final int getAdapterPosition() { return position; }

        public final int getItemViewType() { return type; }
    }

    // Extends LinearLayout.LayoutParams (a MarginLayoutParams) so the LinearLayout base can measure the children.
    public static class LayoutParams extends LinearLayout.LayoutParams {
        ViewHolder holder;

        public LayoutParams(int width, int height) { super(width, height); }

        public int getViewLayoutPosition() { return holder == null ? -1 : holder.position; }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) { outRect.set(0, 0, 0, 0); }
    }

    public static class State {
    }

    public abstract static class LayoutManager {
    }
}
