/*
 * Translates single-letter status codes from stock-count and profit/loss records into Chinese
 * display names. Each method switches on the code and returns an empty string for anything it does
 * not list.
 */
package com.dornemex.jdy.star.utils.constants;

public class CheckStatusText {

    /**
     * 盘点状态/盈亏处理状态
     */
    public static String getCheckStatusName(String checkStatus) {
        String checkStatusName = "";
        // Switching on a null String throws NullPointerException, so the code must be non-null.
        // Lowercase letters do not match any case.
        switch (checkStatus) {
            case "D":
                checkStatusName = "未盘点";
                break;
            case "E":
                checkStatusName = "盘点中";
                break;
            case "C":
                checkStatusName = "盘点完成";
                break;
            case "A":
                checkStatusName = "待盈亏处理";
                break;
            case "Z":
                checkStatusName = "盈亏处理中";
                break;
            case "F":
                checkStatusName = "未汇总";
                break;
            case "G":
                checkStatusName = "已汇总";
                break;
            default:
                break;
        }

        return checkStatusName;
    }

    /**
     * 盈亏单审核状态
     */
    public static String getAuditStatusName(String auditStatus) {
        String auditStatusName = "";
        // The letters Z and C mean audit states here, not the meanings getCheckStatusName gives
        // them. A null code throws here as well.
        switch (auditStatus) {
            case "Z":
                auditStatusName = "未审核";
                break;
            case "C":
                auditStatusName = "已审核";
                break;
            default:
                break;
        }

        return auditStatusName;
    }
}
