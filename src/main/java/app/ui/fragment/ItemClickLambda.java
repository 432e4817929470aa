/*
 * Runs when a resource item is tapped. It resets the view model and selects the tapped resource,
 * then either routes navigation through the interstitial ad flow or, for a rewarded item not yet
 * unlocked, asks the user to watch a rewarded ad. Navigation itself happens in DismissCallback
 * when it receives false. The interstitial flow prefers the loaded interstitial and otherwise uses
 * a backup network named in the ad rule, with a progress dialog shown in the meantime.
 */
package app.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ads.AdManager;
import app.ads.InterstitialShowCallback;
import app.ui.ProgressDialogFragment;
import app.util.ResourceUtilsKt;
import app.viewmodel.resources.ResourceEvent;

import com.dordato.kawaiicraft.addonsmcpe.R;
import com.dordato.kawaiicraft.modelstand.AdRule;
import com.dordato.kawaiicraft.modelstand.AdType;
import com.dordato.kawaiicraft.modelstand.RawResourceDto;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickLambda extends Lambda implements Function1 {
    public final AdapterProvider owner;

    public ItemClickLambda(AdapterProvider adapterProvider) {
        super(1);
        this.owner = adapterProvider;
    }

    @Override
    public Object invoke(Object item) {
        RawResourceDto dto = (RawResourceDto) item;
        BaseFragment baseFragment = this.owner.fragment;
        // Every tap, locked or not, first resets the view model and then sends it the selection,
        // before any ad or dialog decision is made.
        baseFragment.getViewModel().reset();
        this.owner.fragment.getViewModel().onEvent(new ResourceEvent.Select(ResourceUtilsKt.toResource(dto)));
        // Items that are not rewarded, or are rewarded and already unlocked, take the interstitial
        // flow; only a rewarded item that is still locked gets the watch dialog.
        if (!dto.getRewarded() || dto.getUnlocked()) {
            BaseFragment baseFragment2 = this.owner.fragment;
            AdManager adManager = BaseFragment.getAdManager(baseFragment2);
            FragmentActivity activity = baseFragment2.requireActivity();
            FragmentManager fragmentManager = baseFragment2.getChildFragmentManager();
            AdDisplayListener startAppListener = baseFragment2.startAppListener;
            Function1 callback = new DismissCallback(this);

            // An interstitial is shown only every interval-th time, 10 if no rule is set
            int count = adManager.appPreference.getClickCount();
            AdRule rule = adManager.appPreference.getAdRule();
            // With an interval of 3, click counts 3, 6 and 9 leave remainder 0 and try an ad,
            // while count 4 leaves 1 and navigates at once; a count of 0 also tries an ad.
            if (count % (rule != null ? rule.getInterval() : 10) != 0) {
                // Passing false makes DismissCallback navigate immediately, and no progress dialog
                // is shown.
                callback.invoke(Boolean.FALSE);
            } else {
                // The progress dialog is shown before any ad attempt, and each branch below either
                // hands it to an ad helper or dismisses it itself.
                ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
                progressDialogFragment.show(fragmentManager, "");
                InterstitialAd interstitialAd = adManager.interstitialAd;
                // The full-screen callback is attached only when an interstitial is loaded, and it
                // receives the dialog, the dismiss callback, the activity and the StartApp
                // listener.
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(adManager, progressDialogFragment, callback, activity,
                            startAppListener));
                }
                // A null here means no interstitial is loaded, which sends the flow to the backup
                // network named in the ad rule.
                InterstitialAd readyAd = adManager.interstitialAd;
                if (readyAd != null) {
                    readyAd.show(activity);
                } else {
                    Log.d("interestial", "The interstitial ad wasn't ready yet.");

                    AdRule backupRule = adManager.appPreference.getAdRule();
                    // A missing rule gives a null name, and Intrinsics.areEqual compares null
                    // without throwing, so no name matches and the flow reaches the last branch.
                    String interstitialBackup = backupRule != null ? backupRule.getInterstitialBackup() : null;
                    // The backup name must match an AdType name exactly. No rule or an unknown
                    // name closes the dialog and navigates straight away.
                    if (Intrinsics.areEqual(interstitialBackup, AdType.Fan.name())) {
                        // The Fan and MoPub helpers receive both the dialog and the dismiss
                        // callback, so they decide when the callback runs and with which value.
                        adManager.fanAds.showInterstitial(progressDialogFragment, callback);
                    } else if (Intrinsics.areEqual(interstitialBackup, AdType.Unity.name())) {

                        adManager.unityAds.showInterstitial(activity, progressDialogFragment);
                        // The Unity helper gets no dismiss callback, so true is passed right after
                        // the show call, and DismissCallback does not navigate on true.
                        callback.invoke(true);
                    } else if (Intrinsics.areEqual(interstitialBackup, AdType.StartApp.name())) {

                        adManager.startAppAds.showInterstitial(progressDialogFragment, startAppListener);
                        // As with Unity, the StartApp helper receives only the StartApp display
                        // listener, and true is passed straight away.
                        callback.invoke(true);
                    } else if (Intrinsics.areEqual(interstitialBackup, AdType.MoPub.name())) {

                        adManager.mopubAds.showInterstitial(activity, progressDialogFragment, callback);
                    } else {
                        progressDialogFragment.dismiss();
                        callback.invoke(false);
                    }
                }
            }
        } else {
            // A rewarded item that is still locked opens a cancelable dialog whose title fills the
            // item_is_locked format string with the item name.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.fragment.requireContext());
            builder.setCancelable(true);
            builder.setTitle(String.format(this.owner.fragment.getString(R.string.item_is_locked), dto.getName()));
            builder.setMessage(this.owner.fragment.getString(R.string.please_watch));
            BaseFragment fragment = this.owner.fragment;
            // Only the positive Watch button is set, and tapping it runs ConfirmDialogListener to
            // show the rewarded ad; cancelling keeps the selection made above and does not
            // navigate.
            DialogInterface.OnClickListener listener = new ConfirmDialogListener(fragment);

            builder.setPositiveButton(fragment.getString(R.string.watch), listener);
            Dialog dialog = builder.create();
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
