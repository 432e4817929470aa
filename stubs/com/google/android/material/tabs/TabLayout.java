// Stand-in for Material TabLayout (not served by any registry here): one clickable TextView per ViewPager page, kept in step with the pager.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private ViewPager pager;
    private PagerAdapter observed;
    private int selected = -1;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override public void onChanged() { rebuild(); }
    };
    private final ViewPager.OnPageChangeListener follower = new ViewPager.OnPageChangeListener() {
        @Override public void onPageScrolled(int position, float offset, int offsetPixels) {}
        @Override public void onPageSelected(int position) { mark(position); }
        @Override public void onPageScrollStateChanged(int state) {}
    };

    public TabLayout(Context context) { this(context, null); }
    public TabLayout(Context context, AttributeSet attrs) { super(context, attrs); setOrientation(HORIZONTAL); }

    /**
     * Unlike Material's TabLayout, which detaches from the previous ViewPager and adapter, this
     * stub leaves its page listener and data observer on an old pager or adapter; passing null
     * only empties the tabs.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        if (viewPager != null && viewPager != pager) viewPager.addOnPageChangeListener(follower);
        pager = viewPager;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        tabs.clear();
        // The adapter is read only when tabs are rebuilt, so a new adapter set on the pager later
        // goes unnoticed, whereas Material's TabLayout follows adapter changes.
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter != null && adapter != observed) { adapter.registerDataSetObserver(observer); observed = adapter; }
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(this, i, adapter.getPageTitle(i));
            TextView view = new TextView(getContext());
            view.setText(tab.text);
            view.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}}, new int[] {0xFF3F51B5, Color.GRAY}));
            view.setClickable(true);
            view.setOnClickListener(v -> tab.select());
            tabs.add(tab);
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        mark(count == 0 ? -1 : pager.getCurrentItem());
    }

    private void mark(int position) {
        selected = position >= 0 && position < tabs.size() ? position : -1;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == selected);
    }

    public int getTabCount() { return tabs.size(); }
    public Tab getTabAt(int index) { return index >= 0 && index < tabs.size() ? tabs.get(index) : null; }
    public int getSelectedTabPosition() { return selected; }

    public static class Tab {
        private final TabLayout parent;
        private final int position;
        private final CharSequence text;

        Tab(TabLayout parent, int position, CharSequence text) { this.parent = parent; this.position = position; this.text = text; }

        public CharSequence getText() { return text; }
        public int getPosition() { return position; }
        public void select() {
            if (parent.pager != null) parent.pager.setCurrentItem(position);
            parent.mark(position);
        }
    }
}
