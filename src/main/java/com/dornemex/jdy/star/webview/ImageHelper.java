/*
 * Image utilities for web view pages: loading bitmaps sampled to screen size, fixing EXIF
 * rotation, and compressing photos for upload into a cache folder. The upload path runs
 * compressForNetwork to compressImage, which reads the image bounds, picks a 1080 or 720 pixel
 * target through calculateTargetSize, reuses an existing cached output or decodes with a sample
 * size, scales down, and hands off to rotateAndSave, rotateBitmap, saveBitmapToFile and
 * writeExifRotation. The shared state is cacheDir, computed once at class load from the
 * application context, so that context must exist before the class is first used.
 */
package com.dornemex.jdy.star.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dornemex.jdy.star.AppApplication;
import com.dornemex.jdy.star.utils.AppInfo;
import com.dornemex.jdy.star.utils.FileUtils;
import com.dornemex.jdy.star.utils.MediaFileUtils;
import com.dornemex.jdy.star.utils.StorageDirs;
import com.dornemex.jdy.star.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageHelper {
    /**
     * Resolved when the class loads; compressImage creates the folder on demand before writing
     * into it.
     */
    public static final String cacheDir = StorageDirs.getStorageDir(AppApplication.appContext).getAbsolutePath() + "/kd_emp";

    /**
     * Broadcasts the media scanner intent for one file so gallery apps index it.
     */
    public static void scanFile(Context context, File file) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * Returns null instead of throwing when the file cannot be opened or decoding runs out of
     * memory.
     */
    public static Bitmap decodeBitmapSafely(final String filePath, final BitmapFactory.Options opts) {
        Bitmap result = null;
        FileInputStream fileInputStream = null;
        // the stream only checks that the file can be opened
        try {
            fileInputStream = new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (fileInputStream != null) {
            try {
                result = BitmapFactory.decodeFile(filePath, opts);
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } finally {
                try {
                    fileInputStream.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
        return result;
    }

    public static Bitmap loadScaledBitmap(Context context, String filePath) {
        // Null or blank paths, missing files and directories return null before any decoding.
        if (StringUtils.isEmptyOrNullText(filePath) || !new File(filePath).exists() || new File(filePath).isDirectory()) {
            return null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Options opts = new Options();
        // The first pass reads only width and height into opts without allocating pixels, so the
        // sample size can be chosen before the real decode.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        opts.inSampleSize = calculateSampleSize(opts, metrics.widthPixels, metrics.heightPixels);
        opts.inJustDecodeBounds = false;
        try {
            return decodeBitmapSafely(filePath, opts);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public static String compressForNetwork(String filePath) {
        String netType = AppInfo.getNetworkType(AppInfo.getContext());
        // Only 3G or WIFI get the 1080 pixel target; any other value from getNetworkType gets 720.
        // The output keeps the source file name.
        boolean is3GOrWifi = "3G".equals(netType) || "WIFI".equals(netType);
        return compressImage(is3GOrWifi, filePath, true);
    }

    private static int calculateSampleSize(Options opts, int reqWidth, int reqHeight) {
        // Skips downsampling when the requested area exceeds 1.1 times the image area. For a
        // 1080x1920 screen (2,073,600 pixels) and a 1000x1500 image (1,500,000 pixels), 20,736,000
        // > 16,500,000, so 1 is returned.
        if (reqWidth * reqHeight * 10 > opts.outHeight * opts.outWidth * 11) {
            return 1;
        }
        return MediaFileUtils.calculateInSampleSize(opts, reqWidth, reqHeight);
    }

    /**
     * 纠正旋转，写入exif
     */
    public static String correctRotation(String filePath, String toFile) {
        int rotation = readExifRotation(filePath);
        // Rotation 0 returns the original path untouched, without copying anything to toFile.
        if (rotation % 360 != 0) {
            // The rotated copy is decoded at screen-sampled size, so the rewritten file can be
            // smaller than the original.
            Bitmap bitmap = rotateBitmap(rotation, loadScaledBitmap(AppInfo.getContext(), filePath));
            if (bitmap == null) {
                return filePath;
            }
            try {
                // With an empty toFile, the source file itself is overwritten.
                if (!TextUtils.isEmpty(toFile)) {
                    filePath = toFile;
                }
                FileOutputStream fos = new FileOutputStream(filePath);
                if (bitmap != null && bitmap.compress(CompressFormat.JPEG, 100, fos)) {
                    // Orientation is reset to normal because the pixels are now upright; keeping
                    // the old tag would make viewers rotate the image again.
                    writeExifRotation(filePath, 0);
                }
                fos.flush();
                fos.close();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
            } catch (IOException e3) {
                e3.printStackTrace();
            } finally {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        return filePath;
    }

    public static int readExifRotation(String originalPath) {
        int rotation = 0;
        try {
            // Standard EXIF orientation codes map to clockwise degrees. The default 1, any other
            // code, and unreadable files all yield 0.
            switch (new ExifInterface(originalPath).getAttributeInt("Orientation", 1)) {
                case 3:
                    rotation = 180;
                    break;
                case 6:
                    rotation = 90;
                    break;
                case 8:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    public static Bitmap rotateBitmap(int rotation, Bitmap source) {
        if (rotation != 0 && source != null) {
            Matrix matrix = new Matrix();
            Bitmap result;
            if (rotation == 180) {
                // 180 degrees is done as two 90 degree turns. If memory runs out on the second
                // turn, the bitmap comes back turned only 90 degrees.
                for (int i = 0; i < 2; i++) {
                    matrix.setRotate(90.0f, ((float) source.getWidth()) / 2.0f, ((float) source.getHeight()) / 2.0f);
                    try {
                        result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                        // Each new bitmap replaces and recycles its input, so callers must use the
                        // returned bitmap and not the one passed in.
                        if (source != result) {
                            source.recycle();
                            source = result;
                        }
                    } catch (OutOfMemoryError e) {
                        return source;
                    }
                }
            } else {
                matrix.setRotate((float) rotation, ((float) source.getWidth()) / 2.0f, ((float) source.getHeight()) / 2.0f);
                try {
                    // On out-of-memory, the source is returned unrotated.
                    result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                    if (source != result) {
                        source.recycle();
                        source = result;
                    }
                } catch (OutOfMemoryError e2) {
                }
            }
        }
        return source;
    }

    public static void writeExifRotation(String path, int rotation) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // Inverse of readExifRotation; any other angle is written as 1, meaning normal.
            switch (rotation) {
                case 0:
                    exifInterface.setAttribute("Orientation", String.valueOf(1));
                    break;
                case 90:
                    exifInterface.setAttribute("Orientation", String.valueOf(6));
                    break;
                case 180:
                    exifInterface.setAttribute("Orientation", String.valueOf(3));
                    break;
                case 270:
                    exifInterface.setAttribute("Orientation", String.valueOf(8));
                    break;
                default:
                    exifInterface.setAttribute("Orientation", String.valueOf(1));
                    break;
            }
            // saveAttributes rewrites the file, and any failure is only logged.
            exifInterface.saveAttributes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String compressImage(boolean isWifi, String filePath, boolean usefilename) {
        return compressImage(isWifi, filePath, usefilename, "");
    }

    private static String compressImage(boolean isWifi, String filePath, boolean usefilename, String format) {
        if (StringUtils.isBlankOrNullLiteral(filePath)) {
            return null;
        }
        Options opts = new Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        // Zero bounds mean BitmapFactory could not read the file, so nothing is written and null
        // is returned.
        if (opts.outHeight == 0 || opts.outWidth == 0) {
            return null;
        }
        int reqWidth;
        int reqHeight;
        int[] r = calculateTargetSize(opts, isWifi);
        reqWidth = r[0];
        reqHeight = r[1];
        File file = new File(filePath);
        // The cache name is either the source name carrying the yzj_webview_ prefix, or an md5 of
        // path, size and modification time plus the target size, so an edited source gets a fresh
        // entry.
        String md5WH = usefilename ? buildImageFileName(filePath, opts)
                : FileUtils.md5Base36(filePath + "_" + opts.outWidth + "X" + opts.outHeight + "_" + file.lastModified()) + "_" + reqWidth + "X" + reqHeight;
        String outfile = cacheDir + File.separator + md5WH;
        File cacheFileDir = new File(cacheDir);
        if (!cacheFileDir.exists()) {
            cacheFileDir.mkdirs();
        }
        if (!TextUtils.isEmpty(format)) {
            outfile = outfile + "." + format;
        }
        File destFile = new File(outfile);
        // A non-empty file already at that name is returned as is, which skips the decode.
        if (destFile.exists() && destFile.length() > 0) {
            return outfile;
        }
        opts.inSampleSize = resolveSampleSize(isWifi, opts);
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = decodeBitmapSafely(filePath, opts);
        if (bitmap != null) {
            // Scaling happens only when the sampled bitmap still holds more pixels than the
            // target. createScaledBitmap then sets the exact target size, and on out-of-memory the
            // sampled bitmap is kept.
            if (bitmap.getHeight() * bitmap.getWidth() > reqWidth * reqHeight) {
                try {
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
                    bitmap.recycle();
                    bitmap = scaled;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
            // outfile is non-empty here, so rotateAndSave always writes it, even when there is no
            // rotation.
            outfile = rotateAndSave(bitmap, filePath, outfile);
            bitmap.recycle();
            return outfile;
        }
        return null;
    }

    private static int[] calculateTargetSize(Options opts, boolean isWifi) {
        int reqWidth;
        int reqHeight;
        // Example: a 4000x3000 landscape image on Wi-Fi gets height 1080 and width 4000*1080/3000
        // = 1440. A 3000x4000 portrait image on other networks gets width 720 and height 960.
        // Square images take the width branch.
        if (opts.outWidth > opts.outHeight) {
            if (isWifi) {
                reqHeight = 1080;
            } else {
                reqHeight = 720;
            }
            reqWidth = (opts.outWidth * reqHeight) / opts.outHeight;
        } else {
            if (isWifi) {
                reqWidth = 1080;
            } else {
                reqWidth = 720;
            }
            reqHeight = (opts.outHeight * reqWidth) / opts.outWidth;
        }
        return new int[]{reqWidth, reqHeight};
    }

    private static String buildImageFileName(String filePath, Options opts) {
        File file = new File(filePath);
        String md5WH = file.getName();
        // An empty name gets a generated one ending in .jpg.
        if (TextUtils.isEmpty(md5WH)) {
            md5WH = "yzj_webview_" + FileUtils.md5Base36(filePath + "_" + opts.outWidth + "X" + opts.outHeight + "_" + file.lastModified()) + ".jpg";
        } else if (!md5WH.startsWith("yzj_webview_")) {
            md5WH = "yzj_webview_" + md5WH;
        }
        return md5WH;
    }

    private static int resolveSampleSize(boolean isWifi, Options opts) {
        // Uses the same target size that compressImage later scales to.
        int[] r = calculateTargetSize(opts, isWifi);
        return calculateSampleSize(opts, r[0], r[1]);
    }

    public static String rotateAndSave(Bitmap bitmap, String filePath, String toFile) {
        int rotation = readExifRotation(filePath);
        // With no rotation and no target file, the path is returned and nothing is written.
        if (rotation % 360 == 0) {
            if (TextUtils.isEmpty(toFile)) {
                return filePath;
            }
        } else {
            bitmap = rotateBitmap(rotation, bitmap);
            // The pixels are now upright, so the saved file is tagged with orientation normal.
            rotation = 0;
        }
        toFile = saveBitmapToFile(bitmap, rotation, filePath, toFile);
        return toFile;
    }

    public static String saveBitmapToFile(Bitmap bitmap, int rotation, String filePath, String saveFilePath) {
        File file;
        FileOutputStream fos = null;
        try {
            // An empty save path overwrites the source file.
            if (TextUtils.isEmpty(saveFilePath)) {
                file = new File(filePath);
            } else {
                file = new File(saveFilePath);
            }
            fos = new FileOutputStream(file);
            // Writes JPEG at quality 90; the EXIF tag goes to the same file only if compression
            // succeeded.
            if (bitmap != null && bitmap.compress(CompressFormat.JPEG, 90, fos)) {
                if (TextUtils.isEmpty(saveFilePath)) {
                    writeExifRotation(filePath, rotation);
                } else {
                    writeExifRotation(saveFilePath, rotation);
                }
            }
        } catch (IOException e) {
            // Any IOException, including a failure to open the file, gives null, while a failed
            // compress still returns the path.
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();
    }
}
