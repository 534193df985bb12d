// Stand-in for the Huawei HMS Agent kit (not served): deleteToken result callback.
package com.huawei.android.hms.agent.push.handler;

public interface DeleteTokenHandler {
    void onResult(int rst);
}
