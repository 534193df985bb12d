/*
 * Banner item with an id, a title, an image link, a target link and text content, all nullable but
 * the id.
 */
package com.dornemex.jdy.star.model.home

class HomeBannerEntity {
    var id: Int = 0
    var title: String? = null
    var imgurl: String? = null
    var linkurl: String? = null
    var content: String? = null
}
