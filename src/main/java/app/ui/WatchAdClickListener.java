/*
 * Handles a dialog button for one search result. It asks the activity's AdManager for a rewarded
 * ad and acts on the two flags that the ad reports back.
 */
package app.ui;

import android.content.DialogInterface;

import com.dordato.kawaiicraft.addonsmcpe.R;
import com.dordato.kawaiicraft.modelstand.RawResourceDto;
import com.dordato.kawaiicraft.view.SearchActivityStand;

import app.util.ResourceUtilsKt;
import app.viewmodel.DownloadViewModel;
import kotlin.Unit;

/**
 * The locked result's Watch button: a rewarded ad; earned unlocks the result for good and opens it.
 */
public final class WatchAdClickListener implements DialogInterface.OnClickListener {
    public final SearchActivityStand activity;
    public final RawResourceDto dto;

    public WatchAdClickListener(SearchActivityStand activity, RawResourceDto dto) {
        this.activity = activity;
        this.dto = dto;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SearchActivityStand.adManagerOf(activity).showRewardedAd(activity, activity.getSupportFragmentManager(),
                (rewarded, loadFail) -> {
                    if (rewarded) {
                        // The unlock is stored and also marked on the dto. Dispatching Download
                        // then opens the detail screen of a selected result, or else downloads the
                        // resource being shown.
                        SearchActivityStand.viewModelOf(activity).unlock(dto);
                        activity.getViewModel().dispatch(DownloadViewModel.DetailNavigation.Download.INSTANCE);
                    } else if (loadFail) {
                        ResourceUtilsKt.showToast(activity, activity.getString(R.string.something_happened));
                    }
                    return Unit.INSTANCE;
                });
    }
}
