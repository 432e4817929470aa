/*
 * Keeps at most one loaded app-open ad and shows it on the activity in front whenever the
 * lifecycle it observes reports onStart. Assigning adUnitId starts the first load. A failed load
 * is only logged, and the next foreground start tries again. The activity callbacks track which
 * activity is current, and done() clears the ad and loads a fresh one after it is dismissed or
 * fails to show. The object only acts once it is registered both as activity callbacks and as a
 * lifecycle observer.
 */
package com.dordato.kawaiicraft.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dordato.kawaiicraft.App
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/** Loads an app-open ad once the unit is set, and shows it on the activity in front when the app comes to the foreground. */
class AppOpenAds(val application: App) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Every assignment starts a new load, even one that repeats the same id; assigning null stores
     * null and loads nothing.
     */
    var adUnitId: String? = null
        set(value) {
            field = value
            load()
        }

    private var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null
    private var isShowing = false

    private fun load() {
        val unit = adUnitId ?: return
        AppOpenAd.load(application, unit, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // A loaded ad replaces any ad already held.
                appOpenAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d("AppOpenAd", error.message)
            }
        })
    }

    override fun onStart(owner: LifecycleOwner) {
        val ad = appOpenAd
        val activity = currentActivity
        // Skips the show when nothing is loaded, no activity is current, or an ad is already up;
        // only a missing ad starts another load.
        if (ad == null || activity == null || isShowing) {
            if (ad == null) load()
            return
        }
        // Set before show(), so another onStart while the ad is on screen returns early.
        isShowing = true
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = done()
            override fun onAdFailedToShowFullScreenContent(error: AdError) = done()
        })
        ad.show(activity)
    }

    private fun done() {
        appOpenAd = null
        isShowing = false
        load()
    }

    override fun onActivityStarted(activity: Activity) {
        // Ignored while an ad is showing, so the activity under it stays current;
        // onActivityResumed below sets it either way.
        if (!isShowing) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: the reference is dropped only when the destroyed activity is the one
        // held, so a destroyed activity is never kept as the target.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
