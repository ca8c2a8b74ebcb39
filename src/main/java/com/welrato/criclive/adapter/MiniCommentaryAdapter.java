/*
 * Lists commentary overs in a RecyclerView, with one trailing progress row while the loading flag
 * is set. getItemViewType picks each row's kind from its position alone, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it according to the holder's class;
 * setLoading and setEmptyState both set that one flag.
 */
package com.welrato.criclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.data.miniscore.MiniScoreCard;
import com.welrato.criclive.data.overbyover.Commline;

import java.util.List;

/**
 * One row per over, latest first: over number, what each ball gave and the score after it. While
 * more pages are to come, a progress row follows the overs.
 */
public class MiniCommentaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids; onCreateViewHolder builds the progress row for any type other than
     * viewTypeOver.
     */
    private final int viewTypeLoading = 0;
    private final int viewTypeOver = 1;
    private boolean loading = true;
    private List<Commline> commentaries;

    public MiniCommentaryAdapter(Context context, MiniScoreCard scoreCard, List<Commline> commentaries,
                                 RecyclerView recyclerView) {
        // Keeps the caller's list object itself, so its rows follow whatever that list holds when
        // counted and bound.
        this.commentaries = commentaries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeOver) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_text_row, parent, false);
            return new TextRowHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);
        return new ProgressWheelHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder eHolder, int position) {
        if (eHolder instanceof TextRowHolder) {
            // Safe to index: only positions below commentaries.size() get the over type and so a
            // TextRowHolder.
            Commline line = commentaries.get(position);
            ((TextRowHolder) eHolder).text.setText("Over " + line.getOvr() + ":  " + line.getComm() + "  (" + line.getScore() + ")");
        } else {
            ((ProgressWheelHolder) eHolder).progressWheel.spin();
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 overs while loading give 6 rows, position 5 being the progress row; with
        // loading off there are just 5.
        return commentaries.size() + (loading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < commentaries.size() ? viewTypeOver : viewTypeLoading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * An empty list shows the progress row until overs arrive.
     */
    public void setEmptyState(boolean empty) {
        // Sets the same flag as setLoading, so a later setLoading(false) also removes the progress
        // row.
        this.loading = empty;
    }
}
