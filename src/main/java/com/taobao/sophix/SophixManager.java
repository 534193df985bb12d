/*
 * Declares an abstract API whose overloaded a() methods take an Application, a
 * PatchLoadStatusListener, one or three strings or a boolean, plus no-argument a(), b() and c();
 * static d() returns the instance held in e_2.g.
 */
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.taobao.sophix.version.e_2;

public abstract class SophixManager {
    /**
     * Setters return SophixManager so calls can be chained.
     */
    public abstract SophixManager a(Application application);

    public abstract SophixManager a(PatchLoadStatusListener callback);

    public abstract SophixManager a(String value);

    public abstract SophixManager a(String first, String second, String third);

    public abstract SophixManager a(boolean enabled);

    public abstract void a();

    public abstract void b();

    public abstract SophixManager c();

    public static SophixManager d() {
        return e_2.g;
    }
}
