/*
 * Shows a ready-made list of record statistics passed in as a fragment argument, and logs a screen
 * view each time its view is built. newInstance stores the list and onCreate reads it back for the
 * adapter; no request is made here.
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
import com.welrato.criclive.adapter.StatSeriesAdapter;
import com.welrato.criclive.util.AnalyticsUtil;
import com.welrato.criclive.data.records.Stat;

import java.util.ArrayList;
import java.util.List;

public class RecordTypeFragment extends Fragment{

    private Context context;
    private List<Stat> stats;
    private RecyclerView recyclerView;
    private StatSeriesAdapter adapter;
    private LinearLayoutManager layoutManager;

    public RecordTypeFragment() {
    }
    public static RecordTypeFragment newInstance(List<Stat> alist) {

        RecordTypeFragment fragment = new RecordTypeFragment();
        Bundle args = new Bundle();
        // The cast requires an ArrayList of Parcelable Stat items; any other List type throws
        // ClassCastException.
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) alist);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            stats = getArguments().getParcelableArrayList("list");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_point_table, container, false);

        context = getActivity();
        AnalyticsUtil
                .trackScreen("RecordTypeFragment", getActivity());

        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

       adapter = new StatSeriesAdapter(context,stats,recyclerView);

        // stats must be non-null here; an empty list keeps the loading row, since nothing here
        // loads more.
        if (stats.size() > 0) {
            adapter.setLoading(false);
        } else {
            adapter.setLoading(true);
        }
        recyclerView.setAdapter(adapter);
       return rootView;
    }

}
