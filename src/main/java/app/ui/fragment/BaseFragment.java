/*
 * The base of one list tab; subclasses name the resource type. The fragment wires a RecyclerView
 * and pull-to-refresh to three LiveData streams from ResourceViewModel. Items go to the adapter,
 * loading drives the spinner and the refresh indicator, and a navigation event opens the detail
 * screen. The StartApp listener sends the view model's Navigate event after its ad hides or fails
 * to display. The view model, the AdManager and the adapter are all created lazily on first use.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dordato.kawaiicraft.addonsmcpe.R;
import com.dordato.kawaiicraft.modelstand.Resource;
import com.dordato.kawaiicraft.modelstand.ResourceType;
import com.dordato.kawaiicraft.view.DetailActivityStand;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import org.koin.java.KoinJavaComponent;

import app.ads.AdManager;
import app.ui.binding.ListContentBinding;
import app.ui.resource.ResourceAdapter;
import app.ui.resource.SpacingItemDecoration;
import app.util.ResourceUtilsKt;
import app.viewmodel.resources.ResourceEvent;
import app.viewmodel.resources.ResourceViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A tab of resources of one type: loads them, refreshes on pull, and opens the detail screen on Navigate.
 */
public abstract class BaseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Resolved from Koin on the first getValue call, not when the fragment is constructed.
     */
    private final Lazy<ResourceViewModel> viewModel = KoinJavaComponent.inject(ResourceViewModel.class);
    private final Lazy<AdManager> adManager = KoinJavaComponent.inject(AdManager.class);
    /**
     * The adapter needs the fragment's context, so AdapterProvider builds it on the first
     * getAdapter call, after the fragment is attached.
     */
    private final Lazy<ResourceAdapter> adapter = LazyKt.lazy(new AdapterProvider(this));
    /**
     * Null until onCreateView runs, and onViewCreated depends on it.
     */
    public ListContentBinding binding;

    /**
     * A StartApp interstitial holds navigation off until it is hidden, or known not to show.
     */
    public final AdDisplayListener startAppListener = new AdDisplayListener() {
        @Override
        public void adHidden(Ad ad) {
            // Both outcomes send Navigate, so the detail screen opens whether or not the ad
            // showed.
            getViewModel().onEvent(ResourceEvent.Navigate.INSTANCE);
        }

        @Override
        public void adDisplayed(Ad ad) {
        }

        @Override
        public void adClicked(Ad ad) {
        }

        @Override
        public void adNotDisplayed(Ad ad) {
            getViewModel().onEvent(ResourceEvent.Navigate.INSTANCE);
        }
    };

    public abstract ResourceType getResourceType();

    public abstract void clearViewCache();

    public ResourceViewModel getViewModel() {
        return viewModel.getValue();
    }

    public ResourceAdapter getAdapter() {
        return adapter.getValue();
    }

    /**
     * Static accessor that lets helpers such as AdapterProvider reach the private lazy field.
     */
    public static AdManager getAdManager(BaseFragment fragment) {
        return fragment.adManager.getValue();
    }

    public static void onRewardEarned(BaseFragment fragment) {
        // Unlocking itself lives in the view model; this only forwards to it.
        fragment.getViewModel().unlock();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list, container, false);
        // Built by hand from the root and three ids; the cast requires fragment_list's root to be
        // a LinearLayout.
        binding = new ListContentBinding((LinearLayout) root, root.findViewById(R.id.progress),
                root.findViewById(R.id.list), root.findViewById(R.id.refresh));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.list.addItemDecoration(new SpacingItemDecoration(24));
        binding.list.setAdapter(getAdapter());
        binding.refresh.setOnRefreshListener(this);
        ResourceViewModel model = getViewModel();
        // Observers are tied to the view's lifecycle, so they detach when the view is destroyed
        // and attach again when it is recreated.
        model.getItems().observe(getViewLifecycleOwner(), items -> getAdapter().submitList(items));
        model.getLoading().observe(getViewLifecycleOwner(), loading -> {
            // The spinner stays hidden during a pull-to-refresh, so only one indicator shows:
            // loading true while refreshing gives a hidden spinner.
            binding.progress.setVisibility(ResourceUtilsKt.toVisibility(loading && !binding.refresh.isRefreshing()));
            if (!loading) {
                binding.refresh.setRefreshing(false);
            }
        });
        model.getNavigation().observe(getViewLifecycleOwner(), event -> {
            // When consume gives null, nothing opens.
            Resource resource = event.consume();
            if (resource != null) {
                startActivity(DetailActivityStand.Companion.newIntent(requireContext(), resource));
            }
        });
        // Runs on every view creation, after the observers are attached, so the first results
        // reach the adapter.
        model.load(getResourceType());
    }

    @Override
    public void onRefresh() {
        // The refresh indicator stops when loading reports false.
        getViewModel().refresh();
    }
}
