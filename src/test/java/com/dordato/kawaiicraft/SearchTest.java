/*
 * Drives the search screen against the server ServerTest starts: search() types a query, clicks
 * search and waits for the refresh indicator to stop, and the tests compare the visible rows as
 * the strings rows() builds. A clicked result is checked by the Resource id in the RESOURCE extra
 * of the next started activity. The locked case turns on rewarded-ad fill and calls start() first,
 * then follows the dialog through the ad to the opened result and its stored unlock.
 */
package com.dordato.kawaiicraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dordato.kawaiicraft.modelstand.Resource;
import com.dordato.kawaiicraft.view.SearchActivityStand;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import app.data.ResourceRepository;
import app.ui.SearchRefreshListener;

/** The search screen: results from the server, refresh, and opening a result through the ad gate or a rewarded unlock. */
public class SearchTest extends ServerTest {

    SearchActivityStand search(String text) {
        SearchActivityStand activity = Robolectric.buildActivity(SearchActivityStand.class).setup().get();
        activity.binding.searchInput.setText(text);
        activity.binding.searchButton.performClick();
        await(() -> !activity.binding.refresh.isRefreshing());
        return activity;
    }

    String opened(SearchActivityStand activity) {
        // Idles the main looper once so the click's posted work runs and the started activity is
        // recorded.
        await(() -> true);
        // Throws NullPointerException if no activity was started.
        return ((Resource) shadowOf(activity).getNextStartedActivity().getSerializableExtra("RESOURCE")).getId();
    }

    @Test
    public void searchShowsTheMatchesAndAFreeOneOpens() {
        SearchActivityStand activity = search("castle");
        assertEquals("[Castle Guards, ad, Castle Siege, Castle Stone Textures]", rows(activity.binding.resultList).toString());
        // Index 2 is Castle Siege, because the ad slot sits at index 1, and it should open m1.
        activity.binding.resultList.getChildAt(2).performClick();
        assertEquals("m1", opened(activity));
    }

    @Test
    public void noMatchShowsOneIdleRowAndRefreshRunsTheLastSearchAgain() {
        SearchActivityStand activity = search("nothing like it");
        assertEquals("[idle]", rows(activity.binding.resultList).toString());
        // A matching query in the box still yields the idle row after refresh, which shows that
        // refresh reruns the last search rather than reading the input.
        activity.binding.searchInput.setText("castle");
        // Set by hand because onRefresh() is called directly; otherwise the await below would pass
        // at once.
        activity.binding.refresh.setRefreshing(true);
        new SearchRefreshListener(activity).onRefresh();
        await(() -> !activity.binding.refresh.isRefreshing());
        assertEquals("[idle]", rows(activity.binding.resultList).toString());
    }

    @Test
    public void lockedResultAsksForARewardedAdThatUnlocksAndOpensIt() {
        RewardedAd.fill = true;
        start();
        SearchActivityStand activity = search("carpet");
        assertEquals("[Flying Carpets (locked), ad]", rows(activity.binding.resultList).toString());
        activity.binding.resultList.getChildAt(0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Flying Carpets is locked", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> RewardedAd.showing != null);
        RewardedAd.showing.close(true);
        assertEquals("a2", opened(activity));
        assertTrue(KoinJavaComponent.<ResourceRepository>get(ResourceRepository.class).isUnlocked("a2"));
    }
}
