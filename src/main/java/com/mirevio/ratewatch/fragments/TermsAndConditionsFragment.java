/*
 * Shows a fixed terms-and-conditions page in a WebView, with the terms title in the action bar.
 * onCreateView inflates the layout and sets title and useUrl, and onViewCreated then applies the
 * title, styles the WebView and loads useUrl, so both fields must be set before onViewCreated
 * runs. onResume applies the title again whenever the fragment returns to the foreground. The back
 * menu item and back() both leave the page by popping the fragment back stack.
 */
package com.mirevio.ratewatch.fragments;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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

public class TermsAndConditionsFragment extends RateWatchBaseFragment {
    private WebView terms_webView;

    public final static String TITLE_PARAMETER = "TitleParameter";
    public final static String URL_PARAMETER = "URLParameter";


    private final static String defaultUrl = "https://helpdesk.example";
    private final static String defaultTitle = "Example Co Help Desk";

    private static final String TERMS_URL = "http://edge.example/edgeMobileservice/ratewatch/rwTerms.html";

    /**
     * Both are filled in onCreateView and read later in onViewCreated and onResume, so they stay
     * null until the view is first created.
     */
    String useUrl = null;
    String title = null;


    private void connectViewFields(View v) {
        terms_webView = (WebView) v.findViewById(R.id.web_view);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_web_view, container, false);
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be called, and the back item would not appear.
        setHasOptionsMenu(true);

        title = getString(R.string.terms_and_conditions);
        useUrl = TERMS_URL;

        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        AppCompatActivity act = (AppCompatActivity) getActivity();
        act.getSupportActionBar().setTitle(title);

        // The WebView is looked up through the activity's view hierarchy, so it is found only once
        // this fragment's view is attached.
        terms_webView = (WebView) getActivity().findViewById(R.id.web_view);

        // setTextZoom exists only from API level 14, so older devices fall back to the coarser
        // TextSize enum to get enlarged text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            terms_webView.setBackgroundColor(Color.TRANSPARENT);
            terms_webView.setVerticalScrollBarEnabled(true);
            // 140 makes the page text 140 percent of its normal size.
            terms_webView.getSettings().setTextZoom(140);
            terms_webView.loadUrl(useUrl);
        } else {
            terms_webView.setBackgroundColor(Color.TRANSPARENT);
            terms_webView.setVerticalScrollBarEnabled(true);
            terms_webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
            terms_webView.loadUrl(useUrl);
        }
    }

    @Override
    public void refreshData() {
        // Does nothing, because the page content comes from the WebView rather than from loader
        // data.
        return;

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_back, menu);
        return;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_back) {
            // popBackStackImmediate runs the pop synchronously, so the previous fragment is back
            // before this method returns.
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        AppCompatActivity act = (AppCompatActivity) getActivity();
        act.getSupportActionBar().setTitle(title);
    }


    public void back() {
        getActivity().getSupportFragmentManager().popBackStackImmediate();
        return;
    }

}
