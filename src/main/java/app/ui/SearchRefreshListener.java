/*
 * Swipe-to-refresh listener that asks the search activity's view model, fetched through a static
 * helper, to refresh.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dordato.kawaiicraft.view.SearchActivityStand;

public final class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final SearchActivityStand activity;

    public SearchRefreshListener(SearchActivityStand activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        SearchActivityStand.viewModelOf(this.activity).refresh();
    }
}
