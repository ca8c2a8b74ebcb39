/*
 * Builds a SchedulePagerAdapter over a ScheduleFragment whose schedule field is set directly. Each
 * tab's series are read back from the "list" argument of the fragment that getItem makes. The
 * three tabs are checked twice: before any series are set, and after five series are set, one of
 * them in a category that no tab takes.
 */
package com.welrato.criclive.fragments;

import static org.junit.Assert.assertEquals;

import com.welrato.criclive.data.schedule.Schedule;
import com.welrato.criclive.data.schedule.Series;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The schedule tabs T20 / International / Domestic keep the series of category 9,2 / 9,0 / 9,1. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleCategoryTest {

    @Test
    public void eachTabKeepsTheSeriesOfItsCategory() {
        ScheduleFragment fragment = new ScheduleFragment();
        fragment.schedule = new Schedule();
        SchedulePagerAdapter pager = new SchedulePagerAdapter(fragment, null);
        // No series read yet: every tab still gets its page, empty.
        assertEquals(Arrays.asList("", "", ""), tabs(pager));

        // Two series share 9,0 and stay in list order in the International tab, while "Other" with
        // 8,0 matches no tab and is dropped.
        fragment.schedule.setSeries(Arrays.asList(series("Cup", 9, 2), series("Tour", 9, 0),
                series("League", 9, 1), series("Test", 9, 0), series("Other", 8, 0)));
        assertEquals(Arrays.asList("Cup", "Tour Test", "League"), tabs(pager));
    }

    private static Series series(String name, Integer... category) {
        Series series = new Series();
        series.setName(name);
        series.setSrs_category(Arrays.asList(category));
        return series;
    }

    /** Each tab's series names, joined by spaces. */
    private static List<String> tabs(SchedulePagerAdapter pager) {
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < pager.getCount(); i++) {
            String names = "";
            List<Series> list = pager.getItem(i).getArguments().getParcelableArrayList("list");
            for (Series series : list) {
                // A space goes only between names, so an empty tab gives "" and a tab with two
                // series gives "Tour Test".
                names += (names.isEmpty() ? "" : " ") + series.getName();
            }
            tabs.add(names);
        }
        return tabs;
    }
}
