/*
 * Data class of eight nullable analysis strings, all null by default, with equals, hashCode and
 * copy generated from them.
 */
package com.dornemex.jdy.star.model.home

data class AnalysisHomeEntity(
    var amount_analyse: String? = null,
    var customer_analyse: String? = null,
    var income_analyse: String? = null,
    var material_analyse: String? = null,
    var pay_analyse: String? = null,
    var pur_analyse: String? = null,
    var sal_analyse: String? = null,
    var salprofit_analyse: String? = null
)
