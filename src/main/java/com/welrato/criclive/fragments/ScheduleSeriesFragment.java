/*
 * Shows a vertical list of series passed in the arguments, together with the Schedule they came
 * from; both are handed to SeriesListAdapter. newInstance packs the list and the Schedule into a
 * Bundle, and onCreate reads them back. onCreateView then builds the list, showing the loading
 * state when the list is empty.
 */
package com.welrato.criclive.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.adapter.SeriesListAdapter;
import com.welrato.criclive.util.AnalyticsUtil;
import com.welrato.criclive.data.schedule.Schedule;
import com.welrato.criclive.data.schedule.Series;

import java.util.ArrayList;
import java.util.List;

public class ScheduleSeriesFragment extends Fragment {

    private Context context;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SeriesListAdapter adapter;
    private List<Series> series;
    private Schedule schedule;

    /**
     * list must be an ArrayList of Parcelable items, or the cast throws ClassCastException.
     */
    public static ScheduleSeriesFragment newInstance(List<Series> list, Schedule schedule) {
        ScheduleSeriesFragment fragment = new ScheduleSeriesFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
        args.putParcelable("schedule", schedule);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields stay null without arguments. onCreateView calls series.size(), so the
        // fragment must be built with newInstance.
        if (getArguments() != null) {
            series = getArguments().getParcelableArrayList("list");
            // Schedule is stored with putParcelable, so it must stay Parcelable.
            schedule = getArguments().getParcelable("schedule");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the point-table layout, which must contain a RecyclerView with id list.
        View view = inflater.inflate(R.layout.fragment_point_table, container, false);
        context = getActivity();

        AnalyticsUtil.trackScreen("ScheduleSeriesFragment", getActivity());

        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SeriesListAdapter(context, series, recyclerView, schedule);
        // An empty series list shows the loading state instead of an empty list. One or more items
        // show the rows.
        if (series.size() > 0) {
            adapter.setLoading(false);
        } else {
            adapter.setLoading(true);
        }
        recyclerView.setAdapter(adapter);
        return view;
    }
}
