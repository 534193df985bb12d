// Stand-in for the Huawei HMS Agent kit (not served): getToken result callback.
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rst);
}
