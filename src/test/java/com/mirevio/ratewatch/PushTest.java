package com.mirevio.ratewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.mirevio.ratewatch.fragments.RateWatchFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J22 push registration, the notification service and auto refresh, and the branches of the
 * notification service: nothing ready, nobody signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {

    /** Runs the notification service the app started, as the system would, and gives what it posted. */
    private List<Notification> runStartedNotificationService() {
        // Fails if the app started no service, since the intent is then null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AndroidNotificationService.class.getName(), intent.getComponent().getClassName());
        // Runs the service's work on the test thread, so its notifications are posted before the
        // next line.
        Robolectric.buildIntentService(AndroidNotificationService.class, intent).create().handleIntent();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void signInRegistersThisInstallsTokenForTheUser() throws Exception {
        signedIn(SignInTest.USER, SignInTest.PASSWORD);
        String token = FirebaseInstanceId.getInstance().getToken();
        // Registration runs in the background, so the test waits for the service to store the
        // token under user 101.
        waitFor("the token of user 101", () -> token.equals(service.deviceToken(101)));
    }

    @Test
    public void serviceStartedAfterSignInPostsTheNewestNotificationsContact() throws Exception {
        signedIn(SignInTest.USER, SignInTest.PASSWORD);
        List<Notification> posted = runStartedNotificationService();
        // Only the newest notification is posted, not one per pending item.
        assertEquals(1, posted.size());
        assertEquals("Ana Sousa", shadowOf(posted.get(0)).getContentTitle().toString());
    }

    @Test
    public void refreshIntervalMakesHomeAskForTheCurrentPriceAgain() throws Exception {
        signedIn(SignInTest.USER, SignInTest.PASSWORD);
        // A loader still running would hold the refresh's restart back until its own result is in.
        waitFor("the home screen's data", () -> !activity.getSupportLoaderManager().hasRunningLoaders());
        int before = service.requests("GetCurrent");
        assertTrue(before > 0);

        // Moves the main looper's clock by one interval, firing the refresh timer once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.REFRESH_INTERVAL_MS));
        // Real time only from here: waitFor's idling would move the clock on and fire the timer itself.
        for (int i = 0; i < 600 && service.requests("GetCurrent") == before; i++)
            Thread.sleep(25);
        assertTrue(service.requests("GetCurrent") > before);
        assertTrue(shown() instanceof RateWatchFragment);
    }

    @Test
    public void notificationNotReadyPostsNone() throws Exception {
        signedIn("quiet.user@mirevio-client.example", "quiet123");
        assertTrue(runStartedNotificationService().isEmpty());
        // Asked exactly once, and the empty answer posts nothing.
        assertEquals(1, service.requests("GetLastEdgeNotification"));
    }

    @Test
    public void serviceStartedWhileSignedOutAsksNothingAndPostsNone() throws Exception {
        // Status 7's Reset Password starts the service before anybody has signed in.
        launch();
        signIn("expired@mirevio-client.example", "oldpass99");
        waitFor("the expired dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The positive button is Reset Password, which starts the service.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(runStartedNotificationService().isEmpty());
        // Nobody is signed in, so the service must not ask at all.
        assertEquals(0, service.requests("GetLastEdgeNotification"));
    }
}
