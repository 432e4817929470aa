/*
 * Covers a tap on a row of MainActivity's first tab. A tap opens the row's detail and counts the
 * click in the "config" preferences, and a preloaded interstitial is shown before the detail on
 * the gated click. The tests also cover the backup network named by the AD_RULE JSON, and a locked
 * row whose dialog leads either to a rewarded ad that unlocks and opens it or to a toast when no
 * ad loaded. An opened row is read as the Resource id from the next activity MainActivity started.
 */
package com.dordato.kawaiicraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dordato.kawaiicraft.modelstand.Resource;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdManager;
import app.data.ResourceRepository;

/** A tap on a tab's row: the click count, the ad gate, the locked dialog and the unlock by a rewarded ad. */
public class TapTest extends ServerTest {

    void tap(int row) {
        tab.binding.list.getChildAt(row).performClick();
        // Idles the main looper once so that work posted by the click has run.
        await(() -> true);
    }

    String opened() {
        Intent next = shadowOf(home).getNextStartedActivity();
        // Null when nothing was started, so a test can assert that an ad held the detail back.
        return next == null ? null : ((Resource) next.getSerializableExtra("RESOURCE")).getId();
    }

    void rule(String json) {
        // Mode 0 is MODE_PRIVATE; commit() stores the rule synchronously before the next click.
        app.getSharedPreferences("config", 0).edit().putString("AD_RULE", json).commit();
    }

    @Test
    public void tappingAFreeRowOpensItsDetail() {
        start();
        tap(0);
        assertEquals("a1", opened());
        assertEquals(1, app.getSharedPreferences("config", 0).getInt("CLICK_COUNT", 0));
    }

    @Test
    public void everyIntervalthClickShowsThePreloadedInterstitialFirst() {
        InterstitialAd.fill = true;
        start();
        await(() -> KoinJavaComponent.<AdManager>get(AdManager.class).interstitialAd != null);
        tap(0);
        assertEquals("a1", opened());
        // Clicks one and two open at once; under the default rule the third click, below, waits on
        // the interstitial.
        tap(3);
        assertEquals("a3", opened());
        tap(0);
        assertNull(opened());
        InterstitialAd.showing.close();
        assertEquals("a1", opened());
    }

    @Test
    public void withoutAnAdMobAdTheRulesBackupRunsAndAnUnknownOneGoesOnAtOnce() {
        start();
        rule("{\"interval\":1,\"interstitialBackup\":\"StartApp\"}");
        // Clicked without tap() so opened() can be checked before the looper runs the backup.
        tab.binding.list.getChildAt(0).performClick();
        assertNull(opened());
        await(() -> true);
        assertEquals("a1", opened());
        rule("{\"interval\":1,\"interstitialBackup\":\"Elsewhere\"}");
        tab.binding.list.getChildAt(3).performClick();
        // An unknown backup name opens the detail without any looper idle.
        assertEquals("a3", opened());
        assertTrue(tab.getChildFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void lockedRowAsksForARewardedAdThatUnlocksItForGood() {
        RewardedAd.fill = true;
        start();
        tap(2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Flying Carpets is locked", shadowOf(dialog).getTitle());
        assertNull(opened());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> RewardedAd.showing != null);
        RewardedAd.showing.close(true);
        assertEquals("a2", opened());
        assertTrue(KoinJavaComponent.<ResourceRepository>get(ResourceRepository.class).isUnlocked("a2"));
        // No "(locked)" suffix, so the row was rebound as unlocked.
        assertEquals("Flying Carpets", rows().get(2));
    }

    @Test
    public void noRewardedAdToShowSaysSo() {
        start();
        tap(2);
        // RewardedAd.fill is false here, as it is reset after each test, so no rewarded ad is
        // ready.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(com.dordato.kawaiicraft.addonsmcpe.R.string.something_happened),
                ShadowToast.getTextOfLatestToast());
        assertNull(opened());
    }
}
