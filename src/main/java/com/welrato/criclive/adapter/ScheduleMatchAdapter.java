/*
 * Lists the matches of one schedule in a RecyclerView, showing a single spinning progress row
 * until setLoading(false) is called. Each match row gets its date, a formatted start time or the
 * result text, the venue, the two team names parsed from the match description, the text after the
 * description's first comma, and a flag for each team loaded with Glide. Once loading ends, all
 * rows share one type, and each row position indexes the matches list directly.
 */
package com.welrato.criclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.welrato.criclive.R;
import com.welrato.criclive.data.schedule.Matches;
import com.welrato.criclive.util.AnalyticsUtil;

import java.util.List;

public class ScheduleMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int viewTypeLoading = 0;
    private final int viewTypeMatch = 1;

    private boolean loading = true;
    private Context context;
    private List<Matches> matches;
    private RecyclerView recyclerView;

    public ScheduleMatchAdapter(Context context, List<Matches> matches,
                                RecyclerView recyclerView) {
        this.context = context;
        this.matches = matches;
        this.recyclerView = recyclerView;
        // Reads matches.size() right away, so the list must not be null here.
        Log.i("ScheduleMatchAdapter", "list size::" + matches.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == viewTypeMatch) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_schedule_match, parent, false);
            vh = new MatchHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progress_item, parent, false);
            vh = new ScheduleProgressHolder(v);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder eHolder, int position) {
        if (eHolder instanceof MatchHolder) {
            MatchHolder holder = (MatchHolder) eHolder;

            // Shows the start date, a space, then the month-year text minus its last five
            // characters: an 8-character value keeps its first 3. Text shorter than five
            // characters makes substring throw.
            holder.date.setText(matches.get(position)
                    .getStrtdt()
                    + " "
                    + matches.get(position)
                    .getMnth_yr()
                    .substring(
                            0,
                            matches.get(position)
                                    .getMnth_yr()
                                    .length() - 5));

            holder.time.setText(AnalyticsUtil.formatMatchTime(matches.get(position)
                    .getDt(), matches.get(position)
                    .getStrttm()));
            // A result longer than three characters replaces the start time that was just set.
            if(matches.get(position).getResult().length()>3)
            	holder.time.setText(matches.get(position).getResult());
            holder.venue.setText(matches.get(position)
                    .getVnu());
            // Type ids "1", "2" and "3" map to TEST, ODI and T20; any other id sets nothing here.
            if (matches.get(position)
                    .getMatchTypeId()
                    .equals("1"))
                holder.matchType.setText("TEST");
            else if (matches.get(position)
                    .getMatchTypeId()
                    .equals("2"))
                holder.matchType.setText("ODI");
            else if (matches.get(position)
                    .getMatchTypeId()
                    .equals("3"))
                holder.matchType.setText("T20");
            /******
             * team1vsteam2,match name and tour info
             ****************************************************/
            String mName[] = matches.get(position)
                    .getDesc()
                    .split(",");
            // The part before the first comma is split on "vs", keeping the surrounding spaces:
            // "India vs Australia, 3rd ODI" gives "India " and " Australia". If that part has no
            // "vs", teams has one element and teams[1] throws.
            String teams[] = mName[0].split("vs");

            holder.team1Name
                    .setText(teams[0]);
            holder.team2Name
                    .setText(teams[1]);
            // Replaces the TEST/ODI/T20 label with everything after the first comma, which is "
            // 3rd ODI" in the example above; a description with no comma makes this substring
            // start past the end and throw.
            holder.matchType
                    .setText(""
                            + matches.get(position)
                            .getDesc()
                            .substring(mName[0].length()
                                    + 1));

            // Team id "106", compared ignoring case, gets the app launcher icon; for any other id,
            // the flag URL is built by replacing TEAMID with the id.
            if (!matches.get(position)
                    .getTeam1()
                    .equalsIgnoreCase("106")) {
                String flagUrl = "http://sng.mapps.cricbuzz.com/cbzandroid/2.0/flags/team_TEAMID_50.png"
                        .replace("TEAMID",
                                matches.get(
                                        position)
                                        .getTeam1());

                Glide.with(context)
                        .load(flagUrl)
                        .into(holder.team1Flag);
            } else
                holder.team1Flag
                        .setImageDrawable(context.getResources()
                                .getDrawable(
                                        R.mipmap.ic_launcher));

            // Makes the same choice for the second team.
            if (!matches.get(position)
                    .getTeam2()
                    .equalsIgnoreCase("106")) {
                String flagUrl = "http://sng.mapps.cricbuzz.com/cbzandroid/2.0/flags/team_TEAMID_50.png"
                        .replace("TEAMID",
                                matches.get(
                                        position)
                                        .getTeam2());
                Glide.with(context)
                        .load(flagUrl)
                        .into(holder.team2Flag);
            } else
                holder.team2Flag
                        .setImageDrawable(context.getResources()
                                .getDrawable(
                                        R.mipmap.ic_launcher));

        } else {
            // Loading row: its wheel starts spinning on each bind.
            ScheduleProgressHolder holder = (ScheduleProgressHolder) eHolder;
            holder.progressWheel.spin();
        }
    }

    @Override
    public int getItemCount() {
        int count;
        if (loading) {
            count = 1;
        } else {
            Log.i("ScheduleMatchAdapter", "list size::" + matches.size());
            count = matches.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // No type depends on position: there is either the one loading row or all match rows.
        return (loading) ? viewTypeLoading : viewTypeMatch;
    }

    /**
     * Only changes the flag; the caller must signal a data change before the list switches between
     * the progress row and the matches.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
