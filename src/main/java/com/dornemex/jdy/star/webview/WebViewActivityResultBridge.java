/*
 * Turns results of activities launched for a web page into replies, either JSON or null through
 * the bridge's sendResult, or file URIs through the web view controller's file-chooser callback.
 * dispatchActivityResult is the entry point and picks a handler by request code. Photo flows span
 * two results: codes 2 and 8 start a crop activity with request code 3 and keep its target in
 * photoFile, which the code-3 handler reads later, so both results must reach the same instance.
 * Files sent to the page carry their name, byte size and base64 data.
 */
package com.dornemex.jdy.star.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornemex.jdy.star.model.ImageUrl;
import com.dornemex.jdy.star.model.KDLocation;
import com.dornemex.jdy.star.utils.Base642;
import com.dornemex.jdy.star.utils.LogUtils;
import com.dornemex.jdy.star.utils.MediaFileUtils;
import com.dornemex.jdy.star.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivityResultBridge {
    private JsBridgeHandler jsBridge;
    /**
     * Target of the current photo flow: set by the handlers for codes 2, 8 and 9 and read by
     * onCameraResult for request 3, so it carries state between two separate activity results.
     */
    private File photoFile;

    /**
     * Every handler reads the activity and calls sendResult through this bridge, so a null one is
     * refused here instead of failing later inside a result.
     */
    public WebViewActivityResultBridge(JsBridgeHandler bridge) {
        if (bridge == null) {
            throw new IllegalArgumentException("ActivityJSBridgeImplForResult() activityJSBridge can't be null...");
        }
        this.jsBridge = bridge;
    }

    /* 回到photoFile，根据是否有照片判断是否成功 */
    private void onFileResultWithProvider(int resultCode, Intent data) {
        // Reached only with RESULT_OK through dispatchActivityResult. A bridge without a photo
        // reports nothing chosen to the chooser; otherwise rotation is corrected and a crop is
        // started as request 3, whose result onCameraResult turns into the reply.
        if (resultCode == Activity.RESULT_OK) {
            this.photoFile = this.jsBridge.photoFile;
            if (photoFile == null) {
                if (jsBridge.activity.webViewController != null)
                    jsBridge.activity.webViewController.showFileChooser(null, null);
                return;
            }
            scanFile(photoFile);
            File cropFile = photoFile;
            Intent intentCrop;
            // Above M (API 24 and up) the crop uses a FileProvider content URI and writes back
            // into the same file. Older releases rename the photo to "<path>.tmp", crop from that
            // and write into a fresh file from createImageFile, which photoFile then holds for
            // step 3; e.g. "/p/a.jpg" becomes the source "/p/a.jpg.tmp".
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                Uri imageUriForCrop = FileProvider.getUriForFile(jsBridge.activity, "com.dornemex.jdy.star.provider.fileprovider", photoFile);
                intentCrop = MediaFileUtils.buildCropIntent(jsBridge.activity.getApplicationContext(), cropFile, imageUriForCrop, true);
            } else {
                Uri uria = Uri.fromFile(new File(photoFile.getAbsolutePath() + ".tmp"));
                photoFile.renameTo(new File(photoFile.getAbsolutePath() + ".tmp"));
                this.photoFile = JsBridgeHandler.createImageFile();
                intentCrop = MediaFileUtils.buildCropIntent(jsBridge.activity, photoFile, uria, true);
            }

            jsBridge.activity.startActivityForResult(intentCrop, 3);
            return;
        }
    }

    /* 回到photoFile，根据是否有照片判断是否成功 */
    private void onFileResult(int resultCode, Intent data) {
        // -1 equals Activity.RESULT_OK. photoFile is copied from the bridge before scanFile, which
        // skips null, so the null branch below is still reached.
        if (resultCode == -1) {
            this.photoFile = this.jsBridge.photoFile;
            scanFile(this.photoFile);
            if (photoFile != null) {
                // While a file chooser is pending, the file goes to that chooser after
                // compressForNetwork. A null path from compressForNetwork is reported as nothing
                // chosen.
                if (jsBridge.activity.webViewController != null && jsBridge.activity.webViewController.isFileChooserPending()) {
                    String filePath = ImageHelper.compressForNetwork(this.photoFile.getAbsolutePath());
                    if (filePath != null) {
                        File saveFile = new File(filePath);
                        if (jsBridge.activity.webViewController != null)
                            jsBridge.activity.webViewController.showFileChooser(Uri.fromFile(saveFile), new Uri[]{Uri.fromFile(saveFile)});
                    } else {
                        if (jsBridge.activity.webViewController != null)
                            jsBridge.activity.webViewController.showFileChooser(null, null);
                    }
                } else {
                    // With no chooser waiting, the page gets the file through sendResult as name,
                    // size and base64 data.
                    this.handleFile(this.photoFile);
                }
            } else {
                // A missing photo is reported both ways: the chooser gets nulls and the bridge
                // gets a null result.
                if (jsBridge.activity.webViewController != null) {
                    jsBridge.activity.webViewController.showFileChooser(null, null);
                }
                this.jsBridge.sendResult(null, false);
            }
        }
    }

    private void scanFile(File photoFile) {
        // The null guard lets callers pass the bridge's photoFile without checking it first.
        if (photoFile == null)
            return;
        ImageHelper.correctRotation(photoFile.getAbsolutePath(), null);
    }

    /**
     * Answers the page with the file itself: its name, size and bytes (base64). An unreadable file
     * sends null.
     */
    private void handleFile(File photoFile) {
        try {
            byte[] bytes = FileUtils.readFileToByteArray(photoFile);
            JSONObject jo = new JSONObject();
            jo.put("fileName", photoFile.getName());
            jo.put("fileSize", bytes.length);
            jo.put("fileData", Base642.encode(bytes));
            this.jsBridge.sendResult(jo, false);
        } catch (Exception e) {
            this.jsBridge.sendResult(null, false);
        }
    }

    private void onPhotoCaptured(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The crop writes into a fresh file kept in photoFile, and its result returns as
            // request 3, where onCameraResult sends that file. A null data intent throws here,
            // which dispatchActivityResult catches and logs without replying.
            this.photoFile = JsBridgeHandler.createImageFile();
            Uri uri = data.getData();
            Intent cropIntent = MediaFileUtils.buildCropIntent(this.jsBridge.activity, photoFile, uri, false);
            jsBridge.activity.startActivityForResult(cropIntent, 3);
        } else {
            this.jsBridge.sendResult(null, false);
        }
    }

    private void onLegacyResult(int resultCode, Intent data) throws JSONException {
    }

    private void onPermissionResult(int resultCode, Intent data) {
    }

    private void onMediaResult(int resultCode, Intent data) {
    }

    private void onCameraResult(int resultCode, Intent data) {
        // Relies on photoFile having been set on this same instance by the code-2 or code-8 step
        // that started the crop; if neither ran, null is sent. Through dispatchActivityResult only
        // RESULT_OK reaches here.
        if (resultCode == Activity.RESULT_OK) {
            if (this.photoFile != null) {
                handleFile(this.photoFile);
            } else {
                this.jsBridge.sendResult(null, false);
            }
        } else {
            this.jsBridge.sendResult(null, false);
        }
    }

    private void onImageListResult(int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            // Only the first entry of the "sl" list is used, and its thumb URL is read as a local
            // file path; an empty or missing list sends no reply.
            ArrayList<ImageUrl> list = (ArrayList<ImageUrl>) data.getSerializableExtra("sl");
            if (list != null && list.size() > 0) {
                String path = list.get(0).getThumbUrl();
                File image = null;
                if (StringUtils.isNotEmpty(path))
                    image = new File(path);
                if (image != null) {
                    this.handleFile(image);
                } else {
                    this.jsBridge.sendResult(null, false);
                }
            }
        }
    }

    private void onTextResult(int resultCode, Intent data) {
    }

    private void onBarcodeResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String resultStr = data.getStringExtra("KEY_BARCODE");
            // A blank or null-literal barcode string sends no reply; otherwise the page gets an
            // object whose "qrcode_str" holds the scanned text.
            if (!StringUtils.isBlankOrNullLiteral(resultStr)) {
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("qrcode_str", resultStr);
                    this.jsBridge.sendResult(jo, false);
                } catch (JSONException e) {
                    this.jsBridge.sendResult(null, false);
                }
            }
        } else {
            this.jsBridge.sendResult(null, false);
        }
    }

    private void onScanResult(int resultCode, Intent data) {
    }

    private void onDismissResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            this.jsBridge.sendResult(null, false);
        }
    }

    private void onAbortResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            this.jsBridge.sendResult(null, false);
        }
    }

    private void onFileChosen(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // An empty path sends no reply. With a chooser pending, the picked file is handed over
            // as it is, without the compression that request 7 applies.
            String pat = MediaFileUtils.getPathFromUri(jsBridge.activity, data.getData());
            if (StringUtils.isNotEmpty(pat)) {
                if (jsBridge.activity.webViewController != null && jsBridge.activity.webViewController.isFileChooserPending()) {
                    if (pat != null) {
                        File saveFile = new File(pat);
                        if (jsBridge.activity.webViewController != null)
                            jsBridge.activity.webViewController.showFileChooser(Uri.fromFile(saveFile), new Uri[]{Uri.fromFile(saveFile)});
                        else {
                            if (jsBridge.activity.webViewController != null)
                                jsBridge.activity.webViewController.showFileChooser(null, null);
                        }
                    }
                } else {
                    handleChosenPath(jsBridge.activity, pat);
                }
            }
        } else {
            this.jsBridge.sendResult(null, false);
        }
    }

    private void handleChosenPath(Activity activity, String path) {
        handleFile(new File(path));
    }

    private void onDecodedFileChosen(int resultCode, Intent data) {
        if (resultCode == -1) {
            // Same flow as onFileChosen, but the pending chooser receives the output of
            // compressForNetwork; a null compressed path sends nothing to either the chooser or
            // the page.
            String pat = MediaFileUtils.getPathFromUri(jsBridge.activity, data.getData());
            if (StringUtils.isNotEmpty(pat)) {
                if (jsBridge.activity.webViewController != null && jsBridge.activity.webViewController.isFileChooserPending()) {
                    String filePath = ImageHelper.compressForNetwork(pat);
                    if (filePath != null) {
                        File saveFile = new File(filePath);
                        if (jsBridge.activity.webViewController != null)
                            jsBridge.activity.webViewController.showFileChooser(Uri.fromFile(saveFile), new Uri[]{Uri.fromFile(saveFile)});
                        else {
                            if (jsBridge.activity.webViewController != null)
                                jsBridge.activity.webViewController.showFileChooser(null, null);
                        }
                    }
                } else {
                    handleChosenPath(jsBridge.activity, pat);
                }
            }
        } else {
            this.jsBridge.sendResult(null, false);
        }
    }

    private void onPlainResult(int resultCode, Intent data) {
        // Both outcomes send null, so the page learns only that the activity finished.
        if (resultCode == Activity.RESULT_OK) {
            this.jsBridge.sendResult(null, false);
        } else {
            this.jsBridge.sendResult(null, false);
        }
    }

    private void onSimpleResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            this.jsBridge.sendResult(null, false);
        } else {
            this.jsBridge.sendResult(null, false);
        }
    }

    private void onGenericResult(int resultCode, Intent data, boolean isByPath) {
        if (resultCode == Activity.RESULT_OK) {
            this.jsBridge.sendResult(null, false);
        } else {
            this.jsBridge.sendResult(null, false);
        }
    }

    private void onSuccessResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Success is an empty JSON object, distinct from the null sent on failure.
            JSONObject result = new JSONObject();
            this.jsBridge.sendResult(result, false);
        } else {
            this.jsBridge.sendResult(null, false);
        }
    }

    private void onNullResult(int resultCode, Intent data) {
        // Sends an empty object whatever the result code or intent.
        this.jsBridge.sendResult(new JSONObject(), false);
    }

    private void onEmptyResult(int resultCode, Intent data) {
        this.jsBridge.sendResult(new JSONObject(), false);
    }

    private void onJsonResult(int resultCode, Intent data) {
        JSONObject result = new JSONObject();
        this.jsBridge.sendResult(result, false);
    }

    /**
     * Routes an activity result to the handler for its request code; failures are logged.
     */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Request codes 18, 19 and 20 are answered before the result-code check, so they reply
            // with an empty object even when the activity was cancelled.
            if (requestCode == 18) {
                onNullResult(resultCode, data);
                return;
            } else if (requestCode == 19) {
                onJsonResult(resultCode, data);
                return;
            } else if (requestCode == 20) {
                onEmptyResult(resultCode, data);
                return;
            }

            // For every other code a non-OK result only clears a pending chooser with nulls and
            // sends nothing through the bridge, so the handlers below see only RESULT_OK.
            if (resultCode != Activity.RESULT_OK) {
                if (jsBridge.activity.webViewController != null)
                    jsBridge.activity.webViewController.showFileChooser(null, null);
            } else if (requestCode == 1) {
                this.onPlainResult(resultCode, data);
            } else if (requestCode == 12) {
                this.onGenericResult(resultCode, data, false);
            } else if (requestCode == 17) {
                this.onGenericResult(resultCode, data, true);
            } else if (requestCode == 7) {
                this.onDecodedFileChosen(resultCode, data);
            } else if (requestCode == 27) {
                onFileChosen(resultCode, data);
            } else if (requestCode == 2) {
                this.onPhotoCaptured(resultCode, data);
            } else if (requestCode == 9) {
                this.onFileResult(resultCode, data);
            } else if (requestCode == 8) {
                this.onFileResultWithProvider(resultCode, data);
            } else if (requestCode == 10) {
                // image list
                onImageListResult(resultCode, data);
            } else if (requestCode == 3) {
                this.onCameraResult(resultCode, data);
            } else if (requestCode == 5) {
                this.onBarcodeResult(resultCode, data);
            } else if (requestCode == 6) {
                this.onPermissionResult(resultCode, data);
            } else if (requestCode == 11) {
                this.onLegacyResult(resultCode, data);
            } else if (requestCode == 4) {
                this.onMediaResult(resultCode, data);
            } else if (requestCode == 13) {
                this.onLocationResult(resultCode, data);
            } else if (requestCode == 16) {
                this.onTextResult(resultCode, data);
            } else if (requestCode == 21) {
                this.onScanResult(resultCode, data);
            } else if (requestCode == 22) {
                // Request 22 sends no reply and navigates to the "/main/home" route through
                // ARouter.
                ARouter.getInstance().build("/main/home").navigation();
            } else if (requestCode == 23) {
                this.onDismissResult(resultCode, data);
            } else if (requestCode == 24) {
                this.onAbortResult(resultCode, data);
            } else if (requestCode == 25) {
                this.onSimpleResult(resultCode, data);
            } else if (requestCode == 26) {
                this.onSuccessResult(resultCode, data);
            }
        } catch (Exception e) {
            // Any exception, such as one from a null data intent, is swallowed with only its
            // message logged, so the page gets no reply for that request.
            LogUtils.log("Web", "onActivityResult:" + e.getMessage());
        }
    }

    private void onLocationResult(int resultCode, Intent data) {
        // Reached only with RESULT_OK. The "location" extra is converted with
        // KDLocation.kdLocationToJson, and a missing extra or a conversion failure sends null.
        KDLocation location = (KDLocation) data.getSerializableExtra("location");
        if (location != null) {
            JSONObject obj;
            try {
                obj = KDLocation.kdLocationToJson(location);
                this.jsBridge.sendResult(obj, false);
            } catch (JSONException e) {
                this.jsBridge.sendResult(null, false);
            }
        } else {
            this.jsBridge.sendResult(null, false);
        }
    }

    public void release() {
    }
}
