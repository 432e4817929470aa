// Stand-in for AndroidX PagerAdapter (not served by any registry here): page factory that tells its observers about data changes.
package androidx.viewpager.widget;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public abstract class PagerAdapter {
    private final List<DataSetObserver> observers = new ArrayList<>();

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public Object instantiateItem(ViewGroup container, int position) { throw new UnsupportedOperationException(); }

    public void destroyItem(ViewGroup container, int position, Object object) { throw new UnsupportedOperationException(); }

    public CharSequence getPageTitle(int position) { return null; }

    public void notifyDataSetChanged() {
        for (DataSetObserver o : new ArrayList<>(observers)) o.onChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) { observers.add(observer); }

    public void unregisterDataSetObserver(DataSetObserver observer) { observers.remove(observer); }
}
