/*
 * Serializable holder for an image's original address, optional thumbnail, size and rotation.
 */
package com.dornemex.jdy.star.model

import java.io.Serializable

class ImageUrl(private val mOriginalUrl: String) : Serializable {
    var thumbUrl: String? = null
    protected var mSize: Long = 0
    protected var mRotateDegree = 0
}
