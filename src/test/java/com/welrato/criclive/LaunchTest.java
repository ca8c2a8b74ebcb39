/*
 * Covers app start: the splash asks the ScoreServer for the live matches and passes them to
 * MainActivity in the liveMatches extra, and MainActivity splits them into one tab per match type.
 * A second test makes the request fail by pointing the proxy port at a closed socket and checks
 * that the splash neither starts anything nor finishes. Page and row reading reuse
 * MatchActivityTest's static helpers.
 */
package com.welrato.criclive;

import static com.welrato.criclive.MatchActivityTest.page;
import static com.welrato.criclive.MatchActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stub.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** The splash opens the live matches; each tab holding only its own type's match is the tabs' type filter. */
    @Test
    public void splashOpensLiveMatchesInTypeTabs() {
        ScoreServer server = Host.server();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Peeking leaves the started intent queued, so the next line can still take it.
        Host.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // The server log shows the splash actually fetched the live-matches path before moving on.
        assertTrue(server.requests().contains("/cbzios/match/livematches"));
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.hasExtra("liveMatches"));
        assertTrue(splash.isFinishing());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        assertEquals("Live Matches", main.getSupportActionBar().getTitle());
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // In each entry the first string is the tab title and the rest are the match descriptions
        // expected in that tab, in order.
        String[][] expected = {{"T20", "3rd T20"}, {"ODI", "1st ODI", "Final"}, {"TEST", "2nd Test"}};
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], tabs.getTabAt(i).getText());
            // rows reads tv_match_desc from each laid-out row of that tab's matchList.
            assertEquals(Arrays.asList(expected[i]).subList(1, expected[i].length), rows(page(pager, i).getView(), R.id.tv_match_desc));
        }
        controller.pause();
    }

    /** Nothing answers, so the splash stays. */
    @Test
    public void failedFetchLeavesSplashUp() throws Exception {
        Host.server();
        // The current proxy port is saved so the finally block can point later tests back at the
        // server.
        String port = System.getProperty("http.proxyPort");
        // Binding to port 0 gets a free port, and closing the socket right away leaves nothing
        // listening there, so the request fails to connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        // The request runs to its end inside execute(), so its answer is on the looper after setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Runs the failed task's result on the main thread; only then can the splash react.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());
        } finally {
            // Restored even when an assertion fails, since later tests reach the server through
            // the same proxy setting.
            System.setProperty("http.proxyPort", port);
        }
    }
}
