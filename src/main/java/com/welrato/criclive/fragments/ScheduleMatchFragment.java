/*
 * Lists the matches of one schedule page in a vertical RecyclerView and scrolls to the first match
 * that has no result. The list arrives as a Parcelable ArrayList in the arguments. onCreate reads
 * it and onCreateView binds it to ScheduleMatchAdapter, so the fragment has to be built with
 * newInstance.
 */
package com.welrato.criclive.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.adapter.ScheduleMatchAdapter;
import com.welrato.criclive.data.schedule.Matches;

import java.util.ArrayList;
import java.util.List;

public class ScheduleMatchFragment extends Fragment {
    private List<Matches> matches;
    private Context context;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ScheduleMatchAdapter adapter;

    /**
     * The cast requires data to be an ArrayList of Parcelable items. Any other List type throws
     * ClassCastException here.
     */
    public static ScheduleMatchFragment newInstance(List<Matches> data) {
        ScheduleMatchFragment fragment = new ScheduleMatchFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // matches is set only when arguments exist. onCreateView calls size() on it, so it must be
        // non-null by then.
        if (getArguments() != null) {
            matches = getArguments().getParcelableArrayList("list");
            Log.i("ScheduleMatchFragment", "list size::" + matches.size());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_match, container, false);
        context = getActivity();

        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        // Tells the RecyclerView that its own size does not change with the adapter's contents, so
        // item changes need no relayout of the list view itself.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        Log.i("ScheduleMatchFragment", "list size::" + matches.size());
        adapter = new ScheduleMatchAdapter(context, matches, recyclerView);
        // The list is complete when it arrives, so the loading state is turned off at once.
        adapter.setLoading(false);
        recyclerView.setAdapter(adapter);
        // Move to the first match that has no result yet
        for (int i = 0; i < matches.size(); i++) {
            // Each result is compared with the empty string, so getResult must not return null.
            // Example: results "won", "won", "", "" scroll to position 2. If every match has a
            // result, the list stays at the top.
            if (matches.get(i).getResult().equals("")) {
                recyclerView.scrollToPosition(i);
                break;
            }
        }
        return view;
    }

}
