/*
 * Robolectric tests that drive the account flows through the real activity: each test types into
 * fields and clicks buttons, then waits for a screen, dialog or toast and checks the activity's
 * sign-in state and user id, along with the passwords and sessions held by the service object.
 * Helpers build the shared steps (dev sign-in, opening the SSO page, sending a change of
 * password), so each test states only its own outcome. The static dev switch is reset after every
 * test.
 */
package com.mirevio.ratewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.mirevio.ratewatch.fragments.ChangePasswordFragment;
import com.mirevio.ratewatch.fragments.LoginFragment;
import com.mirevio.ratewatch.fragments.LogoutFragment;
import com.mirevio.ratewatch.fragments.RateWatchFragment;
import com.mirevio.ratewatch.fragments.SSOFragment;
import com.mirevio.ratewatch.utils.RWUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J3 dev sign-in, J4 single sign-on, J5 reset password, J20 change password, and the redirect
 * parsing and login statuses they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /**
     * USER and PASSWORD are a regular account that the tests sign in with and that the
     * change-password test alters; SSO_USER is an address for which the login button reads Single
     * Sign On.
     */
    static final String USER = "demo@mirevio-client.example";
    static final String PASSWORD = "pass1234";
    static final String SSO_USER = "sso.user@client-sso.example";
    /**
     * Prefix of the page the SSO screen loads; ssoPage appends the e-mail with @ written as %40.
     */
    static final String SSO_PAGE = "https://edge.example/edgeEditorService/edgeservice.svc/json/loginSamlRequestUrl?email=";

    /**
     * USE_DEV_LOGIN is static, so it outlives the activity; devSignIn flips it through the button,
     * and without this reset a later test would start on Dev.
     */
    @After
    public void leaveProdLogin() {
        RWUtils.USE_DEV_LOGIN = false;
    }

    private Button button(int id) {
        return (Button) shown().getView().findViewById(id);
    }

    private String message(AlertDialog dialog) {
        return Shadows.shadowOf(dialog).getMessage().toString();
    }

    /**
     * Polls until some dialog has been shown and returns the latest one, so it must be called
     * after the step that opens the dialog being checked.
     */
    private AlertDialog dialog() throws Exception {
        waitFor("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    // ---------------------------------------------------------------------------------------------
    // J3 dev sign-in
    // ---------------------------------------------------------------------------------------------

    /** Types a dev-domain user, switches the Dev/Prod button to Dev and signs in. */
    private void devSignIn(String user, String password) throws Exception {
        launch();
        waitForScreen(LoginFragment.class);
        type(R.id.username, user);
        // The Dev/Prod button is checked after the user name is typed; its text must read Prod
        // before the click and Dev after, which is how the test knows the switch flipped.
        Button sandbox = button(R.id.sandbox_selection_button);
        assertEquals(View.VISIBLE, sandbox.getVisibility());
        assertEquals("Prod", sandbox.getText().toString());
        click(R.id.sandbox_selection_button);
        assertEquals("Dev", sandbox.getText().toString());
        type(R.id.password, password);
        click(R.id.login_button);
    }

    @Test
    public void devSignInGoesThroughEdgeServiceToHome() throws Exception {
        // Expects user 105 and its key in the private RateWatchPreferences file; the empty default
        // makes an unsaved key fail the comparison.
        devSignIn("dev.user@maker-one.example", "devpass1");
        waitForScreen(RateWatchFragment.class);
        assertEquals(105, activity.getUserID());
        // Only the Edge loginDevice answers with a session key.
        assertEquals("key-105-5001", activity.getSharedPreferences("RateWatchPreferences", Context.MODE_PRIVATE).getString("Session_Key", ""));
    }

    @Test
    public void devSignInOfEndedTrialGivesTrialDialog() throws Exception {
        // An ended trial must stop at the dialog: no sign-in, and the login screen stays shown.
        devSignIn("trial.dev@maker-one.example", "devtrial1");
        assertEquals("Free trial expired.", message(dialog()));
        assertFalse(activity.isLoggedIn());
        assertTrue(shown() instanceof LoginFragment);
    }

    // ---------------------------------------------------------------------------------------------
    // J4 single sign-on
    // ---------------------------------------------------------------------------------------------

    /** Starts single sign-on for the user and waits for the SSO page. */
    private WebView ssoPage(String user) throws Exception {
        launch();
        waitForScreen(LoginFragment.class);
        type(R.id.username, user);
        assertEquals("Single Sign On", button(R.id.login_button).getText().toString());
        click(R.id.login_button);
        waitForScreen(SSOFragment.class);
        WebView webView = (WebView) shown().getView().findViewById(R.id.web_view);
        // The page must carry the typed e-mail with its @ percent-encoded, and the WebView must
        // refuse mixed content.
        assertEquals(SSO_PAGE + user.replace("@", "%40"), Shadows.shadowOf(webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        return webView;
    }

    /** The sign-in service's redirect, as the WebView reports it to its client. */
    private void redirect(WebView webView, String url) {
        // shouldOverrideUrlLoading must return false, letting the WebView load the redirect
        // itself; the outcome is then driven by onPageFinished with the same URL.
        assertFalse(Shadows.shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
        Shadows.shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        idle();
    }

    @Test
    public void ssoRedirectWithHashSignsInByHash() throws Exception {
        WebView webView = ssoPage(SSO_USER);
        // A redirect holding a hash and _isSSO$true must sign in user 104 with exactly one active
        // session at the service.
        redirect(webView, "https://mc-editor.example/login/g$7f3a9c2e41b8d605_isSSO$true");
        waitForScreen(RateWatchFragment.class);
        assertTrue(activity.isLoggedIn());
        assertEquals(104, activity.getUserID());
        assertEquals(1, service.activeSessions(104).size());
    }

    @Test
    public void ssoErrorRedirectShowsDecodedErrorAndLogin() throws Exception {
        WebView webView = ssoPage(SSO_USER);
        // The text after the error marker is URL-encoded; the dialog must show it decoded, with
        // the escape and the plus signs undone, and the login screen must return.
        redirect(webView, "https://mc-editor.example/login/g$error%24partner+login+error");
        AlertDialog dialog = dialog();
        assertEquals("partner login error", message(dialog));
        waitForScreen(LoginFragment.class);
        assertFalse(activity.isLoggedIn());
    }

    @Test
    public void ssoErrorRedirectWithoutHashMarkShowsTextBeforeIsSSO() throws Exception {
        WebView webView = ssoPage(SSO_USER);
        // Without the hash marker, the message must be the text between error$ and _isSSO, here
        // Locked.
        redirect(webView, "https://mc-editor.example/login/?error$Locked_isSSO$true");
        assertEquals("Locked", message(dialog()));
        waitForScreen(LoginFragment.class);
    }

    @Test
    public void ssoHashOfEndedTrialGivesTrialDialogAndLogin() throws Exception {
        WebView webView = ssoPage("trial.sso@client-sso.example");
        // A hash of an ended trial must end with the trial dialog, no sign-in and no session left
        // open for user 106.
        redirect(webView, "https://mc-editor.example/login/g$c41d09e7b25a8f31_isSSO$true");
        assertEquals("Free trial expired.", message(dialog()));
        waitForScreen(LoginFragment.class);
        assertFalse(activity.isLoggedIn());
        assertTrue(service.activeSessions(106).isEmpty());
    }

    // ---------------------------------------------------------------------------------------------
    // J5 reset password
    // ---------------------------------------------------------------------------------------------

    @Test
    public void resetAsksToConfirmAndToastsServiceMessage() throws Exception {
        launch();
        waitForScreen(LoginFragment.class);
        type(R.id.username, USER);
        click(R.id.reset_button);
        AlertDialog confirm = dialog();
        assertEquals("Confirm Reset", Shadows.shadowOf(confirm).getTitle().toString());
        // Confirming sends the reset; the toast comes from the service's answer, so the test polls
        // until its text matches the greeting that ends with the typed name.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String expected = "Hello Dana, a link to reset your password has been sent to " + USER + ".";
        waitFor("the reset toast", () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resetIsRefusedForSSOUserAndEmptyName() throws Exception {
        launch();
        waitForScreen(LoginFragment.class);
        // With no name, the refusal is a toast taken from the app's own strings.
        click(R.id.reset_button);
        assertEquals(activity.getString(R.string.empty_username), ShadowToast.getTextOfLatestToast());

        type(R.id.username, SSO_USER);
        // The reset button is hidden for an SSO user, yet click still runs its handler, which must
        // refuse with a toast and open no confirmation dialog.
        assertEquals(View.GONE, button(R.id.reset_button).getVisibility());
        click(R.id.reset_button);
        assertEquals("SSO User cannot reset password", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    // ---------------------------------------------------------------------------------------------
    // J20 change password
    // ---------------------------------------------------------------------------------------------

    /** Sends old and new password from the change-password screen and waits for the answer. */
    private String changePassword(String oldPassword, String newPassword) throws Exception {
        waitForScreen(ChangePasswordFragment.class);
        type(R.id.old_password, oldPassword);
        type(R.id.new_password, newPassword);
        click(R.id.btn_submit);
        // The answer must appear both in the result text under the form and as the latest toast;
        // the text is what the helper returns.
        final TextView result = (TextView) shown().getView().findViewById(R.id.change_password_result);
        waitFor("the service's answer", () -> result.getText().length() > 0);
        assertEquals(result.getText().toString(), ShadowToast.getTextOfLatestToast());
        return result.getText().toString();
    }

    private void openChangePasswordFromLogoutScreen() throws Exception {
        // Change password is reached from the logout screen's change button, not from the menu
        // directly.
        selectRow(MainActivity.RateWatchMenuSelections.LOGOUT);
        waitForScreen(LogoutFragment.class);
        click(R.id.change_button);
    }

    @Test
    public void changedPasswordSignsInAndOldOneIsInvalid() throws Exception {
        signedIn(USER, PASSWORD);
        openChangePasswordFromLogoutScreen();
        assertEquals("Your password has been changed.", changePassword(PASSWORD, "newpass77"));

        selectRow(MainActivity.RateWatchMenuSelections.LOGOUT);
        waitForScreen(LogoutFragment.class);
        click(R.id.logout_button);
        // After logout, the old password must fail with an Invalid password dialog and leave the
        // user signed out, while the new one reaches home.
        signIn(USER, PASSWORD);
        assertEquals("Invalid password.", message(dialog()));
        assertFalse(activity.isLoggedIn());
        signIn(USER, "newpass77");
        waitForScreen(RateWatchFragment.class);
    }

    @Test
    public void wrongOldPasswordIsRefusedAndPasswordStays() throws Exception {
        signedIn(USER, PASSWORD);
        openChangePasswordFromLogoutScreen();
        assertEquals("The old password is not correct. The password was not changed.", changePassword("wrong", "newpass77"));
        // A refused change must leave the service's stored password as it was.
        assertEquals(PASSWORD, service.password(USER));
    }

    @Test
    public void devUserChangesPasswordAtEdgeService() throws Exception {
        devSignIn("dev.user@maker-one.example", "devpass1");
        waitForScreen(RateWatchFragment.class);
        openChangePasswordFromLogoutScreen();
        assertEquals("Your password has been changed.", changePassword("devpass1", "devpass2"));
        // The dev user's new password must be the one the service now holds.
        assertEquals("devpass2", service.password("dev.user@maker-one.example"));
    }

    @Test
    public void expiredPasswordDialogLeadsToChangeAndNewPasswordSignsIn() throws Exception {
        launch();
        signIn("expired@mirevio-client.example", "oldpass99");
        AlertDialog dialog = dialog();
        assertEquals("Your login password has Expired. Please reset your password.", message(dialog));
        // The positive button of the expiry dialog leads straight to the change-password screen,
        // with no sign-in first.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Your password has been changed.", changePassword("oldpass99", "freshpass5"));

        selectRow(MainActivity.RateWatchMenuSelections.LOGOUT);
        // Signing in with the new password must reach home as user 102.
        signIn("expired@mirevio-client.example", "freshpass5");
        waitForScreen(RateWatchFragment.class);
        assertEquals(102, activity.getUserID());
    }
}
