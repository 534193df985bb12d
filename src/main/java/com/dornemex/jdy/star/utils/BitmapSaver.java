package com.dornemex.jdy.star.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a PNG file.
 */
public class BitmapSaver {

    /**
     * Returns the path written, or "" when the file could not be written.
     */
    public static String saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(BitmapUtils.toPngBytes(bitmap, false));
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
