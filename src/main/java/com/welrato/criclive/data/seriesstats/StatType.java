/*
 * A stat type made of a display header and a type string; it carries no logic and is not
 * Parcelable.
 */
package com.welrato.criclive.data.seriesstats;

public class StatType {

    private String header;
    private String type;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
