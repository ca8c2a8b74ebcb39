/*
 * Lays out commentary as an optional status row at position 0, then one row per Commline, then a
 * trailing progress row while loading is set. getItemCount, getItemViewType and onBindViewHolder
 * each derive positions from the same three inputs: whether status is non-empty, the list size and
 * the loading flag. Changing one of them means changing the others. The list and the status string
 * are held by reference, and each line row shows ovr and comm joined by a space.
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
 * Commentary lines, latest first, after a row with the match status when there is one. While
 * loading, a progress row follows the lines.
 */
public class FullCommentaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int viewTypeLoading = 0;
    private final int viewTypeLine = 1;
    private boolean loading = true;
    private List<Commline> commentaries;
    private String status;

    /**
     * context, scoreCard and recyclerView are accepted but not kept. status must be non-null
     * because its length is read on every count and bind.
     */
    public FullCommentaryAdapter(Context context, MiniScoreCard scoreCard, List<Commline> commentaries,
                                 String status, RecyclerView recyclerView) {
        this.commentaries = commentaries;
        this.status = status;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeLine) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_text_row, parent, false);
            return new TextRowHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);
        return new ProgressWheelHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder eHolder, int position) {
        if (eHolder instanceof TextRowHolder) {
            int index = position - (status.length() > 0 ? 1 : 0);
            if (index < 0) {
                ((TextRowHolder) eHolder).text.setText(status);
            } else {
                Commline line = commentaries.get(index);
                ((TextRowHolder) eHolder).text.setText(line.getOvr() + " " + line.getComm());
            }
        } else {
            ((ProgressWheelHolder) eHolder).progressWheel.spin();
        }
    }

    @Override
    public int getItemCount() {
        // Example: a non-empty status, 5 lines and loading give 1 + 5 + 1 = 7 rows.
        return (status.length() > 0 ? 1 : 0) + commentaries.size() + (loading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the progress row, and only while loading; in the 7-row example
        // that is position 6.
        return (loading && position == getItemCount() - 1) ? viewTypeLoading : viewTypeLine;
    }

    /**
     * Only sets the flag. The caller must notify the adapter.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * An empty list shows the progress row until lines arrive.
     */
    public void setEmptyState(boolean empty) {
        // Sets the same flag as setLoading, so an empty list keeps the progress row visible.
        this.loading = empty;
    }
}
