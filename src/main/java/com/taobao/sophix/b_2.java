package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.version.e_2;

public abstract class b_2 {
    /**
     * Setters return b_2 so calls can be chained.
     */
    public abstract b_2 a(Application application);

    public abstract b_2 a(com.taobao.sophix.g.a_2 callback);

    public abstract b_2 a(String value);

    public abstract b_2 a(String first, String second, String third);

    public abstract b_2 a(boolean enabled);

    public abstract void a();

    public abstract void b();

    public abstract b_2 c();

    /**
     * Returns the object held in e_2.g; nothing is created here.
     */
    public static b_2 d() {
        return e_2.g;
    }
}
