/*
 * One-argument Kotlin function object passed to the interstitial from SearchResultHandler. When
 * given false, it dispatches the Download navigation on the search activity's view model, which it
 * reaches through the owning handler. It returns Unit in every case.
 */
package app.ui;

import com.dordato.kawaiicraft.view.SearchActivityStand;

import app.viewmodel.DownloadViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchCallback extends Lambda implements Function1 {
    public final SearchResultHandler owner;

    public SearchCallback(SearchResultHandler owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object unlocked) {
        if (!(Boolean) unlocked) {
            SearchActivityStand activity = this.owner.holder.activity;
            activity.getViewModel().dispatch(DownloadViewModel.DetailNavigation.Download.INSTANCE);
        }

        return Unit.INSTANCE;
    }
}
