/*
 * Shows the page given by the url extra in a WebView built in code, and titles the toolbar with
 * the title extra. The WebView is made with the application context and added to llRoot.
 * JavaScript and DOM storage are on, and every link loads in the same view. onDestroy takes the
 * WebView out of the layout and tears it down before the activity is destroyed.
 */
package com.velnerel.autoparts;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.ValidateUtils;

public final class WebActivity extends BaseActivity{

    @BindView(R.id.xtb)
    XToolbar xtb;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Read from the intent extras in onCreate before initWebView, which needs both.
     */
    private String title;
    private String url;

    private WebView webView;

    private void initWebView() {
        // A missing title shows as an empty toolbar title.
        xtb.setTitle(ValidateUtils.isEmpty(title) ? "" : title);
        webView = new WebView(getApplicationContext());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // Returning true after loading the url here keeps link navigation inside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        System.out.println("load url : " + url);
        webView.loadUrl(url);
        // Added after loading starts, filling the rest of llRoot.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        llRoot.addView(webView, layoutParams);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Views must be bound before initWebView, which uses xtb and llRoot.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        initWebView();
    }

    @Override
    protected void onDestroy() {
        // Detached from its parent first so the layout no longer holds it, then stopped, cleared
        // and destroyed, all before super.onDestroy.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
            }
        }
    }
}
