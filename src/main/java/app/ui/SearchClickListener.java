package app.ui;

import android.view.View;

import com.dordato.kawaiicraft.view.SearchActivityStand;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchActivityStand stand;

    public SearchClickListener(SearchActivityStand stand) {
        this.stand = stand;
    }

    @Override
    public final void onClick(View it) {
        // Delegates the click to SearchActivityStand.search.
        SearchActivityStand.search(this.stand);
    }
}
