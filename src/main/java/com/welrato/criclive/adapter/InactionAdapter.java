/*
 * Fills a RecyclerView with the batsmen and bowlers of a MiniScoreCard, or with a single spinning
 * progress row while loading is true. Once loading is false, the rows run in this order: a
 * "Batsman" header at position 0, one row per batsman, a "Bowler" header, then one row per bowler.
 * getItemCount and getItemViewType both work out this layout from the two list sizes.
 * onCreateViewHolder inflates the layout that matches each type, and onBindViewHolder maps each
 * position back to a list index to fill in names, figures and a player photo loaded with Glide.
 */
package com.welrato.criclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.welrato.criclive.R;
import com.welrato.criclive.data.miniscore.Batsman;
import com.welrato.criclive.data.miniscore.Bowler;
import com.welrato.criclive.data.miniscore.MiniScoreCard;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class InactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These type codes are returned by getItemViewType and matched in onCreateViewHolder, so the
     * two methods must agree on them.
     */
    private final int viewTypeLoading = 0;
    private final int viewTypeBatsman = 1;
    private final int viewTypeBowler = 2;
    private final int viewTypeHeader = 3;
    /**
     * Starts as true, so a new adapter shows one progress row until setLoading(false) is called;
     * while it is true, neither list of the score card is read.
     */
    private boolean loading = true;
    private Context context;
    private MiniScoreCard scoreCard;
    private RecyclerView recyclerView;

    public InactionAdapter(Context context, MiniScoreCard scoreCard,
                           RecyclerView recyclerView) {
        this.context = context;
        this.scoreCard = scoreCard;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == viewTypeHeader) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_inaction_header, parent, false);
            vh = new InactionHeaderHolder(v);
        } else if (viewType == viewTypeBatsman) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_inaction_batsman, parent, false);
            vh = new InactionBatsmanHolder(v);
        } else if (viewType == viewTypeBowler) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_inaction_bowler, parent, false);
            vh = new InactionBowlerHolder(v);
        } else {
            // Reached for viewTypeLoading and for any type the branches above do not match.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progress_item, parent, false);
            vh = new InactionProgressHolder(v);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder eHolder, int position) {


        if (eHolder instanceof InactionHeaderHolder) {
            InactionHeaderHolder holder = (InactionHeaderHolder) eHolder;
            // Both header rows use one holder type, so the title is chosen by position: 0 is the
            // batsman header, and the only other header sits after the batsmen.
            if (position == 0) {
                holder.title.setText("Batsman");

            } else {
                holder.title.setText("Bowler");
            }
        } else if (eHolder instanceof InactionBatsmanHolder) {
            InactionBatsmanHolder holder = (InactionBatsmanHolder) eHolder;
            // Position 0 is the header, so batsman rows start at 1 and map to index position - 1.
            Batsman batsman = scoreCard.getBatsman()
                    .get(position - 1);
            // Replaces the ID token in the URL template with the player's id to build the photo
            // address that Glide loads.
            String imageUrl = "http://mapps.cricbuzz.com/stats/img/faceImages_/ID.jpg"
                    .replace("ID", batsman.getId());
            Glide.with(context)
                    .load(imageUrl)
                    .into(holder.playerImage);
            holder.playerName.setText(batsman.getsName());
            holder.balls.setText(batsman.getBallsFaced());
            holder.score.setTitleText(batsman.getRuns());
            // Runs per 100 balls to two decimals: 45 runs off 30 balls gives 150.0, and 10 off 3
            // gives 333.33. Zero balls raises ArithmeticException and leaves 0.0.
            float strikeRate = 0;
            try {
                strikeRate = BigDecimal.valueOf(Integer.parseInt(batsman.getRuns()) * 100)
                        .divide(BigDecimal.valueOf(Integer.parseInt(batsman.getBallsFaced())), 2, RoundingMode.HALF_UP)
                        .floatValue();

            } catch (ArithmeticException e) {
                e.printStackTrace();

            }
            holder.strikeRate.setText("" + strikeRate);
            holder.fours.setText(batsman.getFours());
            holder.sixes.setText(batsman.getSixes());
        } else if (eHolder instanceof InactionBowlerHolder) {
            InactionBowlerHolder holder = (InactionBowlerHolder) eHolder;
            // Skips the batsman rows and both headers: with 2 batsmen, bowler rows start at
            // position 4, which gives index 4 - 2 - 2 = 0.
            int bowlerIndex = position - scoreCard.getBatsman().size() - 2;
            Bowler bowler = scoreCard.getBowler()
                    .get(bowlerIndex);
            String imageUrl = "http://mapps.cricbuzz.com/stats/img/faceImages_/ID.jpg"
                    .replace("ID", bowler.getId());
            Glide.with(context)
                    .load(imageUrl)
                    .into(holder.playerImage);
            holder.playerName.setText(bowler.getsName());

            holder.wickets.setText(bowler.getWkts());
            holder.overs.setText(bowler.getOvrs());
            // Shown as wickets/runs, for example "2/25".
            holder.score.setTitleText(bowler.getWkts() + "/"
                    + bowler.getRuns());
            // 25 runs in 4 overs gives 6.25. Overs are written overs.balls, so "3.4" counts as 3
            // overs and 4 balls, 3 4/6 overs. "#.##" keeps at most two decimals.
            float overs = Float.parseFloat(bowler.getOvrs());
            float economy = (Float.parseFloat(bowler.getRuns()))
                    / ((int) overs + Math.round((overs - (int) overs) * 10) / 6f);
            DecimalFormat format = new DecimalFormat("#.##");
            String econ = format.format(economy);
            holder.economy.setText(econ);
            holder.maidens.setText(bowler.getMdns());

        } else {
            InactionProgressHolder holder = (InactionProgressHolder) eHolder;
            // Starts the wheel animation each time the progress row is bound.
            holder.progressWheel.spin();
        }
    }

    @Override
    public int getItemCount() {
        // While loading, only the progress row exists; after that the two headers add 2 to the row
        // count, so 2 batsmen and 3 bowlers give 7 rows.
        int count;
        if (loading) {
            count = 1;
        } else {
            count = scoreCard.getBatsman().size() + scoreCard.getBowler()
                    .size() + 2;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        if (loading) {
            type = viewTypeLoading;
        } else if (position == 0) {
            type = viewTypeHeader;
        } else if (position > 0 && position < scoreCard.getBatsman()
                .size() + 1) {
            type = viewTypeBatsman;
        } else if (position >= scoreCard.getBatsman()
                .size() + 1 && position < scoreCard
                .getBatsman()
                .size() + 2) {
            // The range check holds for exactly one position, the batsman count + 1, where the
            // bowler header sits; with 2 batsmen that is position 3.
            type = viewTypeHeader;
        } else {
            // Every position past the second header is a bowler row.
            type = viewTypeBowler;
        }
        return type;
    }

    /**
     * Only flips the flag; RecyclerView asks for the count and types again only after the caller
     * signals a data change, such as notifyDataSetChanged.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
