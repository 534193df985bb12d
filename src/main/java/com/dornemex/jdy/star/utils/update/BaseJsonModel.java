/*
 * Gives subclasses a toJson that serializes the runtime object's fields with a new Gson instance
 * on each call.
 */
package com.dornemex.jdy.star.utils.update;

import com.google.gson.Gson;

public class BaseJsonModel {
    public String toJson() {
        return new Gson().toJson(this);
    }
}
