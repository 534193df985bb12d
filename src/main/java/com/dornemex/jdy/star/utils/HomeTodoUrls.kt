/*
 * Turns a home-screen to-do entry into the web page address to open for it, or an empty string
 * when there is nothing to open. buildTodoUrl switches on the entry's urlType. For each known type
 * it first asks PermissionManager about a fixed pair of codes. If allowed, it appends a page path
 * and query to the sale base URL. If refused, it formats a no-permission message with the type's
 * label and posts it as a toast on the main thread. Unknown types yield an empty string with no
 * message.
 */
package com.dornemex.jdy.star.utils

import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.model.home.HomeTodoEntity
import com.dornemex.jdy.star.ui.fragment.HomeFragment
import com.dornemex.jdy.star.utils.config.UrlConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Private to this file, so only these links read saleUrl through this name. Being a getter with no
 * backing field, it reads saleUrl again on every use instead of keeping the first value.
 */
private val UrlConfig.Companion.baseUrl: String
    get() = saleUrl

class HomeTodoUrls {
    companion object {
        /**
         * Uses the fragment both for string resources and as the target of the refusal toast.
         * Example: urlType "unAuditSaleOrder" with permission granted returns baseUrl +
         * "/#/pka/pages/order-list/index?status=toVerify&bill_type=sal_bill_order&option="
         * followed by the JSON below. With permission refused it returns "" and shows
         * function_no_power filled with 销售订单.
         */
        fun buildTodoUrl(context: HomeFragment, homeTodoEntity: HomeTodoEntity): String {
            // Built once per call and inserted as written, without encoding, as the option value
            // of every order-list link. startdate, filterTime and empName stay empty, and enddate
            // comes from DateUtils2.getLastDayOfYear(). deptids is an empty array, while empids
            // and dept are "0".
            var option =
                "{\"startdate\":\"\",\"enddate\":\"${DateUtils2.getLastDayOfYear()}\",\"filterTime\":\"\",\"deptids\":[],\"empids\":\"0\",\"dept\":\"0\",\"empName\":\"\"}"
            // The when is an expression: every branch ends in a URL string or "", and that value
            // becomes url.
            val url = when (homeTodoEntity.urlType) {
                "unAuditSaleOrder"-> {//待审核销售订单
                    // Used only to fill the no-permission message; it never appears in the URL.
                    val permission = "销售订单"
                    // The link is built only when checkPermission returns true for both codes as
                    // passed. Branches sharing the same pair open or stay closed together.
                    if (PermissionManager.getInstance()
                            .checkPermission("/BQAXLMQ5SJM", "/DO9AYW13JH2")
                    ) {
                        UrlConfig.baseUrl +
                                "/#/pka/pages/order-list/index?status=toVerify&bill_type=sal_bill_order&option=$option"
                    } else {
                        // Formatted here, on the calling thread, so the coroutine below captures
                        // only the finished text.
                        val tip = context.getString(R.string.function_no_power, permission)
                        // Posted to the main dispatcher and not awaited, so the "" below returns
                        // before the toast appears.
                        GlobalScope.launch(Dispatchers.Main) {
                            context.showToast(tip)
                        }
                        ""
                    }
                }
                "unOutSaleOrder"-> {//待出库销售订单
                    val permission = "销售订单"
                    if (PermissionManager.getInstance()
                            .checkPermission("/BQAXLMQ5SJM", "/DO9AYW13JH2")
                    ) {
                        // Same codes and bill_type as the branch above; only status differs, toOut
                        // instead of toVerify.
                        UrlConfig.baseUrl +
                                "/#/pka/pages/order-list/index?status=toOut&bill_type=sal_bill_order&option=$option"
                    } else {
                        val tip = context.getString(R.string.function_no_power, permission)
                        GlobalScope.launch(Dispatchers.Main) {
                            context.showToast(tip)
                        }
                        ""
                    }
                }
                "unAuditInvOtherInbound" -> {//待审核其他入库
                    // Other inbound and other outbound share the first code and differ only in the
                    // second.
                    val permission = "其他入库"
                    if (PermissionManager.getInstance()
                            .checkPermission("/BQC==BZBO37", "/HHRWUHV6P2K")
                    ) {
                        UrlConfig.baseUrl +
                                "/#/pka/pages/order-list/index?status=toVerify&bill_type=inv_other_bill_inbound&option=$option"
                    } else {
                        val tip = context.getString(R.string.function_no_power, permission)
                        GlobalScope.launch(Dispatchers.Main) {
                            context.showToast(tip)
                        }
                        ""
                    }
                }

                "unAuditInvOtherOutbound" -> {//待审核其他出库
                    val permission = "其他出库"
                    if (PermissionManager.getInstance()
                            .checkPermission("/BQC==BZBO37", "/G5CBT+9JLG0")
                    ) {
                        // Unlike the inbound branch, bill_type here is inv_other_bill_outbound,
                        // checked against /G5CBT+9JLG0.
                        UrlConfig.baseUrl +
                                "/#/pka/pages/order-list/index?status=toVerify&bill_type=inv_other_bill_outbound&option=$option"
                    } else {
                        val tip = context.getString(R.string.function_no_power, permission)
                        GlobalScope.launch(Dispatchers.Main) {
                            context.showToast(tip)
                        }
                        ""
                    }
                }
                "unAuditSaleOutbound" -> {//待审核销售出库
                    val permission = "销售出库"
                    if (PermissionManager.getInstance()
                            .checkPermission("/BQAXLMQ5SJM", "/CM0U7XURMAJ")
                    ) {
                        // Shares the first code with the sale order branches; the second code
                        // selects sale outbound.
                        UrlConfig.baseUrl +
                                "/#/pka/pages/order-list/index?status=toVerify&bill_type=sal_bill_outbound&option=$option"
                    } else {
                        val tip = context.getString(R.string.function_no_power, permission)
                        GlobalScope.launch(Dispatchers.Main) {
                            context.showToast(tip)
                        }
                        ""
                    }
                }

                "unPaid" -> {//待收款
                    // The label differs from the sale outbound branch above, but the codes and
                    // bill_type match it, with status toOut.
                    val permission = "待收款"
                    if (PermissionManager.getInstance()
                            .checkPermission("/BQAXLMQ5SJM", "/CM0U7XURMAJ")
                    ) {
                        UrlConfig.baseUrl +
                                "/#/pka/pages/order-list/index?status=toOut&bill_type=sal_bill_outbound&option=$option"
                    } else {
                        val tip = context.getString(R.string.function_no_power, permission)
                        GlobalScope.launch(Dispatchers.Main) {
                            context.showToast(tip)
                        }
                        ""
                    }
                }
                "unvisitnum" -> { //待拜访
                    val permission = "待拜访"
                    // Customer links carry no status, bill_type or option query, so the option
                    // JSON goes unused in this branch.
                    if (PermissionManager.getInstance()
                            .checkPermission("0efa1992000000ac", "/DO9AYW13JH2")
                    ) {
                        //客户管理的id码为固定值 "0efa1992000000ac"
                        UrlConfig.baseUrl + "/#/customer/visitList/index"
                    } else {
                        val tip = context.getString(R.string.function_no_power, permission)
                        GlobalScope.launch(Dispatchers.Main) {
                            context.showToast(tip)
                        }
                        ""
                    }
                }
                "uncontactnum" -> {//待联系
                    val permission = "待联系"
                    // Same check as the visit branch above, so both customer lists are granted or
                    // refused together.
                    if (PermissionManager.getInstance()
                            .checkPermission("0efa1992000000ac", "/DO9AYW13JH2")
                    ) {
                        //客户管理的id码为固定值 "0efa1992000000ac"
                        UrlConfig.baseUrl + "/#/customer/contactList/index"
                    } else {
                        val tip = context.getString(R.string.function_no_power, permission)
                        GlobalScope.launch(Dispatchers.Main) {
                            context.showToast(tip)
                        }
                        ""
                    }
                }
                "purOnWay" -> {//在途采购订单
                    // Same codes and bill_type pur_bill_order as unAuditPurOrder below; status
                    // toOut selects the in-transit list instead of the to-verify one.
                    val permission = "采购订单"
                    if (PermissionManager.getInstance()
                            .checkPermission("/BQATVIQWIHO", "/LE=V4=5+E8L")
                    ) {
                        UrlConfig.baseUrl +
                                "/#/pka/pages/order-list/index?status=toOut&bill_type=pur_bill_order&option=$option"
                    } else {
                        val tip = context.getString(R.string.function_no_power, permission)
                        GlobalScope.launch(Dispatchers.Main) {
                            context.showToast(tip)
                        }
                        ""
                    }
                }
                "unAuditSaleInbound" -> {//待审核销售退货
                    val permission = "销售退货"
                    if (PermissionManager.getInstance()
                            .checkPermission("/BQAXLMQ5SJM", "/DOP590NYSNX")
                    ) {
                        // Same first code as the sale order branches; the second code and
                        // bill_type sal_bill_inbound select sale returns.
                        UrlConfig.baseUrl +
                                "/#/pka/pages/order-list/index?status=toVerify&bill_type=sal_bill_inbound&option=$option"
                    } else {
                        val tip = context.getString(R.string.function_no_power, permission)
                        GlobalScope.launch(Dispatchers.Main) {
                            context.showToast(tip)
                        }
                        ""
                    }
                }
                "unAuditPurOutbound" -> {//待审核采购退货
                    val permission = "采购退货"
                    if (PermissionManager.getInstance()
                            .checkPermission("/BQATVIQWIHO", "/CSV07O0IW03")
                    ) {
                        // Purchase returns use bill_type pur_bill_outbound under the purchase
                        // first code.
                        UrlConfig.baseUrl +
                                "/#/pka/pages/order-list/index?status=toVerify&bill_type=pur_bill_outbound&option=$option"
                    } else {
                        val tip = context.getString(R.string.function_no_power, permission)
                        GlobalScope.launch(Dispatchers.Main) {
                            context.showToast(tip)
                        }
                        ""
                    }
                }
                "unAuditPurOrder" -> {//待审核采购订单
                    val permission = "采购订单"
                    if (PermissionManager.getInstance()
                            .checkPermission("/BQATVIQWIHO", "/LE=V4=5+E8L")
                    ) {
                        UrlConfig.baseUrl +
                                "/#/pka/pages/order-list/index?status=toVerify&bill_type=pur_bill_order&option=$option"
                    } else {
                        val tip = context.getString(R.string.function_no_power, permission)
                        GlobalScope.launch(Dispatchers.Main) {
                            context.showToast(tip)
                        }
                        ""
                    }
                }
                "unAuditPurInbound" -> {//待审核采购入库
                    val permission = "采购入库"
                    if (PermissionManager.getInstance()
                            .checkPermission("/BQATVIQWIHO", "/BSN=/FPWPWG")
                    ) {
                        // Last purchase branch; bill_type pur_bill_inbound with status toVerify.
                        UrlConfig.baseUrl +
                                "/#/pka/pages/order-list/index?status=toVerify&bill_type=pur_bill_inbound&option=$option"
                    } else {
                        val tip = context.getString(R.string.function_no_power, permission)
                        GlobalScope.launch(Dispatchers.Main) {
                            context.showToast(tip)
                        }
                        ""
                    }
                }
                else -> ""
            }
            // An empty result means either an unknown urlType or a refused permission. Only the
            // refusal also shows a toast.
            return url
        }
    }

}
