/*
 * Adds to the scalar bill fields inherited from CheckBillEntity seven nullable lists of related
 * records, including checkers, materials, brands, categories and entries; each list stays null
 * until assigned.
 */
package com.dornemex.jdy.star.db.model.checkbill

class CheckBill : CheckBillEntity() {


    var check_task_checkerid: List<CheckTaskCheckerid>? = null

    var check_task_material_brand: List<CheckTaskMaterialBrand>? = null

    var check_task_materialid: List<CheckTaskMaterialid>? = null

    var check_task_material_category: List<CheckTaskMaterialCategory>? = null

    var check_task_spid: List<CheckTaskSpid>? = null

    var checkerid: List<Checkerid>? = null

    var material_entity: List<MaterialEntry>? = null

}
