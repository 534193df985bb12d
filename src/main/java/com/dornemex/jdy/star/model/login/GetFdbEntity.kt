/*
 * Serializable wrapper pairing a hasService flag with a list of JFdbEntity that stays null until
 * set.
 */
package com.dornemex.jdy.star.model.login

import java.io.Serializable

class GetFdbEntity:Serializable {
    var hasService:Boolean = false
    var data:List<JFdbEntity>? = null
}
