/*
 * Shows a web page in a WebView built in code, whose address comes from the "url" Intent extra.
 * onCreate binds the views, reads the extras and then calls initWebView. initWebView turns on
 * JavaScript and DOM storage, exposes the "App" bridge, routes link taps by host, loads the page
 * and adds the view to llRoot. onDestroy detaches and tears down that WebView before the
 * superclass finishes.
 */
package com.velnerel.autoparts.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.AuthJsBridge;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.widget.XToolbar;

public final class SeeWebActivity extends BaseActivity {
  @BindView(R.id.ll_root)
  LinearLayout llRoot;
  @BindView(R.id.xtb) XToolbar xtb;
  private WebView webView;
  private String title;
  private String url;

  private void initWebView() {

    xtb.setTitle("看点");
    xtb.showCloseButton();

    // The WebView is built with the application context, so it holds no reference to this
    // activity; it is destroyed explicitly in onDestroy.
    webView = new WebView(getApplicationContext());

    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebChromeClient(new WebChromeClient());
    webView.getSettings().setDomStorageEnabled(true);

    // Page scripts reach the AuthJsBridge object under the JavaScript name "App", which needs
    // JavaScript enabled as above.
    webView.addJavascriptInterface(new AuthJsBridge(), "App");

    webView.setWebViewClient(new WebViewClient() {

      @SuppressWarnings("deprecation")
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        System.out.println(url);
        // Only the site the screen opened stays here, with the App bridge; other sites go to the browser.
        if (TextUtils.equals(Uri.parse(SeeWebActivity.this.url).getHost(), Uri.parse(url).getHost())) {
          view.loadUrl(url);
        } else {
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        // Returning true tells the WebView the app handled the navigation itself, in both
        // branches.
        return true;
      }
    });

    // A WebView holds one chrome client, so this one replaces the plain WebChromeClient set
    // earlier.
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);

      }
    });
    System.out.println("load url : " + url);
    webView.loadUrl(url);
    // -1 is MATCH_PARENT for both width and height.
    llRoot.addView(webView, new LinearLayout.LayoutParams(-1,-1));
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_see);
    ButterKnife.bind(this);
    title = getIntent().getStringExtra("title");
    url = getIntent().getStringExtra("url");

    initWebView();
  }

  @Override protected void onDestroy() {

    if (webView != null) {
      // The view leaves its parent before destroy, as a WebView should be removed from the view
      // system before it is destroyed.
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

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      if (isDestroyed()) {
        return;
      }
    }
  }
}
