// Stand-in for the Huawei HMS Agent kit (not served): connect result callback.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
