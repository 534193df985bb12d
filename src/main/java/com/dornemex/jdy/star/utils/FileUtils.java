/*
 * Creates the attachment and image directories under the storage root from StorageDirs, and offers
 * file helpers: extension parsing from URLs, byte copying and base-36 MD5 names. Both directory
 * fields are set when the class first loads, which reads AppApplication.appContext, so that
 * context must be ready before any member here is touched.
 */
package com.dornemex.jdy.star.utils;

import com.dornemex.jdy.star.AppApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * 文件工具：附件/图片目录、扩展名、复制、MD5
 */
public class FileUtils {

    /**
     * 下载附件（安装包）目录，以"/"结尾
     */
    public static final String attachmentDir = dir("attachment").getAbsolutePath() + File.separator;

    public static final File imagesDir = dir("images");

    private static File dir(String name) {
        File file = new File(StorageDirs.getStorageDir(AppApplication.appContext), name);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 小写扩展名，不含"."和查询串；没有时为空串
     */
    public static String getFileExtension(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean copyFile(String srcPath, String destPath, boolean overwrite) {
        File src = new File(srcPath);
        File dest = new File(destPath);
        // Returns false without touching anything when the source is missing or the destination
        // exists and overwrite is false.
        if (!src.exists() || (dest.exists() && !overwrite)) {
            return false;
        }
        if (dest.getParentFile() != null && !dest.getParentFile().exists()) {
            dest.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until end of stream; any I/O failure reaches the catch and
            // yields false.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 字符串MD5，以36进制表示（用作缓存文件名）
     */
    public static String md5Base36(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // Signum 1 reads the digest bytes as a positive number; leading zeros are dropped, so
            // the name length varies.
            return new BigInteger(1, digest).toString(36);
        } catch (Exception e) {
            // If hashing fails, the decimal hash code is used, which may start with a minus sign.
            return String.valueOf(text.hashCode());
        }
    }
}
