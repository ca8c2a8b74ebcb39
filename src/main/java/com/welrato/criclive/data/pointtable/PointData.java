package com.welrato.criclive.data.pointtable;

import org.json.JSONObject;

/**
 * A series' points table. PointDataFragment reads the groups from the response itself.
 */
public class PointData {

    private JSONObject group;

    public JSONObject getGroup() {
        return group;
    }

    public void setGroup(JSONObject group) {
        this.group = group;
    }
}
