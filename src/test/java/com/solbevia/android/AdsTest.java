/*
 * Robolectric tests of CategoryActivity's ads. Before each test, a local HttpServer answers the
 * ads status URL with true and counts the requests it gets. The value stored in AppConfig decides
 * whether the activity holds an interstitial, which a back press shows before the activity
 * finishes. The last two tests check that starting the activity downloads the status into both the
 * JavaApplication flag and the config, and that no request is made when there is no network or the
 * flag is already set.
 */
package com.solbevia.android;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.InterstitialAd;
import com.solbevia.android.application.JavaApplication;
import com.solbevia.android.pref.AppConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The interstitial that the stored config allows, and the ads status download. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Atomic because the server's handler thread increments it while the test thread reads it.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;

    /** Serves the ads status "true" at the address of R.string.ads_status_url, as its stand-in does. */
    @Before
    public void serveAdsStatus() throws Exception {
        URL url = new URL(app.getString(R.string.ads_status_url));
        // Binds to the host and port of the URL itself. The URL needs an explicit port, since
        // getPort() gives -1 otherwise and InetSocketAddress rejects that. A backlog of 0 uses the
        // system default.
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            requests.incrementAndGet();
            // The length 4 is the byte count of "true". DownloadAdsStatus reads that line, trims
            // it and parses it to true.
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("true".getBytes());
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 frees the port at once, so the next test can bind it again.
        server.stop(0);
    }

    /**
     * Reads the activity's private interstitial field by name; it is null when the activity made
     * none.
     */
    private InterstitialAd interstitial(CategoryActivity activity) {
        return ReflectionHelpers.getField(activity, "mInterstitialAd");
    }

    @Test
    public void storedAdsLoadAnInterstitialThatBackShowsBeforeClosing() {
        new AppConfig(app).setAdsEnabled(true);
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();

        InterstitialAd ad = interstitial(activity);
        assertEquals(app.getString(R.string.fullscreen), ReflectionHelpers.getField(ad, "adUnitId"));
        assertTrue(ad.isLoaded());

        // InterstitialAd.show() clears the kept request, so isLoaded() turning false proves the ad
        // was shown before the activity finished.
        activity.onBackPressed();
        assertFalse("the interstitial was not shown", ad.isLoaded());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noInterstitialWhenAdsAreNotStored() {
        new AppConfig(app).setAdsEnabled(false);
        assertNull(interstitial(Robolectric.buildActivity(CategoryActivity.class).setup().get()));
    }

    @Test
    public void downloadsTheAdsStatusIntoTheFlagAndTheConfig() throws Exception {
        // The download runs on its own thread, so the result is polled below instead of read at
        // once.
        Robolectric.buildActivity(CategoryActivity.class).setup();

        // Waits at most 100 × 50 ms, about 5 s, and stops as soon as the config reads enabled.
        for (int i = 0; i < 100 && !new AppConfig(app).isAdsEnabled(); i++)
            Thread.sleep(50);
        assertTrue(new AppConfig(app).isAdsEnabled());
        assertTrue(JavaApplication.getInstance().isAdsEnable());
        // Exactly one request, so one activity start fetches the status once.
        assertEquals(1, requests.get());
    }

    @Test
    public void noDownloadWithoutNetworkOrOnceTheFlagIsSet() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The first activity starts with no active network; the network is restored right after,
        // so the second start is skipped only because of the flag.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(CategoryActivity.class).setup();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        JavaApplication.getInstance().setAdsEnable(true);
        Robolectric.buildActivity(CategoryActivity.class).setup();

        // Half a second gives any download thread that was wrongly started time to reach the
        // server.
        Thread.sleep(500);
        assertEquals(0, requests.get());
        assertFalse(new AppConfig(app).isAdsEnabled());
    }
}
