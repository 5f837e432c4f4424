/*
 * A two-list settings screen: the top list shows four categories (agency, coupon, analysis, time)
 * with each one's current value read from the hosting activity through MainActivityInterface, and
 * tapping a category fills the bottom list with its choices and checks the current one. Tapping a
 * bottom row writes that choice back to the activity (the time choice also to default shared
 * preferences), then notifies the top adapter so its value column redraws. Bond names, types and
 * coupons come from the Parameter passed to setParameter, which also installs the top list's
 * adapter, so it must be called after the view exists for the top list to show anything.
 */
package com.mirevio.ratewatch.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mirevio.ratewatch.MainActivityInterface;
import com.mirevio.ratewatch.R;
import com.mirevio.ratewatch.utils.Parameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RateWatchParameterFragment extends Fragment {
	private Parameter mParameter;
	/**
	 * Row order must match TopListChoices ordinals, because getView and both click handlers
	 * compare row positions with ordinal().
	 */
	private String[] topListText1 = {
			TopListChoices.AGENCY.toString(),
			TopListChoices.COUPON.toString(),
			TopListChoices.ANALYSIS.toString(),
			TopListChoices.TIME.toString()
	};

	private String[] timeChoices = {
			"10 DAYS", "ONE MONTH", "THREE MONTHS", "MAXIMUM"
	};

	/**
	 * Paired with timeChoices by index, so both arrays need the same length and order; for example
	 * the value 42 is shown as "ONE MONTH".
	 */
	private int[] timeChoiceValues = {
			14, 42, 126, 720
	};

	/**
	 * Each index is also a bit position in the DMA selection mask: with "30 DMA" (bit 1) and
	 * "Support" (bit 4) checked the mask is 2 + 16 = 18.
	 */
	private String[] analysisChoices = {
			"10 DMA", "30 DMA", "100 DMA", "200 DMA", "Support", "Resistance"
	};

	public static RateWatchParameterFragment newInstance() {
		RateWatchParameterFragment fragment = new RateWatchParameterFragment();
		return fragment;
	}

	// Required empty public constructor
	public RateWatchParameterFragment() {
	}

	/**
	 * Shared-preferences key under which the chosen time-line value is saved when a time row is
	 * tapped.
	 */
	public static final String TIME_CHOICE_VALUE = "TimeChoiceValue";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getArguments();
	}

	/**
	 * stores the parameters and rebuilds the top list if the view exists
	 */
	public void setParameter(Parameter param) {
		mParameter = param;
		// Before onCreateView only the parameter is kept, and the top list stays without an
		// adapter until this method is called again once the view exists.
		if (getView() == null)
			return;
		ListView topList = (ListView)getView().findViewById(R.id.param_top_list);
		topList.setAdapter(new TopListAdapter(getActivity(), Arrays.asList(topListText1)));
	}

	/**
	 * The label column comes from topListText1 and the value column from activity state; the
	 * context must implement MainActivityInterface because getView casts it.
	 */
	private class TopListAdapter extends ArrayAdapter<String> {
		Context mCtx = null;

		public TopListAdapter(Context context, List<String> objects) {
			super(context, 0, objects);
			mCtx = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Check if an existing view is being reused, otherwise inflate the view
			MainActivityInterface ma = (MainActivityInterface)mCtx;
			if (convertView == null) {
				// If there's no view to re-use, inflate a brand new view for row
				LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.row_param_top_list, parent, false);
			}
			// Lookup view for data population
			TextView tvName = (TextView)convertView.findViewById(R.id.param_text1);
			tvName.setText(topListText1[position]);

			TextView tvchoice = (TextView)convertView.findViewById(R.id.param_text2);
			// Agency shows the bond name for the activity's bond type, coupon the raw double,
			// analysis nothing, and time the display label; agency and time show "" when no match
			// is found.
			if (position == TopListChoices.AGENCY.ordinal()) {
				tvchoice.setText(getBondNameFromType(ma.getRateWatchBondType()));
			}
			else if (position == TopListChoices.COUPON.ordinal()) {
				tvchoice.setText(ma.getRateWatchCoupon() + "");
			}
			else if (position == TopListChoices.ANALYSIS.ordinal()) {
				tvchoice.setText("");
			}
			else {
				tvchoice.setText(getDisplayStringForTimeLine(ma.getRateWatchTimeLine()) + "");
			}

			ListView topList = (ListView)parent;
			// Checked rows get the highlight colour; others are reset to transparent because recycled
			// rows may still carry it.
			if (topList.isItemChecked(position))
				convertView.setBackgroundColor(getResources().getColor(R.color.param_bottom_color));
			else
				convertView.setBackgroundColor(Color.TRANSPARENT);

			// Return the completed view to render on screen
			return convertView;
		}
	}

	/**
	 * currently there is no caching
	 * @param bondType the bond type to look up
	 * @return the matching bond name, or an empty string if none matches
	 */
	public String getBondNameFromType(int bondType) {
		// Without a Parameter there are no bond names to search.
		if (mParameter == null)
			return "";
		// Linear scan in list order, so when several names map to the same type the first one
		// wins.
		for (String s : mParameter.bonds) {
			if (mParameter.bondTypes.get(s) == bondType)
				return s;
		}
		return "";
	}

	public String getDisplayStringForTimeLine(int iTimeLineDays) {
		// Linear lookup in the paired arrays: 126 gives "THREE MONTHS", while a value not in the
		// table, such as 30, gives "".
		for (int iIdx = 0; iIdx < timeChoiceValues.length; iIdx++) {
			if (timeChoiceValues[iIdx] == iTimeLineDays)
				return timeChoices[iIdx];
		}
		return "";
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.fragment_rate_watch_parameter, container, false);
		final ListView topList = (ListView)v.findViewById(R.id.param_top_list);
		final ListView bottomList = (ListView)v.findViewById(R.id.param_bottom_list);
		// The bottom list's meaning depends on which top row is checked, so each branch tests the
		// top list's checked position.
		bottomList.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (topList.getCheckedItemPosition() == TopListChoices.AGENCY.ordinal()) {
					String agencyName = ((ArrayAdapter<String>)adapterView.getAdapter()).getItem(i);
					MainActivityInterface ma = (MainActivityInterface)getActivity();
					// The agency rows were built from mParameter.bonds in order, so row i is bond
					// i.
					String bondName = mParameter.bonds.get(i);
					int bondType = mParameter.bondTypes.get(bondName);
					ma.setRateWatchBondType(bondType);
					List<Double> coupons = mParameter.bondCoupons.get(bondName);
					// When the new bond does not offer the current coupon, its first coupon is
					// chosen so the coupon stays one the bond offers; this needs every bond's
					// coupon list to be non-empty.
					if (!coupons.contains(ma.getRateWatchCoupon())) {
						ma.setRateWatchCoupon(coupons.get(0));
					}
					((TopListAdapter)topList.getAdapter()).notifyDataSetChanged();
				}
				if (topList.getCheckedItemPosition() == TopListChoices.TIME.ordinal()) {
					String timeChoiceName = ((ArrayAdapter<String>)adapterView.getAdapter()).getItem(i);
					MainActivityInterface ma = (MainActivityInterface)getActivity();
					// Index i maps to a value because the time rows were built from timeChoices,
					// which is paired with timeChoiceValues.
					ma.setRateWatchTimeLine(timeChoiceValues[i]);
					PreferenceManager.getDefaultSharedPreferences(getActivity())
							.edit()
							.putInt(TIME_CHOICE_VALUE, timeChoiceValues[i])
							.commit();
					((TopListAdapter)topList.getAdapter()).notifyDataSetChanged();
				}
				if (topList.getCheckedItemPosition() == TopListChoices.ANALYSIS.ordinal()) {
					// The mask is rebuilt from every checked row rather than toggling only row i,
					// so it always mirrors the list; rows 0 and 3 checked give 1 | 8 = 9.
					int iChoiceValue = 0;
					for (int iChoiceIdx = 0; iChoiceIdx < analysisChoices.length; iChoiceIdx++) {
						if (bottomList.isItemChecked(iChoiceIdx)) {
							iChoiceValue |= (1 << iChoiceIdx);
						}
					}
					MainActivityInterface ma = (MainActivityInterface)getActivity();
					ma.setDMASelections(iChoiceValue);
				}
				if (topList.getCheckedItemPosition() == TopListChoices.COUPON.ordinal()) {
					// In coupon mode the bottom adapter holds Double values, not strings.
					double coupon = ((ArrayAdapter<Double>)adapterView.getAdapter()).getItem(i);
					MainActivityInterface mainActivity = (MainActivityInterface)getActivity();
					mainActivity.setRateWatchCoupon(coupon);
					((TopListAdapter)topList.getAdapter()).notifyDataSetChanged();
				}
			}
		});
		// The top adapter is installed by setParameter, not here.
		topList.setAdapter(null);
		topList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		topList.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				ListView lv = (ListView)view.getParent();
				// Marks the tapped row in single-choice mode so later bottom-list clicks can read
				// which category is active.
				lv.setItemChecked(i, true);
				if (i == TopListChoices.AGENCY.ordinal()) {
					MainActivityInterface ma = (MainActivityInterface)getActivity();
					bottomList.setAdapter(new ArrayAdapter<String>(getActivity(),
							android.R.layout.simple_list_item_multiple_choice, mParameter.bonds));
					bottomList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
					for (int iBondIdx = 0; iBondIdx < mParameter.bonds.size(); iBondIdx++) {
						String bondName = mParameter.bonds.get(iBondIdx);
						// Checks the row whose mapped type equals the activity's current bond
						// type; if none matches, nothing is checked.
						if (ma.getRateWatchBondType() == mParameter.bondTypes.get(bondName)) {
							bottomList.setItemChecked(iBondIdx, true);
						}
					}
				}
				if (i == TopListChoices.ANALYSIS.ordinal()) {
					MainActivityInterface ma = (MainActivityInterface)getActivity();
					bottomList.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
					bottomList.setAdapter(new ArrayAdapter<String>(getActivity(),
							android.R.layout.simple_list_item_multiple_choice, analysisChoices));
					int dmaSelections = ma.getDMASelections();
					for (int iChoiceIdx = 0; iChoiceIdx < analysisChoices.length; iChoiceIdx++) {
						// Every row is set explicitly from the mask so checks left from an earlier
						// fill are cleared; mask 5 checks "10 DMA" and "100 DMA".
						if ((1 << iChoiceIdx & dmaSelections) != 0) {
							bottomList.setItemChecked(iChoiceIdx, true);
						}
						else
							bottomList.setItemChecked(iChoiceIdx, false);
					}
				}
				if (i == TopListChoices.COUPON.ordinal()) {
					MainActivityInterface mainActivity = (MainActivityInterface)getActivity();
					// If the current bond type matches no bond the lookup key is "", and there are
					// no coupons to offer.
					List<Double> coupons = mParameter.bondCoupons.get(getBondNameFromType(mainActivity.getRateWatchBondType()));
					if (coupons == null)
						coupons = new ArrayList<>();
					bottomList.setAdapter(new ArrayAdapter<Double>(getActivity(),
							android.R.layout.simple_list_item_multiple_choice, coupons));
					bottomList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
					for (int iIdx = 0; iIdx < coupons.size(); iIdx++) {
						// The activity's coupon is a primitive double, so == unboxes the list's
						// Double and compares the numbers.
						if (mainActivity.getRateWatchCoupon() == coupons.get(iIdx)) {
							bottomList.setItemChecked(iIdx, true);
						}
					}
					// When the activity's coupon is not among the bond's coupons, the first one is
					// checked and written back so the top list and the activity agree.
					if (bottomList.getCheckedItemPosition() == ListView.INVALID_POSITION && !coupons.isEmpty()) {
						bottomList.setItemChecked(0, true);
						mainActivity.setRateWatchCoupon(coupons.get(0));
						((TopListAdapter)topList.getAdapter()).notifyDataSetChanged();
					}
				}
				if (i == TopListChoices.TIME.ordinal()) {
					MainActivityInterface ma = (MainActivityInterface)getActivity();
					bottomList.setAdapter(new ArrayAdapter<String>(getActivity(),
							android.R.layout.simple_list_item_multiple_choice, Arrays.asList(timeChoices)));
					bottomList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
					for (int iChoiceIdx = 0; iChoiceIdx < timeChoices.length; iChoiceIdx++) {
						// No row is checked when the activity's time line is not one of
						// timeChoiceValues.
						if (timeChoiceValues[iChoiceIdx] == ma.getRateWatchTimeLine())
							bottomList.setItemChecked(iChoiceIdx, true);
					}
				}
			}
		});
		return v;
	}

	/**
	 * Declaration order sets the row positions of topListText1 and every ordinal() comparison.
	 */
	enum TopListChoices {
		AGENCY,
		COUPON,
		ANALYSIS,
		TIME,
	}
}
