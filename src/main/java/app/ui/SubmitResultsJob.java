/*
 * A coroutine body that hands one batch of search results to the search screen's adapter and
 * returns Unit without suspending.
 */
package app.ui;

import java.util.List;

import app.ui.resource.ResourceState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Hands the search results to the search screen's list adapter.
 */
public final class SubmitResultsJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Gives access to the activity whose adapter receives the list.
     */
    public final SearchResultsObserver observer;
    public final List<ResourceState> items;

    public SubmitResultsJob(SearchResultsObserver observer, List<ResourceState> items, Continuation<? super SubmitResultsJob> continuation) {
        this.observer = observer;
        this.items = items;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // submitList clears and refills the adapter, so the screen shows exactly these items, and
        // an empty list empties it.
        observer.activity.getAdapter().submitList(items);
        return Unit.INSTANCE;
    }
}
