/*
 * Pairs a series name with a URL string, as one entry in a Series points-table list. The URL is
 * stored as given, without any checking.
 */
package com.welrato.criclive.data.pointtable;

public class SeriesData {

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
