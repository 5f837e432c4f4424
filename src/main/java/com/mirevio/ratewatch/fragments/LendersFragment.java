/*
 * Shows how many lenders' prices for one loan type moved better or worse, with the average change
 * of each group, as text and as a donut chart. onCreateView and timeToRefresh restart the
 * RATE_CHANGE loader, and the result arrives in onVectorRateChange. That method stores the vector
 * and has recalculateData fill the shared count and average fields. refreshData, an override of
 * the base class, reads those fields to fill the views and then calls drawGraph, so
 * recalculateData must run first for the screen to be current. The parameters dialog edits a term
 * and type in a ParameterAdapter; cancelling it passes them to parametersChanged, which sets
 * currentLoanType and reloads.
 */
package com.mirevio.ratewatch.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidplot.pie.PieChart;
import com.androidplot.pie.PieRenderer;
import com.androidplot.pie.Segment;
import com.androidplot.pie.SegmentFormatter;
import com.mirevio.ratewatch.MainActivity;
import com.mirevio.ratewatch.MainActivityInterface;
import com.mirevio.ratewatch.R;
import com.mirevio.ratewatch.loaders.Callbacks;
import com.mirevio.ratewatch.utils.RateWatchFormatter;
import com.mirevio.ratewatch.webservices.RateChange;
import com.mirevio.ratewatch.webservices.VectorRateChange;

import java.util.ArrayList;
import java.util.List;

/**
 * timeToRefresh comes from the AutoRefresh interface and repeats the loader request that
 * onCreateView makes.
 */
public class LendersFragment extends RateWatchBaseFragment implements
        RateWatchBaseFragment.AutoRefresh {

    // How our loans are identified
    enum LoanType {
        /**
         * Each value pairs a type (FHA, CONFORMING, JUMBO) with a term (FIXED, ARM);
         * parametersChanged and showParametersDialog convert between these values and those two
         * strings.
         */
        FHA_FIXED, FHA_ARM, CONFORMING_FIXED, CONFORMING_ARM, JUMBO_FIXED, JUMBO_ARM
    }

    /**
     * Passed to setDonutSize together with DonutMode.PERCENT.
     */
    private static final float DONUT_SIZE_PERC = 0.60f; // <- this will
    // determine the
    // thickness of our donut
    private static final String SAVE_LOAN_TYPE = "LoanType";

    /**
     * Latest loader result; null until the loader delivers, and recalculateData and refreshData do
     * nothing with a null value.
     */
    private VectorRateChange mChanges;
    /**
     * Restored from the saved state in onCreateView and changed only by parametersChanged.
     */
    private LoanType currentLoanType = LoanType.CONFORMING_FIXED;

    /**
     * Lenders whose change for the current loan type is above zero; worseCount counts those below
     * zero, and a change of exactly zero is in neither.
     */
    private int betterCount;
    private int worseCount;
    /**
     * Mean of the positive changes, so betterAvg is positive or 0.0 and worseAvg is negative or
     * 0.0.
     */
    private double betterAvg;
    private double worseAvg;
    /**
     * Looked up again on every refreshData call, because the click listener reads this field.
     */
    private Button btnOBMMI;

    public static LendersFragment newInstance() {
        LendersFragment frag = new LendersFragment();
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Cleared so that the counts are not rebuilt from a vector delivered to an earlier view
        // before the restarted loader answers.
        mChanges = null;
        if (savedInstanceState != null) {
            // Reads the enum that onSaveInstanceState stored under the same key.
            currentLoanType = (LoanType) savedInstanceState
                    .getSerializable(SAVE_LOAN_TYPE);
        }
        View v = inflater.inflate(R.layout.fragment_lenders, container, false);

        // Enable options menu
        setHasOptionsMenu(true);

        // The hosting activity must implement MainActivityInterface, or this cast throws
        // ClassCastException.
        MainActivityInterface act = (MainActivityInterface) getActivity();

        // The loader id and arguments are the same as in timeToRefresh. Because restartLoader is
        // used, each call discards any earlier RATE_CHANGE request instead of reusing it.
        Bundle b = new Bundle();
        b.putInt(Callbacks.USERID, act.getUserID());
        b.putBoolean(Callbacks.ALL_LENDERS, true);
        getActivity().getSupportLoaderManager().restartLoader(
                Callbacks.RATE_CHANGE, b,
                myCallbacks.rateChangeCallbacks);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The cancel listener is removed before cancel(), so closing the dialog during teardown
        // does not apply parameters or restart the loader.
        if (paramsDialog != null) {
            paramsDialog.setOnCancelListener(null);
            paramsDialog.cancel();
            paramsDialog = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_lenders, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The two item checks are independent, and both handled items still fall through to the
        // base class's handler.
        if (item.getItemId() == R.id.action_submit) {
            showParametersDialog();
        }
        // handle share icon
        if (item.getItemId() == R.id.action_share) {
            shareScreenShot();
        }
        // Handle item selection
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Stored so that onCreateView restores the same loan type after recreation.
        savedInstanceState.putSerializable(SAVE_LOAN_TYPE, currentLoanType);
    }

    @Override
    public void onVectorRateChange(VectorRateChange changes) {
        // Only the fields are updated here; the views change when refreshData runs.
        mChanges = changes;
        recalculateData();
    }

    @Override
    public void timeToRefresh() {
        // getActivity() may be null when the fragment is not attached, so the loader request is
        // skipped.
        if (!isAdded()) {
            return;
        }
        MainActivityInterface act = (MainActivityInterface) getActivity();
        Bundle b = new Bundle();
        b.putInt(Callbacks.USERID, act.getUserID());
        b.putBoolean(Callbacks.ALL_LENDERS, true);
        getActivity().getSupportLoaderManager().restartLoader(
                Callbacks.RATE_CHANGE, b,
                myCallbacks.rateChangeCallbacks);
    }

    /**
     * Whatever occupies the container is detached, and a new target is added with the flag in its
     * arguments. One already under the tag (e.g. opened from the drawer) is removed first, as a
     * fragment that was added cannot take new arguments.
     */
    private void showFragment(Class targetFragment, String tag,
            boolean backStack, boolean fromLenders) {
        FragmentManager fm = getActivity().getSupportFragmentManager();

        // Start a transaction operation...
        FragmentTransaction ft = fm.beginTransaction();

        // Whatever sits in the container must be a RateWatchBaseFragment, or this cast fails.
        RateWatchBaseFragment prev = (RateWatchBaseFragment) fm
                .findFragmentById(R.id.container);

        // Detach any active fragment in the content pane
        if (prev != null) {
            ft.detach(prev);
        }

        // Check to see if we have the target fragment
        RateWatchBaseFragment target = (RateWatchBaseFragment) fm
                .findFragmentByTag(tag);

        if (target != null) {
            ft.remove(target);
        }

        // Need to create the fragment
        Bundle args = new Bundle();
        // The fragment is created without arguments, and the Bundle is set before the add, while
        // setArguments is still allowed.
        target = (RateWatchBaseFragment) Fragment.instantiate(
                getActivity(), targetFragment.getName(), null);
        // Tells the target that it was opened from this screen rather than from elsewhere.
        args.putBoolean(MarketIndicesFromLendersFragment.OBMMI_FROM_LENDERS, fromLenders);
        target.setArguments(args);
        ft.add(R.id.container, target, tag);

        if (backStack) {
            ft.addToBackStack(null);
        }

        // This allows a commit after the activity state has been saved. In that case the
        // transaction can be lost on restore instead of throwing IllegalStateException.
        ft.commitAllowingStateLoss();
    }

    /**
     * Counts the lenders with better and worse prices for the current loan
     * type and averages their changes.
     */
    private void recalculateData() {
        // Reset first, so with no data every count and average reads zero.
        betterCount = worseCount = 0;
        betterAvg = worseAvg = 0.0;
        if (mChanges == null) {
            return;
        }

        // Loop through and pick out the items
        for (RateChange change : mChanges) {
            double price = getPriceForLoanType(change, currentLoanType);
            // Example: changes +0.25, +0.125, -0.5 and 0 give betterCount 2 and sum 0.375, and
            // worseCount 1 and sum -0.5; the zero is skipped.
            if (price > 0.0) {
                betterAvg += price;
                betterCount++;
            } else if (price < 0.0) {
                worseAvg += price;
                worseCount++;
            }
        }
        // Final calculation
        if (betterCount > 0) {
            betterAvg /= betterCount;
        }
        if (worseCount > 0) {
            worseAvg /= worseCount;
        }
    }

    /**
     * Updates the detailed data at the bottom of the screen unless it's not on
     * the screen then just update the plot.
     */
    @Override
    public void refreshData() {
        // With no data yet, the views are left as they are, including the title.
        if (mChanges == null) {
            return;
        }
        View rootView = getView();
        // getView() is null before the view is created or after it is destroyed.
        if (rootView == null) {
            return;
        }
        // The details block exists only in some layouts; drawGraph fills its own g_ text views
        // when the chart exists.
        View detailLayout = rootView.findViewById(R.id.details_layout);
        btnOBMMI = (Button) rootView.findViewById(R.id.btn_obmmi);

        ((TextView) rootView.findViewById(R.id.screen_title))
                .setText(getScreenTitle());

        // Pouplate the detail text when present
        if (detailLayout != null) {
            ((TextView) rootView.findViewById(R.id.txt_better_price))
                    .setText(Integer.toString(betterCount));
            ((TextView) rootView.findViewById(R.id.txt_worse_price))
                    .setText(Integer.toString(worseCount));

            ((TextView) rootView.findViewById(R.id.better_avg))
                    .setText(RateWatchFormatter.formatAmount(betterAvg, 3));
            ((TextView) rootView.findViewById(R.id.worse_avg))
                    .setText(RateWatchFormatter.formatAmount(worseAvg, 3));

            // With 2 better and 1 worse, max is 3 and progress 2, so two thirds of the bar is
            // filled; with no changes, both are 0.
            ProgressBar progressBar = (ProgressBar) rootView
                    .findViewById(R.id.progress_id);
            // Show the share of better prices among all changed prices
            progressBar.setMax(betterCount + worseCount);
            progressBar.setProgress(betterCount);
        }

        // Called only after the null-view check above, so drawGraph can use getView() without
        // checking it.
        drawGraph();

        // A new listener replaces the previous one on each refresh.
        btnOBMMI.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The button switches to its active drawable before the indices screen replaces
                // this one.
                btnOBMMI.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.obmmi_button_active));
                // The back-stack flag lets Back return here, and fromLenders sets the
                // OBMMI_FROM_LENDERS argument to true.
                showFragment(MarketIndicesFromLendersFragment.class,
                        MainActivity.RateWatchMenuSelections.MORTGAGE_MARKET_INDICES_FROM_LENDERS
                                .toString(), true, true);
            }
        });
    }

    private void drawGraph() {
        View rootView = getView();

        PieChart pieChart = (PieChart) rootView
                .findViewById(R.id.lender_pie_chart);
        // Layouts without the chart also skip the g_ text views below.
        if (pieChart == null) {
            return;
        }

        // Update contents of the details textviews
        TextView txt;
        // Each of these text views is optional, so each one is checked for null.
        txt = (TextView) rootView.findViewById(R.id.g_num_better_price);
        if (txt != null) {
            txt.setText(Integer.toString(betterCount));
        }
        txt = (TextView) rootView.findViewById(R.id.g_num_worse_price);
        if (txt != null) {
            txt.setText(Integer.toString(worseCount));
        }

        txt = (TextView) rootView.findViewById(R.id.g_better_avg);
        if (txt != null) {
            String label = getResources().getString(R.string.avg_chg) + " ";
            txt.setText(label
                    + RateWatchFormatter.formatAmount(betterAvg, 3));
        }
        txt = (TextView) rootView.findViewById(R.id.g_worse_avg);
        if (txt != null) {
            String label = getResources().getString(R.string.avg_chg) + " ";
            txt.setText(label
                    + RateWatchFormatter.formatAmount(worseAvg, 3));
        }

        // clear the background and detach all series:
        pieChart.getBorderPaint().setColor(Color.TRANSPARENT);
        pieChart.getBackgroundPaint().setColor(Color.TRANSPARENT);

        // Every earlier series is removed, because each call rebuilds the chart from the current
        // counts.
        for (Segment s : pieChart.getSeriesSet()) {
            pieChart.removeSeries(s);
        }
        // Redrawn now so that an empty chart is shown when the early return below is taken.
        pieChart.redraw();

        // Check to make sure there are samples
        if (betterCount + worseCount == 0) {
            return;
        }

        // One emboss filter is shared by every coloured and gap segment.
        EmbossMaskFilter emf = new EmbossMaskFilter(new float[] { 1, 1, 1 },
                0.4f, 10, 8.2f);

        // Craft a series of segments giving them widths equal to their relative
        // percentage.
        for (int i = 0; i < betterCount * 2 - 1; i++) {
            if (i % 2 == 0) {
                setupSegmentWithColor(
                        pieChart,
                        emf,
                        getResources().getColor(R.color.lender_better_color));
            } else {
                // Setup a fake segment
                setupSegmentWithColor(pieChart, emf, Color.TRANSPARENT);
            }
        }

        // Worse segments follow the last better one without a gap. With 3 better and 2 worse there
        // are 5+3=8 equal segments of 45 degrees each.
        for (int i = 0; i < worseCount * 2 - 1; i++) {
            if (i % 2 == 0) {
                setupSegmentWithColor(pieChart, emf,
                        getResources().getColor(R.color.lender_worse_color));
            } else {
                // Setup a fake segment
                setupSegmentWithColor(pieChart, emf, Color.TRANSPARENT);
            }
        }

        pieChart.getRenderer(PieRenderer.class).setDonutSize(DONUT_SIZE_PERC,
                PieRenderer.DonutMode.PERCENT);
        pieChart.getRenderer(PieRenderer.class).setStartDeg(-90);
        pieChart.getRenderer(PieRenderer.class).setStartDeg(270);

        // refresh pie chart:
        pieChart.redraw();
    }

    /**
     * Helper method to add a unit segment with the given fill color.
     */
    private void setupSegmentWithColor(PieChart pie, EmbossMaskFilter emf,
            int color) {
        // Every segment has the value 1, so lenders and gaps take equal arcs.
        Segment s = new Segment("", 1);
        SegmentFormatter sf = new SegmentFormatter();
        sf.getFillPaint().setColor(color);
        // With the edges transparent, only the fill shows and gap segments are fully invisible.
        sf.getOuterEdgePaint().setColor(Color.TRANSPARENT);
        sf.getInnerEdgePaint().setColor(Color.TRANSPARENT);
        sf.getRadialEdgePaint().setColor(Color.TRANSPARENT);

        // Applied to the fill only, so the transparent gaps get the emboss but still show nothing.
        sf.getFillPaint().setMaskFilter(emf);
        pie.addSeries(s, sf);
    }

    /**
     * Returns the amount of change for the specific loan type
     */
    private double getPriceForLoanType(RateChange change, LoanType type) {
        // Stays 0.0 if no branch matches, and recalculateData counts a 0.0 in neither group.
        double ret = 0.0;
        if (type == LoanType.FHA_ARM) {
            ret = change.fhaArm;
        }
        if (type == LoanType.FHA_FIXED) {
            ret = change.fhaFixed;
        }
        if (type == LoanType.CONFORMING_ARM) {
            ret = change.conformingArm;
        }
        if (type == LoanType.CONFORMING_FIXED) {
            ret = change.conformingFixed;
        }
        if (type == LoanType.JUMBO_ARM) {
            ret = change.jumboArm;
        }
        if (type == LoanType.JUMBO_FIXED) {
            ret = change.jumboFixed;
        }
        return ret;
    }

    private String getScreenTitle() {
        // Gives the localized name of the current loan type, which refreshData shows as the screen
        // title.
        String ret = "";
        switch (currentLoanType) {
        case FHA_FIXED:
            ret = ret + getActivity().getString(R.string.fha_fixed);
            break;
        case FHA_ARM:
            ret = ret + getActivity().getString(R.string.fha_arm);
            break;
        case CONFORMING_FIXED:
            ret = ret + getActivity().getString(R.string.conforming_fixed);
            break;
        case CONFORMING_ARM:
            ret = ret + getActivity().getString(R.string.conforming_arm);
            break;
        case JUMBO_FIXED:
            ret = ret + getActivity().getString(R.string.jumbo_fixed);
            break;
        case JUMBO_ARM:
            ret = ret + getActivity().getString(R.string.jumbo_arm);
            break;
        }

        return ret;
    }

    /**
     * Any term other than "FIXED" is treated as ARM, and any type other than "FHA" or "CONFORMING"
     * as JUMBO. So unexpected strings map to a JUMBO or ARM type, never to an error. term and type
     * must be non-null.
     */
    public void parametersChanged(String term, String type) {
        if (term.equals("FIXED")) {
            if (type.equals("FHA")) {
                currentLoanType = LoanType.FHA_FIXED;
            } else if (type.equals("CONFORMING")) {
                currentLoanType = LoanType.CONFORMING_FIXED;
            } else {
                currentLoanType = LoanType.JUMBO_FIXED;
            }
        } else {
            if (type.equals("FHA")) {
                currentLoanType = LoanType.FHA_ARM;
            } else if (type.equals("CONFORMING")) {
                currentLoanType = LoanType.CONFORMING_ARM;
            } else {
                currentLoanType = LoanType.JUMBO_ARM;
            }
        }

        // Only the loader is restarted here; the counts and title change when the new data reaches
        // onVectorRateChange and a later refreshData.
        timeToRefresh();
    }

    /**
     * The dialog's top list has two rows: row 0 shows the chosen term beside its label, and any
     * other row shows the chosen type.
     */
    public static class ParameterAdapter extends ArrayAdapter<String> {

        private String currentTerm;
        private String currentType;

        public ParameterAdapter(Context context, List<String> list, String term,
                String type) {
            // A resource id of 0 is passed because getView inflates its own row layout.
            super(context, 0, list);
            currentTerm = term;
            currentType = type;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused and only its texts are reset.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_param_top_list,
                        parent, false);
            }

            // Get the rate item
            String paramRow = getItem(position);
            ((TextView) convertView.findViewById(R.id.param_text1))
                    .setText(paramRow);

            TextView paramCurrent2 = ((TextView) convertView
                    .findViewById(R.id.param_text2));

            // Position 0 is the TERM row, matching the order in which showParametersDialog adds
            // its items.
            if (position == 0) {
                paramCurrent2.setText(currentTerm);
            } else {
                paramCurrent2.setText(currentType);
            }

            return convertView;
        }

        public void setCurrentTerm(String term) {
            currentTerm = term;
            // Notifying redraws the rows, so the new choice appears in the top list at once.
            notifyDataSetChanged();
        }

        public void setCurrentType(String type) {
            currentType = type;
            notifyDataSetChanged();
        }

        public String getCurrentTerm() {
            return currentTerm;
        }

        public String getCurrentType() {
            return currentType;
        }

    }

    /**
     * Kept in a field so that onDestroy can close the dialog without triggering its cancel
     * listener.
     */
    AlertDialog paramsDialog = null;

    public void showParametersDialog() {
        final Context context = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Lender Parameters");

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogLayout = inflater.inflate(
                R.layout.fragment_lender_parameter, null);
        builder.setView(dialogLayout);

        // Old Android
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            dialogLayout.setBackgroundColor(context.getResources().getColor(
                    android.R.color.white));
        }

        paramsDialog = builder.create();

        // Set dialog to desired size
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The size is prepared now but applied only after show(), through setAttributes further
        // down.
        layoutParams
                .copyFrom(paramsDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        paramsDialog.show();

        ArrayList<String> top_items = new ArrayList<String>();
        top_items.add("TERM");
        top_items.add("TYPE");
        // Look up the values for the current type
        String currentType = "JUMBO";
        if (currentLoanType == LoanType.FHA_ARM
                || currentLoanType == LoanType.FHA_FIXED) {
            currentType = "FHA";
        } else if (currentLoanType == LoanType.CONFORMING_FIXED
                || currentLoanType == LoanType.CONFORMING_ARM) {
            currentType = "CONFORMING";
        }
        String currentTerm = "FIXED";
        if (currentLoanType == LoanType.CONFORMING_ARM
                || currentLoanType == LoanType.FHA_ARM
                || currentLoanType == LoanType.JUMBO_ARM) {
            currentTerm = "ARM";
        }

        final ListView top_list = (ListView) dialogLayout
                .findViewById(R.id.param_top_list);
        top_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        final ParameterAdapter adapter = new ParameterAdapter(context,
                top_items, currentTerm, currentType);
        if (top_list != null)
            top_list.setAdapter(adapter);

        // Setup the top list view interface.
        top_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parentView, View v, int position,
                    long id) {
                // The clicked row's parent is the top list, which keeps the clicked position
                // checked.
                final ListView l = (ListView) v.getParent();
                l.setItemChecked(position, true);

                List<String> bottom_items = new ArrayList<String>();
                int selectedPosition = 0;

                // The bottom list is rebuilt with the options for the chosen row. For TYPE, a
                // current type of CONFORMING checks index 1.
                if (position == 0) {
                    bottom_items.add("FIXED");
                    bottom_items.add("ARM");
                    selectedPosition = bottom_items.indexOf(adapter
                            .getCurrentTerm());
                } else {
                    bottom_items.add("FHA");
                    bottom_items.add("CONFORMING");
                    bottom_items.add("JUMBO");
                    selectedPosition = bottom_items.indexOf(adapter
                            .getCurrentType());
                }
                final ListView bottom_list = (ListView) dialogLayout
                        .findViewById(R.id.param_bottom_list);
                bottom_list
                        .setAdapter(new ArrayAdapter<String>(context,
                                android.R.layout.simple_list_item_multiple_choice,
                                bottom_items));
                bottom_list.setItemChecked(selectedPosition, true);

            }
        });
        // TERM starts checked, which matches the term options loaded into the bottom list below.
        top_list.setItemChecked(0, true);

        // Setup default form for the bottom list
        List<String> bottom_items = new ArrayList<String>();
        bottom_items.add("FIXED");
        bottom_items.add("ARM");

        final ListView bottom_list = (ListView) dialogLayout
                .findViewById(R.id.param_bottom_list);
        bottom_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        bottom_list.setAdapter(new ArrayAdapter<String>(context,
                android.R.layout.simple_list_item_multiple_choice, bottom_items));
        // Checks the current term, for example index 1 for ARM.
        bottom_list.setItemChecked(bottom_items.indexOf(currentTerm), true);
        bottom_list
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parentView, View v,
                            int position, long id) {

                        // The checked top row decides whether a bottom click sets the term or the
                        // type; until the dialog is cancelled, only the adapter holds the choice.
                        if (top_list.getCheckedItemPosition() == 0) {
                            adapter.setCurrentTerm((String) bottom_list
                                    .getItemAtPosition(position));
                        } else {
                            adapter.setCurrentType((String) bottom_list
                                    .getItemAtPosition(position));
                        }
                    }
                });

        // Set the size of the dialog
        paramsDialog.getWindow().setAttributes(
                layoutParams);

        // The choices are applied only when the dialog is cancelled; no builder buttons are set,
        // and the list clicks change only the adapter.
        paramsDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // Apply the chosen parameters and reload the data
                parametersChanged(adapter.getCurrentTerm(),
                        adapter.getCurrentType());
            }
        });
    }

    @Override
    public int getTitleId() {
        // Resource id of the title for this screen.
        return R.string.title_lenders;
    }

}
