/*
 * Runs the search screen. The up arrow closes it, and both the button and pull-to-refresh start a
 * search. Results flow from SearchViewModel into a ResourceAdapter that is built on first use. The
 * three Koin lookups are lazy and are resolved on their first getValue, after which each getter
 * returns the same instance for this activity. DownloadViewModel carries the events that
 * SearchObserver watches, and the StartApp listener dispatches the download navigation to it. The
 * static helpers give code that holds only the activity a way to reach the private lazies.
 */
package com.dordato.kawaiicraft.view;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dordato.kawaiicraft.addonsmcpe.R;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import org.koin.java.KoinJavaComponent;

import app.ads.AdManager;
import app.ui.SearchClickListener;
import app.ui.SearchItemClickHandler;
import app.ui.SearchObserver;
import app.ui.SearchRefreshListener;
import app.ui.SearchResultsObserver;
import app.ui.binding.SearchBinding;
import app.ui.binding.SearchBindingImpl;
import app.ui.resource.ResourceAdapter;
import app.ui.resource.SpacingItemDecoration;
import app.viewmodel.DownloadViewModel;
import app.viewmodel.SearchViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Searches the server and opens a result through the ad gate, or through a rewarded unlock for a locked one.
 */
public final class SearchActivityStand extends AppCompatActivity {

    /**
     * Public and assigned in onCreate; search() reads its refresh and input views through it.
     */
    public SearchBinding binding;
    /**
     * Koin lookup is deferred until the first getValue; because the graph declares this view model
     * as a factory, each activity gets its own instance.
     */
    private final Lazy<SearchViewModel> searchViewModel = KoinJavaComponent.inject(SearchViewModel.class);
    private final Lazy<DownloadViewModel> viewModel = KoinJavaComponent.inject(DownloadViewModel.class);
    private final Lazy<AdManager> adManager = KoinJavaComponent.inject(AdManager.class);
    /**
     * SearchItemClickHandler, built with this activity, is the lazy initializer that creates the
     * adapter on first use.
     */
    private final Lazy<ResourceAdapter> adapter = LazyKt.lazy(new SearchItemClickHandler(this));

    /**
     * A StartApp interstitial lets the selected result open once it is hidden, or known not to show.
     */
    public final AdDisplayListener adDisplayListener = new AdDisplayListener() {
        // adHidden and adNotDisplayed send the same dispatch, so the selected result opens whether
        // or not the interstitial appeared.
        @Override
        public void adHidden(Ad ad) {
            getViewModel().dispatch(DownloadViewModel.DetailNavigation.Download.INSTANCE);
        }

        @Override
        public void adDisplayed(Ad ad) {
        }

        @Override
        public void adClicked(Ad ad) {
        }

        @Override
        public void adNotDisplayed(Ad ad) {
            getViewModel().dispatch(DownloadViewModel.DetailNavigation.Download.INSTANCE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the root's layout params come from setContentView.
        binding = new SearchBindingImpl(null, getLayoutInflater().inflate(R.layout.activity_search, null, false));
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar returns the toolbar only after the setSupportActionBar call above,
        // so these two lines must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.addItemDecoration(new SpacingItemDecoration(24));
        binding.resultList.setAdapter(getAdapter());
        binding.searchButton.setOnClickListener(new SearchClickListener(this));
        binding.refresh.setOnRefreshListener(new SearchRefreshListener(this));
        // Both observers use this activity as lifecycle owner, so they stop receiving once it is
        // destroyed.
        viewModelOf(this).getResults().observe(this, new SearchResultsObserver(this));
        getViewModel().getEvent().observe(this, new SearchObserver(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; it finishes this activity rather
        // than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public DownloadViewModel getViewModel() {
        return viewModel.getValue();
    }

    public ResourceAdapter getAdapter() {
        return adapter.getValue();
    }

    /**
     * Searches the field's text; SearchResultsObserver stops the spinner when the results come.
     */
    public static void search(SearchActivityStand activity) {
        // The spinner is turned on before the search is issued.
        activity.binding.refresh.setRefreshing(true);
        viewModelOf(activity).search(String.valueOf(activity.binding.searchInput.getText()));
    }

    /**
     * Resolves the activity's lazy SearchViewModel; the first call performs the Koin lookup.
     */
    public static SearchViewModel viewModelOf(SearchActivityStand activity) {
        return activity.searchViewModel.getValue();
    }

    /**
     * Resolves the activity's lazy AdManager in the same way.
     */
    public static AdManager adManagerOf(SearchActivityStand activity) {
        return activity.adManager.getValue();
    }
}
