package com.mirevio.ratewatch.loaders;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.mirevio.ratewatch.webservices.RWLive;

import org.ksoap2.HeaderProperty;

import java.util.List;

/**
 * Base of the loaders: gives each one a service client at RWLive.RW_URL and keeps the last good
 * result in mData.
 */
public abstract class RateWatchBaseLoader<D> extends AsyncTaskLoader<D>

{

	//----------------------------------------------------------------------------------------------//
	// ~Member Data~
	//----------------------------------------------------------------------------------------------//
	protected D mData = null;
	protected RWLive rwLive;


	//----------------------------------------------------------------------------------------------//
	// ~Constructor(s)~
	//----------------------------------------------------------------------------------------------//
	public RateWatchBaseLoader(Context context)
	{
		super(context);
		// The url is read here, when the loader is made, so a RW_URL set before that is used.
		rwLive = new RWLive();
		// Every loader owns its own client, so loaders running at the same time share no client
		// state.
		rwLive.setUrl(RWLive.RW_URL);
	}


	//----------------------------------------------------------------------------------------------//
	// ~Methods - protected~
	//----------------------------------------------------------------------------------------------//
	/**
	 * No HTTP headers are sent; null makes the service calls use their plain call overload.
	 */
	protected List<HeaderProperty> getHeaders()
	{
		return null;
	}

	/**
	 * Hands over the cached result at once, and loads when there is none or the content changed.
	 * A null result of loadInBackground is delivered like any other.
	 */
	@Override
	protected void onStartLoading()
	{
		// A cached result is handed over first, so the screen shows old data at once while a
		// reload may follow.
		if (mData != null)
			deliverResult(mData);

		// takeContentChanged also clears the flag, so one change triggers exactly one reload.
		if (mData == null || takeContentChanged())
			forceLoad();
	}

	@Override
	protected void onStopLoading()
	{
		// Only cancels a running load; the cached result is kept for the next start.
		cancelLoad();
	}

	@Override
	protected void onReset()
	{
		super.onReset();
		onStopLoading();
		// After a reset the next start always loads from the service.
		mData = null;
	}

}
