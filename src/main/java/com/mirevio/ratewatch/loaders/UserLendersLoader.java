/*
 * Loads the settings for the user id fixed at construction, caching each answer in the inherited
 * mData so a restarted loader delivers it at once and only calls the service again when the cache
 * is empty or the content changed.
 */
package com.mirevio.ratewatch.loaders;

import android.content.Context;

import com.mirevio.ratewatch.webservices.VectorUserLenderSetting;

/**
 * Fetches one user's lender settings.
 */
public class UserLendersLoader extends RateWatchBaseLoader<VectorUserLenderSetting>

{

	//----------------------------------------------------------------------------------------------//
	// ~Member Data~
	//----------------------------------------------------------------------------------------------//
	private int mUserId = -1;


	//----------------------------------------------------------------------------------------------//
	// ~Constructor(s)~
	//----------------------------------------------------------------------------------------------//
	public UserLendersLoader(Context context, int userId)
	{
		super(context);
		mUserId = userId;
	}


	//----------------------------------------------------------------------------------------------//
	// ~Methods - public~
	//----------------------------------------------------------------------------------------------//
	public VectorUserLenderSetting loadInBackground()
	{
		try
		{
			// The stored id is passed unchecked; an exception leaves the earlier cache and returns
			// null, while a null answer empties the cache.
			mData = rwLive.GetUserLenderSettings(mUserId, getHeaders());
			return mData;
		}
		catch (Exception e)
		{
			return null;
		}
	}

}
