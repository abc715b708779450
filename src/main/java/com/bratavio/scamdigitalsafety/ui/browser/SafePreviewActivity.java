package com.bratavio.scamdigitalsafety.ui.browser;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.bratavio.scamdigitalsafety.databinding.ActivitySafePreviewBinding;

/**
 * Opens the checked address in a WebView with JavaScript off, so the page can be looked at
 * without running its scripts.
 */
public class SafePreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySafePreviewBinding binding = ActivitySafePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String url = getIntent().getStringExtra("url");
        // An input without a scheme, such as "example.com", is opened over https.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(url);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.webView.getSettings().setJavaScriptEnabled(false);
        // Links stay inside the preview instead of opening a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(url);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
