/*
 * Routes the results of background loaders back to one fragment. Each inner handler builds a
 * loader only when the id matches its own constant, reading arguments from the Bundle under the
 * shared key constants. When loading finishes it checks the id again, passes the result to the
 * matching fragment method and then calls refreshData. The fragment is held through a weak
 * reference, so each completion first checks that it still exists and drops the result if not.
 * Commentary results have a fixed web link rewritten before delivery, and parameter results go to
 * the hosting activity instead of the fragment.
 */
package com.mirevio.ratewatch.loaders;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.mirevio.ratewatch.MainActivityInterface;
import com.mirevio.ratewatch.fragments.RateWatchBaseFragment;
import com.mirevio.ratewatch.utils.CandleStickInfo;
import com.mirevio.ratewatch.utils.Parameter;
import com.mirevio.ratewatch.utils.RateWatchFormatter;
import com.mirevio.ratewatch.webservices.AlertData;
import com.mirevio.ratewatch.webservices.AlertSettingsData;
import com.mirevio.ratewatch.webservices.CommentaryData;
import com.mirevio.ratewatch.webservices.DefaultBond;
import com.mirevio.ratewatch.webservices.VectorCallRequestLogItem;
import com.mirevio.ratewatch.webservices.VectorCommentaryData;
import com.mirevio.ratewatch.webservices.VectorDayWatchData;
import com.mirevio.ratewatch.webservices.VectorLender;
import com.mirevio.ratewatch.webservices.VectorRateChange;
import com.mirevio.ratewatch.webservices.VectorReportNotification;
import com.mirevio.ratewatch.webservices.VectorSentAlertData;
import com.mirevio.ratewatch.webservices.VectorUserLenderSetting;

import java.lang.ref.WeakReference;

/**
 * Holds one handler per loader kind. Each handler answers only its own id (the commentary handler
 * answers two), so an id paired with the wrong handler makes onCreateLoader return null.
 */
public class Callbacks//--------------------------------------------------------------------------//
{

	//----------------------------------------------------------------------------------------------//
	// ~Local Class~
	//----------------------------------------------------------------------------------------------//
	private class AlertSettingsCallbacks implements LoaderManager.LoaderCallbacks<AlertSettingsData>

	{

		/**
		 * Returns null for any id other than ALERT_SETTINGS. The user id is read from the USERID
		 * key, and Bundle.getInt gives 0 when that key is absent.
		 */
		public Loader<AlertSettingsData> onCreateLoader(int id, Bundle args)
		{
			if (id == ALERT_SETTINGS) {
				int userid = args.getInt(USERID);
				return new AlertSettingsLoader(getFragment().getActivity(), userid);
			}
			return null;
		}

		/**
		 * The loader id is checked again here, so a finished loader with any other id is ignored.
		 */
		public void onLoadFinished(Loader<AlertSettingsData> loader, AlertSettingsData alertSettingsData)
		{
			int id = loader.getId();
			if (id == ALERT_SETTINGS) {
				RateWatchBaseFragment fragment = getFragment();
				// The weak reference is cleared once the fragment has been collected, and a result
				// arriving after that is discarded.
				if (fragment == null)
					return;

				fragment.onAlertSettings(alertSettingsData);
				// Runs only after the data has been handed over, which is the same order every
				// fragment-bound handler here uses.
				fragment.refreshData();
			}
		}

		public void onLoaderReset(Loader<AlertSettingsData> l) { }

	}

	//----------------------------------------------------------------------------------------------//
	// ~Local Class~
	//----------------------------------------------------------------------------------------------//
	private class CallLogCallbacks implements LoaderManager.LoaderCallbacks<VectorCallRequestLogItem>

	{

		/**
		 * Same pattern as the alert settings handler: only CALL_LOG builds a loader, with the user
		 * id from USERID, which reads as 0 when missing.
		 */
		public Loader<VectorCallRequestLogItem> onCreateLoader(int id, Bundle args)
		{
			if (id == CALL_LOG) {
				int userid = args.getInt(USERID);
				return new CallLogLoader(getFragment().getActivity(), userid);
			}
			return null;
		}

		public void onLoadFinished(Loader<VectorCallRequestLogItem> loader, VectorCallRequestLogItem vectorCallRequestLogItem)
		{
			int id = loader.getId();
			if (id == CALL_LOG) {
				RateWatchBaseFragment fragment = getFragment();
				if (fragment == null)
					return;

				fragment.onCallLog(vectorCallRequestLogItem);
				fragment.refreshData();
			}
		}

		public void onLoaderReset(Loader<VectorCallRequestLogItem> l) { }

	}

	//----------------------------------------------------------------------------------------------//
	// ~Local Class~
	//----------------------------------------------------------------------------------------------//
	private class CandleStickCallbacks implements LoaderManager.LoaderCallbacks<CandleStickInfo>

	{

		/**
		 * Reads the bond, coupon, day count and DMA mask from the bundle. Missing keys read as 0,
		 * or 0.0 for the coupon, and a mask of 0 asks for candles only.
		 */
		public Loader<CandleStickInfo> onCreateLoader(int id, Bundle args)
		{
			if (id == CANDLE_STICK) {
				int bond = args.getInt(BOND);
				double coupon = args.getDouble(COUPON);
				int days = args.getInt(NUM_DAYS);
				int dmaSelections = args.getInt(DMA_SELECTIONS);
				return new CandleStickLoader(getFragment().getActivity(), bond, coupon, days, dmaSelections);
			}
			return null;
		}

		public void onLoadFinished(Loader<CandleStickInfo> loader, CandleStickInfo candleStickInfo)
		{
			int id = loader.getId();
			if (id == CANDLE_STICK) {
				RateWatchBaseFragment fragment = getFragment();
				if (fragment == null)
					return;

				fragment.onCandleStick(candleStickInfo);
				fragment.refreshData();
			}
		}

		public void onLoaderReset(Loader<CandleStickInfo> l) { }

	}


	//----------------------------------------------------------------------------------------------//
	// ~Local Class~
	//----------------------------------------------------------------------------------------------//
	private class CommentaryDataLoaderCallbacks implements LoaderManager.LoaderCallbacks<VectorCommentaryData>

	{

		public Loader<VectorCommentaryData> onCreateLoader(int id, Bundle args)
		{
			// commentary type: 1 = expert, 0 = member
			if (id == EXPERT_COMMENTARY) {
				return new CommentaryLoader(getFragment().getActivity(), 1);
			} else if (id == MEMBER_COMMENTARY) {
				return new CommentaryLoader(getFragment().getActivity(), 0);
			}
			return null;
		}

		/**
		 * Here the fragment is checked before the id, so with no fragment the links are not
		 * rewritten either.
		 */
		public void onLoadFinished(Loader<VectorCommentaryData> loader, VectorCommentaryData vectorCommentaryData)
		{
			RateWatchBaseFragment fragment = getFragment();
			if (fragment == null)
				return;

			// Rewrites the links in place on the result object before either fragment method sees
			// it. This runs for both commentary ids and does nothing on null data.
			updateCommentaryWebLinks(vectorCommentaryData);

			int id = loader.getId();
			if (id == EXPERT_COMMENTARY) {
				fragment.onExpertCommentaryData(vectorCommentaryData);
				fragment.refreshData();
			} else if (id == MEMBER_COMMENTARY) {
				fragment.onMemberCommentaryData(vectorCommentaryData);
				fragment.refreshData();
			}
		}

		public void onLoaderReset(Loader<VectorCommentaryData> l) { }

	}


	//----------------------------------------------------------------------------------------------//
	// ~Local Class~
	//----------------------------------------------------------------------------------------------//
	private class CurrentAlertCallbacks implements LoaderManager.LoaderCallbacks<AlertData>

	{

		/**
		 * Needs no arguments, so args is never read here.
		 */
		public Loader<AlertData> onCreateLoader(int id, Bundle args)
		{
			if (id == GET_CURRENT) {
				return new CurrentAlertLoader(getFragment().getActivity());
			}
			return null;
		}

		public void onLoadFinished(Loader<AlertData> loader, AlertData alertData)
		{
			int id = loader.getId();
			if (id == GET_CURRENT) {
				RateWatchBaseFragment fragment = getFragment();
				if (fragment == null)
					return;

				fragment.onCurrentAlert(alertData);
				fragment.refreshData();
			}
		}

		public void onLoaderReset(Loader<AlertData> l) { }

	}

	//----------------------------------------------------------------------------------------------//
	// ~Local Class~
	//----------------------------------------------------------------------------------------------//
	private class DayWatchCallbacks implements LoaderManager.LoaderCallbacks<VectorDayWatchData>

	{

		/**
		 * Bundle.getString returns null when DAYWATCH_DATE is absent, and that null is passed on
		 * to the loader as the date.
		 */
		public Loader<VectorDayWatchData> onCreateLoader(int id, Bundle args)
		{
			if (id == DAYWATCH) {
				String daywatchDate = args.getString(DAYWATCH_DATE);
				return new DayWatchLoader(getFragment().getActivity(), daywatchDate);
			}
			return null;
		}

		public void onLoadFinished(Loader<VectorDayWatchData> loader, VectorDayWatchData vectorDayWatchData)
		{
			int id = loader.getId();
			if (id == DAYWATCH) {
				RateWatchBaseFragment fragment = getFragment();
				if (fragment == null)
					return;

				fragment.onDayWatchData(vectorDayWatchData);
				fragment.refreshData();
			}
		}

		public void onLoaderReset(Loader<VectorDayWatchData> l) { }

	}

	//----------------------------------------------------------------------------------------------//
	// ~Local Class~
	//----------------------------------------------------------------------------------------------//
	private class DefaultBondLoaderCallbacks implements LoaderManager.LoaderCallbacks<DefaultBond>

	{

		/**
		 * Takes no bundle arguments and builds a loader only for DEFAULT_BOND.
		 */
		public Loader<DefaultBond> onCreateLoader(int id, Bundle args)
		{
			if (id == DEFAULT_BOND) {
				return new DefaultBondLoader(getFragment().getActivity());
			}
			return null;
		}

		public void onLoadFinished(Loader<DefaultBond> loader, DefaultBond defaultBond)
		{
			int id = loader.getId();
			if (id == DEFAULT_BOND) {
				RateWatchBaseFragment fragment = getFragment();
				if (fragment == null)
					return;

				fragment.onDefaultBondData(defaultBond);
				fragment.refreshData();
			}
		}

		public void onLoaderReset(Loader<DefaultBond> l) { }

	}

	//----------------------------------------------------------------------------------------------//
	// ~Local Class~
	//----------------------------------------------------------------------------------------------//
	private class EdgeViewsCallbacks implements LoaderManager.LoaderCallbacks<VectorReportNotification>

	{

		/**
		 * Passes both the user id and the date string from the bundle. A missing date reads as
		 * null and a missing user id as 0.
		 */
		public Loader<VectorReportNotification> onCreateLoader(int id, Bundle args)
		{
			if (id == EDGE_VIEWS) {
				int userid = args.getInt(USERID);
				String defaultDate = args.getString(EDGE_VIEWS_DATE);
				return new EdgeViewsLoader(getFragment().getActivity(), userid, defaultDate);
			}
			return null;
		}

		public void onLoadFinished(Loader<VectorReportNotification> loader, VectorReportNotification vectorReportNotification)
		{
			int id = loader.getId();
			if (id == EDGE_VIEWS) {
				RateWatchBaseFragment fragment = getFragment();
				if (fragment == null)
					return;

				fragment.onEdgeViews(vectorReportNotification);
				fragment.refreshData();
			}
		}

		public void onLoaderReset(Loader<VectorReportNotification> l) { }

	}

	//----------------------------------------------------------------------------------------------//
	// ~Local Class~
	//----------------------------------------------------------------------------------------------//
	private class LendersCallbacks implements LoaderManager.LoaderCallbacks<VectorLender>

	{

		/**
		 * Takes no bundle arguments and builds a loader only for LENDERS.
		 */
		public Loader<VectorLender> onCreateLoader(int id, Bundle args)
		{
			if (id == LENDERS) {
				return new LendersLoader(getFragment().getActivity());
			}
			return null;
		}

		public void onLoadFinished(Loader<VectorLender> loader, VectorLender vectorLender)
		{
			int id = loader.getId();
			if (id == LENDERS) {
				RateWatchBaseFragment fragment = getFragment();
				if (fragment == null)
					return;

				fragment.onLenderData(vectorLender);
				fragment.refreshData();
			}
		}

		public void onLoaderReset(Loader<VectorLender> l) { }

	}

	//----------------------------------------------------------------------------------------------//
	// ~Local Class~
	//----------------------------------------------------------------------------------------------//
	private class ParameterCallbacks implements LoaderManager.LoaderCallbacks<Parameter>

	{

		/**
		 * Builds a loader only for PARAMETER, with no bundle arguments.
		 */
		public Loader<Parameter> onCreateLoader(int id, Bundle args)
		{
			if (id == PARAMETER) {
				return new ParameterLoader(getFragment().getActivity());
			}
			return null;
		}

		/**
		 * Unlike the other callbacks, the result goes to the activity, which must implement
		 * MainActivityInterface, and a null result is ignored instead of delivered. A fragment
		 * that is collected or no longer has its activity drops the result.
		 */
		public void onLoadFinished(Loader<Parameter> loader, Parameter parameter)
		{
			int id = loader.getId();
			if (id == PARAMETER && parameter != null) {
				RateWatchBaseFragment fragment = getFragment();
				if (fragment == null || fragment.getActivity() == null)
					return;

				// This cast throws ClassCastException if the hosting activity does not implement
				// MainActivityInterface.
				MainActivityInterface activity = (MainActivityInterface) fragment.getActivity();
				activity.updateParameter(parameter);
			}
		}

		public void onLoaderReset(Loader<Parameter> l) { }

	}

	//----------------------------------------------------------------------------------------------//
	// ~Local Class~
	//----------------------------------------------------------------------------------------------//
	private class RateChangeLoaderCallbacks implements LoaderManager.LoaderCallbacks<VectorRateChange>

	{

		public Loader<VectorRateChange> onCreateLoader(int id, Bundle args)
		{
			// Bundle.getBoolean reads false when ALL_LENDERS is absent, so the all-lenders option
			// is off unless it is set.
			if (id == RATE_CHANGE) {
				int userid = args.getInt(USERID);
				boolean allLender = args.getBoolean(ALL_LENDERS);
				return new RateChangeLoader(getFragment().getActivity(), userid, allLender);
			}
			return null;
		}

		public void onLoadFinished(Loader<VectorRateChange> loader, VectorRateChange vectorRateChange)
		{
			int id = loader.getId();
			if (id == RATE_CHANGE) {
				RateWatchBaseFragment fragment = getFragment();
				if (fragment == null)
					return;

				fragment.onVectorRateChange(vectorRateChange);
				fragment.refreshData();
			}
		}

		public void onLoaderReset(Loader<VectorRateChange> l) { }

	}

	//----------------------------------------------------------------------------------------------//
	// ~Local Class~
	//----------------------------------------------------------------------------------------------//
	private class TodaysAlertsLoaderCallbacks implements LoaderManager.LoaderCallbacks<VectorSentAlertData>

	{

		/**
		 * Takes no bundle arguments and builds a loader only for TODAYS_ALERTS.
		 */
		public Loader<VectorSentAlertData> onCreateLoader(int id, Bundle args)
		{
			if (id == TODAYS_ALERTS) {
				return new TodaysAlertsLoader(getFragment().getActivity());
			}
			return null;
		}

		public void onLoadFinished(Loader<VectorSentAlertData> loader, VectorSentAlertData vectorSentAlertData)
		{
			int id = loader.getId();
			if (id == TODAYS_ALERTS) {
				RateWatchBaseFragment fragment = getFragment();
				if (fragment == null)
					return;

				fragment.onVectorSentAlertData(vectorSentAlertData);
				fragment.refreshData();
			}
		}

		public void onLoaderReset(Loader<VectorSentAlertData> l) { }

	}

	//----------------------------------------------------------------------------------------------//
	// ~Local Class~
	//----------------------------------------------------------------------------------------------//
	private class UserLendersCallbacks implements LoaderManager.LoaderCallbacks<VectorUserLenderSetting>

	{

		/**
		 * Reads the user id under USERID, which is 0 when absent, and builds a loader only for
		 * USER_LENDERS.
		 */
		public Loader<VectorUserLenderSetting> onCreateLoader(int id, Bundle args)
		{
			if (id == USER_LENDERS) {
				int userid = args.getInt(USERID);
				return new UserLendersLoader(getFragment().getActivity(), userid);
			}
			return null;
		}

		public void onLoadFinished(Loader<VectorUserLenderSetting> loader, VectorUserLenderSetting vectorUserLenderSetting)
		{
			int id = loader.getId();
			if (id == USER_LENDERS) {
				RateWatchBaseFragment fragment = getFragment();
				if (fragment == null)
					return;

				fragment.onUserLendersData(vectorUserLenderSetting);
				fragment.refreshData();
			}
		}

		public void onLoaderReset(Loader<VectorUserLenderSetting> l) { }

	}


	//----------------------------------------------------------------------------------------------//
	// ~Constants~
	//----------------------------------------------------------------------------------------------//
	public static final int DEFAULT_BOND = 1;

	/**
	 * Loader ids run from 1 through 14 and must stay distinct, because each handler recognises its
	 * loaders only by these values.
	 */
	public static final int TODAYS_ALERTS = 2;
	public static final int RATE_CHANGE = 3;
	public static final int EXPERT_COMMENTARY = 4;
	public static final int MEMBER_COMMENTARY = 5;

	public static final int DAYWATCH = 6;
	public static final int GET_CURRENT = 7;
	public static final int CANDLE_STICK = 8;
	public static final int PARAMETER = 9;
	public static final int CALL_LOG = 10;
	public static final int EDGE_VIEWS = 11;
	public static final int ALERT_SETTINGS = 12;
	public static final int LENDERS = 13;
	public static final int USER_LENDERS = 14;

	/**
	 * Bundle keys that the onCreateLoader methods read. Whoever fills the bundle must store values
	 * under these exact strings.
	 */
	public static final String BOND = "CSBond";
	public static final String COUPON = "CSCoupon";
	public static final String NUM_DAYS = "CSNUM_DAYS";

	public static final String ALL_LENDERS = "AllLenders";
	public static final String USERID = "USERID";
	public static final String DAYWATCH_DATE = "DayWatchDate";

	public static final String EDGE_VIEWS_DATE = "EdgeViewsDate";

	/**
	 * Holds the int bit mask that CandleStickLoader decodes into moving-average and
	 * support/resistance requests.
	 */
	public static final String DMA_SELECTIONS = "DMASelections";


	//----------------------------------------------------------------------------------------------//
	// ~Member Data~
	//----------------------------------------------------------------------------------------------//
	public LoaderManager.LoaderCallbacks<DefaultBond> defaultBondLoaderCallbacks = new DefaultBondLoaderCallbacks();

	/**
	 * Each handler field is created along with the instance, and all of them reach the fragment
	 * through the same getFragment call.
	 */
	public LoaderManager.LoaderCallbacks<VectorSentAlertData> todaysAlertsCallbacks = new TodaysAlertsLoaderCallbacks();
	public LoaderManager.LoaderCallbacks<VectorRateChange> rateChangeCallbacks = new RateChangeLoaderCallbacks();
	public LoaderManager.LoaderCallbacks<VectorCommentaryData> commentaryDataCallbacks = new CommentaryDataLoaderCallbacks();

	public LoaderManager.LoaderCallbacks<VectorDayWatchData> dayWatchCallbacks = new DayWatchCallbacks();
	public LoaderManager.LoaderCallbacks<AlertData> currentAlertCallbacks = new CurrentAlertCallbacks();
	public LoaderManager.LoaderCallbacks<CandleStickInfo> candleStickCallbacks = new CandleStickCallbacks();
	public LoaderManager.LoaderCallbacks<Parameter> parameterCallbacks = new ParameterCallbacks();
	public LoaderManager.LoaderCallbacks<VectorCallRequestLogItem> callLogCallbacks = new CallLogCallbacks();
	public LoaderManager.LoaderCallbacks<VectorReportNotification> edgeViewsCallbacks = new EdgeViewsCallbacks();
	public LoaderManager.LoaderCallbacks<AlertSettingsData> alertSettingsCallbacks = new AlertSettingsCallbacks();
	public LoaderManager.LoaderCallbacks<VectorLender> lendersCallbacks = new LendersCallbacks();
	public LoaderManager.LoaderCallbacks<VectorUserLenderSetting> userLendersCallbacks = new UserLendersCallbacks();

	/**
	 * Weak so that a loader outliving the fragment does not keep it reachable. Every read may
	 * therefore return null.
	 */
	private WeakReference<RateWatchBaseFragment> mFragmentRef;


	//----------------------------------------------------------------------------------------------//
	// ~Constructor(s)~
	//----------------------------------------------------------------------------------------------//
	public Callbacks(RateWatchBaseFragment fragment) { mFragmentRef = new WeakReference<>(fragment); }

	private Callbacks() { }


	//----------------------------------------------------------------------------------------------//
	// ~Methods - private~
	//----------------------------------------------------------------------------------------------//
	private RateWatchBaseFragment getFragment()
	{
		// Returns null once the fragment has been collected. The onCreateLoader methods call
		// getActivity on this result without checking it, so loaders must be created while the
		// fragment is alive.
		return mFragmentRef.get();
	}

	/**
	 * Mutates each CommentaryData in place. Where the commentary text contains the fixed http page
	 * link, every occurrence is replaced by the https page link plus an ind fragment. That
	 * fragment is built from RateWatchFormatter.parseCommentaryDate applied to the item's
	 * commentaryDate.
	 */
	private void updateCommentaryWebLinks(VectorCommentaryData data)
	{
		if (data == null)
			return;

		for (int i = 0; i < data.size(); i++)
		{
			CommentaryData item = data.get(i);
			// Items whose text lacks the link are left untouched. String.replace swaps every
			// occurrence of the link, not just the first.
			if (item.commentary.contains("http://www.rates-portal.example/now.html"))
			{
				item.commentary = item.commentary.replace("http://www.rates-portal.example/now.html",
														  "https://www.rates-portal.example/now.html#ind=" +	RateWatchFormatter.parseCommentaryDate(item.commentaryDate));
			}
		}
	}

}
