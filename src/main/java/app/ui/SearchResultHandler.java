/*
 * Handles a tap on a search result. It resets the search view model and selects the tapped item
 * converted to a Resource. For a locked rewarded item it then shows a dialog asking the user to
 * watch an ad. Otherwise it shows an interstitial whose SearchCallback may then dispatch the
 * download.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.dordato.kawaiicraft.addonsmcpe.R;
import com.dordato.kawaiicraft.modelstand.RawResourceDto;
import com.dordato.kawaiicraft.view.SearchActivityStand;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import app.ads.AdManager;
import app.util.ResourceUtilsKt;
import app.viewmodel.DownloadViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchResultHandler extends Lambda implements Function1 {

    public final SearchItemClickHandler holder;

    public SearchResultHandler(SearchItemClickHandler holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object item) {
        RawResourceDto dto = (RawResourceDto) item;
        SearchActivityStand activity = this.holder.activity;

        activity.getViewModel().reset();

        activity.getViewModel().dispatch(
                new DownloadViewModel.DetailNavigation.Select(ResourceUtilsKt.toResource(dto)));
        // Only items that are rewarded and not yet unlocked get the dialog. Rewarded items that
        // are already unlocked, and items that are not rewarded, both take the interstitial path.
        if (dto.getRewarded() && !dto.getUnlocked()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(true);
            String lockedTemplate = activity.getString(R.string.item_is_locked);

            // The item name fills the format placeholder in the locked-title string.
            String title = String.format(lockedTemplate, dto.getName());
            builder.setTitle(title);
            String watchMessage = activity.getString(R.string.please_watch);
            builder.setMessage(watchMessage);
            String watch = activity.getString(R.string.watch);
            // The watch button's listener receives the raw dto, not the converted Resource.
            DialogInterface.OnClickListener listener = new WatchAdClickListener(activity, dto);

            builder.setPositiveButton(watch, listener);

            Dialog dialog = builder.create();

            dialog.show();
        } else {
            AdManager manager = SearchActivityStand.adManagerOf(activity);
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

            AdDisplayListener listener = activity.adDisplayListener;

            SearchCallback callback = new SearchCallback(this);

            // Passes false where StoragePermissionListener passes true. SearchCallback then
            // dispatches Download only when it is handed false.
            manager.showInterstitial(activity, supportFragmentManager, listener, false, callback);
        }

        return Unit.INSTANCE;
    }
}
