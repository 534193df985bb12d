// Stand-in for the Sophix hot-fix SDK (not served): the holder of the one SophixManager, whose
// query finds no patch, as there is no patch server here.
package com.taobao.sophix.version;

import android.app.Application;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class e_2 extends SophixManager {
    /** The code a query reports when no patch is there. */
    public static final int CODE_NO_PATCH = 6;

    public static final SophixManager g = new e_2();

    private PatchLoadStatusListener listener;

    @Override public SophixManager a(Application application) { return this; }

    @Override public SophixManager a(PatchLoadStatusListener callback) { listener = callback; return this; }

    @Override public SophixManager a(String appVersion) { return this; }

    @Override public SophixManager a(String idSecret, String appSecret, String rsaSecret) { return this; }

    @Override public SophixManager a(boolean debug) { return this; }

    @Override public void a() { }

    @Override public void b() {
        if (listener != null) listener.onLoad(0, CODE_NO_PATCH, "no patch", 0);
    }

    @Override public SophixManager c() { return this; }
}
