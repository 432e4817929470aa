/*
 * Chooses and shows ads from several networks. setupAds must run first: it picks each network's
 * AdModel out of the given list, keeps the AdMob model in adMobModel, wires up app-open ads and
 * starts MoPub when a MoPub entry exists. Interstitial and rewarded requests open a loading dialog
 * and try AdMob first. If AdMob fails to load, they hand the dialog and the caller's callback to
 * the backup network named in the stored AdRule. Native ads are bound straight into the caller's
 * view bindings, and loadInterstitial only preloads into a field.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ProcessLifecycleOwner
import app.ui.ProgressDialogFragment as LoadingDialog
import app.ui.binding.AdSmallBinding
import app.ui.binding.NativeAdBinding
import app.util.ConfigStore as AppPreference
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.logging.MoPubLog
import com.mopub.mobileads.MoPubRewardedAds
import com.dordato.kawaiicraft.App
import com.dordato.kawaiicraft.ads.AppOpenAds
import com.dordato.kawaiicraft.modelstand.AdModel
import com.dordato.kawaiicraft.modelstand.AdRule
import com.dordato.kawaiicraft.modelstand.AdType
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener

/**
 * The per-network helpers are shared by every call, and setupAds assigns their adModel fields.
 */
class AdManager(
    val application: Application,
    val context: Context,
    @JvmField val appPreference: AppPreference,
    @JvmField val fanAds: FanAds,
    @JvmField val unityAds: UnityAds,
    @JvmField val startAppAds: StartAppAds,
    @JvmField val mopubAds: MoPubAds
) {
    /**
     * Stays null until setupAds finds an AdMob entry. If the list has none, the next setupAds call
     * runs the app-open block again and registers another AppOpenAds.
     */
    var adMobModel: AdModel? = null
    /**
     * Written only by loadInterstitial's callbacks: it holds the last preloaded ad, or null after
     * a failed load.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    var appOpenAd: AppOpenAd? = null

    fun setupAds(adModels: List<AdModel>) {
        if (adMobModel == null) {
            adMobModel = adModels.find { it.name == AdType.AdMob.name }
            // The cast throws ClassCastException unless the Application is the App subclass.
            val appOpenAds = AppOpenAds(application as App)
            val appOpen = adMobModel?.appOpen
            // The same AppOpenAds object gets both activity lifecycle callbacks and process
            // lifecycle events, so it can react to the app returning to the foreground.
            appOpenAds.application.registerActivityLifecycleCallbacks(appOpenAds)
            ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenAds)
            // Default app-open unit when none is configured
            val adUnitId = appOpen ?: "ca-app-pub-3940256099942544/3419835294"
            appOpenAds.adUnitId = adUnitId
            Log.d("AppOpenAd", adUnitId)
        }
        // These are reassigned on every call, becoming null when the list has no entry for that
        // network.
        fanAds.adModel = adModels.find { it.name == AdType.Fan.name }
        unityAds.adModel = adModels.find { it.name == AdType.Unity.name }

        // The MoPub SDK is started only when a MoPub entry exists, and its interstitial value must
        // be non-null or the !! below throws NullPointerException.
        val mopub = adModels.find { it.name == AdType.MoPub.name }
        if (mopub != null) {
            mopubAds.adModel = mopub
            val mediatedNetworkConfiguration: HashMap<String, String> = HashMap()
            // The value is the string "true", since the configuration map holds only strings.
            mediatedNetworkConfiguration["native"] =
                true.toString()

            val sdkConfiguration: SdkConfiguration? = SdkConfiguration.Builder(
                mopubAds.adModel?.interstitial!!
            )
                .withMediatedNetworkConfiguration(
                    mediatedNetworkConfiguration.javaClass.name,
                    mediatedNetworkConfiguration
                )
                .withLogLevel(MoPubLog.LogLevel.DEBUG)
                .withLegitimateInterestAllowed(false)
                .build()

            if (sdkConfiguration != null) {
                MoPub.initializeSdk(mopubAds.context, sdkConfiguration, MoPubInitListener)
            }
        }
    }


    fun showInterstitial(
        activity: Activity,
        fm: FragmentManager,
        startAppListener: AdDisplayListener,
        isSkipVerify: Boolean = false,
        callback: (status: Boolean) -> Unit,
    ) {
        // Worked example: with interval 3, a count of 7 gives 7 % 3 = 1, so the callback gets
        // false at once and no dialog appears. A count of 9 gives 0 and goes on to load. With no
        // rule the interval is 10, and an interval of 0 makes the modulo throw
        // ArithmeticException.
        val adCount: Int = appPreference.getClickCount()
        val adRule: AdRule? = appPreference.getAdRule()

        // Only every interval-th call shows an ad, unless the check is skipped
        if (adCount % (adRule?.interval ?: 10) != 0 && !isSkipVerify) {
            callback(false)
            return
        }

        val adRequest: AdRequest = AdRequest.Builder().build()

        val loadingDialog = LoadingDialog()
        // The dialog stays up until the ad shows or a backup path takes it over. Each branch below
        // must dismiss it or pass it on.
        loadingDialog.show(fm, "")

        InterstitialAd.load(
            activity,
            "ca-app-pub-3940256099942544/1033173712xx",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Backup choices other than the four networks close the dialog and report false.
                    when (appPreference.getAdRule()?.interstitialBackup) {
                        AdType.Fan.name -> {
                            // The Fan and MoPub helpers receive the callback and report the
                            // outcome themselves. The Unity and StartApp branches report true as
                            // soon as showing is requested.
                            fanAds.showInterstitial(loadingDialog, callback)
                        }
                        AdType.Unity.name -> {
                            unityAds.showInterstitial(activity, loadingDialog)
                            callback(true)
                        }
                        AdType.StartApp.name -> {
                            startAppAds.showInterstitial(loadingDialog, startAppListener)
                            callback(true)
                        }
                        AdType.MoPub.name -> {
                            mopubAds.showInterstitial(activity, loadingDialog, callback)
                        }
                        else -> {
                            loadingDialog.dismiss()
                            callback(false)
                        }
                    }
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The dialog is closed before the full-screen ad covers the screen. The final
                    // result reaches the caller through InterstitialShowCallback.
                    loadingDialog.dismiss()
                    interstitialAd.setFullScreenContentCallback(
                        InterstitialShowCallback(this@AdManager, loadingDialog, callback, activity, startAppListener)
                    )
                    interstitialAd.show(activity)
                }
            },
        )
    }

    fun loadInterstitial() {
        val adRequest: AdRequest = AdRequest.Builder().build()
        // This uses the configured AdMob unit, so it depends on setupAds having set adMobModel.
        InterstitialAd.load(
            context,
            adMobModel?.interstitial,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d("interestial", "Ad was loaded")
                    this@AdManager.interstitialAd = interstitialAd
                }
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("interestial", "failed")
                    this@AdManager.interstitialAd = null
                }
            }
        )
    }

    /**
     * adShowCallback gets (rewarded, loadFail): (false, true) means no ad was available or it failed to show.
     */
    fun showRewardedAd(
        activity: Activity,
        fm: FragmentManager,
        adShowCallback: (rewarded: Boolean, loadFail: Boolean) -> Unit
    ) {
        val loadingDialog = LoadingDialog()
        loadingDialog.show(fm, "")

        // Each call gets its own variable. The lambda and the callbacks below capture it, and it
        // is cleared once the ad is dismissed or fails.
        var rewardedAd: RewardedAd? = null

        // Both the AdMob success path and a non-MoPub failure path run this. It dismisses the
        // dialog, then either shows the ad or reports (false, true) when none loaded.
        val showRewardedAction = {
            var rewarded = false

            loadingDialog.dismiss()

            if (rewardedAd != null) {
                rewardedAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("--rewarded ad", "Ad was dismissed.")
                        rewardedAd = null
                        // The reward listener may have set rewarded before dismissal: closing
                        // after earning reports (true, false), and closing early reports (false,
                        // false).
                        adShowCallback(rewarded, false)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d("--rewarded ad", "Ad failed to show.")
                        // A failed show clears the ad and reports a failure, as MoPub's show error does.
                        rewardedAd = null
                        adShowCallback(false, true)
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d("--rewarded ad", "Ad showed fullscreen content.")
                    }
                })

                val onUserEarnedRewardListener =
                    OnUserEarnedRewardListener { rewardItem ->
                        Log.d("--rewarded ad", "User earned the reward.")
                        // The dismiss callback reads this flag, so the reward is reported only
                        // when the ad closes.
                        rewarded = true
                    }
                rewardedAd!!.show(activity, onUserEarnedRewardListener)
            } else {
                adShowCallback(false, true)
            }
        }

        val adRequest: AdRequest = AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build()

        RewardedAd.load(context, adMobModel?.rewarded, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                val adRule = appPreference.getAdRule()

                if (adRule?.rewardBackup == AdType.MoPub.name) {
                    // The listener is registered before the load starts so that it receives the
                    // result. It takes over the dialog and adShowCallback from here.
                    MoPubRewardedAds.setRewardedAdListener(
                        MoPubRewardListener(
                            mopubAds,
                            adShowCallback,
                            loadingDialog,
                        ),
                    )

                    // If the MoPub model or its rewarded value is null, no load starts, and this
                    // method neither dismisses the dialog nor calls adShowCallback.
                    mopubAds.adModel?.rewarded?.let { MoPubRewardedAds.loadRewardedAd(it) }
                    Log.d("MoPub", "Reward ad is loading.")
                } else {
                    // Here rewardedAd is still null, so the action dismisses the dialog and
                    // reports (false, true).
                    showRewardedAction()
                }
            }

            override fun onAdLoaded(ad: RewardedAd) {
                Log.d("--rewarded ad", "loaded")
                rewardedAd = ad
                showRewardedAction()
            }
        })
    }

    /**
     * Loads an AdMob native ad into [container]: the full layout when the ad has store, price or rating data, else the
     * small one. With no ad the container stays as it is.
     */
    fun loadGoogleNativeAd(container: FrameLayout, nativeBinding: NativeAdBinding, smallBinding: AdSmallBinding) {
        // A built-in unit id is used when the AdMob model has no native value or setupAds has not
        // run.
        AdLoader.Builder(context, adMobModel?.native ?: "ca-app-pub-3940256099942544/2247696110")
            .forNativeAd { ad ->
                val full = ad.store != null || ad.price != null || ad.starRating != null
                if (full) {
                    nativeBinding.price.text = ad.price
                    nativeBinding.store.text = ad.store
                    // A missing rating shows as zero stars.
                    nativeBinding.stars.rating = ad.starRating?.toFloat() ?: 0f
                    nativeBinding.rootView.setPriceView(nativeBinding.price)
                    nativeBinding.rootView.setStoreView(nativeBinding.store)
                    nativeBinding.rootView.setStarRatingView(nativeBinding.stars)
                    // Only the full layout registers a media view.
                    nativeBinding.rootView.setMediaView(nativeBinding.media)
                }
                // Each field view is taken from whichever binding was chosen, so the shared code
                // below fills one layout only.
                val adView = if (full) nativeBinding.rootView else smallBinding.adView
                val headline = if (full) nativeBinding.headline else smallBinding.headline
                val body = if (full) nativeBinding.body else smallBinding.body
                val advertiser = if (full) nativeBinding.advertiser else smallBinding.advertiser
                val callToAction = if (full) nativeBinding.callToAction else smallBinding.callToAction
                headline.text = ad.headline
                body.text = ad.body
                advertiser.text = ad.advertiser
                callToAction.text = ad.callToAction
                adView.setHeadlineView(headline)
                adView.setBodyView(body)
                adView.setAdvertiserView(advertiser)
                adView.setCallToActionView(callToAction)
                adView.setIconView(if (full) nativeBinding.appIcon else smallBinding.appIcon)
                // The ad is attached after all asset views are registered on the ad view.
                adView.setNativeAd(ad)
                // Old content is removed first, so each loaded ad replaces any earlier ad rather
                // than stacking.
                container.removeAllViews()
                container.addView(adView)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("NativeAd", adError.message)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    companion object {
        /**
         * Full width and wrap-content height, for adding ad views to a LinearLayout.
         */
        val DEFAULT_LAYOUT: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

        val EMPTY_INSTANCE: AdManager? = null
    }
}
