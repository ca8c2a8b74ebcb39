/*
 * Renders a list of live matches handed in as a parcelable array list and builds no requests of
 * its own. onAttach takes the parent fragment, not the activity, as loader, so this fragment must
 * be hosted through a parent's child fragment manager and that parent must implement
 * FragmentInteractionListener, as MatchFragment does. The list goes straight to LiveMatchesAdapter
 * in onCreateView.
 */
package com.welrato.criclive.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.adapter.LiveMatchesAdapter;
import com.welrato.criclive.data.livematches.Matches;
import com.welrato.criclive.util.FragmentInteractionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of live matches. Pull-to-refresh asks the parent MatchFragment to fetch the list again.
 */
public class LiveMatchesFragment extends Fragment {
    FragmentInteractionListener loader;
    private List<Matches> matches;
    private Context context;
    private RecyclerView matchList;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout refreshLayout;

    public static LiveMatchesFragment newInstance(List<Matches> matches) {
        LiveMatchesFragment fragment = new LiveMatchesFragment();
        Bundle args = new Bundle();
        // The cast requires matches to really be an ArrayList; any other List type throws
        // ClassCastException here, before the bundle is built.
        args.putParcelableArrayList("matches", (ArrayList<? extends Parcelable>) matches);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The list read here is the one stored by newInstance under the same "matches" key.
            matches = getArguments().getParcelableArrayList("matches");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_matches, container, false);
        context = getActivity();

        matchList = (RecyclerView) view.findViewById(R.id.matchList);
        matchList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        matchList.setLayoutManager(layoutManager);
        // The adapter receives the list exactly as it came from the arguments.
        matchList.setAdapter(new LiveMatchesAdapter(context, matches, matchList));

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);
        // The refresh listener is handed this fragment, through which loader can be reached.
        refreshLayout.setOnRefreshListener(new LiveMatchesRefreshListener(this));
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires a parent fragment. getParentFragment gives null when this fragment is added
        // straight to an activity, and loader would then be null.
        loader = (FragmentInteractionListener) getParentFragment();
    }
}
