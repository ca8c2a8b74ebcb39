/*
 * Shows player rankings in a RecyclerView. While loading is true it offers a single progress row.
 * After setLoading(false) it offers a header row followed by one row per ranking: position 0 is
 * the header and position p shows rankings.get(p - 1), so the count is the list size plus one.
 * Each ranking row loads the player photo and country flag with Glide from addresses built from
 * the ranking's ids, and the rows alternate background colors.
 */
package com.welrato.criclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.welrato.criclive.R;
import com.welrato.criclive.data.ranking.PlayerCurrentRanks;

import java.util.List;

public class PlayerRankingAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PlayerCurrentRanks> rankings;


    private RecyclerView recyclerView;

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; any code other
     * than TYPE_PLAYER yields a progress holder.
     */
    private final int TYPE_PROGRESS = 0;

    // view types

    private final int TYPE_PLAYER = 1;

    /**
     * Starts true, so a new adapter shows only the progress row until the caller passes false to
     * setLoading.
     */
    private boolean loading = true;

    public PlayerRankingAdapter(Context context, List<PlayerCurrentRanks> rankings, RecyclerView recyclerView ) {
        this.context = context;
        this.rankings = rankings;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if(viewType == TYPE_PLAYER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ranking_player,parent,false);
            viewHolder = new PlayerRankHolder(view);

        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item,parent,false);
            viewHolder = new ProgressWheelHolder(view);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof PlayerRankHolder){
            PlayerRankHolder vholder = (PlayerRankHolder)holder;


            // first row is the header
            if(position==0){
                // Header row: column titles replace the data, and the average, country, photo and
                // flag views are hidden, since the same holder type also serves data rows.
                vholder.rank.setText("Rank");
                vholder.average.setVisibility(View.GONE);
                vholder.playerName.setText("Player");
                vholder.points.setText("Points");
                vholder.country.setVisibility(View.GONE);
                vholder.country.setText("Country");
                vholder.playerImage.setVisibility(View.GONE);
                vholder.countryFlag.setVisibility(View.GONE);



                vholder.layout.setBackgroundResource(R.color.score_bg_header_color2);
                vholder.rank.setTextColor(context.getResources().getColor(R.color.score_header_color));
                vholder.playerName.setTextColor(context.getResources().getColor(R.color.score_header_color));
                vholder.country.setTextColor(context.getResources().getColor(R.color.score_header_color));
                vholder.points.setTextColor(context.getResources().getColor(R.color.score_header_color));
                vholder.average.setTextColor(context.getResources().getColor(R.color.score_header_color));


            }else{
                // Data rows are shifted by one to make room for the header, e.g. position 1 shows
                // index 0 and position 10 shows index 9 of a ten-item list.
                PlayerCurrentRanks rankData = rankings.get(position-1);
                // Visibility is set again on every bind because a recycled holder may last have
                // shown the header, which hid these views.
                vholder.playerImage.setVisibility(View.VISIBLE);
                vholder.countryFlag.setVisibility(View.GONE);

                vholder.average.setVisibility(View.VISIBLE);
                vholder.country.setVisibility(View.GONE);
                vholder.rank.setText(rankData.getCurrentRank()+"");
                // In data rows the view named average carries the country text, while the country
                // view stays hidden.
                vholder.average.setText(rankData.getCountry());
                vholder.playerName.setText(rankData.getName());
                vholder.points.setText(rankData.getCurrentRating()+"");
                vholder.country.setVisibility(View.GONE);
                // Ids are spliced into fixed templates by plain text replacement of the
                // placeholder token.
                String flagUrlTemplate = "http://sng.mapps.cricbuzz.com/cbzandroid/2.0/flags/team_TEAMID_50.png";
                String flagUrl = flagUrlTemplate.replace("TEAMID",rankData.getCountryId()+"");
                String photoUrlTemplate = "http://mapps.cricbuzz.com/stats/img/faceImages_/ID.jpg";
                String photoUrl = photoUrlTemplate.replace("ID",""+rankData.getId());
                Glide.with(context)
                        .load(flagUrl)
                        .into(vholder.countryFlag);

                Glide.with(context)
                        .load(photoUrl)
                        .into(vholder.playerImage);

                // Even positions get color2 and odd ones color1, so the first data row (position
                // 1) uses color1.
                if(position%2==0){
                    vholder.layout.setBackgroundResource(R.color.score_bg_display_color2);
                }
                else {
                    vholder.layout.setBackgroundResource(R.color.score_bg_display_color1);
                }

                // Text colors are reset because a recycled header holder still carries the header
                // colors.
                vholder.rank.setTextColor(context.getResources().getColor(R.color.score_display_color));
                vholder.country.setTextColor(context.getResources().getColor(R.color.score_display_color));
                vholder.playerName.setTextColor(context.getResources().getColor(R.color.score_display_color));
                vholder.points.setTextColor(context.getResources().getColor(R.color.score_display_color));
                vholder.average.setTextColor(context.getResources().getColor(R.color.score_display_color));
            }

        }
        else {
            ProgressWheelHolder progressHolder = (ProgressWheelHolder)holder;
            progressHolder.progressWheel.spin();

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so once loading ends the header is also a
        // PlayerRankHolder, and onBindViewHolder tells it apart by position.
        return loading ? TYPE_PROGRESS : TYPE_PLAYER;
    }

    public void setLoading(boolean opt){
        loading = opt;
    }

    @Override
    public int getItemCount() {
        // While loading there is only the progress row; otherwise, e.g., 10 rankings give 11 rows.
        return loading ? 1 : rankings.size() + 1;
    }

}
