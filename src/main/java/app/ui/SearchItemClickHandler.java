/*
 * When invoked, builds a new ResourceAdapter for the search screen. It passes the activity, the
 * activity's AdManager, the BaseUrlWrapper from Koin and a SearchResultHandler that holds this
 * object. It takes no arguments, as a Function0, so it can serve as a lazy initializer.
 */
package app.ui;

import com.dordato.kawaiicraft.view.SearchActivityStand;

import org.koin.java.KoinJavaComponent;

import app.data.BaseUrlWrapper;
import app.ui.resource.ResourceAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Makes the search screen's list adapter, whose row tap runs SearchResultHandler.
 */
public final class SearchItemClickHandler extends Lambda implements Function0 {
    public final SearchActivityStand activity;

    public SearchItemClickHandler(SearchActivityStand activity) {
        // Arity zero, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return new ResourceAdapter(activity, SearchActivityStand.adManagerOf(activity),
                KoinJavaComponent.get(BaseUrlWrapper.class), new SearchResultHandler(this));
    }
}
