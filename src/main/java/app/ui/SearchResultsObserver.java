/*
 * Observes raw search results. It wraps each dto in a ResourceModel and substitutes a single Idle
 * item when the list is empty. It then submits the items through a SubmitResultsJob coroutine on
 * the activity's lifecycle scope and stops the refresh spinner.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.dordato.kawaiicraft.modelstand.RawResourceDto;
import com.dordato.kawaiicraft.view.SearchActivityStand;

import app.ui.resource.ResourceState;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultsObserver implements Observer {
    public final SearchActivityStand activity;

    public SearchResultsObserver(SearchActivityStand activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {

        List rawResDtos = (List) o;

        ArrayList models = new ArrayList<>(rawResDtos.size());

        for (RawResourceDto rawResourceDto : (Iterable<RawResourceDto>) rawResDtos) {
            models.add(new ResourceState.ResourceModel(rawResourceDto, true));
        }

        List items = CollectionsKt.toMutableList(models);
        // An empty result still yields a one-item list. For example, zero dtos gives [Idle], so
        // the list shows the idle state instead of nothing.
        if (items.isEmpty()) {
            items.add(ResourceState.Idle.INSTANCE);
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitResultsJob(this,
                items, null));

        // The spinner stops right after the launch call, without waiting for the submit job to
        // finish.
        activity.binding.refresh.setRefreshing(false);
    }
}
