/*
 * Hosts an H5 page in a web view and connects it to a JS bridge, a title-bar popup menu, a
 * hardware barcode scanner and a long-press menu for links and images. onCreate reads the URL and
 * dialog type from the intent, picks one of three long-press strategies, attaches the
 * JsBridgeHandler and then loads the page. onResume and onPause open and close the scanner and
 * register and unregister for barcode callbacks, which are passed into the page as a JavaScript
 * call. Long-pressing an image shows a save or copy dialog while a background thread downloads the
 * image with Glide. When the download finishes, the thread either completes a save that was tapped
 * earlier or decodes a QR or Data Matrix code and shows the dialog again with an entry that loads
 * the decoded text.
 */
package com.dornemex.jdy.star.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.model.Group;
import com.dornemex.jdy.star.ui.view.DropDownPopup;
import com.dornemex.jdy.star.ui.view.PopupItem;
import com.dornemex.jdy.star.utils.FileUtils;
import com.dornemex.jdy.star.utils.LogUtils;
import com.dornemex.jdy.star.utils.StringUtils;
import com.dornemex.jdy.star.utils.ToastUtilsKt;
import com.dornemex.jdy.star.utils.msg.IMsgTypes3;
import com.dornemex.jdy.star.utils.scanner.ActivityLifecycleHelper;
import com.dornemex.jdy.star.utils.scanner.LoadingDialog;
import com.tencent.smtt.sdk.WebView;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Barcode results arrive through ActivityLifecycleHelper only while this activity is registered,
 * between onResume and onPause.
 */
public class NewsWebViewActivity extends LightAppActivity implements WebViewCallback,
                                                                     ActivityLifecycleHelper.BarcodeListener {
    /**
     * The message, its attachment index and the group are read from the intent in initView and
     * passed to the bridge by the share and scan menu actions.
     */
    private ChatMessage2 recMessageItem = null;
    private int recMessageIndex = 0;
    private Group group = null;
    private JsBridgeHandler activityJSBridge;
    protected String webViewUrl;
    /**
     * Cleared at the start of each prepareImageFile and written by its background thread, so null
     * here means the current image has not finished downloading.
     */
    private File imageFile = null;
    /**
     * Read from the DIALOG_TYPE extra, default 0; IMSG_TYPE_RECEIPTS drops the open-in-browser
     * menu entry, and the value is also passed to shareMessage.
     */
    private int dialogType = 0;
    /**
     * When false, onCreate installs a long-click listener that swallows every long press, so no
     * link or image menu appears.
     */
    private boolean longPressMenuEnabled = true;
    private AlertDialog optionsDialog;
    /**
     * Holds the code decoded from a long-pressed image; decodeScanResult loads it as a URL when
     * its dialog entry is chosen.
     */
    private String scanResult;
    private GestureDetector longPressDetector;
    /**
     * Taken from the should_show_menu extra, default true; initTitleBar hides the popup button
     * when it is false.
     */
    private boolean showMenu = true;
    /**
     * Set by subclasses that show a light app (WebViewActivity) before onCreate runs.
     */
    protected boolean isLight2App = false;

    /**
     * Either share action ends this page unless it is already finishing.
     */
    private BroadcastReceiver shareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ((intent.getAction().equals("light_app_share") || intent
                    .getAction()
                    .equals("light_app_share_cancel")) && !isFinishing()) {
                NewsWebViewActivity.this.finish();
            }
        }
    };
    /**
     * Created only when ActivityLifecycleHelper.isScannerAvailable() is true, so every use below
     * checks the same condition first.
     */
    protected LoadingDialog pdaScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter intent_filter = new IntentFilter();
        intent_filter.addAction("light_app_share");
        intent_filter.addAction("light_app_share_cancel");
        // Registered here and unregistered in onDestroy, so share broadcasts are received for the
        // whole life of the activity.
        registerReceiver(shareReceiver, intent_filter);

        // 加载H5页面
        webViewUrl = getIntent().getStringExtra("webviewUrl");
        if (getIntent() != null) {
            dialogType = getIntent().getIntExtra("DIALOG_TYPE", 0);
        }

        LogUtils.log(TAG, "URL:" + webViewUrl);

        if (ActivityLifecycleHelper.isScannerAvailable()) {
            pdaScanner = new LoadingDialog(this);
        }

        // 实现长按按钮方案, 长按不产生反应
        if (!longPressMenuEnabled) {
            // Returning true consumes the long click, so the web view shows no menu of its own.
            webViewController.setLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }else if(com.dornemex.jdy.star.utils.UserSessionStore.isX5WebView()) {
            // In the X5 case, long presses are found by a GestureDetector that is fed from a touch
            // listener instead of a long-click listener.
            longPressDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                    // Only the X5 WebView class provides the hit-test result used below, so any
                    // other view type ignores the gesture.
                    if (!(webViewController.getWebView() instanceof WebView)) {
                        return;
                    }

                    WebView webView = (WebView) webViewController.getWebView();
                    showHitTestMenu(webView.getHitTestResult().getType(), webView.getHitTestResult()
                            .getExtra());
                }
            });
            webViewController.setTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    longPressDetector.onTouchEvent(event);
                    // Returning false passes every touch on to the web view, so scrolling and taps
                    // keep working while the detector only watches the events.
                    return false;
                }
            });

        }else{
            //实现长按按钮方案, 长按调用android特有的方法
            webViewController.setLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Without X5, the view passed in is the system WebView; returning false leaves
                    // the long click unconsumed after the menu is shown.
                    android.webkit.WebView webView = (android.webkit.WebView) v;
                    showHitTestMenu(webView.getHitTestResult().getType(), webView.getHitTestResult()
                            .getExtra());
                    return false;
                }
            });
        }

        // The bridge is attached before the first loadUrl, so the page has a handler from its
        // first bridge call.
        activityJSBridge = new JsBridgeHandler(this);
        activityJSBridge.setCallback(this);
        webViewController.setJsBridge(activityJSBridge);

        // A missing or blank URL, as judged by isBlankOrNullLiteral, leaves the web view empty.
        if (!StringUtils.isBlankOrNullLiteral(webViewUrl)) {
            webViewController.loadUrl(webViewUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(shareReceiver);
        if (null != activityJSBridge) {
            // Lets the bridge free what it holds once the activity is gone.
            activityJSBridge.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The bridge gets the key first; if it handles it, for example for a back action bound by
        // the page, the activity's default back handling is skipped.
        if (null != activityJSBridge && activityJSBridge.onBackKey(keyCode, keyEvent)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != activityJSBridge) {
            // Results of activities started by the bridge are passed on so that it can answer the
            // page.
            activityJSBridge.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ActivityLifecycleHelper.isScannerAvailable()) {
            pdaScanner.close();
        }
        // The scanner is closed and the listener removed, so no barcode reaches a paused page.
        ActivityLifecycleHelper.getInstance().unregisterListener(this);// 注销扫码监听
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ActivityLifecycleHelper.isScannerAvailable()) {
            pdaScanner.open();
        }
        // 注册扫码监听
        ActivityLifecycleHelper.getInstance().registerListener(this, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public int getProgressColor() {
        // Starts from the themed tint; a valid prograssBarBgColor extra such as "#FF0000" replaces
        // it, while a string that Color.parseColor rejects throws and is ignored, leaving the
        // tint.
        int color = getResources().getColor(R.color.title_bar_progressbar_tint);
        String data = sourceUrl = getIntent().getStringExtra("prograssBarBgColor");
        if (!StringUtils.isBlankOrNullLiteral(data)) {
            try {
                color = Color.parseColor(data);
            } catch (Exception e) {
            }
        }
        return color;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The title comes from the titleName extra read in initView.
        titleBar.setTopTitle(title);
        titleBar.setRightBtnStatus(View.INVISIBLE);
        titleBar.setPopUpBtnStatus(View.VISIBLE);
        titleBar.getPopUpWindow().setListBackground(2131493065);
        titleBar.getPopUpWindow().setListMargins(getResources()
                                                         .getDimensionPixelOffset(R.dimen.common_margin_medium_dim),
                                                 getResources().getDimensionPixelOffset(R.dimen.title_bar_height), 0);
        titleBar.setTopPopClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup list opens anchored below the popup button.
                titleBar.getPopUpWindow().showBelow(titleBar.getPopUpBtn());
            }
        });

        // onComplete fills the popup menu; the showMenu check runs after it so that a false extra
        // still hides the button.
        onComplete();
        if (!showMenu) {
            titleBar.setPopUpBtnStatus(View.GONE);
        }
    }

    @Override
    public int getBackButtonId() {
        return R.id.bottom_back_imageview;
    }

    @Override
    public void initViews() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread and skipped when the bridge has not been created yet.
                if (null != activityJSBridge) {
                    activityJSBridge.showImageChooser(14);
                }
            }
        });
    }

    /**
     * 打开图中二维码识别出的地址
     */
    private void decodeScanResult() {
        // Reached only from the dialog entry that prepareImageFile adds after a successful decode;
        // a blank result loads nothing.
        if (StringUtils.isBlankOrNullLiteral(scanResult)) {
            return;
        }
        webViewController.loadUrl(scanResult);
    }

    @Override
    public void onBarcodeResult(String result) {
        if (ActivityLifecycleHelper.isScannerAvailable()) {
            // The scanner is told a scan arrived before the value is handed to the page.
            pdaScanner.onScanReceived();
        }
        // JSONObject.quote wraps the value in double quotes and escapes quotes and backslashes, so
        // ab"c becomes "ab\"c" and stays a valid JavaScript string argument.
        webViewController.loadUrl("javascript:JDYV7ScanCodeByPDA(" + JSONObject.quote(result) + ")");
    }

    @Override
    public void loadData() {
        titleBar.setPopUpBtnStatus(View.VISIBLE);
    }

    /**
     * Decodes a scaled copy of the image at the given path, looking only for QR and Data Matrix
     * codes in photo mode, and returns the first code's original text, or "" when none is found.
     */
    private String stripTicketParam(String imagePath) {
        Bitmap bitmap = ImageHelper.loadScaledBitmap(this, imagePath);
        HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this,  // Context
                                                       bitmap,
                                                       new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE,
                                                                                                            HmsScanBase.DATAMATRIX_SCAN_TYPE)
                                                               .setPhotoMode(true) // true:Optimized for detection from images
                                                               .create());

        if (bitmap != null) {
            // Only the decoded text is kept, so the bitmap is freed right after the decode.
            bitmap.recycle();
        }

        if (hmsScans == null || hmsScans.length == 0) {
            return "";
        }
        return hmsScans[0].getOriginalValue();
    }

    @Override
    public int getRefreshButtonId() {
        return R.id.refresh_btn;
    }

    @Override
    public int getLayoutId() {

        // The layout choice follows the same X5 flag that selects the long-press branch in
        // onCreate.
        if(com.dornemex.jdy.star.utils.UserSessionStore.isX5WebView()){
            return R.layout.pd_activity_news_web_view2;
        }else {
            return R.layout.pd_activity_news_web_view;
        }
    }

    @Override
    public void initView() {
        // Each extra falls back to null, 0 or true when absent; showMenu is used later by
        // initTitleBar.
        recMessageItem = (ChatMessage2) getIntent().getSerializableExtra("RecMessageItem");
        recMessageIndex = getIntent().getIntExtra("RecMessageItem_IndexAttach", 0);
        title = getIntent().getStringExtra("titleName");
        group = (Group) getIntent().getSerializableExtra("Group");
        showMenu = getIntent().getBooleanExtra("should_show_menu", true);

        getIntent().getStringExtra("light_app_id");

        getIntent().getBooleanExtra("extra_post_close_event", false);
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public int getProgressBarId() {
        return R.id.progressbar;
    }

    @Override
    public int getWebContainerId() {
        return R.id.wv_container;
    }

    @Override
    public int getWebViewLayoutId(boolean isMajor) {
        return 2131230788;
    }

    @Override
    public void onComplete() {
        // The title-bar color decides which of the two "more" icons is used.
        if (getTitleBarColor() != -1) {
            titleBar.setPopUpBtnIcon(R.drawable.ic_titlebar_more_n);
        } else {
            titleBar.setPopUpBtnIcon(R.drawable.ic_titlebar_more_s);
        }

        // LinkedHashMap keeps insertion order, so the menu reads refresh, scan, share and then, if
        // present, open in browser; the values are left null.
        final LinkedHashMap<Integer, Integer> menuList //
                = new LinkedHashMap<Integer, Integer>();

        menuList.put(R.string.jdy_refresh, null);
        menuList.put(R.string.jdy_scan, null);
        menuList.put(R.string.jdy_share, null);
        // Receipt dialogs leave out the open-in-browser entry.
        if (dialogType != IMsgTypes3.IMSG_TYPE_RECEIPTS) {
            menuList.put(R.string.jdy_open_brower, null);
        }

        titleBar.getPopUpWindow().setItemsFromMap(NewsWebViewActivity.this,
                                                  menuList,
                                                  new DropDownPopup.OnItemSelectListener() {
                                                      @Override
                                                      public void onItemSelected(PopupItem item,
                                                                                 int position) {
                                                          // The popup is closed before the chosen action runs.
                                                          titleBar.getPopUpWindow().dismiss();
                                                          // Each label resource maps to one action; an unknown
                                                          // label does nothing.
                                                          switch (item.labelResId) {
                                                              case R.string.jdy_scan:
                                                                  if (activityJSBridge != null) {
                                                                      activityJSBridge.buildShareItem(recMessageItem,
                                                                                         recMessageIndex,
                                                                                         group);
                                                                  }
                                                                  break;
                                                              case R.string.jdy_share:
                                                                  if (activityJSBridge != null) {
                                                                      activityJSBridge.shareMessage(recMessageItem,
                                                                                         recMessageIndex,
                                                                                         group,
                                                                                         dialogType);
                                                                  }
                                                                  break;
                                                              case R.string.jdy_refresh:
                                                                  webViewController.reload();
                                                                  break;
                                                              case R.string.jdy_open_brower:
                                                                  openInExternalBrowser();
                                                                  break;
                                                          }
                                                      }
                                                  });
    }

    /**
     * Builds the long-press entries from the hit type: links get copy link, images get save, and
     * image links also get the entry that showOptionsDialog handles like copy link. All other
     * types show nothing. For images the dialog is shown first and the download then starts with
     * the same list, so a decoded-code entry can be added and the dialog shown again later.
     */
    private void showHitTestMenu(int type, final String imgUrl) {
        List<Integer> list = new ArrayList<>();
        switch (type) {
            case WebView.HitTestResult.UNKNOWN_TYPE:
                break;
            case WebView.HitTestResult.ANCHOR_TYPE:
                list.add(R.string.jdy_copy_link);
                showOptionsDialog(list, imgUrl);
                break;
            case WebView.HitTestResult.EDIT_TEXT_TYPE:
                break;
            case WebView.HitTestResult.EMAIL_TYPE:
                break;
            case WebView.HitTestResult.GEO_TYPE:
                break;
            case WebView.HitTestResult.IMAGE_TYPE:
                list.add(R.string.jdy_image_save);
                showOptionsDialog(list, imgUrl);
                prepareImageFile(list, imgUrl);
                break;
            case WebView.HitTestResult.IMAGE_ANCHOR_TYPE:
                list.add(R.string.jdy_image_save);
                list.add(2131624089);
                showOptionsDialog(list, imgUrl);
                prepareImageFile(list, imgUrl);
                break;
            case WebView.HitTestResult.PHONE_TYPE:
                break;
            case WebView.HitTestResult.SRC_ANCHOR_TYPE:
                list.add(R.string.jdy_copy_link);
                showOptionsDialog(list, imgUrl);
                break;
            case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                list.add(R.string.jdy_image_save);
                list.add(2131624089);
                showOptionsDialog(list, imgUrl);
                prepareImageFile(list, imgUrl);
                break;
        }
    }

    /**
     * The labels are resolved in list order, so the index `which` points back into resIds for the
     * action. The label array is built once, so items added to the list later only appear when the
     * dialog is shown again.
     */
    private void showOptionsDialog(List<Integer> resIds, final String url) {
        String[] options = new String[resIds.size()];
        for (int i = 0; i < resIds.size(); i++) {
            options[i] = getResources().getString(resIds.get(i));
        }
        final List<Integer> actions = resIds;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (actions.get(which)) {
                    case R.string.jdy_image_save:
                        saveImageToAlbum(FilenameUtils.getName(url),
                                         imageFile);
                        break;
                    // This id is handled the same way as copy link and copies the long-pressed
                    // URL.
                    case 2131624089:
                    case R.string.jdy_copy_link:
                        StringUtils.copyToClipboard(NewsWebViewActivity.this, url);
                        break;
                    case 2131623973:
                        decodeScanResult();
                        break;
                }
                // The chosen label is shown as a toast after any action has run.
                ToastUtilsKt.showToast(
                        NewsWebViewActivity.this,
                        options[which]);
            }
        });
        // An open dialog is dismissed first, so showing the dialog again after a decode replaces
        // it instead of stacking a second one.
        if (null != optionsDialog && optionsDialog.isShowing()) {
            optionsDialog.dismiss();
        }
        optionsDialog = builder.show();
    }

    /**
     * Set when save is tapped before the download finishes; the download thread checks it and
     * performs the save itself.
     */
    private boolean pendingImageSave = false;

    private void prepareImageFile(List<Integer> list, final String url) {
        // 新图片下载完成前，保存要等它，不能用上一张
        imageFile = null;
        pendingImageSave = false;
        // Integer.MIN_VALUE for both sizes is Glide's marker for the original size, so the full
        // image file is fetched.
        final com.bumptech.glide.request.FutureTarget<File> request = Glide.with(this)
                .download(url)
                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
        // request.get() blocks until the download ends, so it runs on its own thread; any failure
        // is printed and the first dialog stays as it was.
        new Thread(new Runnable() {
            public void run() {
                try {
                    imageFile = request.get();
                    if (imageFile != null && imageFile.exists()) {
                        String fileName = FilenameUtils.getName(url);
                        // A save tapped during the download is done here; otherwise the image is
                        // scanned for a code.
                        if (pendingImageSave) {
                            saveImageToAlbum(fileName, imageFile);
                        } else {
                            // 开始处理扫码
                            String ticketNo = stripTicketParam(imageFile.getAbsolutePath());
                            if (!TextUtils.isEmpty(ticketNo)) {
                                // The decode entry is added to the shared list and scanResult is
                                // set before the dialog is rebuilt on the UI thread, so
                                // decodeScanResult sees the value.
                                list.add(2131623973);
                                scanResult = ticketNo;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showOptionsDialog(list, url);
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void saveImageToAlbum(String fileName, File imageFile) {
        // A null file means the download is still running, so the save is only flagged and the
        // download thread repeats it once the file exists.
        if (imageFile == null) {
            pendingImageSave = true;
            return;
        }
        pendingImageSave = false;
        String sdStatus = Environment.getExternalStorageState();
        // "mounted" is the value of Environment.MEDIA_MOUNTED, meaning external storage is present
        // and writable.
        if ("mounted".equals(sdStatus)) {
            // The name is taken from the image URL, so an image ending in b.png is copied to
            // DCIM/Camera/b.png on external storage.
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator, fileName);
            if (FileUtils.copyFile(imageFile.getAbsolutePath(),
                                   file.getAbsolutePath(),
                                   true)) {
                ToastUtilsKt.showToast(getApplicationContext(),
                                       "图片已保存到 " + file.getAbsolutePath());
                // 最后通知图库更新
                ImageHelper.scanFile(getApplicationContext(), file);
            } else {
                ToastUtilsKt.showToast(getApplicationContext(),
                                       "保存失败");
            }
        } else {
            ToastUtilsKt.showToast(this, "检测到sd卡不存在或只读，无法保存图片");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getOverlayLayoutId() {
        return R.id.fl_overlay;
    }

    @Override
    public int getForwardButtonId() {
        return R.id.jdy_is_setting_activity;
    }
}
