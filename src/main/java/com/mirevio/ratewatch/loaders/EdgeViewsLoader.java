/*
 * Fetches the edge notification list for one user id and date string in the background. The result
 * is stored in mData and returned. Callbacks supplies both values from the bundle, so a missing
 * key arrives here as 0 or null, and any exception during the fetch returns null.
 */
package com.mirevio.ratewatch.loaders;

import android.content.Context;

import com.mirevio.ratewatch.webservices.VectorReportNotification;

public class EdgeViewsLoader extends RateWatchBaseLoader<VectorReportNotification>

{

	//----------------------------------------------------------------------------------------------//
	// ~Member Data~
	//----------------------------------------------------------------------------------------------//
	private int userId;
	private String mDate;


	//----------------------------------------------------------------------------------------------//
	// ~Constructor(s)~
	//----------------------------------------------------------------------------------------------//
	public EdgeViewsLoader(Context context, int userId, String date)
	{
		super(context);
		this.userId = userId;
		this.mDate = date;
	}


	//----------------------------------------------------------------------------------------------//
	// ~Methods - public~
	//----------------------------------------------------------------------------------------------//
	public VectorReportNotification loadInBackground()
	{
		try
		{
			// The user id and date go to the service unchanged, before the headers.
			mData = rwLive.GetEdgeNotificationList(userId, mDate, getHeaders());
			return mData;
		}
		catch (Exception e)
		{
			return null;
		}
	}

}
