/*
 * Builds camera and gallery intents, maps picker URIs to filesystem paths, and supplies bitmap
 * sampling and dp-to-pixel helpers. The camera and gallery builders first check that external
 * storage is mounted; if it is not, they show a toast and return null, so callers must handle a
 * null intent. startCameraCapture asks BaseActivity for the camera permission, and only when it is
 * granted does it build the intent with buildCameraIntent and launch it. getPathFromUri dispatches
 * on the document authority or the URI scheme, then falls back on queryDataPath or
 * getDataColumnPath to read the MediaStore DATA column; a null result means the URI could not be
 * mapped.
 */
package com.dornemex.jdy.star.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.dornemex.jdy.star.ui.base.BaseActivity;
import com.dornemex.jdy.star.utils.permission.PermissionCallback;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaFileUtils {

    static {
        Pattern.compile("@[^\\s\\$\\^\\[\\]\\?:!#%&=;@'\"<>\f$，；：“”。！、？]+", Pattern.CASE_INSENSITIVE);
        new Linkify.TransformFilter() {
            public final String transformUrl(final Matcher matcher, String name) {
                return name.substring(1, name.length());
            }
        };

        Pattern.compile("http://([\\w-]+\\.)+[\\w-]+(/[a-z,A-Z,0-9,_./?%]*)?");
        Pattern.compile("http://[/,.,\u4E00-\u9FA5,a-z,A-Z,0-9,_]+[\u4E00-\u9FA5]+");

        Pattern.compile("#([^#\\\\]+?)#");// 话题
        new Linkify.TransformFilter() {
            public String transformUrl(final Matcher match, final String url) {
                return "";
            }
        };
    }

    /**
     * Only MEDIA_MOUNTED counts, so a read-only mount or removed storage returns false, and each
     * caller in this class then shows a toast and stops.
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED))
            return true;
        return false;
    }

    /**
     * 调用相机前先检测sd卡
     */
    public static Intent buildCameraIntent(Context context, File uriPreference) {
        Intent intent = null;
        if (isExternalStorageMounted()) {
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under one of its configured paths; otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri fileUri = FileProvider.getUriForFile(context, "com.dornemex.jdy.star.provider.fileprovider", uriPreference);
            intent = new Intent();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("return-data", false);
            // With EXTRA_OUTPUT set, the camera writes the full image to fileUri, so after the
            // result the caller reads the photo from uriPreference rather than from the result
            // intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            return intent;
        } else {
            ToastUtilsKt.showToast(context, "没有sd卡");
        }
        return intent;
    }

    public static Intent buildPickImageIntent(Context context) {
        Intent intent = null;
        if (isExternalStorageMounted()) {
            // ACTION_PICK on the external images collection lets the user pick one image, whose
            // content URI comes back in the result data and can be passed to getPathFromUri.
            intent = new Intent(Intent.ACTION_PICK);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        } else {
            ToastUtilsKt.showToast(context, "没有SD卡");
        }
        return intent;
    }

    public static Intent buildCropIntent(Context context, File filePreference, Uri preUri, boolean circleCrop) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        return intent;
    }

    /**
     * Returns null for a null URI, an unknown authority or scheme, or a lookup that finds nothing.
     * NewApi is suppressed because the DocumentsContract calls run only when the SDK_INT test
     * below is true.
     */
    @SuppressLint("NewApi")
    public static String getPathFromUri(Context context, Uri uri) {
        String data = null;
        if (uri == null)
            return null;

        boolean isKitKatNewer = Build.VERSION.SDK_INT >= 19;
        // DocumentProvider
        if (isKitKatNewer && DocumentsContract.isDocumentUri(context, uri)) {
            String uriAuthority = uri.getAuthority();
            // ExternalStorageProvider
            if ("com.android.externalstorage.documents".equals(uriAuthority)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // Document ids here have the form volume:path and must contain a colon, since
                // split[1] is read; "primary:DCIM/a.jpg" gives the external storage directory plus
                // "/DCIM/a.jpg", and "ABCD-1234:x.jpg" gives "/storage/ABCD-1234/x.jpg".
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equals(type)) {// 内部存储
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                    path = path.concat("/").concat(split[1]);
                    data = path;
                } else {// 外部存储
                    data = "/storage/".concat(type).concat("/").concat(split[1]);
                }
            }
            // DownloadsProvider
            else if ("com.android.providers.downloads.documents".equals(uriAuthority)) {
                String docId = DocumentsContract.getDocumentId(uri);
                if (!TextUtils.isEmpty(docId)) {
                    // A raw: id already holds an absolute path, so "raw:/sdcard/Download/f.pdf"
                    // returns "/sdcard/Download/f.pdf" with no query.
                    if (docId.startsWith("raw:")) {
                        return docId.replace("raw:", "");
                    }
                    try {
                        // Otherwise the id must be numeric: "42" is appended to the public
                        // downloads URI and that row's DATA column is read. A non-numeric id
                        // returns null, and an empty id falls through to the null result.
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        return queryDataPath(context, contentUri);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
            }
            // MediaProvider
            else if ("com.android.providers.media.documents".equals(uriAuthority)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // Ids have the form type:number, so "image:57" queries row 57 of the images
                // collection. A type other than image, video or audio returns null, and a
                // non-numeric number makes parseLong throw to the caller.
                String[] split = docId.split(":");
                String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type))
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                else if ("video".equals(type))
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                else if ("audio".equals(type))
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                else
                    return data;
                Uri contentUrim = ContentUris.withAppendedId(contentUri, Long.parseLong(split[1]));
                data = queryDataPath(context, contentUrim);
            }
        } else {
            String scheme = uri.getScheme();
            if ("content".equals(scheme))// content
            {
                if (isFileProviderUri(uri)) {
                    String path = uri.getPath();
                    File externalStorageDirectory = Environment.getExternalStorageDirectory();
                    // Drops the first ten characters of the URI path, resolves the rest under
                    // external storage, and keeps the result only if that file exists; the path
                    // must be at least ten characters long.
                    File file = new File(externalStorageDirectory, path.substring(10, path.length()));
                    if (file.exists()) {
                        data = file.toString();
                    }
                } else if (isMediaAuthority(uri)) {
                    data = getDataColumnPath(context, uri);
                }
            } else if ("file".equals(scheme))// file
            {
                data = uri.getPath();
            }
        }
        return data;
    }

    public static boolean isMediaAuthority(Uri uri) {
        final String auth = uri.getAuthority();
        return ("media".equals(auth));
    }

    public static boolean isFileProviderUri(Uri uri) {
        final String auth = uri.getAuthority();
        return ("com.tencent.mtt.fileprovider".equals(auth));
    }

    /**
     * Reads the DATA column of the first row. Returns null when the cursor is null or empty, when
     * the column is missing (getColumnIndexOrThrow throws and the exception is caught), or when
     * the query fails.
     */
    public static String queryDataPath(Context context, Uri uri) {
        Cursor cursor = null;
        String[] proj = new String[]{MediaStore.Images.Media.DATA};
        try {
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Reads DATA from the first row and closes the cursor; it expects the query to return a
     * non-null cursor with at least one row.
     */
    public static String getDataColumnPath(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null,
                null, null);
        cursor.moveToFirst();
        int index = cursor.getColumnIndex(projection[0]);
        String path = cursor.getString(index);
        cursor.close();
        return path;
    }

    //按照比例自动缩放
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Each ratio is rounded to nearest and the larger one is used. Width 4000 and height 3000
        // against 800x600 give 5 and 5, so 5; height 1000 and width 500 against 400x400 give
        // round(2.5)=3 and round(1.25)=1, so 3. BitmapFactory rounds a value that is not a power
        // of two down, so 5 decodes like 4.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最大的比率作为inSampleSize的值
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }
        // The result is 1 when neither side exceeds its target, and the guard also turns the
        // negative ratios that negative targets produce into 1.
        return inSampleSize > 0 ? inSampleSize : 1;
    }

    public static int dpToPx(Context context, float dips) {
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 is 27.5, which
        // becomes 28.
        return (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * activity must be a BaseActivity because it is cast to one. The camera permission is
     * requested under code 1002, and the intent is built and started only in onGranted.
     */
    public static void startCameraCapture(final Activity activity, final int requestCode, final File filePreference) {
        if (!isExternalStorageMounted()) {
            ToastUtilsKt.showToast(activity, "没有sd卡");
            return;
        }
        ((BaseActivity) activity).requestPermissions(1002, new PermissionCallback() {
            @Override
            public void onGranted(int permissionRequestCode, List<String> list) {
                Intent intent = MediaFileUtils.buildCameraIntent(activity, filePreference);
                try {
                    // Launch failures, such as no app handling the capture action, are caught and
                    // printed, so no activity starts and no result arrives.
                    activity.startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDenied(int permissionRequestCode, List<String> list) {
                Log.d("xxx", "fail");
            }
        }, Manifest.permission.CAMERA);
    }
}
