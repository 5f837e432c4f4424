/*
 * Fetches one user's call request log on a background thread through the base loader's rwLive
 * service, passing the base loader's headers, and caches the result in mData.
 */
package com.mirevio.ratewatch.loaders;

import android.content.Context;

import com.mirevio.ratewatch.webservices.VectorCallRequestLogItem;

public class CallLogLoader extends RateWatchBaseLoader<VectorCallRequestLogItem> {

    private int userId;

    public CallLogLoader(Context context, int uid) {
        super(context);
        userId = uid;
    }

    @Override
    public VectorCallRequestLogItem loadInBackground() {
        try {
            mData = rwLive.getCallList(userId, getHeaders());
            return mData;
        } catch (Exception e) {
            // Any exception becomes a null result instead of reaching the loader callbacks, so
            // null means the load failed.
            return null;
        }
    }
}
