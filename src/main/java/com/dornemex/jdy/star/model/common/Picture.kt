/*
 * Holds a picture's URLs at three sizes, its content type, file id and file name. It starts empty
 * or is filled from a JSONObject.
 */
package com.dornemex.jdy.star.model.common

import java.io.Serializable

import org.json.JSONObject

/**
 * Description: 图片对象
 */

class Picture : Serializable {
    /**
     * Starts at -1 and is never read from JSON.
     */
    var size_pic = -1

    var thumbnail_pic: String? = null

    var original_pic: String? = null

    var bmiddle_pic: String? = null

    var contentType: String? = null

    var fileId: String? = null

    var fileName: String? = null

    constructor() {

    }

    constructor(json: JSONObject) {
        // optString gives an empty string for a missing key, so no URL set here is null.
        thumbnail_pic = json.optString("thumbnail_pic")
        original_pic = json.optString("original_pic")
        bmiddle_pic = json.optString("bmiddle_pic")
        contentType = json.optString("contentType")
        fileId = json.optString("fileId")
        fileName = json.optString("fileName")
        fileName?.let {
            // A .gif name makes original_pic the bmiddle URL. The check is case-sensitive, so
            // ".GIF" is left alone.
            if (it.endsWith(".gif")) {
                original_pic = bmiddle_pic
            }
        }
    }
}
