/*
 * Wraps a points-table index: a list of SeriesData entries, each naming a series and a URL.
 */
package com.welrato.criclive.data.pointtable;

import java.util.List;

public class Series {

    private List<SeriesData> pointsTable;

    public List<SeriesData> getPointsTable() {
        return pointsTable;
    }

    public void setPointsTable(List<SeriesData> pointsTable) {
        this.pointsTable = pointsTable;
    }
}
