package com.welrato.criclive.data.seriesstats;

/**
 * A series of the series-stats list. A stat type's table is at url followed by the type.
 */
public class SeriesDetails {

    private String seriesName;
    private String url;

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
