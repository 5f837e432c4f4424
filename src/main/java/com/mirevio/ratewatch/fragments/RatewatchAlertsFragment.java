/*
 * Shows today's sent alerts for the default bond. onCreateView clears both cached results and
 * restarts two loaders; their results arrive through onDefaultBondData and onVectorSentAlertData,
 * and refreshData renders only once both are present and the view exists. timeToRefresh reloads
 * just the alerts, and AlertsAdapter turns each SentAlertData into a row with formatted values and
 * gain or loss arrows.
 */
package com.mirevio.ratewatch.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirevio.ratewatch.R;
import com.mirevio.ratewatch.loaders.Callbacks;
import com.mirevio.ratewatch.utils.RateWatchFormatter;
import com.mirevio.ratewatch.webservices.DefaultBond;
import com.mirevio.ratewatch.webservices.SentAlertData;
import com.mirevio.ratewatch.webservices.VectorSentAlertData;

import java.util.List;

public class RatewatchAlertsFragment extends RateWatchBaseFragment implements RateWatchBaseFragment.AutoRefresh {
	private DefaultBond mDefaultBond;
	private VectorSentAlertData mAlerts;

	public static RatewatchAlertsFragment newInstance() {
		RatewatchAlertsFragment fragment = new RatewatchAlertsFragment();
		return fragment;
	}

	public RatewatchAlertsFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Cleared so refreshData cannot draw results from an earlier view before both loaders
		// deliver again.
		mDefaultBond = null;
		mAlerts = null;
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_ratewatch_alerts, container, false);
		ListView lv = (ListView)v.findViewById(R.id.alerts_list);
		lv.setAdapter(null);
		// The empty view stays visible until refreshData installs an adapter.
		lv.setEmptyView(v.findViewById(android.R.id.empty));
		// restartLoader discards any earlier result so the data is reloaded each time the view is
		// created.
		getActivity().getSupportLoaderManager().restartLoader(Callbacks.DEFAULT_BOND, null, myCallbacks.defaultBondLoaderCallbacks);
		getActivity().getSupportLoaderManager().restartLoader(Callbacks.TODAYS_ALERTS, null, myCallbacks.todaysAlertsCallbacks);
		return v;
	}

	@Override
	public void onDefaultBondData(DefaultBond result) {
		mDefaultBond = result;
	}

	@Override
	public void timeToRefresh() {
		// Skips the reload once the fragment is detached, because getActivity() would have no
		// loader manager to use.
		if (!isAdded())
			return;
		// Only today's alerts are reloaded here; the default bond is kept.
		getActivity().getSupportLoaderManager().restartLoader(Callbacks.TODAYS_ALERTS, null, myCallbacks.todaysAlertsCallbacks);
	}

	@Override
	public void onVectorSentAlertData(VectorSentAlertData result) {
		mAlerts = result;
	}

	@Override
	public void refreshData() {
		// Both the bond header and the alert rows are needed, so nothing is drawn until both
		// results have arrived.
		if (mDefaultBond == null || mAlerts == null)
			return;
		View v = getView();
		if (v == null)
			return;
		TextView tvBondName = (TextView)v.findViewById(R.id.bond_name);
		// The header joins the bond name and its coupon formatted as a percent.
		tvBondName.setText(mDefaultBond.name + " " + RateWatchFormatter.formatPercent(mDefaultBond.coupon));
		ListView lv = (ListView)v.findViewById(R.id.alerts_list);
		// Divider height is in pixels and is set on each refresh.
		lv.setDividerHeight(6);
		lv.setAdapter(new AlertsAdapter(getActivity(), mAlerts));
	}

	@Override
	public int getTitleId() {
		return R.string.title_alerts;
	}

	/**
	 * One row per SentAlertData; each of the three change values gets an arrow, gain for zero or
	 * more and loss below zero.
	 */
	private static class AlertsAdapter extends ArrayAdapter<SentAlertData> {
		public AlertsAdapter(Context context, List<SentAlertData> objects) {
			super(context, 0, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflator = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflator.inflate(R.layout.row_alerts_list, parent, false);
			}
			SentAlertData item = getItem(position);
			TextView tvPrice = (TextView)convertView.findViewById(R.id.alert_price);
			tvPrice.setText(RateWatchFormatter.formatAmount(item.price));

			TextView tvChange = (TextView)convertView.findViewById(R.id.txt_change_bps);
			tvChange.setText(RateWatchFormatter.formatAmount(item.alert));
			ImageView imgChange = (ImageView)convertView.findViewById(R.id.img_change_bps);
			// Zero counts as a gain: an alert of 0 shows the gain arrow and -0.5 the loss arrow.
			if (item.alert >= 0)
				imgChange.setImageResource(R.drawable.arrow_gain);
			else
				imgChange.setImageResource(R.drawable.arrow_loss);

			TextView tvDayChange = (TextView)convertView.findViewById(R.id.txt_day_change);
			tvDayChange.setText(RateWatchFormatter.formatAmount(item.dayChange));
			ImageView imgDayChange = (ImageView)convertView.findViewById(R.id.img_day_change);
			if (item.dayChange >= 0)
				imgDayChange.setImageResource(R.drawable.arrow_gain);
			else
				imgDayChange.setImageResource(R.drawable.arrow_loss);

			TextView tvSincePrior = (TextView)convertView.findViewById(R.id.txt_since_prior);
			tvSincePrior.setText(RateWatchFormatter.formatAmount(item.priorCloseChange));
			ImageView imgSincePrior = (ImageView)convertView.findViewById(R.id.img_since_prior);
			if (item.priorCloseChange >= 0)
				imgSincePrior.setImageResource(R.drawable.arrow_gain);
			else
				imgSincePrior.setImageResource(R.drawable.arrow_loss);

			TextView tvSentDate = (TextView)convertView.findViewById(R.id.txt_sent_date);
			// The sent time is formatted as a date and time for the last column.
			tvSentDate.setText(RateWatchFormatter.formatDateTime(item.sentDate));

			return convertView;
		}
	}
}
