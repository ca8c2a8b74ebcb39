/*
 * Shows team rankings in a RecyclerView, or one spinning progress row while loading. Once loaded,
 * position 0 is a column header and each later position shows teams.get(position - 1), so the row
 * count is the team count plus one. Header and team rows share one view type and one holder, so
 * onBindViewHolder sets visibility, colours and background on every bind to undo whatever a
 * recycled holder last showed.
 */
package com.welrato.criclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.welrato.criclive.R;
import com.welrato.criclive.data.ranking.TeamCurrentRank;

import java.util.List;

public class TeamRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int viewTypeLoading = 0;
    private final int viewTypeTeam = 1;

    private boolean loading = true;
    private Context context;
    private List<TeamCurrentRank> teams;
    private RecyclerView recyclerView;

    public TeamRankingAdapter(Context context, List<TeamCurrentRank> teams,
                              RecyclerView recyclerView) {
        this.context = context;
        this.teams = teams;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == viewTypeTeam) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_ranking_team, parent, false);
            vh = new TeamRankHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progress_item, parent, false);
            vh = new RankingProgressHolder(v);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder eHolder, int position) {
        if (eHolder instanceof TeamRankHolder) {
            TeamRankHolder holder = (TeamRankHolder) eHolder;
            // Only the position tells the header apart from team rows, because getItemViewType
            // returns the same type for both.
            if (position == 0) {
                holder.rank.setText("Rank");
                // Hides the matches text and the flag, which team rows switch back on.
                holder.matches.setVisibility(View.GONE);
                holder.country.setText("Country");
                holder.points.setText("Point");
                holder.rating.setText("Rating");
                holder.flag.setVisibility(View.GONE);
                holder.layout
                        .setBackgroundResource(R.color.score_bg_header_color2);
                holder.rank.setTextColor(context.getResources()
                        .getColor(R.color.score_header_color));
                holder.matches.setTextColor(context.getResources()
                        .getColor(R.color.score_header_color));
                holder.country.setTextColor(context.getResources()
                        .getColor(R.color.score_header_color));
                holder.points.setTextColor(context.getResources()
                        .getColor(R.color.score_header_color));
                holder.rating.setTextColor(context.getResources()
                        .getColor(R.color.score_header_color));

            } else {
                // Shifts by one for the header, so position 1 shows teams.get(0).
                TeamCurrentRank rank = teams.get(position - 1);
                // Restores views that a recycled header holder may have hidden.
                holder.flag.setVisibility(View.VISIBLE);
                holder.matches.setVisibility(View.VISIBLE);
                holder.rank.setText(rank.getCurrentRank());
                holder.matches.setText("Matches: " + rank.getMatches());

                holder.country.setText(rank.getName());
                holder.points.setText(rank.getCurrentPoints());
                holder.rating.setText(rank.getCurrentRating());
                // String concatenation turns the id into text before it replaces TEAMID.
                String flagUrl = "http://sng.mapps.cricbuzz.com/cbzandroid/2.0/flags/team_TEAMID_50.png"
                        .replace("TEAMID", "" + rank.getId());
                Glide.with(context)
                        .load(flagUrl)
                        .into(holder.flag);
                // Alternates stripes by position: the first team, at position 1, gets display
                // colour 1, the second gets colour 2, and so on.
                if (position % 2 == 0) {
                    holder.layout
                            .setBackgroundResource(R.color.score_bg_display_color2);
                } else {
                    holder.layout
                            .setBackgroundResource(R.color.score_bg_display_color1);
                }
                // Text colours are reset on every bind because the header row sets header colours
                // on the same kind of holder.
                holder.rank.setTextColor(context.getResources()
                        .getColor(R.color.score_display_color));
                holder.country.setTextColor(context.getResources()
                        .getColor(R.color.score_display_color));
                holder.matches.setTextColor(context.getResources()
                        .getColor(R.color.score_display_color));
                holder.points.setTextColor(context.getResources()
                        .getColor(R.color.score_display_color));
                holder.rating.setTextColor(context.getResources()
                        .getColor(R.color.score_display_color));
            }

        } else {
            // Loading row: the wheel starts spinning on each bind.
            RankingProgressHolder holder = (RankingProgressHolder) eHolder;
            holder.progressWheel.spin();
        }
    }

    @Override
    public int getItemCount() {
        int count;
        if (loading) {
            count = 1;
        } else {
            // Adds one for the header row, so 10 teams give 11 rows.
            count = teams.size() + 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Header and team rows share viewTypeTeam, so both inflate view_ranking_team.
        return (loading) ? viewTypeLoading : viewTypeTeam;
    }

    /**
     * Only flips the flag; the caller must signal a data change before the header and teams
     * appear.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
