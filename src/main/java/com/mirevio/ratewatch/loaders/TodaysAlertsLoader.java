/*
 * Runs one service call on the loader's background thread, caching the answer in the inherited
 * mData so onStartLoading can redeliver it without a new call.
 */
package com.mirevio.ratewatch.loaders;

import android.content.Context;

import com.mirevio.ratewatch.webservices.VectorSentAlertData;

/**
 * Fetches the alerts sent today, needing no parameters.
 */
public class TodaysAlertsLoader extends RateWatchBaseLoader<VectorSentAlertData>

{

	//----------------------------------------------------------------------------------------------//
	// ~Constructor(s)~
	//----------------------------------------------------------------------------------------------//
	public TodaysAlertsLoader(Context context)
	{
		super(context);
	}


	//----------------------------------------------------------------------------------------------//
	// ~Methods - public~
	//----------------------------------------------------------------------------------------------//
	public VectorSentAlertData loadInBackground()
	{
		try
		{
			// A null answer clears the cache, so the next start reloads; an exception keeps the
			// old cache and returns null.
			mData = rwLive.GetTodaysAlerts(getHeaders());
			return mData;
		}
		catch (Exception e)
		{
			return null;
		}
	}

}
