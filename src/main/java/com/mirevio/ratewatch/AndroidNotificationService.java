package com.mirevio.ratewatch;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.mirevio.ratewatch.webservices.RWLive;
import com.mirevio.ratewatch.webservices.ReportNotification;

/**
 * Started after sign-in: asks the service for the signed-in user's newest Edge notification and
 * posts an Android notification for it when it is ready and not yet shown. An IntentService, so
 * the call runs off the main thread and the service stops by itself afterwards.
 */
public class AndroidNotificationService extends IntentService {

    private static final String CHANNEL_ID = "edge_views";
    /**
     * One fixed id, so a newer Edge notification replaces the one still showing instead of
     * stacking beside it.
     */
    private static final int NOTIFICATION_ID = 1;

    public AndroidNotificationService() {
        super("AndroidNotificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Stored by the login just before this service is started; 0 while nobody has signed in.
        int userId = getSharedPreferences("RateWatchPreferences", Context.MODE_PRIVATE).getInt("USERID", 0);
        // Nobody is signed in, so there is nothing to ask the service for.
        if (userId <= 0)
            return;

        RWLive rw = new RWLive();
        rw.setUrl(RWLive.RW_URL);
        ReportNotification report = rw.GetLastEdgeNotification(userId);
        // A null answer posts nothing. Otherwise only a report the service marks ready and not yet
        // shown is posted.
        if (report != null && report.alertReady && !report.alertShown) {
            postNotification(report);
        }
    }

    private void postNotification(ReportNotification report) {
        String contactName = report.firstName;
        // A null or empty last name leaves the first name alone. Otherwise the title reads "first
        // last".
        if (report.lastName != null && !report.lastName.equals(""))
            contactName += " " + report.lastName;

        Notification notification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.menu_edgeviews_normal)
                .setContentTitle(contactName)
                .setContentText("Viewed your report " + report.shortUrl)
                .setAutoCancel(true)
                .build();

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // API 26 or newer only shows notifications of a channel; support-compat 25 predates
        // channels, so the channel is set on a platform builder recovered from the notification.
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel whose id already exists creates no second one, so this can run on
            // every post.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.title_edge_views), NotificationManager.IMPORTANCE_DEFAULT));
            notification = Notification.Builder.recoverBuilder(this, notification).setChannelId(CHANNEL_ID).build();
        }
        manager.notify(NOTIFICATION_ID, notification);
    }
}
