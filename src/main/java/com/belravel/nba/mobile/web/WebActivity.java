/*
 * Reads a URL and a title from the launching intent, shows the URL as text above a WebView and
 * loads the page in it.
 */
package com.belravel.nba.mobile.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belravel.ahl.monsters.R;
import com.belravel.common.android.activity.YinzActivity;

/** Shows the web page at the URL that it is handed, under the title that it is handed. */
public class WebActivity extends YinzActivity {

    public static final String EXTRA_URL = "Web activity extra url";
    public static final String EXTRA_TITLE = "Web activity extra title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Null when the launcher put no EXTRA_URL, so callers must supply both extras.
        String url = getIntent().getStringExtra(EXTRA_URL);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        ((TextView) findViewById(R.id.web_url)).setText(url);
        WebView webView = findViewById(R.id.web_view);
        // A default WebViewClient keeps link navigation inside this WebView instead of handing the
        // link to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
