/*
 * Observes navigation events for the search screen. Each SingleEvent is consumed once, and an
 * OpenDetail event starts the detail activity for the resource it carries.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.dordato.kawaiicraft.view.DetailActivityStand;
import com.dordato.kawaiicraft.view.SearchActivityStand;

import app.util.SingleEvent;
import app.viewmodel.DownloadViewModel;

public final class SearchObserver implements Observer {
    public final SearchActivityStand activity;

    public SearchObserver(SearchActivityStand activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object dataModel) {
        SingleEvent event = (SingleEvent) dataModel;

        if (event != null) {
            // consume returns null once an event has been read, so an event delivered a second
            // time opens nothing.
            Object content = event.consume();
            if (content != null) {
                DownloadViewModel.Event navigation = (DownloadViewModel.Event) content;

                // Event kinds other than OpenDetail are ignored here.
                if (navigation instanceof DownloadViewModel.Event.OpenDetail) {
                    activity.startActivity(DetailActivityStand.Companion.newIntent(activity,
                            ((DownloadViewModel.Event.OpenDetail) navigation).resource));
                }
            }
        }

    }
}
