/*
 * Drives a SeriesStatsActivity through all eight combinations of which of its three formats have
 * data rows. For each combination it checks the tab count, each tab's label, and that the pager's
 * fragment for each tab gets the very same list object under the "list" argument. The expected
 * tabs are rebuilt in the test from the same bit mask. The activity and pager are created once,
 * and only their three data fields are swapped for each combination.
 */
package com.welrato.criclive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.welrato.criclive.data.seriesstats.SeriesData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** SeriesStatsActivity's tabs: one per format with rows, in the order ODI, TEST, T20. */
@RunWith(RobolectricTestRunner.class)
public class SeriesStatsTabsTest {

    @Test
    public void tabsFollowTheFormatsThatHaveRows() {
        // The server is started before the activity is created, because the activity issues its
        // own request for the url extra.
        Host.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesStatsActivity.class)
                .putExtra("url", "http://stats.example/none");
        SeriesStatsActivity activity = Robolectric.buildActivity(SeriesStatsActivity.class, intent).create().get();
        SeriesPagerAdapter pager = new SeriesPagerAdapter(activity, activity.getSupportFragmentManager());
        // Each bit of combo gives one format rows: 1 ODI, 2 TEST, 4 T20.
        for (int combo = 0; combo < 8; combo++) {
            activity.odiData = rows(combo & 1);
            activity.testData = rows(combo & 2);
            activity.t20Data = rows(combo & 4);
            List<String> labels = new ArrayList<>();
            List<List<SeriesData>> lists = new ArrayList<>();
            String[] names = {"ODI", "TEST", "T20"};
            List<?>[] data = {activity.odiData, activity.testData, activity.t20Data};
            for (int f = 0; f < 3; f++) {
                // A format gets a tab when its bit is set, so combo 5 (bits 1 and 4) expects ODI
                // then T20. With combo 0 no format has rows, and the single expected tab is T20
                // with its header-only list.
                if ((combo & (1 << f)) != 0 || (combo == 0 && f == 2)) {
                    labels.add(names[f]);
                    lists.add((List<SeriesData>) data[f]);
                }
            }
            assertEquals("formats " + combo, labels.size(), activity.getTabCount());
            for (int i = 0; i < labels.size(); i++) {
                assertEquals("formats " + combo, labels.get(i), activity.getStatLabel(i));
                // assertSame checks identity, so the pager must hand the activity's own list to
                // the fragment, not an equal copy.
                assertSame("formats " + combo, lists.get(i),
                        pager.getItem(i).getArguments().getParcelableArrayList("list"));
            }
        }
    }

    /** The shared header row, then one data row when the format has rows. */
    private static List<SeriesData> rows(int has) {
        List<SeriesData> rows = new ArrayList<>();
        // Every list starts with the header row, so a format without data still has a list of size
        // 1, and a size of 2 means it has a data row.
        rows.add(new SeriesData());
        if (has != 0) {
            rows.add(new SeriesData());
        }
        return rows;
    }
}
