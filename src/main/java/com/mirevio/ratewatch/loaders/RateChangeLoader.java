package com.mirevio.ratewatch.loaders;

import android.content.Context;

import com.mirevio.ratewatch.webservices.VectorRateChange;

/**
 * Fetches today's rate changes, of all lenders or of one user's lenders.
 */
public class RateChangeLoader extends RateWatchBaseLoader<VectorRateChange>

{

	//----------------------------------------------------------------------------------------------//
	// ~Member Data~
	//----------------------------------------------------------------------------------------------//
	private int mUserId = -1;
	/**
	 * Both values are fixed for this loader's life; another user or scope needs a new loader.
	 */
	private boolean mAllLenders = false;


	//----------------------------------------------------------------------------------------------//
	// ~Constructor(s)~
	//----------------------------------------------------------------------------------------------//
	public RateChangeLoader(Context context, int userId, boolean allLenders)
	{
		super(context);
		mUserId = userId;
		mAllLenders = allLenders;
	}


	//----------------------------------------------------------------------------------------------//
	// ~Methods - public~
	//----------------------------------------------------------------------------------------------//
	public VectorRateChange loadInBackground()
	{
		try
		{
			// Caches the result in mData; any exception yields null and leaves the cache
			// unchanged. The user id is only used when not all lenders are asked for.
			VectorRateChange vrc;
			if (mAllLenders)
				vrc = rwLive.GetTodaysRateChange(getHeaders());
			else
				vrc = rwLive.GetUserRateChange(mUserId, getHeaders());
			// A null answer is cached as null, so the next start loads again instead of delivering
			// it.
			mData = vrc;
			return vrc;
		}
		catch (Exception e)
		{
			return null;
		}
	}

}
