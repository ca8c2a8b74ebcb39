/*
 * A wrapper holding one SeriesStats under the field name series_stats; it has no logic.
 */
package com.welrato.criclive.data.seriesstats;

public class SeriesStatMain {

    private SeriesStats series_stats;

    public SeriesStats getSeries_stats() {
        return series_stats;
    }

    public void setSeries_stats(SeriesStats series_stats) {
        this.series_stats = series_stats;
    }
}
