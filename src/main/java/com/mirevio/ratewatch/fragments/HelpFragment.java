/*
 * Shows a fixed help page in a WebView with "HELP" as the action-bar title. onCreateView sets the
 * title and URL, onViewCreated applies the title, sets up the WebView and loads the page, and
 * onResume sets the title again each time the fragment resumes. The back menu item pops the
 * fragment back stack.
 */
package com.mirevio.ratewatch.fragments;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.mirevio.ratewatch.R;

public class HelpFragment extends RateWatchBaseFragment {

	private static final String HELP_URL = "http://edge.northwind.example/edgeMobileservice/ratewatch/rwhelp.html";

    public static final String URL_PARAMETER = "URLParameter";
    public static final String TITLE_PARAMETER = "TitleParameter";

    private static final String defaultTitle = "Northwind Help Desk";
    private static final String defaultUrl = "https://helpdesk.northwind.example";

    private WebView help_webview;
    /**
     * Both fields are assigned in onCreateView, which runs before onViewCreated and onResume read
     * them.
     */
    String title = null;
    String useUrl = null;

	public HelpFragment() {
		super();
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.activity_web_view, container, false);

        setHasOptionsMenu(false);

        title = "HELP";
        useUrl = HELP_URL;

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(title);

        // The WebView is found through the activity's view hierarchy, not through the view passed
        // in, so it is the first view with this id in the whole activity.
        help_webview = (WebView) getActivity().findViewById(R.id.web_view);

        // Enlarge the text; text zoom needs API 14
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // From API 14 on, text zoom is a percentage, so 140 draws text at 140% of normal size.
            // Older levels fall back to the coarse LARGEST size setting, since setTextZoom needs
            // API 14.
            help_webview.setBackgroundColor(Color.TRANSPARENT);
            help_webview.setVerticalScrollBarEnabled(true);
            help_webview.getSettings().setTextZoom(140); // Good default.
            help_webview.loadUrl(useUrl);
        } else {
            help_webview.setBackgroundColor(Color.TRANSPARENT);
            help_webview.setVerticalScrollBarEnabled(true);
            help_webview.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
            help_webview.loadUrl(useUrl);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_back, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_back)
        {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // Pops synchronously, so the previous fragment is back before this method returns;
            // with an empty back stack nothing happens.
            fm.popBackStackImmediate();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void refreshData() {
        // Nothing to do
    }

    @Override
    public void onResume() {
        super.onResume();

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(title);
    }

}
