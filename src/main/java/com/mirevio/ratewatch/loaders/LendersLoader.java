/*
 * Fetches the lender list in the background using only the request headers. It caches the result
 * in mData and returns it, and an exception returns null while leaving mData as it was.
 */
package com.mirevio.ratewatch.loaders;

import android.content.Context;

import com.mirevio.ratewatch.webservices.VectorLender;

public class LendersLoader extends RateWatchBaseLoader<VectorLender>

{

	//----------------------------------------------------------------------------------------------//
	// ~Constructor(s)~
	//----------------------------------------------------------------------------------------------//
	public LendersLoader(Context context)
	{
		super(context);
	}


	//----------------------------------------------------------------------------------------------//
	// ~Methods - public~
	//----------------------------------------------------------------------------------------------//
	public VectorLender loadInBackground()
	{
		try
		{
			mData = rwLive.GetLenders(getHeaders());
			return mData;
		}
		catch (Exception e)
		{
			return null;
		}
	}

}
