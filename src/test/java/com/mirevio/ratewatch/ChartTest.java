/*
 * Robolectric tests with native graphics that sign in and check the home chart, its right-hand
 * parameter drawer, the DayWatch screen and the share item. Each expectation is rebuilt from the
 * data file the service reads: records splits its lines on '|', and openDays, close and ticks turn
 * day offsets from today into dates, skipping weekends, holiday records and days without prices.
 * Plot contents are told apart by shape alone: two-point series with equal x are candle parts,
 * two-point series with equal y are flat lines, and the rest are averages. Tests needing other
 * data edit a copy of the lines and pass it to serve before signing in.
 */
package com.mirevio.ratewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.androidplot.xy.XYSeries;
import com.mirevio.ratewatch.fragments.DaywatchFragment;
import com.mirevio.ratewatch.fragments.RateWatchParameterFragment;
import com.mirevio.ratewatch.utils.RWXYPlotZoomPan;
import com.mirevio.ratewatch.utils.RateWatchFormatter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J7 home chart, J8 chart parameters, J9 DayWatch, J21 share, and the chart rules they rest on
 * (gap days keep their slots, each analysis bit adds its series). Expected values come from the
 * stand-in's data file; the market is closed on weekends and the data's holidays, so the latest
 * open day is not always today.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartTest extends AppTest {

    // Rows of the parameter drawer's top list.
    static final int COUPON_ROW = 1;
    /**
     * ANALYSIS rows are toggles; ticking row n sets bit n of getDMASelections, as the 0x9 and 0x3f
     * checks below show.
     */
    static final int ANALYSIS_ROW = 2;
    /**
     * Choosing a TIME row stores its calendar-day count under TIME_CHOICE_VALUE; ONE MONTH stores
     * 42.
     */
    static final int TIME_ROW = 3;

    @Test
    public void homeShowsServiceHeaderAndOneCandlePerTradingDayWithChosenAverages() throws Exception {
        signedIn(SignInTest.USER, SignInTest.PASSWORD);
        RWXYPlotZoomPan plot = chart(R.id.ratewatch_graph);

        // The last two open days within the past ten calendar days give the header's close and
        // prior close.
        List<LocalDate> recent = openDays(1, 5.5, 10);
        LocalDate latest = recent.get(recent.size() - 1);
        double close = close(1, 5.5, latest);
        double priorClose = close(1, 5.5, recent.get(recent.size() - 2));
        // The header shows the move in hundredths: a close of 101.25 after 101.00 gives 25,
        // formatted with no decimals, and its sign picks the down or up text.
        double change = (close - priorClose) * 100;
        assertEquals(Arrays.asList("FNMA 30YR 5.5%", RateWatchFormatter.formatAmount(change, 0),
                activity.getString(change < 0 ? R.string.down_from_bell : R.string.up_from_bell),
                "(" + RateWatchFormatter.formatAmount(close) + ") Prior Close: " + RateWatchFormatter.formatAmount(priorClose)),
                texts(shown().getView()));
        List<LocalDate> days = openDays(1, 5.5, MainActivity.DEFAULT_TIME_LINE);
        // One candle per open day, since slots folds each candle's wick and body into a single x.
        assertEquals(days.size(), slots(plot).size());
        // No average is ticked at first, so every series on the plot is a candle part.
        assertTrue(averages(plot).isEmpty());

        openParameters();
        tap(R.id.param_top_list, ANALYSIS_ROW);
        // Rows 0 and 3 are ticked, setting bits 1 and 8, which is why 0x9 is expected below.
        tap(R.id.param_bottom_list, 0);
        tap(R.id.param_bottom_list, 3);
        closeParameters();
        // Closing the drawer starts a reload, so both the series count and an idle loader manager
        // are awaited.
        waitFor("two averages", () -> averages(plot).size() == 2 && !loading());
        assertEquals(0x9, activity.getDMASelections());
        // Each average has exactly one point per candle day.
        for (XYSeries average : averages(plot))
            assertEquals(days.size(), average.size());

        int toasts = ShadowToast.shownToastCount();
        // The last slot is the latest open day; its toast lists the date first and the close
        // third.
        touch(plot, slots(plot).last());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        List<String> toast = texts(ShadowToast.getLatestToast().getView());
        assertEquals("Date  : " + shortDate(latest), toast.get(0));
        assertEquals("Close : " + RateWatchFormatter.formatAmount(close), toast.get(2));
    }

    @Test
    public void homeChartStartsOnTheServicesDefaultBond() throws Exception {
        List<String> data = Files.readAllLines(Paths.get("stubs/server/data.txt"));
        // Only the default record changes, to bond type 3 at coupon 5.0, which the chart titles
        // FNMA 15YR 5.0%.
        data.replaceAll(line -> line.startsWith("default|") ? "default|3|5.0" : line);
        // Must be served before signedIn, which launches the app.
        serve(data);

        signedIn(SignInTest.USER, SignInTest.PASSWORD);
        RWXYPlotZoomPan plot = chart(R.id.ratewatch_graph);
        assertEquals(3, activity.getRateWatchBondType());
        assertEquals(5.0, activity.getRateWatchCoupon(), 0);
        assertEquals("FNMA 15YR 5.0%", plot.getTitle());
        List<LocalDate> days = openDays(3, 5.0, MainActivity.DEFAULT_TIME_LINE);
        assertEquals(days.size(), slots(plot).size());
        // The last candle's four values include that day's close.
        assertTrue(candleValues(plot, slots(plot).last()).contains(close(3, 5.0, days.get(days.size() - 1))));
    }

    @Test
    public void gapDaysKeepTheirSlotsForLabelsAndTouch() throws Exception {
        signedIn(SignInTest.USER, SignInTest.PASSWORD);
        RWXYPlotZoomPan plot = chart(R.id.ratewatch_graph);

        List<LocalDate> days = openDays(1, 5.5, MainActivity.DEFAULT_TIME_LINE);
        List<Double> expected = new ArrayList<>();
        for (LocalDate day : days)
            expected.add((double) ChronoUnit.DAYS.between(days.get(0), day));
        assertEquals(expected, new ArrayList<>(slots(plot)));
        DateTimeFormatter label = DateTimeFormatter.ofPattern("MMM dd");
        // The x-axis formatter turns each slot back into its own date, so the gaps keep calendar
        // spacing and the labels still match their candles.
        for (int i = 0; i < days.size(); i++)
            assertEquals(label.format(days.get(i)), plot.getDomainValueFormat().format(expected.get(i)));

        // The first day after the first gap (a weekend or holiday): a touch on the gap shows nothing,
        // a touch on that day shows that day.
        int after = 1;
        // Steps on until two neighbouring slots differ by more than one; after then indexes the
        // first day past that gap.
        while (expected.get(after) - expected.get(after - 1) == 1)
            after++;
        int toasts = ShadowToast.shownToastCount();
        // One slot before that day lies in the gap, which has no candle, so no toast is expected.
        touch(plot, expected.get(after) - 1);
        assertEquals(toasts, ShadowToast.shownToastCount());
        touch(plot, expected.get(after));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Date  : " + shortDate(days.get(after)), texts(ShadowToast.getLatestToast().getView()).get(0));
    }

    @Test
    public void eachAnalysisRowAddsItsSeriesOnTheCandleSlots() throws Exception {
        signedIn(SignInTest.USER, SignInTest.PASSWORD);
        RWXYPlotZoomPan plot = chart(R.id.ratewatch_graph);
        // Copied once, so every later round is checked against the first chart's slots.
        List<Double> slots = new ArrayList<>(slots(plot));
        List<Double> closes = new ArrayList<>();
        // Closes of the last 1000 calendar days, oldest first, so the last n entries are the n
        // latest closes.
        for (LocalDate day : openDays(1, 5.5, 1000))
            closes.add(close(1, 5.5, day));

        // Rows 0 to 3 are the 10, 30, 100 and 200 day averages: each adds a line ending at the mean
        // of that many closes, one point on each candle.
        int[] lengths = {10, 30, 100, 200};
        List<Double> means = new ArrayList<>();
        for (int row = 0; row < 4; row++) {
            chooseAnalysis(row);
            final int count = row + 1;
            waitFor("average " + count, () -> averages(plot).size() == count && !loading());
            // With fewer closes than the length, the mean is taken over all of them.
            List<Double> closing = closes.subList(Math.max(0, closes.size() - lengths[row]), closes.size());
            means.add(closing.stream().mapToDouble(Double::doubleValue).average().getAsDouble());
            List<Double> lastPoints = new ArrayList<>();
            for (XYSeries average : averages(plot)) {
                List<Double> xs = new ArrayList<>();
                for (int i = 0; i < average.size(); i++)
                    xs.add(average.getX(i).doubleValue());
                // Every average, old or new, is checked against the candle slots on each round.
                assertEquals(slots, xs);
                lastPoints.add(average.getY(average.size() - 1).doubleValue());
            }
            // Series order on the plot is not relied on: both lists are sorted, then compared
            // within 1e-6.
            assertClose(sorted(means), sorted(lastPoints));
        }
        assertTrue(flatLines(plot).isEmpty());

        // Support (row 4) adds two flat lines over all candles, resistance (row 5) two above them.
        chooseAnalysis(4);
        waitFor("support", () -> flatLines(plot).size() == 2 && !loading());
        List<XYSeries> support = flatLines(plot);
        for (XYSeries line : support) {
            // Support lines run from slot 0 to the last slot, so they span every candle.
            assertEquals(0.0, line.getX(0).doubleValue(), 0);
            assertEquals(slots.get(slots.size() - 1), line.getX(1).doubleValue(), 0);
        }
        chooseAnalysis(5);
        waitFor("resistance", () -> flatLines(plot).size() == 4 && !loading());
        // support still holds the two support series, so the resistance lines are found as the two
        // lying above the higher support.
        double highestSupport = Math.max(support.get(0).getY(0).doubleValue(), support.get(1).getY(0).doubleValue());
        int above = 0;
        for (XYSeries line : flatLines(plot))
            if (line.getY(0).doubleValue() > highestSupport)
                above++;
        assertEquals(2, above);
        // All six rows ticked sets bits 0 to 5, which is 0x3f.
        assertEquals(0x3f, activity.getDMASelections());
    }

    @Test
    public void choosingTimeAndCouponInRightDrawerReloadsCandles() throws Exception {
        // The user last chose 10 DAYS.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(RateWatchParameterFragment.TIME_CHOICE_VALUE, 14).commit();
        signedIn(SignInTest.USER, SignInTest.PASSWORD);
        RWXYPlotZoomPan plot = chart(R.id.ratewatch_graph);
        // The stored 14 makes the first chart cover 14 calendar days.
        assertEquals(openDays(1, 5.5, 14).size(), slots(plot).size());

        openParameters();
        // The top list shows each heading followed by its current value; ANALYSIS shows none.
        assertEquals(Arrays.asList("AGENCY", "FNMA 30YR", "COUPON", "5.5", "ANALYSIS", "TIME", "10 DAYS"),
                texts(activity.findViewById(R.id.param_top_list)));
        tap(R.id.param_top_list, TIME_ROW);
        tap(R.id.param_bottom_list, 1);
        tap(R.id.param_top_list, COUPON_ROW);
        // The coupons the data lists for FNMA 30YR.
        assertEquals(Arrays.asList("5.5", "6.0"), texts(activity.findViewById(R.id.param_bottom_list)));
        tap(R.id.param_bottom_list, 1);
        assertEquals(Arrays.asList("AGENCY", "FNMA 30YR", "COUPON", "6.0", "ANALYSIS", "TIME", "ONE MONTH"),
                texts(activity.findViewById(R.id.param_top_list)));
        closeParameters();

        // ONE MONTH covers 42 calendar days, the value later read back from the preferences.
        List<LocalDate> days = openDays(1, 6.0, 42);
        // The candle count must match the 42-day set before the title and the last candle are
        // checked.
        waitFor("the 6.0 candles", () -> slots(plot).size() == days.size() && !loading());
        assertEquals("FNMA 30YR 6.0%", plot.getTitle());
        assertTrue(candleValues(plot, slots(plot).last()).contains(close(1, 6.0, latestOpenDay())));
        assertEquals(42, PreferenceManager.getDefaultSharedPreferences(activity).getInt(RateWatchParameterFragment.TIME_CHOICE_VALUE, 0));
    }

    @Test
    public void dayWatchShowsLatestOpenDayAndNoneForWeekend() throws Exception {
        signedIn(SignInTest.USER, SignInTest.PASSWORD);
        selectRow(MainActivity.RateWatchMenuSelections.DAY_WATCH);
        waitForScreen(DaywatchFragment.class);
        // The screen loads a first day by itself; this lets that finish before another day is
        // picked.
        waitFor("the first day", () -> !loading());

        LocalDate latest = latestOpenDay();
        pickDay(latest);
        RWXYPlotZoomPan plot = chart(R.id.daywatch_graph);
        assertEquals(latest.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), plot.getTitle());
        // Expected prices come straight from the default bond's ticks records for that day.
        List<Double> prices = ticks(latest);
        XYSeries current = series(plot, "Current Price");
        assertEquals(prices.size(), current.size());
        for (int i = 0; i < prices.size(); i++) {
            // Samples sit at x 0, 1, 2 and on, so this day has no gaps.
            assertEquals(i, current.getX(i).intValue());
            assertEquals(prices.get(i), current.getY(i).doubleValue(), 1e-9);
        }
        // The Opening Price line ends at the day's first price.
        assertEquals(prices.get(0), series(plot, "Opening Price").getY(prices.size() - 1).doubleValue(), 1e-9);

        // The data has prices for each of the last seven days, so this Saturday has some: the
        // market being closed is what leaves it empty.
        LocalDate saturday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.SATURDAY));
        // The Saturday does have ticks, so an empty plot can only come from the market being
        // closed that day.
        assertFalse(ticks(saturday).isEmpty());
        pickDay(saturday);
        waitFor("the closed day", () -> !loading());
        assertEquals(saturday.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), plot.getTitle());
        // No series at all, though the title still shows the picked day.
        assertTrue(plot.getSeriesSet().isEmpty());
    }

    @Test
    public void dayWatchPlotsTheSamplesAfterAGapAndARisingRangeForADayWithoutPrices() throws Exception {
        List<LocalDate> open = openDays(1, 5.5, 10);
        // Signed offsets from today, as the data file writes them: -2 when the latest open day was
        // two days ago.
        long gapDay = ChronoUnit.DAYS.between(LocalDate.now(), open.get(open.size() - 1));
        long flatDay = ChronoUnit.DAYS.between(LocalDate.now(), open.get(open.size() - 2));
        List<String> data = new ArrayList<>(Files.readAllLines(Paths.get("stubs/server/data.txt")));
        // Removes both days' own ticks lines so only the lines added below describe them.
        data.removeIf(line -> line.startsWith("ticks|1|5.5|" + gapDay + "|") || line.startsWith("ticks|1|5.5|" + flatDay + "|"));
        // 06:10 to 06:30 skips three slots.
        data.add("ticks|1|5.5|" + gapDay + "|06:00|5|98.10 98.20 98.30");
        // The expected slots follow one slot per five minutes from 06:00: 06:00, 06:05 and 06:10
        // at 0, 1 and 2, then 06:30 and 06:35 at 6 and 7.
        data.add("ticks|1|5.5|" + gapDay + "|06:30|5|98.40 98.50");
        data.add("alert|9100|1|5.5|" + gapDay + "|06:35");
        // A ticks line whose prices are all zero, which the test expects to plot as no samples.
        data.add("ticks|1|5.5|" + flatDay + "|06:00|5|0 0 0");
        serve(data);

        signedIn(SignInTest.USER, SignInTest.PASSWORD);
        selectRow(MainActivity.RateWatchMenuSelections.DAY_WATCH);
        waitForScreen(DaywatchFragment.class);
        waitFor("the first day", () -> !loading());
        // plot rather than chart, since chart would wait for series that may not be there yet.
        RWXYPlotZoomPan plot = plot(R.id.daywatch_graph);

        pickDay(open.get(open.size() - 1));
        waitFor("the day with a gap", () -> !loading() && !plot.getSeriesSet().isEmpty());
        XYSeries current = series(plot, "Current Price");
        List<Integer> slots = new ArrayList<>();
        for (int i = 0; i < current.size(); i++)
            slots.add(current.getX(i).intValue());
        assertEquals(Arrays.asList(0, 1, 2, 6, 7), slots);
        int toasts = ShadowToast.shownToastCount();
        touch(plot, 7);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Time: 06:35", texts(ShadowToast.getLatestToast().getView()).get(0));

        pickDay(open.get(open.size() - 2));
        waitFor("the day without prices", () -> !loading() && !plot.getSeriesSet().isEmpty());
        // The zero prices give no samples, yet the y range is still set so that its minimum stays
        // below its maximum.
        assertEquals(0, series(plot, "Current Price").size());
        plot.calculateMinMaxVals();
        assertTrue(plot.getCalculatedMinY().doubleValue() < plot.getCalculatedMaxY().doubleValue());
    }

    @Test
    public void couponRowOfABondWithoutCouponsListsNone() throws Exception {
        List<String> data = Files.readAllLines(Paths.get("stubs/server/data.txt"));
        // The new element holds a line break, so Files.write emits it as two lines: a bond record
        // for type 4 and a default record naming it.
        data.replaceAll(line -> line.startsWith("default|") ? "bond|4|GNMA 15YR\ndefault|4|5.0" : line);
        serve(data);

        signedIn(SignInTest.USER, SignInTest.PASSWORD);
        assertEquals(4, activity.getRateWatchBondType());
        // A bond with no coupons is not among the parameters, so no bond matches the chart's.
        openParameters();
        tap(R.id.param_top_list, COUPON_ROW);
        // No coupon rows are listed, and the chart keeps the default record's 5.0.
        assertEquals(0, ((ListView) activity.findViewById(R.id.param_bottom_list)).getAdapter().getCount());
        assertEquals(5.0, activity.getRateWatchCoupon(), 0);
    }

    @Test
    public void shareItemStartsChooserWithScreenPng() throws Exception {
        signedIn(SignInTest.USER, SignInTest.PASSWORD);
        chart(R.id.ratewatch_graph);

        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The file provider's content URI; its "shared" path is the cache folder of that name.
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://" + activity.getPackageName() + ".fileprovider/shared/screenshot.png", uri.toString());
        // uri.getPath() is /shared/screenshot.png, read from under the cache directory.
        byte[] bytes = Files.readAllBytes(new File(activity.getCacheDir(), uri.getPath()).toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The picture spans the whole window's width.
        assertEquals(activity.getWindow().getDecorView().getWidth(), png.getWidth());

        selectRow(MainActivity.RateWatchMenuSelections.DAY_WATCH);
        waitForScreen(DaywatchFragment.class);
        shadowOf(activity).clickMenuItem(R.id.action_share);
        // DayWatch offers the same share item.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    // ---------------------------------------------------------------------------------------------
    // The screen
    // ---------------------------------------------------------------------------------------------

    private boolean loading() {
        return activity.getSupportLoaderManager().hasRunningLoaders();
    }

    /** The shown screen's plot, once its loaders are done and it holds series. */
    private RWXYPlotZoomPan chart(int id) throws Exception {
        // Both conditions must hold, so assertions see a plot whose load has finished and that has
        // series.
        waitFor("the chart", () -> !loading() && !plot(id).getSeriesSet().isEmpty());
        return plot(id);
    }

    private RWXYPlotZoomPan plot(int id) {
        return (RWXYPlotZoomPan) shown().getView().findViewById(id);
    }

    private static boolean vertical(XYSeries series) {
        // Two points with equal x: one upright part of a candle.
        return series.size() == 2 && series.getX(0).doubleValue() == series.getX(1).doubleValue();
    }

    private static boolean flat(XYSeries series) {
        // The vertical check comes first, so a candle part whose two y values are equal is not
        // taken for a flat line.
        return series.size() == 2 && !vertical(series) && series.getY(0).doubleValue() == series.getY(1).doubleValue();
    }

    /** The candles' slots: each candle is two upright series (wick and body) at its x. */
    private static TreeSet<Double> slots(RWXYPlotZoomPan plot) {
        // A sorted set: wick and body share an x, so each candle adds one slot.
        TreeSet<Double> slots = new TreeSet<>();
        for (XYSeries series : plot.getSeriesSet())
            if (vertical(series))
                slots.add(series.getX(0).doubleValue());
        return slots;
    }

    /** High, low, close and open of the candle at the slot. */
    private static List<Double> candleValues(RWXYPlotZoomPan plot, double slot) {
        List<Double> values = new ArrayList<>();
        for (XYSeries series : plot.getSeriesSet())
            if (vertical(series) && series.getX(0).doubleValue() == slot) {
                // Both y values of the wick and the body go in, giving four values in series
                // order.
                values.add(series.getY(0).doubleValue());
                values.add(series.getY(1).doubleValue());
            }
        return values;
    }

    /** The support and resistance lines. */
    private static List<XYSeries> flatLines(RWXYPlotZoomPan plot) {
        List<XYSeries> lines = new ArrayList<>();
        for (XYSeries series : plot.getSeriesSet())
            if (flat(series))
                lines.add(series);
        return lines;
    }

    /** The moving averages: every series that is neither a candle nor a flat line. */
    private static List<XYSeries> averages(RWXYPlotZoomPan plot) {
        List<XYSeries> averages = new ArrayList<>();
        for (XYSeries series : plot.getSeriesSet())
            if (!vertical(series) && !flat(series))
                averages.add(series);
        return averages;
    }

    private static XYSeries series(RWXYPlotZoomPan plot, String title) {
        for (XYSeries series : plot.getSeriesSet())
            if (series.getTitle().equals(title))
                return series;
        // Fails the test instead of returning null.
        throw new AssertionError("no series " + title);
    }

    /** Taps the plot at the slot as a finger would; drawing it first gives it its grid. */
    private void touch(RWXYPlotZoomPan plot, double slot) throws Exception {
        // The plot works out its grid rectangle while drawing, so it is drawn into a throwaway
        // bitmap of its own size.
        plot.draw(new Canvas(Bitmap.createBitmap(plot.getWidth(), plot.getHeight(), Bitmap.Config.ARGB_8888)));
        waitFor("the drawn grid", () -> plot.getGraphWidget().getGridRect() != null);
        RectF grid = plot.getGraphWidget().getGridRect();
        double min = plot.getCalculatedMinX().doubleValue();
        double max = plot.getCalculatedMaxX().doubleValue();
        // Maps the slot linearly onto the grid: slot 5 on an x range of 0 to 10, with a grid
        // starting at 40 and 200 pixels wide, lands at 40 + 0.5 × 200 = 140.
        float x = (float) (grid.left + (slot - min) / (max - min) * grid.width());
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point, halfway up the grid, make one tap.
        plot.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, grid.centerY(), 0));
        plot.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, grid.centerY(), 0));
        idle();
    }

    /** The home menu's parameters item; the right drawer stays open once the parameters are in. */
    private void openParameters() throws Exception {
        // Waits for the activity's parameters before using the item, then checks that the END-side
        // drawer opened.
        waitFor("the parameters", () -> activity.getParameter() != null);
        shadowOf(activity).clickMenuItem(R.id.action_submit);
        idle();
        assertTrue(drawers().isDrawerOpen(GravityCompat.END));
    }

    /** Closes the right drawer as a swipe would. */
    private void closeParameters() {
        drawers().closeDrawer(GravityCompat.END);
        idle();
        assertFalse(drawers().isDrawerOpen(GravityCompat.END));
    }

    /** Ticks or unticks one row of ANALYSIS and closes the drawer. */
    private void chooseAnalysis(int row) throws Exception {
        openParameters();
        tap(R.id.param_top_list, ANALYSIS_ROW);
        tap(R.id.param_bottom_list, row);
        closeParameters();
    }

    private DrawerLayout drawers() {
        return (DrawerLayout) activity.findViewById(R.id.drawer_layout);
    }

    /** Taps a row of a list in the right drawer on the row view the list shows. */
    private void tap(int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        idle();
        // A ListView has children only for visible rows, so the position is taken relative to the
        // first visible one; a row off screen gives null.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** DayWatch's date item, then the day in its date picker, then OK. */
    private void pickDay(LocalDate day) {
        shadowOf(activity).clickMenuItem(R.id.action_submit);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertNotNull(picker);
        // DatePicker months count from 0, so March, month 3, is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String shortDate(LocalDate day) {
        return DateFormat.getDateInstance(DateFormat.SHORT).format(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()));
    }

    private static List<Double> sorted(List<Double> values) {
        List<Double> copy = new ArrayList<>(values);
        copy.sort(null);
        return copy;
    }

    private static void assertClose(List<Double> expected, List<Double> actual) {
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++)
            assertEquals(expected.get(i), actual.get(i), 1e-6);
    }

    // ---------------------------------------------------------------------------------------------
    // The data the service is given (day offsets from today; see the top of data.txt)
    // ---------------------------------------------------------------------------------------------

    private static List<String> lines;

    private static List<String[]> records(String kind) throws IOException {
        // Read once and kept for all tests; serve's edited copies are not seen here, so
        // expectations come from the data file itself.
        if (lines == null)
            lines = Files.readAllLines(Paths.get("stubs/server/data.txt"));
        List<String[]> records = new ArrayList<>();
        for (String line : lines)
            if (line.startsWith(kind + "|"))
                records.add(line.split("\\|"));
        return records;
    }

    /** Has the stand-in service serve these data lines instead of its data file's. */
    private void serve(List<String> data) throws IOException {
        // A new temporary file on each call; the service reloads from its path.
        Path copy = Files.createTempFile("standin", ".txt");
        Files.write(copy, data);
        service.reload(copy.toString());
    }

    private static LocalDate day(String offset) {
        // The offset is a signed count of days from today, so "-3" is three days ago.
        return LocalDate.now().plusDays(Integer.parseInt(offset));
    }

    /** The day's stored prices of the default bond, in time order. */
    private static List<Double> ticks(LocalDate day) throws IOException {
        List<Double> prices = new ArrayList<>();
        for (String[] f : records("ticks"))
            if (f[1].equals("1") && Double.parseDouble(f[2]) == 5.5 && day(f[3]).equals(day))
                for (String price : f[6].trim().split("\\s+"))
                    prices.add(Double.parseDouble(price));
        return prices;
    }

    /** The day's last stored price of the bond and coupon, or null if it has none. */
    private static Double close(int type, double coupon, LocalDate day) throws IOException {
        // A day record's price at index 7 is used first; failing that, the last price of the first
        // matching ticks line.
        for (String[] f : records("day"))
            if (Integer.parseInt(f[1]) == type && Double.parseDouble(f[2]) == coupon && day(f[3]).equals(day))
                return Double.parseDouble(f[7]);
        for (String[] f : records("ticks"))
            if (Integer.parseInt(f[1]) == type && Double.parseDouble(f[2]) == coupon && day(f[3]).equals(day)) {
                String[] prices = f[6].trim().split("\\s+");
                return Double.parseDouble(prices[prices.length - 1]);
            }
        return null;
    }

    /** The days of the last `days` calendar days, today included, on which the market was open and the bond has prices. */
    private static List<LocalDate> openDays(int type, double coupon, int days) throws IOException {
        List<LocalDate> holidays = new ArrayList<>();
        for (String[] f : records("holiday"))
            holidays.add(day(f[1]));
        List<LocalDate> open = new ArrayList<>();
        // Walks oldest first from days - 1 days ago up to today, so 10 covers today and the nine
        // days before.
        for (LocalDate day = LocalDate.now().minusDays(days - 1); !day.isAfter(LocalDate.now()); day = day.plusDays(1))
            if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY
                    && !holidays.contains(day) && close(type, coupon, day) != null)
                open.add(day);
        return open;
    }

    private static LocalDate latestOpenDay() throws IOException {
        // The last open day within the past ten calendar days.
        List<LocalDate> days = openDays(1, 5.5, 10);
        return days.get(days.size() - 1);
    }
}
