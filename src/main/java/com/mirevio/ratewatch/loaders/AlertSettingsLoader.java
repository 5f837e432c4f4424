/*
 * Fetches one user's alert settings on a background thread through the base loader's rwLive
 * service, passing the base loader's headers, and caches the result in mData.
 */
package com.mirevio.ratewatch.loaders;

import android.content.Context;

import com.mirevio.ratewatch.webservices.AlertSettingsData;

public class AlertSettingsLoader extends RateWatchBaseLoader<AlertSettingsData> {

    private int userId;

    public AlertSettingsLoader(Context context, int uid) {
        super(context);
        userId = uid;
    }

    @Override
    public AlertSettingsData loadInBackground() {
        try {
            mData = rwLive.GetAlertSettings(userId, getHeaders());
            return mData;
        }
        catch (Exception e) {
            // Any exception becomes a null result, so callers must treat null as a failed load.
            return null;
        }

    }
}
