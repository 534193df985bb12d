/*
 * Converts between Android Bitmap objects and encoded image bytes. toPngBytes encodes a bitmap as
 * lossless PNG and can recycle it afterwards, and toBitmap decodes any format BitmapFactory
 * understands back into a Bitmap.
 */
package com.dornemex.jdy.star.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
    /**
     * 把图片变成png的字节数组
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean shouldRecycle) {
        // A null or already recycled bitmap gives null rather than an empty array, so callers must
        // check for null.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        // 将位图压缩为PNG格式，质量为100%
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

        // Recycling happens only after compress has written every byte to the stream, so the
        // caller must not touch the bitmap again when shouldRecycle is true.
        if (shouldRecycle) {
            bitmap.recycle();
        }

        byte[] bytes = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytes;
    }

    public static Bitmap toBitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
