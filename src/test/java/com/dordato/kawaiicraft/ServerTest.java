package com.dordato.kawaiicraft;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.StubServer;

/** Runs the app as Robolectric creates it, against the stand-in server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected App app;
    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        server = StubServer.start(0, app.getSecretKeyName(), app.getSecretKeyValue());
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
        InterstitialAd.fill = RewardedAd.fill = MoPubRewardedAds.fill = false;
        AdLoader.nextAd = null;
        UserMessagingPlatform.consentRequired = ReviewManagerFactory.requestFails = false;
    }

    /** Runs the main looper until the condition holds; network work on IO threads takes a short wait. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
