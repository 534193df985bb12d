package com.dornemex.jdy.star.webview.common;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import java.io.File;

/**
 * Clears what the light-app web pages keep: cookies and web storage of this process, and (all
 * data) the "lightapp" cache and database dir the web view controllers use.
 */
public class LightAppManager {
    private static final LightAppManager instance = new LightAppManager();

    public static LightAppManager getInstance() {
        return instance;
    }

    public void clearProcessData() {
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
    }

    public void clearAllData(Context context) {
        deleteContents(context.getDir("lightapp", Context.MODE_PRIVATE));
    }

    private void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteContents(f);
            }
            f.delete();
        }
    }
}
