/*
 * Handles a tap on a live-match row. It maps the tapped view back to its adapter position through
 * the adapter's RecyclerView and opens MatchActivity with that Matches entry as a Parcelable
 * extra.
 */
package com.welrato.criclive.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welrato.criclive.MatchActivity;

/**
 * Opens MatchActivity with the tapped match under "matchdata".
 */
class LiveMatchClickListener implements View.OnClickListener {

    final LiveMatchesAdapter adapter;

    LiveMatchClickListener(LiveMatchesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The position is resolved at tap time, so a recycled row view maps to the match it
        // currently shows.
        int position = adapter.recyclerView.getChildAdapterPosition(view);
        Intent intent = new Intent(adapter.context, MatchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("matchdata", adapter.matches.get(position));
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}
