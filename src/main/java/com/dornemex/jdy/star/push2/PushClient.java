/*
 * Abstracts a push service: init it once with the Application, then register or unregister with a
 * Context, and read the token the service issued.
 */
package com.dornemex.jdy.star.push2;

import android.app.Application;
import android.content.Context;

public interface PushClient {
    void init(Application application);

    /**
     * 注册推送
     */
    void register(Context context);

    /**
     * 反注册推送
     */
    void unregister(Context context);

    /**
     * 获取Token
     */
    String getToken();
}
