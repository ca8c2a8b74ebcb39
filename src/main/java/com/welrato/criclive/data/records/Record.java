/*
 * Wraps a single TopStats value; it has no logic and, unlike Stat, is not Parcelable.
 */
package com.welrato.criclive.data.records;

public class Record {

    private TopStats top_stats;

    public TopStats getTop_stats() {
        return top_stats;
    }

    public void setTop_stats(TopStats top_stats) {
        this.top_stats = top_stats;
    }
}
