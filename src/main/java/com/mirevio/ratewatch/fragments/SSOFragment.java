/*
 * Runs a single sign-on login inside a WebView and turns its outcome into an app session.
 * onCreateView reads the user name, dev flag and logout flag from the arguments and builds the
 * request URL. onViewCreated loads that URL and installs a WebViewClient whose onPageFinished
 * inspects every finished URL containing "mc-editor". An error URL leads to a dialog and an added
 * LoginFragment; otherwise the hash between "g$" and "_isSSO$true" goes to ssoLoginWithHash. That
 * method runs mcLoginSSO, the LoginFromHash SOAP call, on a Worker thread and then acts on the
 * returned status on the main thread: it either sets up the session in MainActivity or shows one
 * of the dialogs from showLoginErrorConfirmationDialog.
 */
package com.mirevio.ratewatch.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.mirevio.ratewatch.AndroidNotificationService;
import com.mirevio.ratewatch.MainActivity;
import com.mirevio.ratewatch.R;
import com.mirevio.ratewatch.utils.RWUtils;
import com.mirevio.ratewatch.utils.Worker;
import com.mirevio.ratewatch.webservices.RWLive;
import com.mirevio.ratewatch.webservices.RateWatchLoginResult;

import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpsTransportSE;

public class SSOFragment extends RateWatchBaseFragment {
    private WebView sso_webView;
    private WebView sso_webView_moreReviews;
    /**
     * Sent as the "device" property of every LoginFromHash request.
     */
    private static final int DEVICE_NUMBER = 2;
    /**
     * Used as a bundle key in onCreateView; the text "false" is the key name itself, not a flag
     * value.
     */
    public static String IS_LOGOUT = "false";

    int loginUserId = 0;
    String loginHashStr = "";

    private static final String NAMESPACE = "EdgeMobileService.IEdgeService";
    /**
     * Static, so every instance shares it; mcLoginSSO overwrites it with an RWLive address before
     * each call.
     */
    private static String URL = "https://edge.example/EdgeEditorService/EdgeService.svc";
    private static final String MC_LOGIN_DEVICE = "loginDevice";
    private static final String MC_SEND_LOGIN_CODE = "SendLoginCode";
    private static final String MC_LOGIN_FROM_HASH = "LoginFromHash";
    private boolean bBypass2FA = false;

    private final static String LOG_TAG = "SSOFragment";


    int mUserId = -1;
    private boolean isLogout = false;


    String ssTitle = null;
    String ssUrl = null;
    String ssoConnectUrl = "https://sso-dev.partner.example/idp/SSO.saml2?SAMLRequest";
    /**
     * Matched as a substring of a finished URL to detect an expired page; the same text is shown
     * as that dialog's message.
     */
    String ssoPageExpired = "SSO.ping";
    String ssoLoginError = "mcedge:/g$error%24partner+login+error";

    public static String USERNAME = "UserName";
    String userName = null;
    boolean isDev = false;

    /**
     * Both bases end in "email=" so buildSSOUrl can append the encoded user name directly; isDev
     * picks which one is used.
     */
    private final static String SSO_URL_PROD = "https://edge.example/edgeEditorService/edgeservice.svc/json/loginSamlRequestUrl?email=";
    private final static String SSO_URL_DEV = "https://edgedev.example/edgeEditorService/edgeservice.svc/json/loginSamlRequestUrl?email=";
    public final static String IS_DEV = "isDev";
    public static String SSO_GUID_STR = "SSO_GUID_String";

    AlertDialog.Builder builder = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the layout is inflated here; the WebView inside it is looked up and set up later in
        // onViewCreated.
        View rootView = inflater.inflate(R.layout.activity_web_view, container, false);

        setHasOptionsMenu(false);

        // Without arguments, userName, isDev and isLogout keep their field defaults.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            userName = bundle.getString(USERNAME, "");
            isDev = bundle.getBoolean(IS_DEV, false);
            isLogout = bundle.getBoolean(IS_LOGOUT, false);
        }

        ssTitle = "Single Sign On";

        try{
            ssUrl = (isDev ? SSO_URL_DEV :  SSO_URL_PROD);
            ssUrl = buildSSOUrl(ssUrl);
        } catch( Exception e ) {
           ssUrl = null;
        }

        return rootView;
        }

    private String buildSSOUrl(String ssUrl) throws  Exception{
       String tmp = ssUrl + URLEncoder.encode(userName, "UTF-8");
        if ( isLogout  )
            tmp += "&isLogout=true";
             return tmp;
        }

    /**
     * Any occurrence of "error" counts, anywhere in the string; the match is case-sensitive, so
     * "Error" alone does not count.
     */
    private boolean isSSOError(String htmPage){

        if ( htmPage.contains("error") )  return true;

            return false;
    }

    private String getLoginStatus(String htmPage)
    {

        // the login hash sits between "g$" and "_isSSO$true"
        if( htmPage.contains("mc-editor") && htmPage.contains("g$") ) {
            // The +2 skips the two characters of the first "g$". For example
            // "…mc-editor…g$ABC123_isSSO$true" gives "ABC123"; when either marker is missing the
            // method returns null.
            String ret = htmPage.substring(htmPage.indexOf("g$") + 2);
            if (ret.contains("_isSSO$true")) {

                return ret.substring(0, ret.indexOf("_isSSO$true")).trim();
            }
        }

        return null;
    }


    /**
     * Returns the trimmed text between "error$" and "_isSSO$true", or null when "error" is absent
     * or the end marker is missing.
     */
    private String getErrorString(String htmPage){

        // the error text sits between "error$" and "_isSSO$true"

            String ret = null;

            if( htmPage.contains("error") ) {

                // The +6 skips the six characters of "error$". If "error" appears without
                // "error$", indexOf gives -1 and the tail starts at index 5.
                String tail = htmPage.substring(htmPage.indexOf("error$") + 6);
                if (tail.contains("_isSSO$true")) {
                    ret = tail.substring(0, tail.indexOf("_isSSO$true")).trim();
                }
                // Whenever "error" is present, the shared SSO flag is cleared, even when no
                // message text could be extracted.
                RWUtils.isUserSSO  = false;
                return ret;
            }

        return ret;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppCompatActivity activity = (AppCompatActivity) getActivity();

        int bgColor = Color.parseColor("#ffffff");
        // The rounded drawable is tinted white with SRC_ATOP, so its shape is kept and its colour
        // replaced; it then becomes the WebView background.
        Drawable d = getResources().getDrawable(R.drawable.mc_round_corner_flat_bottom_1);
        d.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP);

        activity.getSupportActionBar().setTitle(ssTitle);

        // Looked up through the activity, so this finds the first R.id.web_view in the whole
        // activity view hierarchy, not only in this fragment's view.
        sso_webView = (WebView) getActivity().findViewById(R.id.web_view);

        sso_webView.getSettings().setJavaScriptEnabled(true);
        // Stops an HTTPS page from loading plain-HTTP subresources.
        sso_webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        sso_webView.getSettings().setUseWideViewPort(false);

        sso_webView.setBackgroundColor(Color.parseColor("#eaeaea"));
        sso_webView.setBackgroundDrawable(d);

        // Both branches load the same URL; on older devices the text size is also set to the
        // largest size.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ) {
            sso_webView.setVerticalScrollBarEnabled(true);
            sso_webView.loadUrl(ssUrl);
        } else {
            sso_webView.setVerticalScrollBarEnabled(true);
            sso_webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
            sso_webView.loadUrl(ssUrl);
        }

        sso_webView.setBackgroundDrawable(d);
        sso_webView.loadUrl(ssUrl);

            sso_webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Only finished URLs containing "mc-editor" are acted on. In logout mode such a
                // page just stops loading and destroys the view, and no login is attempted.
                if (url.contains("mc-editor") ) {
                    if( !isLogout )
                    {
                        // check for error

                if( isSSOError(url) )
                {
                    // In the "g$error" form, the text after "$error" is URL-decoded and its first
                    // character dropped. For example "…g$error%24partner+login+error" decodes to
                    // "$partner login error" and is shown as "partner login error".
                    if ( url.contains("g$error") ) {
                        // Any exception here, such as a decoding failure or a detached activity,
                        // is swallowed, so neither the dialog nor the login screen appears.
                        try {
                            view.stopLoading();
                            view.destroy();

                            showLoginErrorConfirmationDialog("SSO Login Error", URLDecoder.decode(url.substring(url.indexOf("$error") + 6), "UTF-8").substring(1), 0, 0, getActivity());
                            // LoginFragment is added on top of the current content without the
                            // back stack, so Back does not return to the SSO page.
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            LoginFragment fragment = new LoginFragment();
                            fragmentManager.beginTransaction()
                                    .add(R.id.container, fragment)
                                    .commit();
                        } catch (Exception e) {
                        }
                    }
                    else
                    {
                        view.stopLoading();
                        view.destroy();

                        // The message comes from getErrorString, which also clears the SSO flag.
                        showLoginErrorConfirmationDialog("SSO Login Error", getErrorString(url) , 0, 0, getActivity());
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        LoginFragment fragment = new LoginFragment();
                        fragmentManager.beginTransaction()
                                .add(R.id.container, fragment)
                                .commit();

                    }

                } else if ( url.contains(ssoPageExpired)) {
                    // The page has expired due to inactivity

                    showLoginErrorConfirmationDialog("Error - PageExpired" , ssoPageExpired , 0, 0, getActivity());

                    }

                else {
                    // Any other "mc-editor" URL is treated as success: the view is torn down
                    // first, then the hash from the URL drives the server login.
                    view.stopLoading();
                    view.destroy();

                    String loginHash =  getLoginStatus(url);

                    ssoLoginWithHash(loginHash);
                     }
                    } else {
                        view.stopLoading();
                        view.destroy();
                    }

                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Shows one short toast for each load error the WebView reports, with the
                    // WebView's own description.
                    Toast.makeText(getActivity(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String UrlToLoad) {
                       // Returning false leaves every navigation to the WebView, including
                       // identity-provider redirects, so each one reaches onPageFinished.
                       return false; // lets the WebView handle the URL
                }

            });

    }

    /**
     * Blocking network call, so it must run off the main thread. It returns the server's status,
     * or 9 on any exception. On success it also fills resultVariable and loginUserId and stores
     * the headshot URL.
     */
    public int mcLoginSSO(String loginHashStr){
        int status = -1;

        SoapObject request = null;

        request = new SoapObject("http://webservices.example/RWLiveService", MC_LOGIN_FROM_HASH);

        request.addProperty("hashCode",loginHashStr);
        request.addProperty("device",DEVICE_NUMBER);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        //Setup the marshall properly

        envelope.dotNet = true;
        envelope.implicitTypes = true;
        MarshalFloat marshal = new MarshalFloat();
        marshal.register(envelope);

        // Leaves the id and root attributes out of the request XML.
        envelope.setAddAdornments(false);
        envelope.setOutputSoapObject(request);

        HttpsTransportSE androidHttp;

        try {
            // The endpoint follows the global dev-login switch and is written into the shared
            // static URL.
            if( RWUtils.USE_DEV_LOGIN ) {
                URL = RWLive.RW_URL_DEV_PWD_RESET;
            } else {
                URL = RWLive.RW_URL;
            }

            androidHttp = mcLoginSetTls(URL);

            // The SOAPAction header is the service namespace, a slash and the method name.
            androidHttp.call("http://webservices.example/RWLiveService/" + MC_LOGIN_FROM_HASH, envelope);

            final SoapObject result;
            // Get the SoapResult from the envelope body.
            result = (SoapObject) envelope.getResponse();
            resultVariable = new RateWatchLoginResult(result);

            String imgUrl = resultVariable.ImageURL;
            // getActivity() is null once the fragment is detached; the resulting exception is
            // caught below, so the call reports 9.
            SharedPreferences prefs = getActivity().getSharedPreferences("RateWatchPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("HeadShotFileName", imgUrl).commit();

            loginUserId = resultVariable.uID;
            status = resultVariable.status;

            android.util.Log.i(LOG_TAG, "status " + status + " userId: " + loginUserId);
        } catch (Exception ex) {
            android.util.Log.e(LOG_TAG, ex.toString());
            // 9 matches the "Network connection error" branch in ssoLoginWithHash.
            status = 9;
        }

        return status;
    }

    /**
     * Splits the URL into host, port and file for HttpsTransportSE with a 20000 ms timeout;
     * URL.getPort() gives -1 when the URL has no explicit port.
     */
    private HttpsTransportSE mcLoginSetTls( String SOAP_URL) throws Exception {
        URL url = new URL(SOAP_URL);
        String domain = url.getHost();
        String path = url.getFile();
        int port = url.getPort();
        HttpsTransportSE salesforce = new HttpsTransportSE(
                domain, port,
                path, 20000);
        salesforce.debug = true; // keep the XML request/response dumps
        return salesforce;
    }

    RateWatchLoginResult resultVariable = null;

    /**
     * context must be a MainActivity, or the cast throws. Status 1 adds a "Reset Password" button
     * next to Cancel, and any other status gives Cancel alone.
     */
    public static void showLoginErrorConfirmationDialog(String title, String message, int status, final int userId, Context context) {
        final MainActivity activity = (MainActivity) context;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle(title);
        builder.setMessage(message);
        if (status == 1) {
            builder.setPositiveButton("Reset Password", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Marks the user logged out and records userId before starting the
                    // notification service and opening ChangePasswordFragment.
                    activity.isLoggedIn = false;
                    activity.mUserID = userId;
                    activity.startService(new Intent(
                            activity, AndroidNotificationService.class));
                    activity.startService(new Intent(
                            activity, AndroidNotificationService.class));
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            activity.showFragment(ChangePasswordFragment.class,
                                    MainActivity.RateWatchMenuSelections.CHANGE_PASSWORD.toString(), false);
                        }
                    });

                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        } else {
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        }
        AlertDialog alert = builder.create();

        alert.show();
    }

    int mStatus = -1;
    /**
     * Runs mcLoginSSO on a worker and then branches on mStatus. -3 shows the expired-password
     * dialog, 0 completes the session, 1 to 9 shows an error dialog and then the login screen, and
     * any other value shows a toast. Each branch does its UI work on the main thread.
     */
    private void ssoLoginWithHash(final String loginHashStr) {
        final MainActivity activity = (MainActivity) getActivity();

        Worker.doWork(new Runnable() {

            @Override
            public void run() {

                // mStatus is a field written on the worker and read later inside the main-thread
                // runnables.
                mStatus = mcLoginSSO(loginHashStr);

                if (mStatus == -3) {
                    Worker.doWorkOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                    showLoginErrorConfirmationDialog("Password Expired", "Your login password has Expired. Please reset your password.", 1, 0, activity);
                        }
                    });
                } else if (mStatus == 0) {
                    Worker.doWorkOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.mNavigationDrawerFragment.refresh();
                            // mcLoginSSO copies resultVariable.status into its return value, so in
                            // this branch the value switched on is 0.
                            switch (resultVariable.status) {
                                case 0: {
                                    // Session state is set on the activity, and USERID is saved to
                                    // the same preferences file that holds HeadShotFileName.
                                    RWUtils.isUserSSO  = true;
                                    activity.isLoggedIn = true;
                                    activity.mUserID = resultVariable.uID;
                                    activity.mSessionID = resultVariable.sessionId;
                                    activity.getSharedPreferences("RateWatchPreferences", Context.MODE_PRIVATE).edit().putInt("USERID", activity.mUserID).commit();

                                    getActivity().startService(new Intent(
                                            activity, AndroidNotificationService.class));

                                    String img = resultVariable.ImageURL;
                                    // Starts fetching the headshot image from the URL the server
                                    // returned.
                                    new MainActivity.ImageDownloader(activity)
                                            .execute(img);

                                    RWLive rw = new RWLive(activity);
                                    // This client always uses the production RW_URL, whatever
                                    // RWUtils.USE_DEV_LOGIN chooses for login.
                                    rw.setUrl(RWLive.RW_URL);
                                    // registerFCM and GetDefaultBondAsync share one try, so a
                                    // failure in the first skips the bond request, but the login
                                    // still goes on.
                                    try {
                                        activity.registerFCM();

                                        rw.GetDefaultBondAsync();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Log.d("RW", "exception caught");
                                    }

                                    activity.mNavigationDrawerFragment.refresh();

                                    // When the server demands a password change, the
                                    // change-password screen replaces the usual rate screen.
                                    if (resultVariable.forcePasswordChange) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                activity.showFragment(ChangePasswordFragment.class,
                                                        MainActivity.RateWatchMenuSelections.CHANGE_PASSWORD.toString(), false);
                                            }
                                        });
                                    } else {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                activity.showFragment(RateWatchFragment.class,
                                                        MainActivity.RateWatchMenuSelections.RATE_WATCH.toString(), false);
                                            }
                                        });
                                    }
                                }
                                break;
                                case 1:
                                    showLoginErrorConfirmationDialog("Error - User Id", "Invalid user id.", 0, 0, getActivity());
                                    break;
                                case 2:
                                    showLoginErrorConfirmationDialog("Error - Password", "Invalid password.", 0, 0, getActivity());
                                    break;
                                case 3:
                                    showLoginErrorConfirmationDialog("Error - Login", " Login error..", 0, 0, getActivity());
                                    break;
                                case 4:
                                    showLoginErrorConfirmationDialog("Error - Connections", "Maximum connections exceeded.", 0, 0, getActivity());
                                    break;
                                case 5:
                                    showLoginErrorConfirmationDialog("Error - Attempts", "Maximum attempts exceeded.", 0, 0, getActivity());
                                    break;
                                case 6:
                                    showLoginErrorConfirmationDialog("Error - Authorization", "Not authorized.", 0, 0, getActivity());
                                    break;
                                case 7:
                                    showLoginErrorConfirmationDialog("Password Expired", "Your login password has Expired. Please reset your password.", 1, resultVariable.uID, getActivity());
                                    break;
                                case 8:
                                    showLoginErrorConfirmationDialog("Error - Trial Expiration", "Free trial expired.", 0, 0, getActivity());
                                    break;
                                case 9:
                                    showLoginErrorConfirmationDialog("Error - Connection", "Network connection error", 0, 0, getActivity());
                                    break;
                            }
                        }
                    });
                } else if (mStatus > 0 && mStatus <= 9) {
                    // The dialog and the login screen need the UI thread, not this worker.
                    Worker.doWorkOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                    // The worker may finish after the fragment has left its activity, so dialogs
                    // and transactions run only while the activity exists and is not finishing.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        switch (mStatus) {
                            case 1:
                                showLoginErrorConfirmationDialog("Error - User Id", "Invalid user id.", 0, 0, activity);
                                break;
                            case 2:
                                showLoginErrorConfirmationDialog("Error - Password", "Invalid password.", 0, 0, activity);
                                break;
                            case 3:
                                showLoginErrorConfirmationDialog("Error - Login", " Login error..", 0, 0, activity);
                                break;
                            case 4:
                                showLoginErrorConfirmationDialog("Error - Connections", "Maximum connections exceeded.", 0, 0, activity);
                                break;
                            case 5:
                                showLoginErrorConfirmationDialog("Error - Attempts", "Maximum attempts exceeded.", 0, 0, activity);
                                break;
                            case 6:
                                showLoginErrorConfirmationDialog("Error - Authorization", "Not authorized.", 0, 0, activity);
                                break;
                            case 7:
                                showLoginErrorConfirmationDialog("Password Expired", "Your login password has Expired. Please reset your password.", 1, 0, activity);
                                break;
                            case 8:
                                showLoginErrorConfirmationDialog("Error - Trial Expiration", "Free trial expired.", 0, 0, activity);
                                break;
                            case 9:
                                showLoginErrorConfirmationDialog("Error - Connection", "Network connection error", 0, 0, activity);
                                break;
                        }
                        // The login screen is added after the dialog, whatever the error status.
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        LoginFragment fragment = new LoginFragment();
                        fragmentManager.beginTransaction()
                                .add(R.id.container, fragment)
                                .commit();
                    }
                        }
                    });
                }
                else {
                    // A toast, too, needs the UI thread.
                    Worker.doWorkOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                    // Covers statuses outside -3 and 0 to 9, such as the initial -1.
                    Toast.makeText(getActivity(), "Network connection error.", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        });
    }

    public void setUserId( int userId ) {
        // Stores the id in mUserId.
        this.mUserId = userId;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(ssTitle);
    }

    public void back() {
        // Pops the top back-stack entry at once rather than scheduling the pop.
        getActivity().getSupportFragmentManager().popBackStackImmediate();
    }

        @Override
        public void refreshData() {}

    }
