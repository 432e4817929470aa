package app.ui.fragment;

import org.koin.java.KoinJavaComponent;

import app.data.BaseUrlWrapper;
import app.ui.resource.ResourceAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Makes a tab's list adapter: a row tap runs ItemClickLambda, and binding the last row loads the next page.
 */
public final class AdapterProvider extends Lambda implements Function0 {
    public final BaseFragment fragment;

    public AdapterProvider(BaseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // requireContext throws when the fragment is detached. The lazy adapter is first read in
        // onViewCreated, while the fragment is attached.
        return new ResourceAdapter(fragment.requireContext(), BaseFragment.getAdManager(fragment),
                KoinJavaComponent.get(BaseUrlWrapper.class), new ItemClickLambda(this), () -> {
                    // This runs every time the last row is bound, so loadMore must tolerate
                    // repeated calls for the same page.
                    fragment.getViewModel().loadMore();
                    return Unit.INSTANCE;
                });
    }
}
