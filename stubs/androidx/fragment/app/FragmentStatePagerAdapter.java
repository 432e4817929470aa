// Stand-in for AndroidX FragmentStatePagerAdapter: each page is a fragment added into the pager, removed when destroyed.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;
    private final FragmentManager fm;

    /**
     * The behavior argument is ignored here; AndroidX uses it to keep pages other than the current
     * one below RESUMED.
     */
    public FragmentStatePagerAdapter(FragmentManager fm, int behavior) { this.fm = fm; }

    public abstract Fragment getItem(int position);

    @Override public Object instantiateItem(ViewGroup container, int position) {
        Fragment f = getItem(position);
        fm.add(f, container, null);
        return f;
    }

    /**
     * The fragment is removed without saving its state, whereas AndroidX keeps that state for when
     * the page comes back.
     */
    @Override public void destroyItem(ViewGroup container, int position, Object object) { fm.remove((Fragment) object); }

    @Override public boolean isViewFromObject(View view, Object object) { return ((Fragment) object).getView() == view; }
}
