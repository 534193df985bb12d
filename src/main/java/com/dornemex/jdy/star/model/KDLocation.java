package com.dornemex.jdy.star.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A picked location handed back to a web page (the data of KDLocationBean).
 */
public class KDLocation implements Serializable {
    public double lng;
    public double lat;

    public static JSONObject kdLocationToJson(KDLocation location) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("lng", location.lng);
        json.put("lat", location.lat);
        return json;
    }
}
