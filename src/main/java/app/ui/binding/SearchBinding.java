/*
 * Abstract data-binding class for the search screen, with no variables. It keeps the search
 * button, input field, banner frame, result list, toolbar and refresh container. SearchBindingImpl
 * supplies these views from its mapped slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mopub.mobileads.MoPubView;

public abstract class SearchBinding extends ViewDataBinding {
    public static final int NO_VARIABLE;
    public final ImageView searchButton;
    public final TextInputEditText searchInput;
    public final FrameLayout bannerFrame;
    public final RecyclerView resultList;
    public final Toolbar toolbar;
    public final SwipeRefreshLayout refresh;

    static {
        NO_VARIABLE = 0;
    }

    /**
     * Parameters map to fields as follows: etSearch is stored as searchInput, mBannerFrame as
     * bannerFrame, rvItem as resultList, searchTb as toolbar and swipeRefProject as refresh.
     */
    public SearchBinding(Object data, View view, int localFieldCount,
                         MoPubView bannerMopub,
                         ImageView searchButton,
                         TextInputEditText etSearch,
                         FrameLayout mBannerFrame,
                         RecyclerView rvItem, Toolbar searchTb, SwipeRefreshLayout swipeRefProject,
                         TextInputLayout tilSearch) {
        super(data, view, localFieldCount);
        this.searchButton = searchButton;
        this.searchInput = etSearch;
        this.bannerFrame = mBannerFrame;
        this.resultList = rvItem;
        this.toolbar = searchTb;
        this.refresh = swipeRefProject;
    }
}
