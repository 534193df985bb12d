/*
 * Hosts a web page inside a controller object and wires the surrounding screen chrome to it.
 * onCreate picks the X5 or platform controller from the stored session setting and looks up the
 * views whose ids subclasses supply. It then hands the container to the controller, binds
 * listeners, registers a broadcast receiver and styles the title bar, in that order. The back,
 * forward, close and top-left buttons all read the controller's history through canGoBack and
 * canGoForward. A page-finished callback refreshes their state and fills an empty title from the
 * page, and public setters drive progress, overlay and title-bar visibility from outside.
 */
package com.dornemex.jdy.star.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.ui.base.BaseActivity;
import com.dornemex.jdy.star.ui.view.TitleBar;
import com.dornemex.jdy.star.utils.LogUtils;
import com.dornemex.jdy.star.utils.StatusBarColorUtils;
import com.dornemex.jdy.star.utils.StringUtils;
import com.dornemex.jdy.star.utils.ToastUtilsKt;
import com.dornemex.jdy.star.utils.UserSessionStore;
import com.dornemex.jdy.star.webview.webviewImpl.LightAppWebViewHolder;
import com.dornemex.jdy.star.webview.webviewImpl.X5WebViewImpl;
import com.tencent.smtt.sdk.WebView;

public abstract class LightAppActivity extends BaseActivity {
    protected final String TAG = LightAppActivity.class.getSimpleName();
    /**
     * Created in onCreate before any view lookup, as either X5WebViewImpl or
     * LightAppWebViewHolder.
     */
    public BaseWebViewController webViewController;
    protected String title;
    protected String sourceUrl;
    private LinearLayout webContainer;
    private RelativeLayout overlayLayout;
    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView refreshButton;
    private ProgressBar progressBar;
    /**
     * Set once in onCreate; it decides both which controller is built and which WebView type the
     * page listener is typed for.
     */
    private boolean useX5 = false;
    public TitleBar titleBar;

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public abstract void initViews();

    public abstract void loadData();

    /**
     * Receives useX5 so a subclass can return a different layout for each engine.
     */
    public abstract int getWebViewLayoutId(boolean useX5);

    public abstract int getWebContainerId();

    public abstract int getForwardButtonId();

    public abstract int getBackButtonId();

    public abstract int getOverlayLayoutId();

    public abstract int getRefreshButtonId();

    public abstract int getProgressBarId();

    /**
     * Used as the fill of the progress bar's third layer in applyTitleBarStyle.
     */
    public abstract int getProgressColor();    //进度条的颜色

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * A button listener is attached only when its view was found. The page listener's WebView type
     * must match the controller chosen in onCreate, which is why useX5 selects between two
     * otherwise identical callbacks.
     */
    private void bindListeners() {
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Button states are refreshed right after goBack, and the page-finished
                    // callback refreshes them again when the load completes.
                    if (webViewController.canGoBack()) {
                        webViewController.goBack();
                        updateButtonStates();   //更新状态
                    }
                }
            });
        }

        if (forwardButton != null) {
            forwardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (webViewController.canGoForward()) {
                        webViewController.goForward();
                        updateButtonStates();   //更新状态
                    }
                }
            });
        }

        if (refreshButton != null) {
            refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webViewController.destroy();
                }
            });
        }
        if (useX5) {
            webViewController.setPageListener(new ImageCallback<WebView>() {
                @Override public void onPageFinished(WebView webView, String url) {
                    updateButtonStates();
                    // Only an empty title is filled, so once a page supplies one, later pages keep
                    // it; a page with an empty title leaves it empty for the next page to fill.
                    if (TextUtils.isEmpty(title)) {
                        title = webView.getTitle();
                        if (titleBar != null) {
                            titleBar.setTopTitle(title);
                        }
                    }
                }

                @Override public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                }
            });
        } else {
            webViewController.setPageListener(new ImageCallback<android.webkit.WebView>() {
                @Override public void onPageFinished(android.webkit.WebView webView, String url) {
                    updateButtonStates();
                    if (TextUtils.isEmpty(title)) {
                        title = webView.getTitle();
                        if (titleBar != null) {
                            titleBar.setTopTitle(title);
                        }
                    }
                }

                @Override public void onPageStarted(android.webkit.WebView webView, String url, Bitmap bitmap) {
                }
            });
        }
    }

    private void reloadWebView() {
        if (webViewController != null) {
            webViewController.destroy();
        }
    }

    // Refreshes the page when a bill change is broadcast
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            reloadWebView();
        }
    };

    /**
     * Back keeps its place but swaps to a disabled icon, while forward is removed from the layout
     * when there is no forward history; titleBar must be non-null here.
     */
    private void updateButtonStates() {
        if (backButton != null) {
            if (webViewController.canGoBack()) {
                backButton.setImageResource(R.drawable.icon_arrow_left);
                backButton.setEnabled(true);
            } else {
                backButton.setImageResource(R.drawable.icon_arrow_left_disable);
                backButton.setEnabled(false);
            }
        }
        if (forwardButton != null) {
            if (webViewController.canGoForward()) {
                forwardButton.setImageResource(R.drawable.icon_arrow_right);
                forwardButton.setVisibility(View.VISIBLE);
            } else {
                forwardButton.setVisibility(View.GONE);
            }
        }
        // The close button is shown only while the controller reports canGoBack.
        if (titleBar.getBtn_close() != null) {
            if (webViewController.canGoBack()) {
                titleBar.setBtnClose(View.VISIBLE);
            } else {
                titleBar.setBtnClose(View.GONE);
            }
        }
    }

    private String stripTicketParam(String url) {
        if (url == null) {
            return "";
        }
        int index = url.lastIndexOf("ticket=");

        if (index > 0) {
            //-1为ticket前面的？
            url = url.substring(0, index - 1);
        }
        return url;
    }

    /**
     * Returns -1 when StringUtils.isBlankOrNullLiteral accepts the titleBgcolor extra, or when
     * Color.parseColor throws on it; the exception is swallowed.
     */
    protected int getTitleBarColor() {
        int color = -1;
        String t = getIntent().getStringExtra("titleBgcolor");
        try {
            if (!StringUtils.isBlankOrNullLiteral(t)) {
                color = Color.parseColor(t);
            }
        } catch (Exception ignore) {
        }
        return color;
    }

    /**
     * 设置Title的状态
     */
    protected void applyTitleBarStyle() {
        // -1 means the caller gave no color. A caller color gets light status-bar icons and a
        // container fitted to system windows; the default branch uses the light-app style with
        // dark icons and no divider.
        if (getTitleBarColor() != -1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                webContainer.setFitsSystemWindows(true);
            }
            titleBar.setTitleBgARGBColorAndStyle(getTitleBarColor(), false, true);
            StatusBarColorUtils.setStatusBarLightIcons(this);
            titleBar.setSystemStatusBg(this);
        } else {
            titleBar.setSystemStatusBg(this);
            titleBar.setLightAppStyle(R.color.colorPrimaryDark);
            titleBar.setLineDividerVisibility(View.GONE);
            StatusBarColorUtils.setStatusBarDarkIcons(this);
        }
        // Replaces the layer at index 2 with a left-anchored horizontal clip of the subclass
        // color, so progressBar must have been found and its drawable must be a LayerDrawable with
        // at least three layers.
        LayerDrawable progress = (LayerDrawable) progressBar.getProgressDrawable();
        progress.setDrawableByLayerId(progress.getId(2), new ClipDrawable(new ColorDrawable(getProgressColor()), Gravity.LEFT, ClipDrawable.HORIZONTAL));
    }

    protected void initTitleBar() {
        applyTitleBarStyle();
        // Close goes straight to onBackPressed without consulting web history.
        titleBar.setBtnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // While canGoBack is true, the top-left button calls goBack and the screen stays
        // open. Otherwise it behaves like back.
        titleBar.setTopLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webViewController != null && webViewController.canGoBack()) {
                    webViewController.goBack();
                } else {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * 使用外部浏览器打开
     */
    public void openInExternalBrowser() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // The ticket parameter is stripped before the url goes to another app; any exception,
            // including no activity for the VIEW intent, ends in a toast.
            String url = stripTicketParam(webViewController.getUrl());
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            ToastUtilsKt.showToast(this, "请安装第三方浏览器后打开!");
        }
    }

    /**
     * Values 0 to 99 show the bar at that value; 100 or anything outside that range hides it, e.g.
     * 100 makes the bar GONE.
     */
    public void setLoadingProgress(int progress) {
        progressBar.setVisibility(View.VISIBLE);
        if (progress >= 0 && progress < 100) {
            progressBar.setProgress(progress);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setOverlayVisibility(int visibility) {
        if (overlayLayout != null) {
            overlayLayout.setVisibility(visibility);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the controller after the base class, whatever the request code.
        if (webViewController != null) {
            webViewController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtils.log(TAG, "onBackPressed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller must exist before any view lookup below, because initWebView,
        // bindListeners and initTitleBar all use it.
        useX5 = UserSessionStore.isX5WebView();
        if (useX5) {
            webViewController = new X5WebViewImpl(this);
        } else {
            webViewController = new LightAppWebViewHolder(this);
        }

        // A missing container is only logged, and initWebView still receives null.
        webContainer = (LinearLayout) findViewById(getWebContainerId());
        if (webContainer == null) {
            LogUtils.log(TAG, "null");
        }

        // updateButtonStates, applyTitleBarStyle and setTitleBarVisible use titleBar without a
        // null check.
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        webViewController.initWebView(webContainer, getWebViewLayoutId(useX5), this);
        overlayLayout = (RelativeLayout) findViewById(getOverlayLayoutId());
        backButton = (ImageView) findViewById(getBackButtonId());
        forwardButton = (ImageView) findViewById(getForwardButtonId());
        refreshButton = (ImageView) findViewById(getRefreshButtonId());
        progressBar = (ProgressBar) findViewById(getProgressBarId());

        // Bound only after every view lookup, because bindListeners skips buttons that are still
        // null.
        bindListeners();
        // Each "check.bill.changed" broadcast goes to refreshReceiver until onDestroy unregisters
        // it.
        IntentFilter refreshFilter = new IntentFilter();
        refreshFilter.addAction("check.bill.changed");
        registerReceiver(refreshReceiver, refreshFilter);
        // Runs last because styling touches webContainer, titleBar and progressBar.
        initTitleBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
        webViewController.stopLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While canGoBack is true, back is always consumed here and never reaches the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webViewController.canGoBack()) {
            // The flag is set before hideCustomView, so a back press that only closes a custom
            // view is still marked, and in that case history is left untouched.
            webViewController.markGoingBack(true);
            if (webViewController.hideCustomView()) {
                return true;
            }
            webViewController.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every bridge event triggers disableWideViewPort, whatever the message contains.
     */
    public void onWebEvent(BridgeMessage message, JsResult2 jsResult) {
        if (webViewController != null) {
            webViewController.disableWideViewPort();
        }
    }

    public void setTitleBarVisible(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
