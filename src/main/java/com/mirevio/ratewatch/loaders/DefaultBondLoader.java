/*
 * Fetches the default bond in the background using only the request headers. It caches the result
 * in mData and returns it, and an exception returns null while leaving mData as it was.
 */
package com.mirevio.ratewatch.loaders;

import android.content.Context;

import com.mirevio.ratewatch.webservices.DefaultBond;

public class DefaultBondLoader extends RateWatchBaseLoader<DefaultBond>

{

	//----------------------------------------------------------------------------------------------//
	// ~Constructor(s)~
	//----------------------------------------------------------------------------------------------//
	public DefaultBondLoader(Context context)
	{
		super(context);
	}


	//----------------------------------------------------------------------------------------------//
	// ~Methods - public~
	//----------------------------------------------------------------------------------------------//
	public DefaultBond loadInBackground()
	{
		try
		{
			mData = rwLive.GetDefaultBond(getHeaders());
			return mData;
		}
		catch (Exception e)
		{
			return null;
		}
	}

}
