/*
 * Exercises sign-in and logout through MainActivity's login screen and drawer. It checks the
 * session flag, the user id, the drawer's status row and the toasts or dialogs for each answer the
 * service can give. Each test starts with launch() or signedIn() from AppTest, then waits for the
 * fragment or dialog it expects before asserting. USER and PASSWORD are shared with SettingsTest,
 * which signs in with the same account.
 */
package com.mirevio.ratewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ListView;

import com.mirevio.ratewatch.fragments.ChangePasswordFragment;
import com.mirevio.ratewatch.fragments.LoginFragment;
import com.mirevio.ratewatch.fragments.LogoutFragment;
import com.mirevio.ratewatch.fragments.RateWatchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J1 start, J2 sign in, J19 log out, and the login status branches they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppTest {

    /**
     * Package-visible so SettingsTest signs in with the same account; its id is 101.
     */
    static final String USER = "demo@mirevio-client.example";
    static final String PASSWORD = "pass1234";

    /**
     * Row 0 of the drawer carries the login status; its texts are joined with single spaces.
     */
    private String row0() {
        ListView list = drawerList();
        return String.join(" ", texts(list.getAdapter().getView(0, null, list)));
    }

    @Test
    public void startShowsLoginAndOpenDrawerWithInertRows() throws Exception {
        launch();
        waitForScreen(LoginFragment.class);
        // The drawer starts open over the login screen.
        assertTrue(activity.mNavigationDrawerFragment.isDrawerOpen());
        assertEquals("Not logged in", row0());

        // While signed out, a drawer row does nothing and the login screen stays.
        selectRow(MainActivity.RateWatchMenuSelections.DAY_WATCH);
        assertTrue(shown() instanceof LoginFragment);
    }

    @Test
    public void rightPairShowsHomeAndDrawerNamesTheUser() throws Exception {
        signedIn(USER, PASSWORD);
        assertTrue(activity.isLoggedIn());
        assertEquals(101, activity.getUserID());
        assertEquals("Logged in as " + USER, row0());
        // The name is kept for the next start, the password is not.
        assertFalse(activity.getSharedPreferences("RateWatchPreferences", Context.MODE_PRIVATE).contains("RateWatchPassword"));
    }

    @Test
    public void emptyNameOrPasswordIsRefusedWithToast() throws Exception {
        launch();
        // Each empty field gets its own toast string, and neither attempt signs in.
        signIn("", PASSWORD);
        assertEquals(activity.getString(R.string.empty_username), ShadowToast.getTextOfLatestToast());
        signIn(USER, "");
        assertEquals(activity.getString(R.string.empty_password), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isLoggedIn());
    }

    @Test
    public void forcedPasswordChangeShowsChangePasswordSignedIn() throws Exception {
        launch();
        // This account signs in but is sent straight to ChangePasswordFragment instead of the home
        // screen.
        signIn("new.user@mirevio-client.example", "first123");
        waitForScreen(ChangePasswordFragment.class);
        assertTrue(activity.isLoggedIn());
        assertEquals(109, activity.getUserID());
    }

    private AlertDialog dialogAfterSignIn(String user, String password) throws Exception {
        launch();
        signIn(user, password);
        // Polls until a dialog exists and returns the latest one; each caller checks only its
        // message.
        waitFor("the error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void wrongPasswordGivesInvalidPasswordDialog() throws Exception {
        AlertDialog dialog = dialogAfterSignIn(USER, "wrong");
        assertEquals("Invalid password.", shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isLoggedIn());
    }

    @Test
    public void unknownUserGivesInvalidUserDialog() throws Exception {
        AlertDialog dialog = dialogAfterSignIn("nobody@mirevio-client.example", "x");
        assertEquals("Invalid user id.", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void endedTrialGivesTrialDialogOnlyAndStaysSignedOut() throws Exception {
        AlertDialog dialog = dialogAfterSignIn("trial@mirevio-client.example", "trial123");
        assertEquals("Free trial expired.", shadowOf(dialog).getMessage().toString());
        // Exactly one dialog: the trial message is not followed by a second error.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
        assertFalse(activity.isLoggedIn());
        assertTrue(shown() instanceof LoginFragment);
    }

    @Test
    public void logoutEndsSessionAndShowsLoginAgain() throws Exception {
        signedIn(USER, PASSWORD);
        // Signing in opens one session on the service for id 101, which logout must close.
        assertEquals(1, service.activeSessions(101).size());

        selectRow(MainActivity.RateWatchMenuSelections.LOGOUT);
        waitForScreen(LogoutFragment.class);
        assertTrue(texts(shown().getView()).contains(USER));
        assertTrue(texts(shown().getView()).contains("v1.4.21"));

        // The service's session list is checked first, then the screen and the drawer status.
        click(R.id.logout_button);
        waitFor("the session to end", () -> service.activeSessions(101).isEmpty());
        waitForScreen(LoginFragment.class);
        assertFalse(activity.isLoggedIn());
        assertEquals("Not logged in", row0());
    }

    /**
     * A local overload that narrows to ShadowAlertDialog, so getMessage is reachable without a
     * cast; no other shadowOf is imported here.
     */
    private static ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }
}
