/*
 * Picks the app's own files directory, on external storage when getExternalFilesDir returns one
 * and on internal storage otherwise.
 */
package com.dornemex.jdy.star.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用的存储目录：有外部存储时用外部文件目录，否则用内部文件目录
 */
public class StorageDirs {

    public static File getStorageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir;
    }
}
