/*
 * Starts the home screen against the test server and checks the tabs, the first tab's rows,
 * refresh, the consent status and the review flow. Rows are compared as text: a rewarded resource
 * still locked ends in "(locked)", and an ad slot reads "ad". logged() is also used by AdsTest to
 * look for an exact message under a log tag.
 */
package com.dordato.kawaiicraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dordato.kawaiicraft.view.SearchActivityStand;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;
import app.data.ResourceRepository;
import app.util.ConfigStore;

public class HomeTest extends ServerTest {

    @Test
    public void startShowsTabsAndTheFirstTabsResourcesFromTheServer() {
        start();
        // Six rows: five resources plus one ad slot after the first.
        await(() -> rows().size() == 6);
        assertEquals("[Add-Ons, Maps, Skins, Textures]", tabNames());
        assertEquals("[Castle Guards, ad, Flying Carpets (locked), Garden Tools, Dragon Eggs (locked), Lantern Pack]",
                rows().toString());
        // The interval comes from the remote config that was loaded on start.
        assertEquals(3, KoinJavaComponent.<ConfigStore>get(ConfigStore.class).getAdRule().getInterval());
        assertEquals("AdMob", KoinJavaComponent.<AdManager>get(AdManager.class).getAdMobModel().getName());
        home.binding.fab.performClick();
        assertEquals(SearchActivityStand.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private String tabNames() {
        List<CharSequence> names = new ArrayList<>();
        for (int i = 0; i < home.binding.tabs.getTabCount(); i++) names.add(home.binding.tabs.getTabAt(i).getText());
        return names.toString();
    }

    @Test
    public void storedTabConfigChoosesTheTabs() {
        // Stored before start, so MainActivity builds only Skins and Maps, in that order.
        app.getSharedPreferences("config", 0).edit().putString("APP_CONFIG", "{\"tabs\":[\"Skins\",\"Maps\"]}").commit();
        start();
        assertEquals("[Skins, Maps]", tabNames());
        assertEquals("[Knight Skins, ad, Cute Animal Skins]", rows().toString());
    }

    @Test
    public void failedLoadEndsTheProgressWithOneIdleRow() {
        // With the server stopped the load fails, and the empty list is shown as one idle row.
        server.stop(0);
        start();
        assertEquals("[idle]", rows().toString());
    }

    @Test
    public void unlockedRewardedResourceHasNoOverlay() {
        // Unlocked before start, so a2's row loses "(locked)" while Dragon Eggs keeps it.
        KoinJavaComponent.<ResourceRepository>get(ResourceRepository.class).unlock("a2");
        start();
        assertEquals("Flying Carpets", rows().get(2));
        assertEquals("Dragon Eggs (locked)", rows().get(4));
    }

    @Test
    public void refreshStartsAgainFromPageOne() {
        start();
        await(() -> rows().size() == 6);
        // Refresh fetches page 1 again and clears the list first, so there are still six rows,
        // starting from Castle Guards, with nothing duplicated.
        tab.onRefresh();
        await(() -> !tab.binding.refresh.isRefreshing() && tab.binding.progress.getVisibility() != View.VISIBLE);
        await(() -> rows().size() == 6);
        assertEquals("Castle Guards", rows().get(0));
    }

    @Test
    public void consentFormLoadsOnlyWhenAvailable() {
        start();
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, home.consentInformation.getConsentStatus());
        // When consent is required, the second start ends with the status OBTAINED.
        UserMessagingPlatform.consentRequired = true;
        start();
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, home.consentInformation.getConsentStatus());
    }

    @Test
    public void reviewLaunchesOnlyAfterASuccessfulRequest() {
        start();
        assertTrue(logged("ReviewManager", "launched") && logged("review", "sukses"));
        ShadowLog.clear();
        // A failed review request must not launch the flow; it only logs the failure under the
        // review tag.
        ReviewManagerFactory.requestFails = true;
        start();
        assertFalse(logged("ReviewManager", "launched"));
        assertTrue(logged("review", "failed to load"));
    }

    static boolean logged(String tag, String message) {
        // Matches only an exact message, and any entry under the tag counts.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }
}
