/*
 * Wraps several ad SDKs behind small show calls that take a progress dialog and dismiss it once
 * loading ends, then show the ad or report back. FanAds and MoPubAds read their placement id from
 * adModel, which must be set before a show, and both report false through their callback on close
 * and on failure alike. MoPubRewardListener keeps state between callbacks, because completion and
 * close arrive separately: it records the completion and reports it on close.
 * InterstitialShowCallback clears the AdMob interstitial that AdManager holds, and starts loading
 * a new one only after a dismiss.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import app.ui.ProgressDialogFragment
import com.dordato.kawaiicraft.modelstand.AdModel
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.FullScreenContentCallback
import com.mopub.common.MoPubReward
import com.mopub.common.SdkInitializationListener
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import com.mopub.mobileads.MoPubRewardedAdListener
import com.mopub.mobileads.MoPubRewardedAds
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.unity3d.ads.UnityAds as UnitySdk

/** Audience Network interstitials; the callback gets false once the ad is closed, or at once when there is none. */
class FanAds(val context: Context) {
    /**
     * Must be set before showInterstitial; its interstitial field is the placement id given to the
     * SDK.
     */
    var adModel: AdModel? = null

    fun showInterstitial(dialog: ProgressDialogFragment, callback: (Boolean) -> Unit) {
        // A new ad object is built on every call, and the listener captures it so that each path
        // shows or destroys this instance.
        val ad = InterstitialAd(context, adModel?.interstitial)
        ad.setAdListener(object : InterstitialAdListener {
            override fun onAdLoaded(loaded: Ad) {
                // The dialog goes just before show, so the progress spinner does not sit over the
                // ad.
                dialog.dismiss()
                ad.show()
            }

            override fun onError(failed: Ad, error: AdError) {
                Log.d("Fan", error.errorMessage)
                dialog.dismiss()
                // The ad is destroyed on error and on dismiss alike, before the callback runs.
                ad.destroy()
                callback(false)
            }

            override fun onInterstitialDismissed(closed: Ad) {
                ad.destroy()
                callback(false)
            }

            override fun onInterstitialDisplayed(shown: Ad) {}
            override fun onAdClicked(clicked: Ad) {}
            override fun onLoggingImpression(logged: Ad) {}
        })
        ad.loadAd()
    }
}

/** Unity interstitials, shown with the model's placement; nothing reports back (AdManager reports true at once). */
class UnityAds {
    var adModel: AdModel? = null

    fun showInterstitial(activity: Activity, dialog: ProgressDialogFragment) {
        dialog.dismiss()
        // With no model or no placement, nothing shows, and no callback fires here in either case.
        adModel?.interstitial?.let { UnitySdk.show(activity, it) }
    }
}

/** StartApp interstitials; the listener hears whether the ad was hidden or not displayed. */
class StartAppAds(val context: Context) {
    fun showInterstitial(dialog: ProgressDialogFragment, listener: AdDisplayListener) {
        dialog.dismiss()
        // A fresh StartAppAd is made on every call; what happens after the ad hides or fails to
        // display is up to the listener.
        StartAppAd(context).showAd(listener)
    }
}

/** MoPub interstitials; the callback gets false once the ad is closed, or at once when there is none. */
class MoPubAds(val context: Context) {
    var adModel: AdModel? = null

    fun showInterstitial(activity: Activity, dialog: ProgressDialogFragment, callback: (Boolean) -> Unit) {
        // The ad is built with the activity passed in, not with the stored context.
        val ad = MoPubInterstitial(activity, adModel?.interstitial.orEmpty())
        ad.setInterstitialAdListener(object : MoPubInterstitial.InterstitialAdListener {
            override fun onInterstitialLoaded(interstitial: MoPubInterstitial) {
                dialog.dismiss()
                // Shows through the listener's argument, which is the interstitial built above.
                interstitial.show()
            }

            override fun onInterstitialFailed(interstitial: MoPubInterstitial, errorCode: MoPubErrorCode) {
                dialog.dismiss()
                interstitial.destroy()
                callback(false)
            }

            override fun onInterstitialDismissed(interstitial: MoPubInterstitial) {
                interstitial.destroy()
                callback(false)
            }

            override fun onInterstitialShown(interstitial: MoPubInterstitial) {}
            override fun onInterstitialClicked(interstitial: MoPubInterstitial) {}
        })
        ad.load()
    }
}

/**
 * Only logs when the SDK finishes initializing; nothing here waits on it.
 */
object MoPubInitListener : SdkInitializationListener {
    override fun onInitializationFinished() {
        Log.d("MoPub", "SDK initialized")
    }
}

/** MoPub's rewarded ad as AdManager's reward backup; reports (rewarded, loadFail) like showRewardedAd. */
class MoPubRewardListener(
    val mopubAds: MoPubAds,
    val callback: (Boolean, Boolean) -> Unit,
    val dialog: ProgressDialogFragment,
) : MoPubRewardedAdListener {
    /**
     * Set on completion and read on close; it is never cleared here.
     */
    private var rewarded = false

    override fun onRewardedAdLoadSuccess(adUnitId: String) {
        dialog.dismiss()
        MoPubRewardedAds.showRewardedAd(adUnitId)
    }

    override fun onRewardedAdLoadFailure(adUnitId: String, errorCode: MoPubErrorCode) {
        dialog.dismiss()
        // A load failure reports (false, true), so the caller can tell it apart from a user who
        // closed the ad early.
        callback(false, true)
    }

    override fun onRewardedAdShowError(adUnitId: String, errorCode: MoPubErrorCode) {
        // A show error also reports loadFail as true; the dialog was already dismissed when the
        // load succeeded.
        callback(false, true)
    }

    override fun onRewardedAdCompleted(adUnitIds: Set<String>, reward: MoPubReward) {
        rewarded = true
    }

    override fun onRewardedAdClosed(adUnitId: String) {
        // Close always reports loadFail as false. rewarded is true only if completion came first,
        // so closing midway gives (false, false).
        callback(rewarded, false)
    }

    override fun onRewardedAdStarted(adUnitId: String) {}
    override fun onRewardedAdClicked(adUnitId: String) {}
}

/** The AdMob interstitial's show callback: false to the caller once the ad is gone or could not show. */
class InterstitialShowCallback(
    val adManager: AdManager,
    val dialog: ProgressDialogFragment,
    val callback: (Boolean) -> Unit,
    val activity: Activity,
    val startAppListener: AdDisplayListener,
) : FullScreenContentCallback() {

    /**
     * Only the dialog goes here; the caller's callback waits until the ad is dismissed or fails to
     * show.
     */
    override fun onAdShowedFullScreenContent() {
        dialog.dismiss()
    }

    override fun onAdDismissedFullScreenContent() {
        dialog.dismiss()
        // The used ad is dropped, and a new one is loaded so that a later request has one ready.
        adManager.interstitialAd = null
        adManager.loadInterstitial()
        callback(false)
    }

    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
        dialog.dismiss()
        adManager.interstitialAd = null
        // Unlike a dismiss, a failure to show does not start a new load.
        callback(false)
    }
}
