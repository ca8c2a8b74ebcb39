package com.welrato.criclive.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Reads the scroll position of a list laid out by a LinearLayoutManager.
 */
public class ScoreHelper {
    private final RecyclerView recyclerView;

    private ScoreHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static ScoreHelper create(RecyclerView recyclerView) {
        return new ScoreHelper(recyclerView);
    }

    /**
     * The adapter position of the first visible item.
     */
    public int getThreshold() {
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }
}
