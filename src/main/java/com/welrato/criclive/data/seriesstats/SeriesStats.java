/*
 * Holds two lists side by side, the StatType entries and the SeriesDetails entries. Neither list
 * is created here, so both getters return null until they are set.
 */
package com.welrato.criclive.data.seriesstats;

import java.util.List;

public class SeriesStats {

    private List<StatType> statsType;
    private List<SeriesDetails> seriesDetails;

    public List<StatType> getStatsType() {
        return statsType;
    }

    public void setStatsType(List<StatType> statsType) {
        this.statsType = statsType;
    }

    public List<SeriesDetails> getSeriesDetails() {
        return seriesDetails;
    }

    public void setSeriesDetails(List<SeriesDetails> seriesDetails) {
        this.seriesDetails = seriesDetails;
    }
}
