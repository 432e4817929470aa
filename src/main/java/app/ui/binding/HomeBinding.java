/*
 * Groups the home screen's views: root layout, banner frame, floating action button, toolbar, tab
 * strip and pager. All views come already found from the caller; nothing is inflated or looked up
 * here.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.mopub.mobileads.MoPubView;

public final class HomeBinding {
    public final RelativeLayout rootLayout;
    public final FrameLayout bannerFrame;
    public final FloatingActionButton fab;
    public final Toolbar toolbar;
    public final TabLayout tabs;
    public final ViewPager pager;

    /**
     * Parameters map to fields as follows: bf is stored as bannerFrame, tb as toolbar, tabL as
     * tabs and pgr as pager.
     */
    public HomeBinding(RelativeLayout rootLayout,
                       RelativeLayout innerLayout,
                       FrameLayout bf,
                       MoPubView bl,
                       FloatingActionButton fab,
                       Toolbar tb,
                       RelativeLayout adView,
                       TabLayout tabL,
                       ViewPager pgr) {
        this.rootLayout = rootLayout;
        this.bannerFrame = bf;
        this.fab = fab;
        this.toolbar = tb;
        this.tabs = tabL;
        this.pager = pgr;
    }
}
