/*
 * Loads one kind of commentary list in the background, chosen by the type passed in. Callbacks
 * passes 1 for expert and 0 for member commentary. The result is kept in mData and returned, and
 * any exception yields null.
 */
package com.mirevio.ratewatch.loaders;

import android.content.Context;

import com.mirevio.ratewatch.webservices.VectorCommentaryData;

public class CommentaryLoader extends RateWatchBaseLoader<VectorCommentaryData>

{

	//----------------------------------------------------------------------------------------------//
	// ~Member Data~
	//----------------------------------------------------------------------------------------------//
	private int mType = -1;


	//----------------------------------------------------------------------------------------------//
	// ~Constructor(s)~
	//----------------------------------------------------------------------------------------------//
	public CommentaryLoader(Context context, int type)
	{
		super(context);
		mType = type;
	}


	//----------------------------------------------------------------------------------------------//
	// ~Methods - public~
	//----------------------------------------------------------------------------------------------//
	public VectorCommentaryData loadInBackground()
	{
		try
		{
			// mData is set only on success, so the exception path leaves the previous value in
			// place.
			mData = rwLive.GetCommentaries(mType, getHeaders());
			return mData;
		}
		catch (Exception e)
		{
			return null;
		}
	}

}
