/*
 * Fetches the current alert in the background with no input beyond the request headers. It caches
 * the result in mData and returns it, and an exception returns null while leaving mData as it was.
 */
package com.mirevio.ratewatch.loaders;

import android.content.Context;

import com.mirevio.ratewatch.webservices.AlertData;

public class CurrentAlertLoader extends RateWatchBaseLoader<AlertData>

{

	//----------------------------------------------------------------------------------------------//
	// ~Constructor(s)~
	//----------------------------------------------------------------------------------------------//
	public CurrentAlertLoader(Context context)
	{
		super(context);
	}


	//----------------------------------------------------------------------------------------------//
	// ~Methods - public~
	//----------------------------------------------------------------------------------------------//
	public AlertData loadInBackground()
	{
		try
		{
			mData = rwLive.GetCurrent(getHeaders());
			return mData;
		}
		catch (Exception e)
		{
			return null;
		}
	}

}
