package com.mirevio.ratewatch.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work off the UI thread, and hands work back to it.
 */
public class Worker {

    /** Runs the work on a new background thread, e.g. a blocking service call. */
    public static void doWork(Runnable work) {
        // Each call starts a new thread, with no pool and no limit on how many run at once.
        new Thread(work).start();
    }

    /** Posts the work to the UI thread, e.g. to change views after a background call. */
    public static void doWorkOnMainThread(Runnable work) {
        // The work runs later, after what the UI thread is already doing, even when called from
        // the UI thread.
        new Handler(Looper.getMainLooper()).post(work);
    }
}
