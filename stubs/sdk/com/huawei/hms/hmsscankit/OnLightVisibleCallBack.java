// Stand-in for the Huawei HMS scan kit (not served): torch-button visibility callback (never called).
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
