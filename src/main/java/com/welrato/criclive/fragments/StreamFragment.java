/*
 * Shows the commentary lines of a MiniScoreCard passed in the arguments, along with a status
 * string, in a vertical list backed by FullCommentaryAdapter. Reading the arguments is guarded:
 * any exception there finishes the host activity. A missing card is replaced by an empty one, and
 * an empty commentary list shows the loading state. Swipe-to-refresh is handed to
 * StreamRefreshListener, and the host must implement FragmentInteractionListener.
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
import com.welrato.criclive.adapter.FullCommentaryAdapter;
import com.welrato.criclive.util.FragmentInteractionListener;
import com.welrato.criclive.data.miniscore.MiniScoreCard;

public class StreamFragment extends Fragment {

    /**
     * Empty by default. If arguments exist without a "status" key, getString returns null and
     * replaces this default.
     */
    private String status = "";
    FragmentInteractionListener listener;
    private MiniScoreCard miniScoreCard;
    private Context context;
    private RecyclerView matchList;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout refreshLayout;

    public static StreamFragment newInstance(MiniScoreCard miniScoreCard, String status) {
        StreamFragment fragment = new StreamFragment();
        Bundle args = new Bundle();
        args.putParcelable("miniScoreCard", miniScoreCard);
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Any exception while reading the arguments prints its stack trace and closes the
            // whole host activity, not just this fragment.
            try {
                miniScoreCard = getArguments().getParcelable("miniScoreCard");
                status = getArguments().getString("status");
            } catch (Exception e) {
                e.printStackTrace();
                getActivity().finish();
            }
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

        // Replaces a missing card so the adapter gets a non-null card. getCommlines must still
        // return a non-null list for the size check below.
        if (miniScoreCard == null) {
            miniScoreCard = new MiniScoreCard();
        }

        FullCommentaryAdapter adapter = new
                FullCommentaryAdapter(context, miniScoreCard, miniScoreCard.getCommlines(), status, matchList);
        // Empty commentary shows the loading state. One or more lines show the list.
        if (miniScoreCard.getCommlines().size() > 0) {
            adapter.setLoading(false);
        } else {
            adapter.setLoading(true);
        }
        matchList.setAdapter(adapter);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);
        // Starts without the refresh spinner. Pulls go to StreamRefreshListener, which is given
        // this fragment.
        refreshLayout.setRefreshing(false);
        refreshLayout.setOnRefreshListener(new StreamRefreshListener(this));
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attachment fails at once when the host does not implement FragmentInteractionListener,
        // and the message names the host.
        try {
            listener = (FragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment does not hold on to the activity.
        listener = null;
    }
}
