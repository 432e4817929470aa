/*
 * Before each Robolectric test it starts StubServer on a port the system picks and points the app
 * at it by writing the loopback URL into the "settings" preferences as base_url. After each test
 * it stops the server and sets the static fill and showing switches of the ad, consent and review
 * classes back to false or null, so one test's setup does not carry into the next. start() opens
 * MainActivity and waits for the first tab to load, rows() turns a list's attached children into
 * strings, and await() pumps the main looper until a condition holds.
 */
package com.dordato.kawaiicraft;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordato.kawaiicraft.view.MainActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.mopub.mobileads.MoPubRewardedAds;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.binding.ResourceItemBinding;
import app.ui.fragment.BaseFragment;

import server.StubServer;

/** Runs the app as Robolectric creates it, against the stand-in server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected App app;
    protected HttpServer server;
    protected MainActivity home;
    protected BaseFragment tab;

    protected void start() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 0 of the support fragments is the tab that rows() reads; an empty list throws
        // IndexOutOfBoundsException.
        tab = (BaseFragment) home.getSupportFragmentManager().getFragments().get(0);
        // Needs both a row and a hidden progress view, so the first load has finished.
        await(() -> tab.binding.list.getChildCount() > 0 && tab.binding.progress.getVisibility() != View.VISIBLE);
    }

    /** The rows of the first tab, as "name" or "name (locked)"; ad slots and the Idle row as "ad" and "idle". */
    List<String> rows() {
        return rows(tab.binding.list);
    }

    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only attached children are listed, so rows scrolled off screen do not appear.
        for (int i = 0; i < list.getChildCount(); i++) {
            Object binding = list.getChildAt(i).getTag(com.dordato.kawaiicraft.addonsmcpe.R.id.dataBinding);
            int type = list.getChildViewHolder(list.getChildAt(i)).getItemViewType();
            // View type 2 becomes "ad"; any other row without a resource binding becomes "idle".
            rows.add(binding instanceof ResourceItemBinding ? ((ResourceItemBinding) binding).name.getText()
                    + (((ResourceItemBinding) binding).overlay.getVisibility() == View.VISIBLE ? " (locked)" : "")
                    : type == 2 ? "ad" : "idle");
        }
        return rows;
    }


    @Before
    public void startServer() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        server = StubServer.start(0, app.getSecretKeyName(), app.getSecretKeyValue());
        // commit() writes synchronously, so the URL is stored before any activity reads it.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // These flags are static and outlive the test, so each one is reset here.
        InterstitialAd.fill = RewardedAd.fill = RewardedAd.showFails = MoPubRewardedAds.fill = false;
        AdLoader.nextAd = null;
        InterstitialAd.showing = null;
        RewardedAd.showing = null;
        UserMessagingPlatform.consentRequired = ReviewManagerFactory.requestFails = false;
    }

    /** Runs the main looper until the condition holds; network work on IO threads takes a short wait. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Because the looper idles before the first check, even await(() -> true) runs pending
            // main-thread work, and the tests use that to flush clicks.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // Short sleeps let background network threads progress between polls, within the
                // 10-second limit.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
