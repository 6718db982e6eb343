/*
 * Opens a URL passed as an intent extra in an in-app WebView with JavaScript and DOM storage on. A
 * bar shows load progress, and the title bar shows the given title, or the page's own title when
 * none was given. start builds the intent callers use. The back key and the title bar's left
 * button both step back through page history before closing the screen.
 */
package com.dravibex.driver.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.dravibex.driver.R;
import com.zdkj.titlebar.TitleBar;
import com.zdkj.titlebar.TitleBarListener;

/**
 * 网页页面：在应用内打开 url，标题栏显示 title(为空时用网页标题)，返回键先回退网页历史
 */
public class WebViewActivity extends AppCompatActivity {

    private static final String PARM_URL = "PARM_URL";
    private static final String PARM_TITLE = "PARM_TITLE";

    private TitleBar titleBar;
    private ProgressBar progressBar;
    private WebView webView;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(PARM_URL, url);
        intent.putExtra(PARM_TITLE, title);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_act_webview);
        titleBar = findViewById(R.id.title_bar);
        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.web_view);

        // Kept final so the chrome client can later check whether a title was given.
        final String title = getIntent().getStringExtra(PARM_TITLE);
        titleBar.setTitle(title);
        titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Routed through onBackPressed so the left button also walks the page history
                // first.
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once loading reaches 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title given by the caller always wins over titles the page reports.
                if (TextUtils.isEmpty(title)) {
                    titleBar.setTitle(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra(PARM_URL);
        // A missing or empty url leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity itself is torn down.
        webView.destroy();
        super.onDestroy();
    }
}
