/*
 * Shows one set of series statistic rows passed in the arguments as a Parcelable ArrayList.
 * onCreate reads the list, and onCreateView binds it to a StatDataAdapter in a vertical
 * RecyclerView, choosing the loading state from the list's size.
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
import com.welrato.criclive.adapter.StatDataAdapter;
import com.welrato.criclive.data.seriesstats.SeriesData;

import java.util.ArrayList;
import java.util.List;

public class StatDataFragment extends Fragment {
    private Context context;
    private List<SeriesData> seriesData;

    private RecyclerView list;
    private StatDataAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * seriesData must be an ArrayList of Parcelable items, or the cast throws ClassCastException.
     */
    public static StatDataFragment newInstance(List<SeriesData> seriesData) {
        StatDataFragment fragment = new StatDataFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) seriesData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // seriesData is set only when arguments exist. onCreateView calls size() on it, so the
        // fragment must be built with newInstance.
        if (getArguments() != null) {
            seriesData = getArguments().getParcelableArrayList("list");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stat_data, container, false);
        context = getActivity();

        list = (RecyclerView) view.findViewById(R.id.list);
        list.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);

        adapter = new StatDataAdapter(context, seriesData, list);
        // Rows show only when there is more than one item; a list of 0 or 1 items shows the
        // loading state. Example: size 1 gives setLoading(true), and size 2 gives
        // setLoading(false).
        if (seriesData.size() > 1) {
            adapter.setLoading(false);
        } else {
            adapter.setLoading(true);
        }
        list.setAdapter(adapter);

        return view;
    }

}
