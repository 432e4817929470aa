/*
 * Tests AdManager taken from the Koin graph against a Robolectric activity. Before each call, the
 * ad rule and click count are written straight into the "config" preferences. Each show goes
 * through a helper that appends the callback's values to reports, so the assertions compare both
 * the values and their order. shows() covers the two outcomes of an interstitial. Either nothing
 * appears and false is reported at once, or an ad appears, nothing is reported until it is closed,
 * and false follows.
 */
package com.dordato.kawaiicraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.dordato.kawaiicraft.modelstand.AdModel;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.mopub.mobileads.MoPubRewardedAds;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import org.junit.Before;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;
import kotlin.Unit;

/** AdManager's rules: the interstitial interval, the backup networks, rewarded ads and the setup from the ad models. */
public class AdsTest extends ServerTest {
    AdManager ads;
    FragmentActivity activity;
    /**
     * Shared by the helpers and the StartApp listener; cleared between cases, so it holds each
     * case's entries in arrival order.
     */
    final List<Object> reports = new ArrayList<>();
    final AdDisplayListener startApp = new AdDisplayListener() {
        public void adHidden(Ad ad) {}
        public void adDisplayed(Ad ad) {}
        public void adClicked(Ad ad) {}
        // Only this callback records, so a StartApp backup that does not display appends "not
        // displayed" after the callback's value.
        public void adNotDisplayed(Ad ad) {
            reports.add("not displayed");
        }
    };

    @Before
    public void setUp() {
        ads = KoinJavaComponent.get(AdManager.class);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    void settings(String rule, int count) {
        // AD_RULE holds the AdRule as JSON and CLICK_COUNT is the count the interval is checked
        // against; commit writes synchronously.
        app.getSharedPreferences("config", 0).edit().putString("AD_RULE", rule).putInt("CLICK_COUNT", count).commit();
    }

    void showInterstitial(boolean skip) {
        // Each value the callback receives is recorded; returning Unit.INSTANCE satisfies the
        // Kotlin function type from Java.
        ads.showInterstitial(activity, activity.getSupportFragmentManager(), startApp, skip, shown -> {
            reports.add(shown);
            return Unit.INSTANCE;
        });
        await(() -> true);
    }

    void showRewarded() {
        // Each call appends one "rewarded,loadFail" entry, so two calls read "[a,b, c,d]".
        ads.showRewardedAd(activity, activity.getSupportFragmentManager(), (rewarded, loadFail) -> {
            reports.add(rewarded + "," + loadFail);
            return Unit.INSTANCE;
        });
        await(() -> true);
    }

    /** Whether the interstitial came on screen; reports false at once otherwise. */
    boolean shows(String rule, int count, boolean skip) {
        // Cleared so that an ad left from the previous case cannot count as shown.
        InterstitialAd.showing = null;
        reports.clear();
        settings(rule, count);
        showInterstitial(skip);
        // No ad came on screen: the callback must already have reported false, exactly once.
        if (InterstitialAd.showing == null) {
            assertEquals("[false]", reports.toString());
            return false;
        }
        assertTrue(reports.isEmpty());
        InterstitialAd.showing.close();
        assertEquals("[false]", reports.toString());
        return true;
    }

    @Test
    public void interstitialShowsOnEveryIntervalthClickUnlessTheCheckIsSkipped() {
        InterstitialAd.fill = true;
        String five = "{\"interval\":5}";
        // Interval 5: counts 0 and 5 are multiples and show; count 7 shows only when skip is set,
        // and without it false is reported.
        assertTrue(shows(five, 0, false) && shows(five, 5, false) && shows(five, 7, true));
        assertFalse(shows(five, 7, false));
        // An empty rule still gates by count: 5 shows nothing and 10 shows.
        assertFalse(shows("", 5, false));
        assertTrue(shows("", 10, false));
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void withoutAnAdMobAdTheBackupNamedByTheRuleTakesOver() {
        // Expected reports per backup name. Unity and StartApp report true, and StartApp's
        // listener adds "not displayed". Fan, MoPub and an unknown name report false.
        String[][] cases = {{"Fan", "[false]"}, {"Unity", "[true]"}, {"StartApp", "[true, not displayed]"},
                {"MoPub", "[false]"}, {"Elsewhere", "[false]"}};
        for (String[] c : cases) {
            reports.clear();
            // Interval 1 with count 0 makes every call due, so whether an ad shows depends only on
            // the named backup.
            settings("{\"interval\":1,\"interstitialBackup\":\"" + c[0] + "\"}", 0);
            showInterstitial(false);
            // The case name is the assertion message, so a failure names the backup.
            assertEquals(c[0], c[1], reports.toString());
            assertTrue(c[0], activity.getSupportFragmentManager().getFragments().isEmpty());
        }
    }

    @Test
    public void rewardedAdReportsOnceDismissedOrAtOnceWhenNoneCanShow() {
        ads.setupAds(List.of(new AdModel("AdMob", null, "interstitial", "rewarded", null)));
        RewardedAd.fill = true;
        showRewarded();
        assertTrue(reports.isEmpty());
        // Closing with true produces one entry: rewarded true, loadFail false.
        RewardedAd.showing.close(true);
        assertEquals("[true,false]", reports.toString());
        RewardedAd.fill = false;
        // With no ad available, "false,true" is reported at once.
        showRewarded();
        assertEquals("[true,false, false,true]", reports.toString());
        // An ad that loads but fails to show reports the same "false,true" as no ad.
        RewardedAd.fill = RewardedAd.showFails = true;
        showRewarded();
        assertEquals("[true,false, false,true, false,true]", reports.toString());
    }

    @Test
    public void moPubModelSetsUpTheSdkAndServesAsTheRewardBackup() {
        ads.setupAds(List.of(new AdModel("MoPub", null, "mopub-interstitial", "mopub-rewarded", null)));
        // MoPub's SDK initialization is logged asynchronously, so the test waits for it before
        // showing.
        await(() -> HomeTest.logged("MoPub", "SDK initialized"));
        settings("{\"interval\":1,\"rewardBackup\":\"MoPub\"}", 0);
        MoPubRewardedAds.fill = true;
        showRewarded();
        assertTrue(reports.isEmpty());
        MoPubRewardedAds.close(true);
        assertEquals("[true,false]", reports.toString());
    }

    @Test
    public void adMobModelWithoutAnAppOpenUnitUsesTheDefaultOne() {
        ads.setupAds(List.of(new AdModel("AdMob", null, "interstitial", "rewarded", null)));
        await(() -> true);
        assertNotNull(ads.getAdMobModel());
        // With appOpen null, the AppOpenAd log carries this unit id. An AdMob-only model does not
        // initialize MoPub, and no interstitial is held right after setup.
        assertTrue(HomeTest.logged("AppOpenAd", "ca-app-pub-3940256099942544/3419835294"));
        assertFalse(HomeTest.logged("MoPub", "SDK initialized"));
        assertNull(ads.interstitialAd);
    }
}
