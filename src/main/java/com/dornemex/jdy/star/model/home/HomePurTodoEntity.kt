/*
 * Holds purchase-side pending counts for the home screen, each kept as a string that starts empty
 * rather than null.
 */
package com.dornemex.jdy.star.model.home

class HomePurTodoEntity {
    var purOnWay = ""                 //采购单
    var unAuditInvOtherInbound = ""                //其他入库单
    var unAuditInvOtherOutbound = ""               //其他出库单
    var unAuditPurInbound = ""                     //采购入库单
    var unAuditPurOrder = ""              //采购订单
    var unAuditPurOutbound = ""              //采购退货单
}
