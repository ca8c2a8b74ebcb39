/*
 * Shows one match's current players from a MiniScoreCard passed in the arguments, and never
 * fetches data on its own. onAttach keeps the host activity as loader, cast to
 * FragmentInteractionListener, so an activity that does not implement that interface fails with
 * ClassCastException as soon as the fragment attaches. onCreateView builds a vertical list and
 * hands the card to InactionAdapter.
 */
package com.welrato.criclive.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.adapter.InactionAdapter;
import com.welrato.criclive.data.miniscore.MiniScoreCard;
import com.welrato.criclive.util.FragmentInteractionListener;

/**
 * The batsmen and bowlers at the crease, from the mini scorecard given at creation. Pull-to-refresh
 * asks the host activity to load the match again.
 */
public class InActionFragment extends Fragment {
    /**
     * Set in onAttach, which runs before onCreate and onCreateView.
     */
    FragmentInteractionListener loader;
    private MiniScoreCard miniScoreCard;
    private Context context;
    private RecyclerView matchList;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout refreshLayout;

    public static InActionFragment newInstance(MiniScoreCard miniScoreCard) {
        InActionFragment fragment = new InActionFragment();
        Bundle args = new Bundle();
        // The key here must match the one read in onCreate, letter case included; a mismatch
        // leaves miniScoreCard null.
        args.putParcelable("miniScoreCard", miniScoreCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            miniScoreCard = getArguments().getParcelable("miniScoreCard");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_matches, container, false);
        // The activity serves as the context for the layout manager and the adapter below.
        context = getActivity();

        matchList = (RecyclerView) view.findViewById(R.id.matchList);
        matchList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        matchList.setLayoutManager(layoutManager);

        // Before the first load there is no card: the list stays loading, as in StreamFragment.
        if (miniScoreCard == null) {
            // The empty card means the adapter never receives null.
            miniScoreCard = new MiniScoreCard();
        }
        InactionAdapter adapter = new InactionAdapter(context, miniScoreCard, matchList);
        // The adapter shows its loading state exactly when the card has no commentary lines, for
        // example a freshly created empty card.
        adapter.setLoading(miniScoreCard.getCommlines().size() == 0);
        matchList.setAdapter(adapter);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);
        // The refresh listener is handed this fragment, through which loader can be reached.
        refreshLayout.setOnRefreshListener(new InActionRefreshListener(this));
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        loader = (FragmentInteractionListener) context;
    }
}
