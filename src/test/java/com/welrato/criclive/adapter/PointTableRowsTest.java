/*
 * Feeds a PointTableSeriesAdapter three groups in insertion order, one of them empty. It checks
 * that the adapter goes from a single loading row to nine rows once loading is off: a title and a
 * header for each group, plus one row per team. A single holder, created for position 0's type, is
 * rebound to every position. shown() then collects the text of its visible TextViews, so a row
 * that fails to hide or reset another row type's views shows up as extra text.
 */
package com.welrato.criclive.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welrato.criclive.data.pointtable.Group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** PointTableSeriesAdapter: per group a title row, a header row, then the group's teams. */
@RunWith(RobolectricTestRunner.class)
public class PointTableRowsTest {

    @Test
    public void eachGroupGivesTitleHeaderAndTeamRows() {
        // LinkedHashMap keeps the put order, which the expected row order depends on; a HashMap
        // could reorder the groups.
        Map<String, List<Group>> groups = new LinkedHashMap<>();
        groups.put("Group A", Arrays.asList(team("Hawks", 2, 1), team("Lions", 1, 2)));
        groups.put("Group B", Collections.<Group>emptyList());
        groups.put("Group C", Arrays.asList(team("Kings", 0, 0)));
        Context context = RuntimeEnvironment.getApplication();
        PointTableSeriesAdapter adapter = new PointTableSeriesAdapter(context, groups, new RecyclerView(context));
        assertEquals(1, adapter.getItemCount());
        adapter.setLoading(false);
        // 9 = 3 titles + 3 headers + 2 + 0 + 1 team rows.
        assertEquals(9, adapter.getItemCount());

        // One holder bound to every row in turn, as a recycled row is: each row must show only
        // its own columns.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            adapter.onBindViewHolder(holder, i);
            rows.add(shown(holder.itemView).trim());
        }
        String header = "Team P W L NR Pts NRR";
        // Titles come out upper-cased. Hawks reads played 3 (2 won + 1 lost), won 2, lost 1, NR 0
        // and 4 points from 2 × 2 wins. The empty Group B still gets its title and header.
        assertEquals(Arrays.asList("GROUP A", header, "Hawks 3 2 1 0 4 +0.5", "Lions 3 1 2 0 2 +0.5",
                "GROUP B", header, "GROUP C", header, "Kings 0 0 0 0 0 +0.5"), rows);
    }

    private static Group team(String name, int won, int lost) {
        Group team = new Group();
        team.setTeamName(name);
        team.setPlayed(won + lost);
        team.setWon(won);
        team.setLost(lost);
        team.setPointsscored(2 * won);
        team.setRunrate("+0.5");
        return team;
    }

    private static String shown(View view) {
        // A hidden or gone view adds nothing, and neither do its children, so a column the adapter
        // hides for one row type adds no text.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        String text = view instanceof TextView ? ((TextView) view).getText() + " " : "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text += shown(((ViewGroup) view).getChildAt(i));
            }
        }
        // Collapsing runs of spaces makes the result independent of empty TextViews, each of which
        // adds a lone space.
        return text.replaceAll(" +", " ");
    }
}
