// Stand-in for AndroidX ViewPager (not served by any registry here): instantiates the current page on demand and shows only its view.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private int current;
    private final Map<Integer, Object> pages = new HashMap<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() { dataSetChanged(); }
    };

    public ViewPager(Context context) { this(context, null); }

    public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) { this.adapter.unregisterDataSetObserver(observer); destroyPages(); }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) { adapter.registerDataSetObserver(observer); show(); }
    }

    public PagerAdapter getAdapter() { return adapter; }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        show();
        // Only onPageSelected is dispatched here, while onPageScrolled and
        // onPageScrollStateChanged are never called, unlike AndroidX.
        if (changed) for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(item);
    }

    public int getCurrentItem() { return current; }

    public void addOnPageChangeListener(OnPageChangeListener listener) { listeners.add(listener); }

    private void destroyPages() {
        for (Map.Entry<Integer, Object> e : new HashMap<>(pages).entrySet()) adapter.destroyItem(this, e.getKey(), e.getValue());
        pages.clear();
    }

    private void dataSetChanged() {
        destroyPages();
        current = Math.max(0, Math.min(current, adapter.getCount() - 1));
        show();
    }

    /**
     * Only the current page is instantiated and the other children are hidden, whereas AndroidX
     * also keeps the neighbouring pages (one on each side by default) and scrolls between them.
     */
    private void show() {
        if (adapter.getCount() == 0) return;
        Object page = pages.get(current);
        if (page == null) pages.put(current, page = adapter.instantiateItem(this, current));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(adapter.isViewFromObject(child, page) ? VISIBLE : GONE);
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
