/*
 * Fragment that charts a chosen day's prices as three series (a flat opening line, the price line
 * and alert dots) and shows the current alert's bond, change and prior close above the chart.
 * onCreateView, timeToRefresh and onDateSet start the loaders. onDayWatchData turns the samples
 * into slot-indexed lists plus a min and max price, and onCurrentAlert keeps the alert.
 * refreshData then fills the text views, and drawGraph rebuilds the plot from those fields. mDate
 * is the shared selected day: it feeds the loader argument, the plot title and the date picker,
 * and it survives recreation through the saved bundle. A negative current change switches the
 * title bar, status bar, page and plot to the down colours.
 */
package com.mirevio.ratewatch.fragments;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.androidplot.xy.XYStepMode;
import com.mirevio.ratewatch.R;
import com.mirevio.ratewatch.loaders.Callbacks;
import com.mirevio.ratewatch.utils.RWXYPlotZoomPan;
import com.mirevio.ratewatch.utils.RateWatchFormatter;
import com.mirevio.ratewatch.webservices.AlertData;
import com.mirevio.ratewatch.webservices.DayWatchData;
import com.mirevio.ratewatch.webservices.VectorDayWatchData;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Shows one day's prices as a chart. Each domain step is a 5-minute slot, and the domain is fixed
 * to 0..96, so 96 slots cover eight hours. The DAYWATCH loader fetches the day's prices for mDate
 * and GET_CURRENT fetches the current alert. The callbacks only store results, and refreshData
 * then draws them.
 */
public class DaywatchFragment extends RateWatchBaseFragment implements
        DatePickerDialog.OnDateSetListener, RateWatchBaseFragment.AutoRefresh {

    /**
     * Set while parsing. minPrice starts at 10000 and maxPrice at 0; a day with no positive price
     * leaves both at 0.
     */
    private double minPrice, maxPrice;
    /**
     * One entry per received sample, each set to the first sample's price. It is plotted with its
     * array index as x, so it draws a flat opening-price line over the first openingData.length
     * slots.
     */
    private Number[] openingData;
    /**
     * Both lists are interleaved as x, y, x, y, where x is the slot index. touch handling takes
     * the last plotted slot as the end of the data.
     */
    private List<Number> displayData, alertData;

    /**
     * Last day result. It is null until the DAYWATCH loader delivers, and refreshData draws
     * nothing while it is null.
     */
    private VectorDayWatchData mVectorDayWatchData;
    /**
     * Current alert. Null means no alert has arrived yet, and every colour choice treats that like
     * a non-negative change.
     */
    private AlertData mCurrentAlert;
    /**
     * Selected day, defaulting to now. The picker changes only its date fields, so the time of day
     * stays as it was at creation.
     */
    private Calendar mDate = Calendar.getInstance();

    /**
     * Bundle key for mDate's millis, written in onSaveInstanceState and read back in onCreateView.
     */
    private static final String SAVE_DATE_KEY = "SaveDate";

    public static DaywatchFragment newInstance() {
        DaywatchFragment fragment = new DaywatchFragment();
        return fragment;
    }

    public DaywatchFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_daywatch, container, false);
        setHasOptionsMenu(true);

        // Cached results are cleared so a recreated view never draws earlier data; refreshData
        // does nothing until new day data arrives.
        mVectorDayWatchData = null;
        mCurrentAlert = null;

        // A saved date replaces the default of now, so recreation keeps the picked day instead of
        // jumping back to today.
        if (savedInstanceState != null) {
            mDate.setTimeInMillis(savedInstanceState.getLong(SAVE_DATE_KEY));
        }

        Bundle args = new Bundle();
        args.putString(Callbacks.DAYWATCH_DATE, convertToString());

        // restartLoader rather than initLoader makes each view creation fetch afresh instead of
        // reusing a finished load; the day loader gets mDate as yyyy-MM-dd.
        getActivity().getSupportLoaderManager().restartLoader(Callbacks.DAYWATCH, args, myCallbacks.dayWatchCallbacks);
        getActivity().getSupportLoaderManager().restartLoader(Callbacks.GET_CURRENT, null, myCallbacks.currentAlertCallbacks);
        // Sets up an empty plot with the date title and the touch handler; the series are only
        // added later in drawGraph.
        initializePlot((RWXYPlotZoomPan) rootView.findViewById(R.id.daywatch_graph));
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Only the date is kept across recreation; the data is loaded again.
        bundle.putLong(SAVE_DATE_KEY, mDate.getTimeInMillis());
    }

    @Override
    public Drawable getTitleDrawable() {
        // A missing alert or a zero change counts as up; only a negative change selects the down
        // colour.
        if (mCurrentAlert == null || mCurrentAlert.change >= 0.0) {
            return new ColorDrawable(getResources().getColor(R.color.title_daywatch_color));
        }

        return new ColorDrawable(getResources().getColor(R.color.title_ratewatch_down_color));
    }

    @Override
    public int getStatusBarColor() {
        // Same up/down rule as getTitleDrawable; refreshTitleBar uses this on Lollipop and later.
        if (mCurrentAlert == null || mCurrentAlert.change >= 0.0) {
            return getResources().getColor(R.color.title_main_dark);
        }

        return getResources().getColor(R.color.title_ratewatch_down_dark);
    }

    @Override
    public int getTitleId() {
        return R.string.title_daywatch;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_daywatch, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The date picker opens on mDate and reports back through onDateSet, because this fragment
        // is its listener.
        if (item.getItemId() == R.id.action_submit) {
            final int year = mDate.get(Calendar.YEAR);
            final int month = mDate.get(Calendar.MONTH);
            final int day = mDate.get(Calendar.DAY_OF_MONTH);
            new DatePickerDialog(getActivity(), this, year, month, day).show();
        }
        if (item.getItemId() == R.id.action_share)
            shareScreenShot();
        // super is called for every item, whether handled here or not, and its result is what is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDayWatchData(VectorDayWatchData daywatchData) {
        // The result is stored before the null check, so a null load clears the old data and stops
        // refreshData from drawing it.
        mVectorDayWatchData = daywatchData;

        if (mVectorDayWatchData == null) return;

        // Every structure is rebuilt from scratch on each delivery, so no points from an earlier
        // load survive.
        openingData = new Number[mVectorDayWatchData.size()];
        displayData = new ArrayList<>();
        alertData = new ArrayList<>();
        // The high start for minPrice and the zero start for maxPrice let the first positive price
        // set both.
        minPrice = 10000.0;
        maxPrice = 0.0;

        Date current, last = null;
        int i = 0;
        for (DayWatchData data : mVectorDayWatchData) {
            // Alerts are placed at i before the gap loop below advances it. After a gap, an alert
            // therefore sits at an earlier slot than the price point of the same sample.
            if (data.alertPrice > 0) {
                alertData.add(i);
                alertData.add(data.alertPrice);
            }

            // Each sample adds one opening entry, and that entry is always the first sample's
            // price, not the sample's own.
            if (i < openingData.length)
                openingData[i] = mVectorDayWatchData.get(0).price;

            // The first sample has no predecessor, and an unparsable earlier time leaves last
            // null, so gaps are filled only between two parsed times.
            if (last != null) {
                current = RateWatchFormatter.parseDate(data.watchDate);
                if (current != null) {
                    // Each step removes 300 s and advances one slot while more than 360 s remain,
                    // so spacing up to 6 minutes adds nothing. Example: a 15-minute gap is 900 s;
                    // 900 to 600 advances i once, 600 to 300 advances it again, and the sample
                    // lands two slots later than usual.
                    long timeDifference = current.getTime() - last.getTime();
                    // Fill skipped 5-minute slots with the opening price
                    while (timeDifference > 360 * 1000) {
                        timeDifference -= 300 * 1000;
                        if (++i < openingData.length)
                            openingData[i] = mVectorDayWatchData.get(0).price;
                    }
                }
            }

            // Non-positive prices are left out of the line and the range but still use up a slot,
            // which leaves a hole in x.
            if (data.price > 0.0) {
                displayData.add(i);
                displayData.add(data.price);

                if (data.price < minPrice) {
                    minPrice = data.price;
                }

                if (data.price > maxPrice) {
                    maxPrice = data.price;
                }
            }
            // last is parsed from the sample itself rather than taken from current, so it is set
            // after the first sample too.
            last = RateWatchFormatter.parseDate(data.watchDate);

            // i can run ahead of the sample count after gaps; later samples are still plotted, and
            // the opening series stops at the sample count.
            ++i;
        }
        // A day with no positive price keeps the range from being inverted.
        if (minPrice > maxPrice)
            minPrice = maxPrice;
    }

    @Override
    public void onCurrentAlert(AlertData data) {
        // Only stored; refreshData reads it later for the labels and colours.
        mCurrentAlert = data;
    }

    @Override
    public void timeToRefresh() {
        // A detached fragment has no activity to reach the loader manager through, so the periodic
        // refresh is skipped.
        if (!isAdded()) return;

        Bundle args = new Bundle();
        args.putString(Callbacks.DAYWATCH_DATE, convertToString());
        // Same loaders and date argument as onCreateView, so the refresh follows the selected day,
        // not today.
        getActivity().getSupportLoaderManager().restartLoader(Callbacks.DAYWATCH, args, myCallbacks.dayWatchCallbacks);
        getActivity().getSupportLoaderManager().restartLoader(Callbacks.GET_CURRENT, null, myCallbacks.currentAlertCallbacks);
    }

    @Override
    public void refreshData() {
        // Without day data nothing is drawn, not even the alert labels.
        if (mVectorDayWatchData == null) return;

        View rootView = getView();
        if (rootView == null) return;
        // The default background is set first, so a view switched to the down background returns
        // to normal once the change is no longer negative.
        rootView.setBackgroundResource(R.drawable.bg_login_screen);

        if (mCurrentAlert != null) {
            TextView bondName = (TextView) rootView.findViewById(R.id.bond_name);
            // Bond name followed by its coupon formatted as a percent.
            bondName.setText(mCurrentAlert.bondName + " " + RateWatchFormatter.formatPercent(mCurrentAlert.coupon));

            TextView bondChange = (TextView) rootView.findViewById(R.id.todays_change);
            bondChange.setText(RateWatchFormatter.formatAmount(mCurrentAlert.change, 0));

            TextView upOrDown = (TextView) rootView.findViewById(R.id.up_or_down);
            if (mCurrentAlert.change < 0) {
                upOrDown.setText(getString(R.string.down_from_bell));
                rootView.setBackgroundResource(R.drawable.bg_ratewatch_down);
            } else
                upOrDown.setText(getString(R.string.up_from_bell));
            TextView priorClose = (TextView) rootView.findViewById(R.id.prior_close);

            // Reads as the current price in parentheses, then the prior_close label, then the
            // prior close amount.
            String prior = "(" + RateWatchFormatter.formatAmount(mCurrentAlert.price) + ") ";
            prior += getString(R.string.prior_close) + ": ";
            prior += RateWatchFormatter.formatAmount(mCurrentAlert.priorClose);

            priorClose.setText(prior);
        }

        // drawGraph also recolours the title and status bars from the same alert.
        drawGraph();
    }

    private void initializePlot(final RWXYPlotZoomPan plot) {
        // Remove the lines from Graph (kind of hacky)
        plot.getGraphWidget().getDomainOriginLinePaint().setColor(Color.TRANSPARENT);
        plot.getGraphWidget().getRangeOriginLinePaint().setColor(Color.TRANSPARENT);
        plot.getGraphWidget().getBackgroundPaint().setColor(Color.TRANSPARENT);
        plot.getGraphWidget().getGridBackgroundPaint().setColor(Color.TRANSPARENT);

        // Set Title of graph
        plot.setTitle(new SimpleDateFormat("MM/dd/yyyy").format(mDate.getTime()));

        // At creation the alert is always null, so the up colour is used until drawGraph runs this
        // again with an alert.
        if (mCurrentAlert == null || mCurrentAlert.change >= 0.0)
            plot.getBackgroundPaint().setColor(getResources().getColor(R.color.daywatch_graph_color));
        else
            plot.getBackgroundPaint().setColor(getResources().getColor(R.color.daywatch_graph_down_color));

        plot.getGraphWidget().getDomainLabelPaint().setTextSize(getResources().getDimension(R.dimen.rw_graph_label));
        plot.getGraphWidget().getRangeLabelPaint().setTextSize(getResources().getDimension(R.dimen.rw_graph_label));

        // drawGraph calls this before adding its series; clearing here keeps each refresh from
        // stacking another three series.
        for (XYSeries aSeries : plot.getSeriesSet()) {
            plot.removeSeries(aSeries);
        }

        plot.setTouchHandler(new RWXYPlotZoomPan.TouchHandler() {
            @Override
            public void handleTouch(View v, MotionEvent event) {
                double point;
                try {
                    // The touch x is mapped back to a slot and rounded to the nearest integer; a
                    // position the widget cannot map ends the handling quietly.
                    point = (int) Math.round(plot.getGraphWidget().getXVal(event.getX()).doubleValue());
                } catch (IllegalArgumentException | NullPointerException ignored) {
                    return;
                }
                // displayData's second-to-last element is the x of the last plotted price, so
                // touches right of the data, or with no data, show nothing.
                if (point < 0 || displayData == null || displayData.isEmpty()
                        || point > displayData.get(displayData.size() - 2).intValue()) return;

                displayAlertInformation(event, point);
            }
        });
    }

    /**
     * Shows a toast at the touch point for each alert within three slots (15 minutes) of
     * currentDomain. Example: with alerts at slots 40 and 44 and a touch at 42, both show.
     */
    private void displayAlertInformation(MotionEvent event, double currentDomain) {
        double data;
        final double allowed_diff = 3;
        for (int i = 0; i < alertData.size(); i += 2) {
            // Even indexes hold the slot and odd indexes the price.
            data = alertData.get(i).intValue();
            if (data < (currentDomain - allowed_diff) || data > (currentDomain + allowed_diff)) continue;

            double price = alertData.get(i + 1).doubleValue();

            // Create your inflater
            LayoutInflater li = getActivity().getLayoutInflater();
            // Inflate your custom layout
            View layout = li.inflate(R.layout.toast_daywatch, (ViewGroup) getActivity().findViewById(R.id.toast_daywatch_root));
            // Set up the look of your TextView
            TextView text = (TextView) layout.findViewById(R.id.toast_time);
            // The time shown is the alert's own slot, converted by formatDisplayX, not the touched
            // position.
            text.setText("Time: " + formatDisplayX(data));
            text = (TextView) layout.findViewById(R.id.toast_val);
            text.setText("Price: " + formatDisplayY(price));

            // Supply that layout to the Toast and show it
            Toast toast = new Toast(getActivity());
            // The toast's top-left corner is placed at the touch point.
            toast.setGravity(Gravity.TOP | Gravity.LEFT, (int) event.getX(), (int) event.getY());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        }
    }

    private void refreshTitleBar() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(getTitleDrawable());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            // The system-bar flag must be set and translucency cleared for setStatusBarColor to
            // take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getStatusBarColor());
        }
    }

    private void drawGraph() {
        refreshTitleBar();

        // refreshData has already checked that getView is non-null before it calls this.
        final RWXYPlotZoomPan graph = (RWXYPlotZoomPan) getView().findViewById(R.id.daywatch_graph);
        initializePlot(graph);

        LineAndPointFormatter series1Format = new LineAndPointFormatter();
        series1Format.getLinePaint().setColor(getResources().getColor(R.color.daywatch_line_color));
        series1Format.getFillPaint().setColor(getResources().getColor(R.color.daywatch_fill_color));
        series1Format.getVertexPaint().setColor(Color.TRANSPARENT);
        series1Format.getVertexPaint().setStrokeWidth(18);

        LineAndPointFormatter series0Format = new LineAndPointFormatter();
        series0Format.getLinePaint().setColor(getResources().getColor(R.color.daywatch_opening_color));
        series0Format.getFillPaint().setColor(getResources().getColor(R.color.daywatch_opening_fill));
        series0Format.getVertexPaint().setColor(Color.TRANSPARENT);

        float stroke = getResources().getDimension(R.dimen.alert_stroke_width);
        LineAndPointFormatter series2Format = new LineAndPointFormatter();
        // Line and fill are transparent, so alerts show only as vertex dots sized by
        // alert_stroke_width.
        series2Format.getLinePaint().setColor(Color.TRANSPARENT);
        series2Format.getFillPaint().setColor(Color.TRANSPARENT);
        series2Format.getVertexPaint().setColor(
                getResources().getColor(R.color.daywatch_alerts_point));
        series2Format.getVertexPaint().setStrokeWidth(stroke);

        // we get a handle to the label formatter and turn off the labels which are not needed for
        // our purpose
        setupLabelFormatter(graph);

        // Add Opening Price To Graph
        SimpleXYSeries series0 = new SimpleXYSeries(Arrays.asList(openingData),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "Opening Price");
        // Add Actual Price To Graph
        SimpleXYSeries series1 = new SimpleXYSeries(displayData,
                SimpleXYSeries.ArrayFormat.XY_VALS_INTERLEAVED, "Current Price");
        // Add Alert data to graph
        SimpleXYSeries series2 = new SimpleXYSeries(alertData,
                SimpleXYSeries.ArrayFormat.XY_VALS_INTERLEAVED, "Alerts");

        graph.addSeries(series0, series0Format);
        graph.addSeries(series1, series1Format);
        graph.addSeries(series2, series2Format);

        final int xNumOfSteps = getResources().getInteger(R.integer.rw_daywatch_xaxis_subdivide);

        // Pads the range by 0.02 below and 0.06 above. Example: prices from 99.50 to 100.00 give
        // limits 99.48 and 100.06, a span of 0.58, for which getStepFactor returns 0.06.
        double minPriceLim = minPrice - 0.02;
        double maxPriceLim = maxPrice + 0.06;
        double yStepVal = getStepFactor(minPriceLim, maxPriceLim);

        graph.setRangeBoundaries(minPriceLim, maxPriceLim, BoundaryMode.FIXED);
        // The domain is fixed to slots 0 to 96, which formatDisplayX labels 06:00 to 14:00.
        graph.setDomainBoundaries(0, 96, BoundaryMode.FIXED);
        graph.setDomainStep(XYStepMode.SUBDIVIDE, xNumOfSteps);
        graph.setRangeStep(XYStepMode.INCREMENT_BY_VAL, yStepVal);
        graph.getLegendWidget().setVisible(false);
        graph.redraw();
        // Zoom works only along the domain; the range keeps its fixed price limits.
        graph.setZoomEnabled(true);
        graph.setZoomHorizontally(true);
        graph.setZoomVertically(false);
    }

    /**
     * Splits the span into about nine steps rounded to cents, with a floor of 0.01. Example: a
     * flat day spans 0.08, and 0.08/9 ≈ 0.0089 rounds up to 0.01.
     */
    private double getStepFactor(double min, double max) {
        final int minSteps = 9;
        double steps = (max - min) / minSteps;
        double value = Math.round(steps * 100) / 100.0d;

        if (value >= 0.01)
            return value;

        return 0.01;
    }

    /**
     * Turns a slot into a clock time: 06:00 today plus five minutes per slot, with the fraction
     * dropped. Example: 24.7 becomes 24, which is 120 minutes, so 08:00.
     */
    private String formatDisplayX(double val) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 6);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.MINUTE, ((int) val) * 5);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(calendar.getTime());
    }

    private String formatDisplayY(double val) {
        // Two decimals with at least one integer digit, so 0.5 becomes 0.50.
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(val);
    }

    private void setupLabelFormatter(final XYPlot plot) {

        // For X axis
        plot.setDomainValueFormat(new NumberFormat() {
            @Override
            public StringBuffer format(double val, StringBuffer stringBuffer, FieldPosition fieldPosition) {
                return new StringBuffer(formatDisplayX(val));
            }

            @Override
            public StringBuffer format(long l, StringBuffer stringBuffer, FieldPosition fieldPosition) {
                throw new UnsupportedOperationException("Not yet implemented.");
            }

            @Override
            public Number parse(String s, ParsePosition parsePosition) {
                throw new UnsupportedOperationException("Not yet implemented.");
            }
        });

        // For Y axis
        plot.setRangeValueFormat(new NumberFormat() {
            @Override
            public StringBuffer format(double val, StringBuffer stringBuffer, FieldPosition fieldPosition) {
                // Labels within a cent of the bottom (the range origin) or the top are blanked, so
                // the padded limits show no price text.
                if (Math.abs(val - plot.getRangeOrigin().doubleValue()) < 0.01)
                    return new StringBuffer("");
                if (Math.abs(val - plot.getCalculatedMaxY().doubleValue()) < 0.01)
                    return new StringBuffer("");
                return new StringBuffer(formatDisplayY(val));
            }

            @Override
            public StringBuffer format(long l, StringBuffer stringBuffer, FieldPosition fieldPosition) {
                throw new UnsupportedOperationException("Not yet implemented.");
            }

            @Override
            public Number parse(String s, ParsePosition parsePosition) {
                throw new UnsupportedOperationException("Not yet implemented.");
            }
        });
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        mDate.set(Calendar.YEAR, year);
        mDate.set(Calendar.MONTH, month);
        mDate.set(Calendar.DAY_OF_MONTH, day);

        // The plot is reset at once, so the title shows the new date and initializePlot removes
        // the old series.
        final RWXYPlotZoomPan graph = (RWXYPlotZoomPan) getView().findViewById(R.id.daywatch_graph);
        initializePlot(graph);
        graph.redraw();

        Bundle args = new Bundle();
        args.putString(Callbacks.DAYWATCH_DATE, convertToString());
        // Only the day loader restarts; the current alert does not depend on the picked date.
        getActivity().getSupportLoaderManager().restartLoader(Callbacks.DAYWATCH, args, myCallbacks.dayWatchCallbacks);
    }

    public String convertToString() {
        //Format date to string for the day watch loader
        Date date = new Date(mDate.getTimeInMillis());
        // The DAYWATCH loader receives the date in this yyyy-MM-dd form, in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}
