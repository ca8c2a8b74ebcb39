/*
 * Puts the analytics library in dry-run mode before each test, then waits, through hit(), for a
 * logged hit with the given parameters. One test opens MainActivity and picks the share item from
 * its navigation menu, expecting a screenview hit for MainActivity and then an Action/Share event.
 * The other opens SeriesStatsActivity on a url the server does not serve. It expects a Request
 * error event whose action is the method and url and whose label is the status text.
 */
package com.welrato.criclive.util;

import android.content.Intent;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.welrato.criclive.Host;
import com.welrato.criclive.MainActivity;
import com.welrato.criclive.R;
import com.welrato.criclive.SeriesStatsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

/** Screens, events and failed requests reach the app tracker of AnalyticsApplication. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsUtilTest {

    /**
     * Runs before each test, so dry-run mode is on before any activity starts producing hits.
     */
    @Before
    public void dryRun() {
        // In a dry run the analytics library logs each hit it would send.
        GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).setDryRun(true);
    }

    /** Waits for a hit carrying all these parameters. */
    private static void hit(final String... params) {
        Host.until(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
                // A log line counts only if it is a dry-run hit and contains every parameter, and
                // the first such line ends the wait. The GAv4 log is read again on each check, so
                // hits logged after the wait began are found too.
                boolean all = item.msg.startsWith("Dry run enabled. Would have sent hit");
                for (String param : params) {
                    all &= item.msg.contains(param);
                }
                if (all) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void screensAndEventsReachTheAppTracker() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Host.mainIntent()).setup().get();
        hit("t=screenview", "cd=MainActivity");
        main.onNavigationItemSelected(new RoboMenuItem(R.id.nav_share));
        hit("t=event", "ec=Action", "ea=Share");
    }

    @Test
    public void aScreenWhoseRequestFailsReportsIt() {
        // The server is started before the activity, so the activity's request for this url is
        // answered with Not Found.
        Host.server();
        String url = "http://mapps.example/cbzandroid/series-stats/none";
        Robolectric.buildActivity(SeriesStatsActivity.class, new Intent().putExtra("url", url)).setup();
        // The action joins the method and the full url, so the expected string must match the
        // requested url exactly.
        hit("t=event", "ec=Request error", "ea=GET " + url, "el=Not Found");
    }
}
