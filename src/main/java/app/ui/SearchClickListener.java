/*
 * Click listener that runs the search activity's static search routine on the activity it was
 * built with.
 */
package app.ui;

import android.view.View;

import com.dordato.kawaiicraft.view.SearchActivityStand;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchActivityStand activity;

    public SearchClickListener(SearchActivityStand activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        SearchActivityStand.search(this.activity);
    }
}
