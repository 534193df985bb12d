/*
 * Builds URLs for the app's web pages. Most methods append a hash-route path and query to baseUrl,
 * which comes from UrlConfig.Companion.resolve applied to "/#"; four methods return fixed external
 * addresses instead. Ids and numbers are joined in without URL encoding, so callers must pass
 * values without characters such as & or #.
 */
package com.dornemex.jdy.star.utils;

import com.dornemex.jdy.star.utils.config.UrlConfig;

public class WebUrls {

    /**
     * Delegates to the companion object of UrlConfig; every in-app page URL here passes through it
     * by way of baseUrl.
     */
    public static String resolve(String path) {
        return UrlConfig.Companion.resolve(path);
    }

    public static String fundAnalysisUrl() {
        return baseUrl() + "/pka/pages/commonAnalysis/index?type=fund";
    }

    public static String customerRankUrl() {
        return baseUrl() + "/pka/pages/fenxi/kehu-rank/index";
    }

    public static String customerAnalysisUrl() {
        return baseUrl() + "/pka/pages/commonAnalysis/index?type=customer";
    }

    public static String deptRankUrl() {
        return baseUrl() + "/pka/pages/fenxi/dept-rank/index";
    }

    public static String heroUrl() {
        return baseUrl() + "/pka/pages/fenxi/hero/index";
    }

    public static String arUrl() {
        return baseUrl() + "/pka/pages/fenxi/arap/index?type=ar&fromArap=true";
    }

    public static String apUrl() {
        return baseUrl() + "/pka/pages/fenxi/arap/index?type=ap";
    }

    public static String goodRankUrl() {
        return baseUrl() + "/pka/pages/fenxi/good-rank/index";
    }

    public static String materialAnalysisUrl() {
        return baseUrl() + "/pka/pages/commonAnalysis/index?type=material";
    }

    public static String purchaseAnalysisUrl() {
        return baseUrl() + "/pka/pages/commonAnalysis/index?type=purchase";
    }

    public static String salesAnalysisUrl() {
        return baseUrl() + "/pka/pages/commonAnalysis/index?type=sales";
    }

    public static String stocktakeUrl() {
        return baseUrl() + "/pandian/newtask/index";
    }

    public static String loadingUrl() {
        return baseUrl() + "/pages/loading/index";
    }

    /**
     * All in-app pages share this prefix. resolve is given "/#", so the paths below become routes
     * after the hash.
     */
    private static String baseUrl() {
        return resolve("/#");
    }

    public static String rangeUrl() {
        return baseUrl() + "/pka/pages/range/index";
    }

    /**
     * The same module number fills both typeId and key; for example, 5 gives
     * .../basedata/list/index?typeId=5&key=5&from=app.
     */
    public static String basedataListUrl(int moduleNumber) {
        return baseUrl() + "/basedata/list/index?typeId=" + moduleNumber + "&key=" + moduleNumber + "&from=app";
    }

    /**
     * stocktakeUrl has no query of its own, so appending ?id= produces a single query string.
     */
    public static String stocktakeTaskUrl(String taskId) {
        return stocktakeUrl() + "?id=" + taskId;
    }

    /**
     * customerId is appended as it is; a null argument produces the literal text null.
     */
    public static String customerDetailUrl(String customerId) {
        return baseUrl() + "/pka/pages/customer/detail/index?id=" + customerId;
    }

    public static String goodDetailUrl(String id) {
        return baseUrl() + "/basedata/good-detail/index?id=" + id;
    }

    public static String outboundOrderDetailUrl(String orderId) {
        return baseUrl() + "/pka/pages/order-detail/index?bill_type=sal_bill_outbound&id=" + orderId;
    }

    public static String goodEditUrl() {
        return WebUrls.baseUrl() + "/basedata/good-edit/index?from=pandian";
    }

    /**
     * This method and the three after it return fixed addresses that do not depend on baseUrl.
     */
    public static String clientAgreementUrl() {
        return "https://www.appvendor.example/html/client-agreement.html";
    }

    public static String resetPasswordUrl() {
        return "https://m.appvendor.example/resetPassword.html?type=app";
    }

    public static String forumThreadUrl() {
        return "https://club.vendorgroup.example/forum.php?mod=viewthread&tid=1300627";
    }

    public static String agreementUrl() {
        return "https://www.appvendor.example/agreement/";
    }
}
