// Stand-in for the Tencent QQ open SDK (not served): the app's QQ token (never logged in).
package com.tencent.connect.auth;

public class QQToken {
    public QQToken(String appId) {
    }
}
