package com.pelradex.bijlibill;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens a distributor's bill-payment page. SubCatAdapter starts it with the extras "url" and
 * "title" of the tapped row.
 */
public class Weburl extends AppCompatActivity {
    WebView webview;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_weburl);
        ((TextView) findViewById(R.id.txttitle)).setText(getIntent().getStringExtra("title"));
        this.webview = (WebView) findViewById(R.id.webview);
        // Payment pages need JavaScript, and links stay inside the app.
        this.webview.getSettings().setJavaScriptEnabled(true);
        this.webview.setWebViewClient(new WebViewClient());
        this.webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
