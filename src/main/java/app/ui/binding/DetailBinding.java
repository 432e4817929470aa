/*
 * Abstract data-binding class for the item detail screen. It exposes the banner frame, download
 * and open buttons, divider, progress text, pager and toolbar, plus a DownloadViewModel variable.
 * Subclasses must implement setViewModel. The inflate factory always builds a DownloadBinding for
 * the activity_item_detail layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.mopub.mobileads.MoPubView;
import com.rd.PageIndicatorView;

import app.viewmodel.DownloadViewModel;
import com.dordato.kawaiicraft.addonsmcpe.R;

public abstract class DetailBinding extends ViewDataBinding {
    public static final int PLACEHOLDER_ID;
    /**
     * Read by DownloadBinding.executeBindings to find the LiveData it observes. Set it through
     * setViewModel so a rebind is scheduled; assigning the field directly marks nothing dirty.
     */
    public DownloadViewModel viewModel;
    public final FrameLayout bannerFrame;
    public final MaterialButton downloadButton;
    public final MaterialButton openButton;
    public final View divider;
    public final TextView progressText;
    public final ViewPager pager;
    public final Toolbar toolbar;

    static {
        PLACEHOLDER_ID = 0;
    }

    /**
     * Passes data, view and localFieldCount to ViewDataBinding. It keeps the banner frame, both
     * buttons, divider, progress text, pager and toolbar, which subclasses take from their mapped
     * bindings array.
     */
    public DetailBinding(Object data, View view, int localFieldCount,
                         FrameLayout bannerFrame, MoPubView bannerMopub,
                         Barrier buttonBarrier, ImageView cancelDownload, MaterialButton downloadButton, MaterialButton openButton, View divider,
                         Group group, CardView card,
                         TextView progressText, ViewPager pager, PageIndicatorView pieView,
                         ProgressBar progressBar,
                         ScrollView scroll,
                         Toolbar toolBar, TextView txtDownloadProgress) {
        super(data, view, localFieldCount);
        this.bannerFrame = bannerFrame;
        this.downloadButton = downloadButton;
        this.openButton = openButton;
        this.divider = divider;
        this.progressText = progressText;
        this.pager = pager;
        this.toolbar = toolBar;
    }

    /**
     * In DownloadBinding, this stores the model, sets dirty bit 2 and requests a rebind.
     */
    public abstract void setViewModel(DownloadViewModel viewModel);

    /**
     * Inflates with no parent and a null DataBindingComponent. The caller must attach the returned
     * binding's root view.
     */
    public static DetailBinding inflate(LayoutInflater inflater) {
        return new DownloadBinding(null, inflater.inflate(R.layout.activity_item_detail, null, false));
    }

}
