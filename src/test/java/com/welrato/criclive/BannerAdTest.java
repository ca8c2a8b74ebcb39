/*
 * Starts each screen in turn with the extras it needs, built from the stub server's data. Each
 * screen's banner must start exactly one ad request, which Robolectric's log records under the
 * "Ads" tag.
 */
package com.welrato.criclive;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.welrato.criclive.data.livematches.LiveMatches;
import com.welrato.criclive.data.livematches.Matches;
import com.welrato.criclive.data.miniscore.MiniScoreCard;
import com.welrato.criclive.util.ResponseParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Every screen's banner, the ads library's AdView, asks for an ad. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    @Test
    public void everyScreenLoadsItsBanner() throws IOException {
        Intent main = Host.mainIntent();
        // Takes the first live match from the main intent to supply the match screen and the
        // commentary data path.
        Matches match = ((LiveMatches) main.getParcelableExtra("liveMatches")).getMatches().get(0);
        // Builds the scorecard that both commentary screens receive from the stub's commentary
        // JSON for that match.
        MiniScoreCard card = ResponseParser.parseMiniScoreCard(
                Host.get("/cbzandroid/3.0/match/" + match.getData_path() + "commentary.json"));
        // A url that the point-table and series-stats screens receive, so each can start without
        // real data.
        String none = "http://mapps.example/none";
        // LinkedHashMap keeps insertion order, so the nth screen started is the nth one checked.
        Map<Class<? extends Activity>, Intent> screens = new LinkedHashMap<>();
        screens.put(MainActivity.class, main);
        screens.put(MatchActivity.class, new Intent().putExtra("matchdata", match));
        screens.put(MiniCommantaryActivity.class, new Intent().putExtra("miniscorecard", card));
        screens.put(FullCommantaryActivity.class, new Intent().putExtra("miniscorecard", card));
        screens.put(ScheduleActivity.class, new Intent().putParcelableArrayListExtra("matchList", new ArrayList<>()));
        screens.put(PointTableActivity.class, new Intent().putExtra("url", none));
        screens.put(SeriesStatsActivity.class, new Intent().putExtra("url", none));
        // Holds the expected running total: the log is not cleared between screens, so after the
        // nth screen n requests must be logged.
        int requests = 0;
        for (Map.Entry<Class<? extends Activity>, Intent> screen : screens.entrySet()) {
            Robolectric.buildActivity(screen.getKey(), screen.getValue()).setup();
            // Without Play services the AdView logs the request it starts and goes no further.
            int logged = 0;
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
                logged += item.msg.equals("Starting ad request.") ? 1 : 0;
            }
            // The screen's simple name is the failure message, which names the screen whose banner
            // made no request, or an extra one.
            assertEquals(screen.getKey().getSimpleName(), ++requests, logged);
        }
    }
}
