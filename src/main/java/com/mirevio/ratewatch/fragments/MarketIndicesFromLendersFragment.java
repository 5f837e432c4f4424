/*
 * Shows a mortgage market indices web page in a WebView, in one of two modes chosen by the
 * OBMMI_FROM_LENDERS argument. Lenders mode uses a layout with a button that pops this fragment
 * off the back stack; the other mode is a plain page. onCreateView picks the layout, title and a
 * text zoom based on screen size. onViewCreated then configures and loads the WebView, and
 * onResume restores the title and tells MainActivity which menu entry to highlight.
 */
package com.mirevio.ratewatch.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.mirevio.ratewatch.MainActivity;
import com.mirevio.ratewatch.R;

public class MarketIndicesFromLendersFragment extends RateWatchBaseFragment {

    private static final String MARKET_INDICES_URL = "https://www2.optimalblue.com/OBMMI/widget.php";
    public static final String OBMMI_FROM_LENDERS = "OB_MMI_From_Lenders";
    private RelativeLayout llOBMMI;
    private WebView mi_webView;

    /**
     * The title is set in onCreateView and shown twice: as plain text in onViewCreated and through
     * Html.fromHtml in onResume.
     */
    String useUrl = null;
    String title = null;
    private boolean bFromLenders = false;
    View rootView = null;
    Button back2Lenders = null;
    /**
     * Computed once per view from the display size. The default of 100 applies until then.
     */
    int zoomPercentage = 100;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, the plain page mode is used.
        if(bundle != null)
            bFromLenders = bundle.getBoolean(OBMMI_FROM_LENDERS, false);
        else bFromLenders = false;
        rootView = inflater.inflate(bFromLenders ? R.layout.activity_mi_from_lenders: R.layout.activity_mi_web_view, container, false);
        zoomPercentage = getZoomPercentage();
        if(bFromLenders) {
            // Always true in this branch, so both modes end up with an options menu.
            setHasOptionsMenu(bFromLenders);
            title = getString(R.string.ratewatch_logo);
        }
        else{
            setHasOptionsMenu(true);
            title = getString(R.string.title_mortgage_market_indices);
        }
        useUrl = MARKET_INDICES_URL;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(title);

        mi_webView = (WebView)rootView.findViewById(R.id.web_view);

        if(bFromLenders) {
            llOBMMI = (RelativeLayout)rootView.findViewById(R.id.back_to_lenders_layout);
            back2Lenders = (Button) rootView.findViewById(R.id.btn_back_to_lenders);
        }
        // JavaScript is enabled and http resources on an https page are always allowed, so the
        // page's scripts and any mixed content can load.
        mi_webView.getSettings().setJavaScriptEnabled(true);
        mi_webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        mi_webView.getSettings().setUseWideViewPort(false);
        if(bFromLenders) {
            // Lenders mode uses the raw zoom. Plain mode adds 9 points on tablets and 5 on phones.
            // For example, a 720x1280 phone gives 45 + 5 = 50.
            mi_webView.getSettings().setTextZoom(zoomPercentage);
            mi_webView.getSettings().setLoadWithOverviewMode(true);
            mi_webView.getSettings().setUseWideViewPort(true);
        }
        else {
            if(isTablet())
                mi_webView.getSettings().setTextZoom(zoomPercentage + 9);
            else mi_webView.getSettings().setTextZoom(zoomPercentage + 5);
            mi_webView.getSettings().setLoadWithOverviewMode(true);
            mi_webView.getSettings().setUseWideViewPort(true);
        }
        mi_webView.getSettings().setUseWideViewPort(false);

        // llOBMMI is only looked up in lenders mode, so it is null and skipped in plain mode.
        if(llOBMMI != null)
            llOBMMI.setVisibility(bFromLenders ?  View.VISIBLE : View.GONE);
        // Both branches set up and load the same URL. Only versions below Ice Cream Sandwich also
        // force the LARGEST text size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            mi_webView.setVerticalScrollBarEnabled(true);
            mi_webView.setBackgroundColor(Color.TRANSPARENT);
            mi_webView.loadUrl(useUrl);
        }
        else {
            mi_webView.setVerticalScrollBarEnabled(true);
            mi_webView.setBackgroundColor(Color.TRANSPARENT);
            mi_webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
            mi_webView.loadUrl(useUrl);
        }
        if(bFromLenders) {
            back2Lenders.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    back();
                }
            });
        }
    }

    /**
     * The screenLayout size bits are masked out, and a large or xlarge screen counts as a tablet.
     */
    public boolean isTablet() {
        boolean xlarge =((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    // text zoom picked from the screen size in pixels
    private int getZoomPercentage(){
        // Phones map pixel width and height to a percentage through fixed bands, and tablets
        // always get 101. For example, 720x1280 gives 45, 1080x1920 gives 60, and 1440x2560 gives
        // 55. Widths from 721 to 1080 with a height above 2076 match no band and keep 100.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        int percentage = 100;

        if(!isTablet()){
            if(width <= 720){
                if(height <= 800)
                    percentage = 25;
                else  percentage = 45;
            }else if(width > 720 && width <= 1080){
                if (height <= 1770){
                    percentage = 40;
                }else if(height > 1770 && height <= 1794){
                    percentage = 60;
                }else if(height > 1794 && height <= 2028){
                    percentage = 60;
                }else if(height > 2028 && height <= 2076){
                    percentage = 50;
                }
            }else{
                if( height >= 2392 && height < 2560){
                    percentage = 57;
                }else if(height >= 2560 && height < 2621){
                    percentage = 55;
                }else {
                    percentage = 87;
                }
            }

        }else{
            percentage = 101;
        }

        return percentage;
    }

    @Override
    public void refreshData() {

    }

    /**
     * Both modes inflate the same menu resource.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_mmi_from_lenders, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // After sharing, the item is still passed to super, which decides the returned value.
        if (id == R.id.action_share) {
            shareScreenShot();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the title again and updates the activity's menu highlight each time the fragment comes
     * back, for example after a fragment above it is popped. The host must be MainActivity for
     * this cast.
     */
    @Override
    public void onResume() {
        super.onResume();
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(Html.fromHtml(title));
        if(bFromLenders)
            ((MainActivity)getActivity()).setMMIFromLendersMenuSelection();
        else ((MainActivity)getActivity()).setMMIMenuSelection();
    }

    /**
     * Switches the button to its active drawable, then pops the top back-stack entry at once. This
     * returns to the previous screen only when this fragment was pushed with addToBackStack.
     */
    public void back(){
        back2Lenders.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_button_active));
        getActivity().getSupportFragmentManager().popBackStackImmediate();
    }
}
