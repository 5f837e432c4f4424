package com.mirevio.ratewatch;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

/**
 * Shows one web page with a title, both given as intent extras; the screens use it below SDK 24
 * and their WebView fragments (HelpFragment, TermsAndConditionsFragment) above.
 */
public class WebViewActivity extends AppCompatActivity {

    public static final String URL_PARAMETER = "URLParameter";
    public static final String TITLE_PARAMETER = "TitleParameter";

    /**
     * Used when the intent has no extras, or lacks the key.
     */
    private static final String defaultTitle = "Northwind Help Desk";
    private static final String defaultUrl = "https://helpdesk.northwind.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        String title = defaultTitle;
        String useUrl = defaultUrl;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The default applies when the key is absent or holds null.
            title = extras.getString(TITLE_PARAMETER, defaultTitle);
            useUrl = extras.getString(URL_PARAMETER, defaultUrl);
        }

        setTitle(title);

        WebView webView = (WebView) findViewById(R.id.web_view);

        // Enlarge the text; text zoom needs API 14, the app's minimum
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(true);
        // 140 draws text at 140% of its normal size.
        webView.getSettings().setTextZoom(140); // Good default.
        webView.loadUrl(useUrl);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_back) {
            // Back closes this page and returns to the screen that opened it.
            finish();
            return true;
        }
        // Other items are passed on unchanged.
        return super.onOptionsItemSelected(item);
    }
}
