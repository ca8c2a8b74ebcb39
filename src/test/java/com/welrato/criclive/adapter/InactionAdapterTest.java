/*
 * Builds an InactionAdapter over a MiniScoreCard of three batsmen and two bowlers and first checks
 * that, while loading, it shows a single progress row. It then turns loading off and creates and
 * binds a holder for each position by that position's view type. The texts read from the header,
 * batsman and bowler holders are collected in order and compared with the expected rows. This
 * fixes both the row layout (header, batsmen, header, bowlers) and the strike rate and economy
 * values the adapter computes.
 */
package com.welrato.criclive.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.welrato.criclive.data.miniscore.Batsman;
import com.welrato.criclive.data.miniscore.Bowler;
import com.welrato.criclive.data.miniscore.MiniScoreCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InactionAdapterTest {

    /** Row types, and strike rate and economy computed as the adapter's comments give them. */
    @Test
    public void rowsAndRates() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        MiniScoreCard card = new MiniScoreCard();
        card.setBatsman(Arrays.asList(batsman("45", "30"), batsman("10", "3"), batsman("7", "0")));
        card.setBowler(Arrays.asList(bowler("25", "4"), bowler("19", "3.2")));
        InactionAdapter adapter = new InactionAdapter(context, card, parent);
        // Before setLoading(false) the adapter reports one item, whatever the card holds.
        assertEquals(1, adapter.getItemCount());
        assertTrue(row(adapter, parent, 0) instanceof InactionProgressHolder);

        adapter.setLoading(false);
        List<String> rows = new ArrayList<>();
        // Worked values: 45 runs off 30 balls gives 45 / 30 × 100 = 150.0, and 10 off 3 gives
        // 333.33. 7 off 0 balls gives 0.0 instead of a division by zero. For bowlers, 25 runs in 4
        // overs is 6.25. 19 runs in 3.2 overs (20 balls, or 10/3 overs) is 19 × 3 / 10 = 5.7.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = row(adapter, parent, i);
            if (holder instanceof InactionHeaderHolder) {
                rows.add("header " + ((InactionHeaderHolder) holder).title.getText());
            } else if (holder instanceof InactionBatsmanHolder) {
                rows.add("strike rate " + ((InactionBatsmanHolder) holder).strikeRate.getText());
            } else {
                // Any holder that is neither a header nor a batsman row is cast to a bowler
                // holder, so an unexpected row type fails here with a ClassCastException.
                rows.add("economy " + ((InactionBowlerHolder) holder).economy.getText());
            }
        }
        // Strike rates to two decimals, 0.0 for no balls; economy to two decimals, 3.2 overs being
        // 3 overs and 2 balls.
        assertEquals(Arrays.asList("header Batsman", "strike rate 150.0", "strike rate 333.33", "strike rate 0.0",
                "header Bowler", "economy 6.25", "economy 5.7"), rows);
    }

    private static RecyclerView.ViewHolder row(InactionAdapter adapter, RecyclerView parent, int position) {
        // createViewHolder and bindViewHolder are RecyclerView.Adapter's public wrappers around
        // onCreateViewHolder and onBindViewHolder, so the holder takes the same path as one the
        // RecyclerView would make. A fresh holder for each position keeps the rows independent.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static Batsman batsman(String runs, String balls) {
        Batsman batsman = new Batsman();
        batsman.setId("1");
        // Runs and balls are set as strings, the form the model's setters take, so the adapter
        // must parse them before it computes a rate.
        batsman.setRuns(runs);
        batsman.setBallsFaced(balls);
        return batsman;
    }

    private static Bowler bowler(String runs, String overs) {
        Bowler bowler = new Bowler();
        bowler.setId("2");
        bowler.setRuns(runs);
        bowler.setOvrs(overs);
        return bowler;
    }
}
