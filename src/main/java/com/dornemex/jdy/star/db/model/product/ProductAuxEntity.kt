/*
 * Describes one auxiliary variant of a product with five numbered slots. Each slot pairs an aux
 * value (id, name, number) with its aux type (id, name), alongside sku and picture fields.
 */
package com.dornemex.jdy.star.db.model.product

import java.io.Serializable

class ProductAuxEntity : Serializable {
    var mulpictureurl: String? = null
    var auxid1_name: String? = null
    var auxtypeid3_name: String? = null
    var skuid: String? = null
    var auxid5_id: String? = null
    var pictureurl: String? = null
    var auxcombinationname: String? = null
    var auxid4_number: String? = null
    var auxtypeid5_id: String? = null
    var auxtypeid2_name: String? = null
    var auxtypeid4_id: String? = null
    var auxid2_number: String? = null
    var skunumber: String? = null
    var auxid1_id: String? = null
    var auxtypeid2_id: String? = null
    var auxid2_id: String? = null
    var auxtypeid5_name: String? = null
    var auxid5_name: String? = null
    var auxid3_name: String? = null
    var auxid4_id: String? = null
    var auxid3_number: String? = null
    var auxtypeid3_id: String? = null
    var auxid2_name: String? = null
    var auxid3_id: String? = null
    var auxtypeid4_name: String? = null
    var auxtypeid1_name: String? = null
    var auxid4_name: String? = null
    var auxid1_number: String? = null
    var auxid5_number: String? = null
    var auxtypeid1_id: String? = null
    /**
     * Kept as text like the quantities elsewhere in these models, and null until it is set.
     */
    var checkQty: String? = null
    /**
     * Both invId and id default to an empty string, so unset keys read as empty text, never null.
     */
    var invId: String = ""
    var id: String = ""
}
