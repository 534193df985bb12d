// Stand-in for the Sophix hot-fix SDK (not served): the callback that reports a patch load.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int patchVersion);
}
