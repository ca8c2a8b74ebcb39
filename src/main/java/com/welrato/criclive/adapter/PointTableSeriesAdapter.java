/*
 * Shows a points table built from a map of group names to team rows, with a single spinning
 * progress row while loading is true. Once setLoading(false) is called, getItemCount flattens the
 * map into the groups list: for each key, a title row, then a column-header row, then that key's
 * teams, each team stamped with its index within its group. onBindViewHolder reads that list by
 * position and picks the row style from the team name, so getItemCount must run before any data
 * row is bound.
 */
package com.welrato.criclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.data.pointtable.Group;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PointTableSeriesAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    /**
     * Groups appear on screen in this map's key iteration order.
     */
    private Map<String, List<Group>> groupsByName;




    private RecyclerView recyclerView;

    /**
     * Flattened rows, rebuilt on every getItemCount call made while not loading; null until the
     * first such call.
     */
    private List<Group> groups;

    /**
     * View-type codes. While not loading, getItemViewType returns TYPE_DATA for every position, so
     * title and header rows are also bound as PointDataViewHolder.
     */
    private final int TYPE_PROGRESS = 0;

    // view types

    private final int TYPE_GROUP_NAME = 1;
    private final int TYPE_DATA = 2;

    /**
     * Starts true, so only the progress row shows until setLoading(false) is called.
     */
    private boolean loading = true;

    public PointTableSeriesAdapter(Context context, Map<String, List<Group>> map, RecyclerView recyclerView ) {
        this.context = context;
        this.groupsByName = map;
        this.recyclerView = recyclerView;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if(viewType == TYPE_GROUP_NAME){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pointtable_groupname,parent,false);


            viewHolder = new GroupNameViewHolder(view);

        }
        else if(viewType ==TYPE_DATA){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_point_data,parent,false);
            viewHolder = new PointDataViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item,parent,false);
            viewHolder = new PointTableProgressViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof PointDataViewHolder){
            PointDataViewHolder vholder = (PointDataViewHolder)holder;

            // Default text size and visibility are restored first, because a recycled holder may
            // last have shown a title row, which enlarges the team text and hides the other
            // columns.
            vholder.teamName.setTextSize(14);

            vholder.played.setVisibility(View.VISIBLE);
            vholder.won.setVisibility(View.VISIBLE);
            vholder.lost.setVisibility(View.VISIBLE);
            vholder.noResults.setVisibility(View.VISIBLE);
            vholder.pointsScored.setVisibility(View.VISIBLE);
            vholder.runRate.setVisibility(View.VISIBLE);


            Group data = groups.get(position);

            // The row kind comes from the team name: an empty name marks a group title built in
            // getItemCount, "Teams" marks the column header, and anything else is a team.
            if(data.getTeamName().length()==0){
                //for groupName
                vholder.teamName.setText(data.getForValue().toUpperCase());
                vholder.played.setText("");
                vholder.won.setText("");
                vholder.lost.setText("");
                vholder.noResults.setText("");
                vholder.pointsScored.setText("");
                vholder.runRate.setText("");

                // Title rows use larger text and show only the uppercased group name.
                vholder.teamName.setTextSize(16);
                vholder.played.setVisibility(View.GONE);
                vholder.won.setVisibility(View.GONE);
                vholder.lost.setVisibility(View.GONE);
                vholder.noResults.setVisibility(View.GONE);
                vholder.pointsScored.setVisibility(View.GONE);
                vholder.runRate.setVisibility(View.GONE);

                vholder.dataLayout.setBackgroundResource(R.color.score_bg_header_color2);
                vholder.teamName.setTextColor(context.getResources().getColor(R.color.score_header_color));
                vholder.played.setTextColor(context.getResources().getColor(R.color.score_header_color));
                vholder.won.setTextColor(context.getResources().getColor(R.color.score_header_color));
                vholder.lost.setTextColor(context.getResources().getColor(R.color.score_header_color));
                vholder.noResults.setTextColor(context.getResources().getColor(R.color.score_header_color));
                vholder.pointsScored.setTextColor(context.getResources().getColor(R.color.score_header_color));
                vholder.runRate.setTextColor(context.getResources().getColor(R.color.score_header_color));
            }
            else if(data.getTeamName().equalsIgnoreCase("Teams")){
                // The header row takes fixed column titles; its placeholder Group carries no
                // stats.
                vholder.teamName.setText("Team");
                vholder.played.setText("P");
                vholder.won.setText("W");
                vholder.lost.setText("L");
                vholder.noResults.setText("NR");
                vholder.pointsScored.setText("Pts");
                vholder.runRate.setText("NRR");

                vholder.dataLayout.setBackgroundResource(R.color.score_bg_header_color1);
                vholder.teamName.setTextColor(context.getResources().getColor(R.color.score_header_color));
                vholder.played.setTextColor(context.getResources().getColor(R.color.score_header_color));
                vholder.won.setTextColor(context.getResources().getColor(R.color.score_header_color));
                vholder.lost.setTextColor(context.getResources().getColor(R.color.score_header_color));
                vholder.noResults.setTextColor(context.getResources().getColor(R.color.score_header_color));
                vholder.pointsScored.setTextColor(context.getResources().getColor(R.color.score_header_color));
                vholder.runRate.setTextColor(context.getResources().getColor(R.color.score_header_color));
            }
            else {
                vholder.teamName.setText(data.getTeamName());
                vholder.played.setText(String.valueOf(data.getPlayed()));
                vholder.won.setText(String.valueOf(data.getWon()));
                vholder.lost.setText(String.valueOf(data.getLost()));
                vholder.noResults.setText(String.valueOf(data.getNoresults()));
                vholder.pointsScored.setText(String.valueOf(data.getPointsscored()));
                vholder.runRate.setText(String.valueOf(data.getRunrate()));

                // Stripes restart in each group because pos is the index within the group: the
                // first team (pos 0) gets color1 and the second gets color2.
                if(data.getPos()%2==0){
                    vholder.dataLayout.setBackgroundResource(R.color.score_bg_display_color1);
                }
                else {
                    vholder.dataLayout.setBackgroundResource(R.color.score_bg_display_color2);
                }

                // Text colors are reset to the display color because recycled title or header
                // holders keep the header colors.
                vholder.teamName.setTextColor(context.getResources().getColor(R.color.score_display_color));
                vholder.played.setTextColor(context.getResources().getColor(R.color.score_display_color));
                vholder.won.setTextColor(context.getResources().getColor(R.color.score_display_color));
                vholder.lost.setTextColor(context.getResources().getColor(R.color.score_display_color));
                vholder.noResults.setTextColor(context.getResources().getColor(R.color.score_display_color));
                vholder.pointsScored.setTextColor(context.getResources().getColor(R.color.score_display_color));
                vholder.runRate.setTextColor(context.getResources().getColor(R.color.score_display_color));
            }

        }else if(holder instanceof GroupNameViewHolder){
            GroupNameViewHolder groupNameViewHolder = (GroupNameViewHolder)holder;

        }
        else {
            PointTableProgressViewHolder ptprogressHolder = (PointTableProgressViewHolder)holder;
            ptprogressHolder.progressWheel.spin();
        }
    }

    public void setLoading(boolean opt){
        loading = opt;
    }

    @Override
    public int getItemViewType(int position) {
        return loading ? TYPE_PROGRESS : TYPE_DATA;
    }

    @Override
    public int getItemCount() {
        if(loading){
            // While loading there is only the progress row, and the groups list is left as it was.
            return 1;
        }
        else {
            // The list is rebuilt from scratch on each call, so changes to the map show on the
            // next count; the setPos calls write into the same Group objects the map holds.
            groups = new ArrayList<>();
            int size = 0;

            for(String key : groupsByName.keySet()){
                List<Group> datas = groupsByName.get(key);
                for(int i=0;i<datas.size();i++){
                    datas.get(i).setPos(i);
                }
                // Each group gets two synthetic rows: group1 carries the key as its title with an
                // empty team name, and group2 carries "Teams" to mark the header.
                Group group1 = new Group();
                group1.setForValue(key);
                group1.setTeamName("");
                Group group2 = new Group();
                group2.setTeamName("Teams");
                groups.add(group1);
                groups.add(group2);
                groups.addAll(datas);
                // Each group adds its teams plus those two rows, e.g. groups of 4 and 5 teams give
                // (4+2)+(5+2) = 13 rows; an empty map gives 0.
                size = size + datas.size() + 2;
            }

            Log.i("PointTableSeriesAdapter","--list size point data:: "+size);
            return size;
        }

    }

}
