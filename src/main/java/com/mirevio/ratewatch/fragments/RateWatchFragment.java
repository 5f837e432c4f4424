/*
 * Shows a bond's current alert and a candlestick chart of its recent prices, with optional
 * moving-average, support and resistance lines. onCreateView, notifyUpdateParameters and
 * timeToRefresh restart the current-alert and candle-stick loaders, building the candle request
 * from the host activity's settings. Results arrive through onCurrentAlert and onCandleStick,
 * which only store them; refreshData later reads the stored values, fills the header text views
 * and calls drawGraph. drawGraph rebuilds the plot from scratch and maps each dated record to one
 * x slot per calendar day, leaving gaps for missing days. It also records mTouchHandlerData, which
 * the plot's touch handler reads to show a per-candle toast.
 */
package com.mirevio.ratewatch.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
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
import android.widget.TextView;
import android.widget.Toast;

import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.androidplot.xy.XYStepMode;
import com.mirevio.ratewatch.MainActivityInterface;
import com.mirevio.ratewatch.R;
import com.mirevio.ratewatch.loaders.Callbacks;
import com.mirevio.ratewatch.utils.CandleStickInfo;
import com.mirevio.ratewatch.utils.RWXYPlotZoomPan;
import com.mirevio.ratewatch.utils.RateWatchFormatter;
import com.mirevio.ratewatch.webservices.AlertData;
import com.mirevio.ratewatch.webservices.CandleStickData;
import com.mirevio.ratewatch.webservices.MovingAverageData;
import com.mirevio.ratewatch.webservices.VectorMovingAverageData;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RateWatchFragment extends RateWatchBaseFragment implements RateWatchBaseFragment.AutoRefresh {
    /**
     * Set only in notifyUpdateParameters and applied as the plot title by initializePlot, so it
     * stays empty until the first parameter update and a new title shows on the next redraw.
     */
    private String graphTitle = "";

    private CandleStickInfo mCandleStickInfo;               // Set when service returns
    /**
     * While null, the title bar, status bar and plot background all use the "up" colours.
     */
    private AlertData mCurrentAlert;                        // Latest current alert
    /**
     * Holds one entry per x slot of the last drawn graph, so list index equals slot number; days
     * with no candle hold null. Rebuilt on every drawGraph call.
     */
    private List<CandleStickData> mTouchHandlerData;        // to help with touch

    /// The "factory" method
    public static RateWatchFragment newInstance() {
        // No arguments bundle is set; all settings are read from the host activity when requests
        // are made.
        RateWatchFragment fragment = new RateWatchFragment();
        return fragment;
    }

    /// Inflating of actual view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ratewatch, container, false);
        // Without this the fragment's onCreateOptionsMenu would not be called and the share and
        // submit items would not appear.
        setHasOptionsMenu(true);

        // Clears any alert from an earlier view so colours start from the "up" state until a new
        // alert is delivered.
        mCurrentAlert = null;

        // ---------------------------------------------------------------------------------------
        // WebService Requests
        // ---------------------------------------------------------------------------------------

        // Get parameters, then the current alert
        getActivity().getSupportLoaderManager().initLoader(Callbacks.PARAMETER, null,
                myCallbacks.parameterCallbacks);

        // initLoader reuses an existing parameter loader and its data, while restartLoader
        // discards any previous current-alert loader so a fresh request is always made.
        getActivity().getSupportLoaderManager().restartLoader(Callbacks.GET_CURRENT, null,
                myCallbacks.currentAlertCallbacks);

        // The host activity must implement MainActivityInterface, otherwise this cast throws
        // ClassCastException.
        MainActivityInterface mainActivity = (MainActivityInterface) getActivity();

        // The candle loader reads these keys. The same four values are sent from every place that
        // restarts the CANDLE_STICK loader.
        Bundle bundle = new Bundle();
        bundle.putInt(Callbacks.BOND, mainActivity.getRateWatchBondType());
        bundle.putDouble(Callbacks.COUPON, mainActivity.getRateWatchCoupon());
        bundle.putInt(Callbacks.NUM_DAYS, mainActivity.getRateWatchTimeLine());
        bundle.putInt(Callbacks.DMA_SELECTIONS, mainActivity.getDMASelections());

        // Get the candle stick data
        getActivity().getSupportLoaderManager().restartLoader(Callbacks.CANDLE_STICK, bundle,
                myCallbacks.candleStickCallbacks);

        // Initialize plot (will be drawn when data shows up)
        RWXYPlotZoomPan plot = (RWXYPlotZoomPan) view.findViewById(R.id.ratewatch_graph);
        // Runs before any data exists: with no alert the plot gets the "up" background, old series
        // are cleared and the touch handler is installed; the actual series come from drawGraph.
        initializePlot(plot);

        // The loaders started above deliver their data after this view is returned.
        return view;
    }

    // ---------------------------------------------------------------------------------------------
    // Callbacks coming from WebService
    // ---------------------------------------------------------------------------------------------

    /// Called each time the parameters change
    public void notifyUpdateParameters()
    {
        // ---------------------------------------------------------------------------------------
        // Get the requests going.
        // ---------------------------------------------------------------------------------------

        getActivity().getSupportLoaderManager().restartLoader(Callbacks.GET_CURRENT, null,
                myCallbacks.currentAlertCallbacks);

        // The new title is stored here but only reaches the plot when drawGraph next calls
        // initializePlot.
        MainActivityInterface mainActivity = (MainActivityInterface) getActivity();
        graphTitle = mainActivity.getRateWatchBondDisplayTitle();
        Bundle bundle = new Bundle();
        bundle.putInt(Callbacks.BOND, mainActivity.getRateWatchBondType());
        bundle.putDouble(Callbacks.COUPON, mainActivity.getRateWatchCoupon());
        bundle.putInt(Callbacks.NUM_DAYS, mainActivity.getRateWatchTimeLine());
        bundle.putInt(Callbacks.DMA_SELECTIONS, mainActivity.getDMASelections());
        // Restarting with the new bundle drops the previous candle loader, so data for the old
        // bond or time line is not delivered.
        getActivity().getSupportLoaderManager().restartLoader(Callbacks.CANDLE_STICK, bundle,
                myCallbacks.candleStickCallbacks);
    }

    @Override
    public void onAttach(Activity activity) {
        // Adds nothing to the superclass behaviour.
        super.onAttach(activity);
    }

    /// Returns the default drawable title bar for the current state
    @Override
    public Drawable getTitleDrawable()
    {
        // Change the background color based on the price change
        if (mCurrentAlert == null) { return new ColorDrawable(getResources().getColor(R.color.title_daywatch_color)); }
        // A change of exactly zero counts as "up" and keeps the normal title colour.
        if (mCurrentAlert.change >= 0.0) { return new ColorDrawable(getResources().getColor(R.color.title_daywatch_color)); }
        return new ColorDrawable(getResources().getColor(R.color.title_ratewatch_down_color));
    }

    /// Returns the default drawable status bar color for the current state
    @Override
    public int getStatusBarColor()
    {
        // Change the background color based on the price change
        if (mCurrentAlert == null) { return getResources().getColor(R.color.title_main_dark); }
        // Follows the same null and zero rules as getTitleDrawable so the status bar and title bar
        // always agree.
        if (mCurrentAlert.change >= 0.0) { return getResources().getColor(R.color.title_main_dark); }
        return getResources().getColor(R.color.title_ratewatch_down_dark);
    }

    /// Add "share" button to menu...will appear to the right of the settings drawer
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The items added here are handled by id in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_ratewatch, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The two ids are checked with separate ifs, and the superclass result is returned whether
        // or not an item was handled.
        if (item.getItemId() == R.id.action_submit) {((MainActivityInterface) getActivity()).showParamsView();}
        if (item.getItemId() == R.id.action_share) {shareScreenShot();}
        return super.onOptionsItemSelected(item);
    }

    // ---------------------------------------------------------------------------------------------
    // AutoRefresh Implementation
    // ---------------------------------------------------------------------------------------------

    @Override
    public void timeToRefresh() {
        // The refresh timer can fire after the fragment has left its activity; getActivity would
        // then be null and the loader calls below would fail.
        if (!isAdded()) {
            return;
        }

        // Requests the same data as notifyUpdateParameters but leaves graphTitle unchanged.
        getActivity().getSupportLoaderManager().restartLoader(Callbacks.GET_CURRENT, null,
                myCallbacks.currentAlertCallbacks);

        MainActivityInterface mainActivity = (MainActivityInterface) getActivity();
        Bundle bundle = new Bundle();
        bundle.putInt(Callbacks.BOND, mainActivity.getRateWatchBondType());
        bundle.putDouble(Callbacks.COUPON, mainActivity.getRateWatchCoupon());
        bundle.putInt(Callbacks.NUM_DAYS, mainActivity.getRateWatchTimeLine());
        bundle.putInt(Callbacks.DMA_SELECTIONS, mainActivity.getDMASelections());
        getActivity().getSupportLoaderManager().restartLoader(Callbacks.CANDLE_STICK, bundle,
                myCallbacks.candleStickCallbacks);
    }

    // ---------------------------------------------------------------------------------------------
    // Web Service Callbacks (implemented in Base Fragment which dispatches to fragments)
    // ---------------------------------------------------------------------------------------------

    // Called by base fragment
    @Override
    public void onCurrentAlert(AlertData data) {
        // Only stores the alert; the text views and colours change when refreshData runs.
        mCurrentAlert = data;
    }

    // Called by base fragment
    @Override
    public void onCandleStick(CandleStickInfo info) {
        // Only stores the data; nothing is drawn until refreshData runs, which needs this field to
        // be non-null.
        this.mCandleStickInfo = info;
    }

    // ---------------------------------------------------------------------------------------------
    // Displays the data
    // ---------------------------------------------------------------------------------------------

    // Displays the current alert and the graph
    @Override
    public void refreshData() {

        // Nothing to show without candle stick data
        if (mCandleStickInfo == null || mCandleStickInfo.candleSticks == null) {
            // Without candles there is nothing to draw, so the header is not updated either, even
            // when an alert is present.
            return;
        }

        // The view may already be gone
        View view = getView();
        // Data can be delivered after the view is destroyed; getView then returns null.
        if (view == null) {
            return;
        }

        // Turn on the graphic
        view.setBackgroundResource(R.drawable.bg_login_screen);

        // Update current alert
        if (mCurrentAlert != null) {
            TextView price = (TextView) view.findViewById(R.id.bond_name);
            // Shows the bond name followed by its coupon formatted as a percent.
            price.setText(mCurrentAlert.bondName + " " + RateWatchFormatter.formatPercent(mCurrentAlert.coupon));

            TextView change = (TextView) view.findViewById(R.id.todays_change);
            change.setText(RateWatchFormatter.formatAmount(mCurrentAlert.change, 0));

            TextView upOrDown = (TextView) view.findViewById(R.id.up_or_down);
            // Only a strictly negative change counts as down; zero shows the "up" text and keeps
            // the default background.
            if (mCurrentAlert.change < 0.0) {
                upOrDown.setText(getString(R.string.down_from_bell));
                view.setBackgroundResource(R.drawable.bg_ratewatch_down);
            } else {upOrDown.setText(getString(R.string.up_from_bell));}

            TextView prior = (TextView) view.findViewById(R.id.prior_close);
            // Builds text in the form "(price) <prior close label>: priorClose", using the
            // formatter for both amounts.
            String priorText = "(" + RateWatchFormatter.formatAmount(mCurrentAlert.price) + ") ";
            priorText += (getString(R.string.prior_close) + ": ");
            priorText += RateWatchFormatter.formatAmount(mCurrentAlert.priorClose);
            prior.setText(priorText);
        }

        // Draw the candle stick graph
        drawGraph();
    }

    // ---------------------------------------------------------------------------------------------
    // Graph methods
    // ---------------------------------------------------------------------------------------------

    private static class MinMaxPair {
        /**
         * Mutable so addDMASeriesToPlot can widen the y range in place while drawGraph keeps the
         * same object.
         */
        public double minY;
        public double maxY;
    }

    /**
     * Called both from onCreateView and at the start of each drawGraph, so every redraw starts
     * from an empty plot whose background colour follows the current alert.
     */
    public void initializePlot(final RWXYPlotZoomPan plot) {

        // Change the rate watch background
        // No alert yet counts as up, which matches the title bar colours.
        boolean rateup = mCurrentAlert == null || mCurrentAlert.change >= 0.0;
        // Uses the same null-counts-as-up rule as the title and status bars.
        if (rateup) {plot.getBackgroundPaint().setColor(getResources().getColor(R.color.daywatch_graph_color));}
        else {plot.getBackgroundPaint().setColor(getResources().getColor(R.color.daywatch_graph_down_color));}

        // Make the background totally transparent so we see the shading
        plot.getGraphWidget().getBackgroundPaint().setColor(Color.TRANSPARENT);
        // Both widget backgrounds are transparent so only the plot background colour set above is
        // seen behind the graph.
        plot.getGraphWidget().getGridBackgroundPaint().setColor(Color.TRANSPARENT);

        // Make the labels bigger
        plot.getGraphWidget().getDomainLabelPaint().setTextSize(getResources().getDimension(R.dimen.rw_graph_label));
        plot.getGraphWidget().getRangeLabelPaint().setTextSize(getResources().getDimension(R.dimen.rw_graph_label));

        // graphTitle is empty until notifyUpdateParameters has run.
        plot.setTitle(graphTitle);

        // Remove all the series because we'll add them in the draw.
        for (XYSeries series : plot.getSeriesSet()) {
            // Clearing here keeps repeated drawGraph calls from stacking duplicate series on the
            // plot.
            plot.removeSeries(series);
        }

        // The handler reads mTouchHandlerData at touch time, so it always uses the list from the
        // most recent drawGraph.
        plot.setTouchHandler(new RWXYPlotZoomPan.TouchHandler() {
            @Override
            public void handleTouch(View source, MotionEvent event) {
                // ---------------------------------------------------------------------------------
                // Get the x position
                // ---------------------------------------------------------------------------------
                double dx = 0.0;
                try {
                    // Turns the touch's pixel x into a domain value; if that throws, the touch is
                    // ignored with no toast.
                    dx = plot.getGraphWidget().getXVal(event.getX()).doubleValue();
                } catch (IllegalArgumentException e) {
                    return;
                } catch (NullPointerException npe) {
                    return;
                }
                // Rounds to the nearest day slot; for example 3.4 gives slot 3 and 3.6 gives slot
                // 4.
                int idx = (int) Math.round(dx);

                // ---------------------------------------------------------------------------------
                // Handle null events by skipping
                // ---------------------------------------------------------------------------------
                if (idx < 0) {
                    // Touches left of slot 0, such as in the padding slot at -1, map to negative
                    // indices.
                    return;
                }
                if (mTouchHandlerData == null) {
                    // Null until drawGraph has run at least once.
                    return;
                }
                if (idx >= mTouchHandlerData.size()) {
                    // Touches in the padding slots to the right of the last candle fall here.
                    return;
                }
                // By this point idx is a valid index into mTouchHandlerData, though its entry may
                // be null.
                displayCandleToast(event, idx);
            }
        });
    }

    private void displayCandleToast(MotionEvent event, int idx) {
        // Get this data item
        CandleStickData csdata = mTouchHandlerData.get(idx);
        // Gap slots for days without a record hold null, so touching them shows nothing.
        if (csdata == null) {
            return;
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The toast layout is inflated with the activity's toast root view as its parent.
        View layout = inflater.inflate(R.layout.toast_ratewatch, (ViewGroup) getActivity().findViewById(R.id.toast_ratewatch_root));
        Calendar target = convertToDate(csdata.mbsDate);
        if (target == null) {
            return;
        }

        // Uses the device locale's short date style.
        DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.SHORT);
        TextView txt = (TextView) layout.findViewById(R.id.toast_date);
        String text = "Date  : " + dateFormat.format(target.getTime());
        txt.setText(text);

        txt = (TextView) layout.findViewById(R.id.toast_open);
        text = "Open  : " + RateWatchFormatter.formatAmount(csdata.mbsOpenValue);
        txt.setText(text);

        txt = (TextView) layout.findViewById(R.id.toast_close);
        text = "Close : " + RateWatchFormatter.formatAmount(csdata.mbsCloseValue);
        txt.setText(text);

        txt = (TextView) layout.findViewById(R.id.toast_high);
        text = "High  : " + RateWatchFormatter.formatAmount(csdata.mbsMaxValue);
        txt.setText(text);

        txt = (TextView) layout.findViewById(R.id.toast_low);
        text = "Low   : " + RateWatchFormatter.formatAmount(csdata.mbsMinValue);
        txt.setText(text);

        final Toast toast = new Toast(getActivity());
        // Places the toast's top-left corner at the touch point.
        toast.setGravity(Gravity.TOP | Gravity.LEFT, (int) event.getX(), (int) event.getY());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }


    // Change title bar color based on the current alert
    private void refreshTitleBar() {
        // Requires the host to be an AppCompatActivity that has a support action bar.
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        ab.setBackgroundDrawable(getTitleDrawable());

        // API 21 or newer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getStatusBarColor());
        }
    }

    // Draws the graph
    private void drawGraph() {

        // Done first so both bars reflect the alert stored at the time the graph is drawn.
        refreshTitleBar();

        // Reset the plot before adding the series
        RWXYPlotZoomPan plot = (RWXYPlotZoomPan) getView().findViewById(R.id.ratewatch_graph);
        // Clears all series and reapplies title, colours and the touch handler before new series
        // are added.
        initializePlot(plot);
        plot.setZoomHorizontally(true);
        // Only horizontal zoom is enabled; the y range is the fixed one computed below.
        plot.setZoomVertically(false);

        // Get the thickness of things
        float panelWidth = getResources().getDimension(R.dimen.rw_candle_width);
        // Spreads the panel width across the candles to get the stroke width, for example 300
        // pixels over 60 candles gives 5; with many candles it is clamped to at least 1 pixel.
        float density = panelWidth / mCandleStickInfo.candleSticks.size();
        if (density < 1.f) density = 1.f;

        float stringWidth = getResources().getDimension(R.dimen.rw_candle_string_width);
        // Same scheme for the thinner lines used by wicks and the moving-average, support and
        // resistance lines.
        float stringDensity = stringWidth / mCandleStickInfo.candleSticks.size();
        if (stringDensity < 1.f) stringDensity = 1.f;

        // White lines for the high-to-low wicks; fill and vertex paints are transparent so only
        // the line shows.
        LineAndPointFormatter stringFormatter = new LineAndPointFormatter();
        stringFormatter.getFillPaint().setColor(Color.TRANSPARENT);
        stringFormatter.getVertexPaint().setColor(Color.TRANSPARENT);
        stringFormatter.getLinePaint().setStrokeWidth(stringDensity);
        stringFormatter.getLinePaint().setColor(Color.WHITE);

        // Candle bodies whose close is at or above the open.
        LineAndPointFormatter betterFormatter = new LineAndPointFormatter();
        betterFormatter.getFillPaint().setColor(Color.TRANSPARENT);
        betterFormatter.getVertexPaint().setColor(Color.TRANSPARENT);
        betterFormatter.getLinePaint().setStrokeWidth(density);
        betterFormatter.getLinePaint().setColor(getResources().getColor(R.color.lender_better_color));
        betterFormatter.getLinePaint().setDither(true);
        betterFormatter.getLinePaint().setStyle(Paint.Style.STROKE);
        betterFormatter.getLinePaint().setStrokeJoin(Paint.Join.ROUND);    // or MITER
        betterFormatter.getLinePaint().setStrokeCap(Paint.Cap.ROUND);
        betterFormatter.getLinePaint().setPathEffect(new CornerPathEffect(10));   // set the path effect when they join.
        betterFormatter.getLinePaint().setAntiAlias(true);

        // Candle bodies whose open is above the close; otherwise set up exactly like the formatter
        // above.
        LineAndPointFormatter worseFormatter = new LineAndPointFormatter();
        worseFormatter.getFillPaint().setColor(Color.TRANSPARENT);
        worseFormatter.getVertexPaint().setColor(Color.TRANSPARENT);
        worseFormatter.getLinePaint().setStrokeWidth(density);
        worseFormatter.getLinePaint().setColor(getResources().getColor(R.color.lender_worse_color));
        worseFormatter.getLinePaint().setDither(true);
        worseFormatter.getLinePaint().setStyle(Paint.Style.STROKE);
        worseFormatter.getLinePaint().setStrokeJoin(Paint.Join.ROUND);    // or MITER
        worseFormatter.getLinePaint().setStrokeCap(Paint.Cap.ROUND);
        worseFormatter.getLinePaint().setPathEffect(new CornerPathEffect(10));   // set the path effect when they join.
        worseFormatter.getLinePaint().setAntiAlias(true);

        // Get the mins and max
        MinMaxPair minMaxRange = new MinMaxPair();
        // minY starts high so the first positive low replaces it. maxY starts at 0, which assumes
        // prices are positive.
        minMaxRange.minY = Double.MAX_VALUE;
        minMaxRange.maxY = 0;

        // The plot has a slot for every day. But the data is spotty so we have to account for weekends
        Calendar firstCandle = Calendar.getInstance();

        // Get the touch handle data
        mTouchHandlerData = new ArrayList<>();

        // Copy to arrays
        Calendar currentCalendar = null;
        // Current x slot; it advances once per candle and once per skipped day.
        int idx = 0;
        for (CandleStickData csd : mCandleStickInfo.candleSticks) {

            // Get the current date
            if (currentCalendar == null) {
                // The first candle takes slot 0, and currentCalendar then holds the day after it,
                // the date expected for the next candle.
                currentCalendar = convertToDate(csd.mbsDate);
                firstCandle.setTimeInMillis(currentCalendar.getTimeInMillis()); // Record for conversion later
                currentCalendar.add(Calendar.DAY_OF_MONTH, 1);
            } else {

                // Skip the missing days. And move to the next day
                Calendar targetCalendar = convertToDate(csd.mbsDate);
                // compareTo is negative while the expected date is before the candle's date, and
                // each step inserts a null gap slot. For a Friday candle then a Monday candle, idx
                // is 1 on entry, Saturday and Sunday get null slots 1 and 2, and Monday lands in
                // slot 3. Timestamps are compared with their time of day, so slots stay aligned
                // only when the records share the same time of day; a repeated date skips no slots
                // and takes the next slot.
                while (expectedDateLessThanCurrent(currentCalendar, targetCalendar) < 0) {
                    currentCalendar.add(Calendar.DAY_OF_MONTH, 1);
                    idx++;
                    mTouchHandlerData.add(null);
                }
                currentCalendar.add(Calendar.DAY_OF_MONTH, 1);
            }

            // Added after any gap entries so the list index matches this candle's slot.
            mTouchHandlerData.add(csd);

            // Add a line for the string
            Number[] candleString = new Number[4];
            candleString[0] = idx;
            candleString[2] = idx;
            candleString[1] = csd.mbsMaxValue;
            candleString[3] = csd.mbsMinValue;
            if (csd.mbsMaxValue > minMaxRange.maxY) {
                minMaxRange.maxY = csd.mbsMaxValue;
            }

            // Set the non zero minimum value
            if (csd.mbsMinValue > 0.0 && csd.mbsMinValue < minMaxRange.minY) {
                minMaxRange.minY = csd.mbsMinValue;
            }

            // Now add the string series
            SimpleXYSeries stringSeries = new SimpleXYSeries(Arrays.asList(candleString), SimpleXYSeries.ArrayFormat.XY_VALS_INTERLEAVED, "A");
            plot.addSeries(stringSeries, stringFormatter);

            // Add a line for the candle
            Number[] candleRange = new Number[4];
            candleRange[0] = idx;
            candleRange[2] = idx;
            candleRange[1] = csd.mbsCloseValue;
            candleRange[3] = csd.mbsOpenValue;
            SimpleXYSeries rangeSeries = new SimpleXYSeries(Arrays.asList(candleRange), SimpleXYSeries.ArrayFormat.XY_VALS_INTERLEAVED, "A");
            // Equal open and close is drawn with the "better" colour.
            if (csd.mbsOpenValue > csd.mbsCloseValue) {
                plot.addSeries(rangeSeries, worseFormatter);
            } else {
                plot.addSeries(rangeSeries, betterFormatter);
            }

            // Moves to the slot after this candle, so after the loop idx equals the number of
            // slots used.
            idx++;
        }

        // Add the DMA series
        if (mCandleStickInfo.dma10 != null) {
            // Each moving average can widen minMaxRange, so these run before the y boundaries are
            // set.
            addDMASeriesToPlot(plot, mCandleStickInfo.dma10, minMaxRange, stringDensity, R.color.dma_10);
        }
        if (mCandleStickInfo.dma30 != null) {
            addDMASeriesToPlot(plot, mCandleStickInfo.dma30, minMaxRange, stringDensity, R.color.dma_30);
        }
        if (mCandleStickInfo.dma100 != null) {
            addDMASeriesToPlot(plot, mCandleStickInfo.dma100, minMaxRange, stringDensity, R.color.dma_100);
        }

        if (mCandleStickInfo.dma200 != null) {
            addDMASeriesToPlot(plot, mCandleStickInfo.dma200, minMaxRange, stringDensity, R.color.dma_200);
        }

        // Re-read from the activity so the support and resistance lines follow the current
        // selection bits.
        MainActivityInterface activity = (MainActivityInterface) getActivity();

        // Display the support series
        if ((activity.getDMASelections() & 0x10) != 0 && mCandleStickInfo.supportResistance != null) {

            if (mCandleStickInfo.supportResistance.s1 < minMaxRange.minY) {
                minMaxRange.minY = mCandleStickInfo.supportResistance.s1;
            }
            if (mCandleStickInfo.supportResistance.s2 < minMaxRange.minY) {
                minMaxRange.minY = mCandleStickInfo.supportResistance.s2;
            }

            List<Number> s1List = new ArrayList<>();
            // Both points share one y value, giving a horizontal line from slot 0 to the last used
            // slot, idx - 1.
            s1List.add(0);
            s1List.add(mCandleStickInfo.supportResistance.s1);
            s1List.add(idx - 1);
            s1List.add(mCandleStickInfo.supportResistance.s1);

            LineAndPointFormatter s1Formatter = new LineAndPointFormatter();
            s1Formatter.getFillPaint().setColor(Color.TRANSPARENT);
            s1Formatter.getVertexPaint().setColor(Color.TRANSPARENT);
            s1Formatter.getLinePaint().setStrokeWidth(stringDensity);
            int s1Color = getResources().getColor(R.color.lender_better_color);
            s1Formatter.getLinePaint().setColor(s1Color);
            // The same formatter object is shared, so both support lines have the same colour and
            // width.
            LineAndPointFormatter s2Formatter = s1Formatter;

            SimpleXYSeries series = new SimpleXYSeries(s1List, SimpleXYSeries.ArrayFormat.XY_VALS_INTERLEAVED, "A");
            plot.addSeries(series, s1Formatter);
            List<Number> s2List = new ArrayList<>();
            s2List.add(0);
            s2List.add(mCandleStickInfo.supportResistance.s2);
            s2List.add(idx - 1);
            s2List.add(mCandleStickInfo.supportResistance.s2);
            series = new SimpleXYSeries(s2List, SimpleXYSeries.ArrayFormat.XY_VALS_INTERLEAVED, "A");
            plot.addSeries(series, s2Formatter);
        }

        // Display the resistance series
        if ((activity.getDMASelections() & 0x20) != 0 && mCandleStickInfo.supportResistance != null) {

            if (mCandleStickInfo.supportResistance.r1 > minMaxRange.maxY) {
                minMaxRange.maxY = mCandleStickInfo.supportResistance.r1;
            }
            if (mCandleStickInfo.supportResistance.r2 > minMaxRange.maxY) {
                minMaxRange.maxY = mCandleStickInfo.supportResistance.r2;
            }

            List<Number> r1List = new ArrayList<>();
            r1List.add(0);
            r1List.add(mCandleStickInfo.supportResistance.r1);
            r1List.add(idx - 1);
            r1List.add(mCandleStickInfo.supportResistance.r1);

            LineAndPointFormatter r1Formatter = new LineAndPointFormatter();
            r1Formatter.getFillPaint().setColor(Color.TRANSPARENT);
            r1Formatter.getVertexPaint().setColor(Color.TRANSPARENT);
            r1Formatter.getLinePaint().setStrokeWidth(stringDensity);
            int r1Color = getResources().getColor(R.color.lender_worse_color);
            r1Formatter.getLinePaint().setColor(r1Color);
            // Both resistance lines share this one formatter.
            LineAndPointFormatter r2Formatter = r1Formatter;

            SimpleXYSeries series = new SimpleXYSeries(r1List, SimpleXYSeries.ArrayFormat.XY_VALS_INTERLEAVED, "A");
            plot.addSeries(series, r1Formatter);

            List<Number> r2List = new ArrayList<>();
            r2List.add(0);
            r2List.add(mCandleStickInfo.supportResistance.r2);
            r2List.add(idx - 1);
            r2List.add(mCandleStickInfo.supportResistance.r2);
            series = new SimpleXYSeries(r2List, SimpleXYSeries.ArrayFormat.XY_VALS_INTERLEAVED, "A");
            plot.addSeries(series, r2Formatter);
        }

        // Set the Y axis dynamically. Pad below by a sixth and above by a fifth of the span
        double diff = minMaxRange.maxY - minMaxRange.minY;
        // With a low of 100 and a high of 106 the span is 6, so the y axis runs from 99 to 107.2.
        plot.setRangeBoundaries(minMaxRange.minY - (diff / 6.0), minMaxRange.maxY + (diff / 5.0), BoundaryMode.FIXED);
        // Range labels use two decimal places with grouping separators.
        plot.setRangeValueFormat(new DecimalFormat("#,##0.00"));

        // Set the X axis dynamically
        int MAX_TICKS = getResources().getInteger(R.integer.rw_daywatch_xaxis_subdivide);

        // Round the domain up to a whole number of divisions that covers all the data
        int adj = (idx / (MAX_TICKS - 1)) + 1;
        diff = adj * (MAX_TICKS - 1);
        // Starts at -1 so the candle in slot 0 is not drawn on the left edge.
        plot.setDomainBoundaries(-1, (int) diff - 1, BoundaryMode.FIXED);
        // Splits the domain into MAX_TICKS labelled positions.
        plot.setDomainStep(XYStepMode.SUBDIVIDE, MAX_TICKS);
        plot.setDomainValueFormat(new NumberFormat() {
            @Override
            public StringBuffer format(double value, StringBuffer buffer, FieldPosition field) {
                Calendar target = Calendar.getInstance();
                target.setTimeInMillis(firstCandle.getTimeInMillis());
                // Label = first candle date plus the rounded slot in days; this works because
                // slots count calendar days from firstCandle, so with a Friday first candle slot 3
                // is labelled with the Monday.
                target.add(Calendar.DAY_OF_MONTH, (int) Math.round(value));
                SimpleDateFormat ddf = new SimpleDateFormat("MMM dd");
                return new StringBuffer(ddf.format(target.getTime()));
            }

            @Override
            public StringBuffer format(long value, StringBuffer buffer, FieldPosition field) {
                // Only the double overload builds a label here.
                return null;
            }

            @Override
            public Number parse(String string, ParsePosition position) {
                return null;
            }
        });

        // Remove the legend
        plot.getLegendWidget().setVisible(false);

        // Every series and boundary is set by this point, so the plot redraws once with the full
        // result.
        plot.redraw();
    }

    /**
     * Adds one moving-average line and widens minMaxRange with its values. Gaps between dates are
     * skipped with the same day-stepping as drawGraph, but slot 0 is this series' own first date
     * rather than the first candle's.
     */
    private void addDMASeriesToPlot(XYPlot plot, VectorMovingAverageData series, MinMaxPair minMaxRange, float thickness, int color) {
        LineAndPointFormatter formatter = new LineAndPointFormatter();
        formatter.getFillPaint().setColor(Color.TRANSPARENT);
        formatter.getVertexPaint().setColor(Color.TRANSPARENT);
        formatter.getLinePaint().setStrokeWidth(thickness);
        formatter.getLinePaint().setColor(getResources().getColor(color));

        // Adjust for gaps in data because of missed days. adjx holds the x index
        // of each day regardless of if we had a record for that day
        List<Number> curseries = new ArrayList<>();
        Calendar currentCalendar = null;
        int adjx = 0;
        for (MovingAverageData dma : series) {

            // Adjust the date...
            if (currentCalendar == null) {
                // The first record takes slot 0, and currentCalendar then holds the next expected
                // day.
                currentCalendar = convertToDate(dma.mbsDate);
                currentCalendar.add(Calendar.DAY_OF_MONTH, 1);
            } else {
                Calendar targetCalendar = convertToDate(dma.mbsDate);
                // Each day before this record's date adds one to adjx without adding a point, so
                // the line bridges the gap.
                while (expectedDateLessThanCurrent(currentCalendar, targetCalendar) < 0) {
                    currentCalendar.add(Calendar.DAY_OF_MONTH, 1);
                    adjx++;
                }
                currentCalendar.add(Calendar.DAY_OF_MONTH, 1);
            }

            // Interleaved x then y, as the XY_VALS_INTERLEAVED format below expects.
            curseries.add(adjx);
            curseries.add(dma.mbsCloseBid);

            if (dma.mbsCloseBid > minMaxRange.maxY) {
                minMaxRange.maxY = dma.mbsCloseBid;
            }
            // Unlike the candle lows, any value here, including zero, can lower minY.
            if (dma.mbsCloseBid < minMaxRange.minY) {
                minMaxRange.minY = dma.mbsCloseBid;
            }
            adjx++;
        }

        // Make the series and add it
        SimpleXYSeries newSeries = new SimpleXYSeries(curseries, SimpleXYSeries.ArrayFormat.XY_VALS_INTERLEAVED, "A");
        plot.addSeries(newSeries, formatter);
    }


    /**
     * Parses timestamps in the local time zone. On a parse failure it shows a toast with the error
     * and returns the current time instead of null.
     */
    private Calendar convertToDate(String datestr) {
        // Convert to dates from strings for easier calculation
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Calendar date = Calendar.getInstance();
        try {
            Date datedate = sdf.parse(datestr);
            date.setTimeInMillis(datedate.getTime());
        } catch (ParseException e) {
            Toast.makeText(getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
        return date;
    }

    /**
     * Compares only year, month and day, so two times on the same calendar day count as equal.
     */
    private boolean areDatesEqualIgnoreTime(Calendar date1, Calendar date2) {
        int date1year = date1.get(Calendar.YEAR);
        int date1month = date1.get(Calendar.MONTH);
        int date1day = date1.get(Calendar.DAY_OF_MONTH);

        int date2year = date2.get(Calendar.YEAR);
        int date2month = date2.get(Calendar.MONTH);
        int date2day = date2.get(Calendar.DAY_OF_MONTH);

        return date1year == date2year && date1month == date2month && date1day == date2day;
    }

    /**
     * Returns a negative number when date is before curdate, zero when both timestamps match
     * exactly, and a positive number otherwise.
     */
    private int expectedDateLessThanCurrent(Calendar date, Calendar curdate) {
        return date.compareTo(curdate);
    }

    @Override
    public int getTitleId() {
        // Uses the app name as this fragment's title.
        return R.string.app_name;
    }

    @Override
    public boolean needsRightSideDrawer() { return true; }
}
