/*
 * Loads day-watch data for one date string in the background. It first asks whether that date is
 * market-closed, and if so clears mData and returns null without fetching the data.
 */
package com.mirevio.ratewatch.loaders;

import android.content.Context;

import com.mirevio.ratewatch.webservices.VectorDayWatchData;

public class DayWatchLoader extends RateWatchBaseLoader<VectorDayWatchData>

{

	//----------------------------------------------------------------------------------------------//
	// ~Member Data~
	//----------------------------------------------------------------------------------------------//
	private String mDaywatchDate = null;


	//----------------------------------------------------------------------------------------------//
	// ~Constructor(s)~
	//----------------------------------------------------------------------------------------------//
	public DayWatchLoader(Context context, String daywatchDate)
	{
		super(context);
		mDaywatchDate = daywatchDate;
	}


	//----------------------------------------------------------------------------------------------//
	// ~Methods - public~
	//----------------------------------------------------------------------------------------------//
	public VectorDayWatchData loadInBackground()
	{
		try
		{
			// Both service calls receive the date string exactly as given, and getHeaders is
			// called separately for each request.
			if (rwLive.IsMarketClosedDate(mDaywatchDate, getHeaders()))
			{
				// A closed date and a failure both return null, but only the closed date clears
				// mData.
				mData = null;
				return null;
			}
			else
			{
				mData = rwLive.GetDayWatchDate(mDaywatchDate, getHeaders());
				return mData;
			}
		}
		catch (Exception e)
		{
			return null;
		}
	}

}
