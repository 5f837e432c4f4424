/*
 * Robolectric tests that sign in, open the lenders screen from the drawer and compare the better
 * and worse counts and averages it shows with figures computed directly from the stub service's
 * data file. expected reads the pipe-split rate records and tallies one loan-type column.
 * assertShows waits for the screen title to name a loan type, then compares all four shown values
 * with those figures. Other tests change the loan type through the options dialog or
 * parametersChanged, and check the progress bar and pie built from the same counts. The rest
 * follow the market indices screen, reached both by button and by drawer row, checking its loaded
 * page and back button.
 */
package com.mirevio.ratewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidplot.pie.PieChart;
import com.mirevio.ratewatch.fragments.LendersFragment;
import com.mirevio.ratewatch.fragments.MarketIndicesFromLendersFragment;
import com.mirevio.ratewatch.fragments.RatewatchAlertsFragment;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J13 lenders and J14 market indices, and the counting rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LendersTest extends AppTest {

    /** Columns of the loan types in the data file's rate records. */
    static final int CONFORMING_FIXED = 7;
    /**
     * Columns 7 to 12 hold the six term and type combinations, in the order listed by the last
     * test; only the two that tests use by name get constants.
     */
    static final int JUMBO_ARM = 10;

    /** The rate records of the service's data file, as split fields. */
    static List<String[]> rateRecords() throws Exception {
        List<String[]> records = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/server/data.txt"))) {
            // Only rate lines count. The pipe is escaped because split takes a regular expression,
            // where a bare pipe would match the empty string and split between every character.
            if (line.startsWith("rate|"))
                records.add(line.split("\\|"));
        }
        return records;
    }

    /** Better count, worse count, better average, worse average of one column of the service's data. */
    static double[] expected(int column) throws Exception {
        // The counts are kept as doubles so they fit in the same array as the averages.
        double better = 0, worse = 0, betterSum = 0, worseSum = 0;
        for (String[] record : rateRecords()) {
            double change = Double.parseDouble(record[column]);
            // A change of exactly zero falls through both branches, so an unchanged lender counts
            // as neither better nor worse.
            if (change > 0) {
                better++;
                betterSum += change;
            } else if (change < 0) {
                worse++;
                worseSum += change;
            }
        }
        // Each average is guarded against a zero count, which would give NaN; worse averages come
        // out negative. For changes 0.125, -0.25, 0 and 0.375 this returns 2, 1, 0.25 and -0.25.
        return new double[] { better, worse, better == 0 ? 0 : betterSum / better, worse == 0 ? 0 : worseSum / worse };
    }

    private String text(int id) {
        return ((TextView) shown().getView().findViewById(id)).getText().toString();
    }

    /** The shown counts and averages (three decimals), in the order of expected. */
    private double[] shownValues() {
        // Each lookup goes through the fragment shown at the moment of the call, so the values
        // come from whatever screen is current.
        return new double[] { Double.parseDouble(text(R.id.txt_better_price)), Double.parseDouble(text(R.id.txt_worse_price)),
                Double.parseDouble(text(R.id.better_avg)), Double.parseDouble(text(R.id.worse_avg)) };
    }

    private void assertShows(String title, int column) throws Exception {
        // Waits until the title names the loan type, so the values are not read while the screen
        // still shows an earlier type.
        waitFor(title, () -> text(R.id.screen_title).equals(title));
        double[] want = expected(column);
        double[] got = shownValues();
        // Shown averages are rounded to three decimals, so the 0.0006 tolerance covers a rounding
        // error of at most 0.0005.
        for (int i = 0; i < want.length; i++)
            assertEquals(title + " value " + i, want[i], got[i], 0.0006);
    }

    private void lendersShown() throws Exception {
        // Signs in, picks the drawer row and checks that the screen opens on its default loan
        // type, conforming fixed, before any test changes it.
        signedIn(SignInTest.USER, SignInTest.PASSWORD);
        selectRow(MainActivity.RateWatchMenuSelections.LENDERS);
        waitForScreen(LendersFragment.class);
        assertShows("CONFORMING FIXED", CONFORMING_FIXED);
    }

    private static String indicesUrl() throws Exception {
        // The field is private, so it is read by reflection; passing null to get works because the
        // field is static.
        Field url = MarketIndicesFromLendersFragment.class.getDeclaredField("MARKET_INDICES_URL");
        url.setAccessible(true);
        return (String) url.get(null);
    }

    private String loadedUrl() {
        return Shadows.shadowOf((WebView) shown().getView().findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private boolean backButtonShown() {
        View back = shown().getView().findViewById(R.id.back_to_lenders_layout);
        // A missing view and a hidden one both count as no back button.
        return back != null && back.getVisibility() == View.VISIBLE;
    }

    @Test
    public void lendersShowCountsAveragesBarAndPieOfDefaultLoanType() throws Exception {
        lendersShown();
        double[] want = expected(CONFORMING_FIXED);
        int better = (int) want[0], worse = (int) want[1];
        assertEquals("Lenders", activity.getSupportActionBar().getTitle().toString());
        assertEquals(MainActivity.RateWatchMenuSelections.LENDERS.ordinal(), drawerList().getCheckedItemPosition());

        ProgressBar bar = (ProgressBar) shown().getView().findViewById(R.id.progress_id);
        // The bar's maximum is only the lenders that changed, so unchanged ones add nothing; its
        // progress is the better count.
        assertEquals(better + worse, bar.getMax());
        assertEquals(better, bar.getProgress());
        assertEquals(Integer.toString(better), text(R.id.g_num_better_price));
        assertEquals(Integer.toString(worse), text(R.id.g_num_worse_price));
        // One slice a lender and a transparent gap between slices of the same colour.
        PieChart pie = (PieChart) shown().getView().findViewById(R.id.lender_pie_chart);
        // With 3 better and 2 worse lenders there are 5 slices and 2 + 1 gaps, 8 series, matching
        // 3*2-1 + 2*2-1; the formula assumes each colour has at least one lender.
        assertEquals(better * 2 - 1 + worse * 2 - 1, pie.getSeriesSet().size());
    }

    /** Taps a row of one of the dialog's lists, as a finger on it would. */
    private void tap(AlertDialog dialog, int listId, int position) {
        ListView list = (ListView) dialog.findViewById(listId);
        // Passes the row's view, position and adapter id so the list's item-click listener runs as
        // on a tap; idle then runs what the click posted to the main looper.
        list.performItemClick(list.getChildAt(position), position, list.getAdapter().getItemId(position));
        idle();
    }

    @Test
    public void dialogTermAndTypeChangeLoanTypeAndCounts() throws Exception {
        lendersShown();
        // The submit menu item goes straight to the fragment, which opens the loan-type dialog
        // that is then read back as the latest alert dialog.
        shown().onOptionsItemSelected(new RoboMenuItem(R.id.action_submit));
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // Top row 1 fills the bottom list with loan types, so jumbo must sit at position 2 before
        // it is tapped.
        tap(dialog, R.id.param_top_list, 1);
        ListView choices = (ListView) dialog.findViewById(R.id.param_bottom_list);
        assertEquals("JUMBO", choices.getAdapter().getItem(2));
        tap(dialog, R.id.param_bottom_list, 2);
        // Top row 0 puts the terms in the bottom list, with ARM at position 1.
        tap(dialog, R.id.param_top_list, 0);
        assertEquals("ARM", choices.getAdapter().getItem(1));
        tap(dialog, R.id.param_bottom_list, 1);
        // The dialog is cancelled rather than confirmed; the check below shows that the taps alone
        // switched the screen to jumbo ARM.
        dialog.cancel();

        assertShows("JUMBO ARM", JUMBO_ARM);
    }

    @Test
    public void marketIndicesButtonOpensIndicesAndBackReturnsToLenders() throws Exception {
        lendersShown();
        click(R.id.btn_obmmi);
        waitForScreen(MarketIndicesFromLendersFragment.class);
        assertTrue(backButtonShown());
        assertEquals(indicesUrl(), loadedUrl());
        // Reached from the lenders screen, the indices leave the lenders row checked in the
        // drawer.
        assertEquals(MainActivity.RateWatchMenuSelections.LENDERS.ordinal(), drawerList().getCheckedItemPosition());

        click(R.id.btn_back_to_lenders);
        waitForScreen(LendersFragment.class);
        assertShows("CONFORMING FIXED", CONFORMING_FIXED);
    }

    @Test
    public void indicesRowShowsPageAndTitleWithoutBackButtonAndNextScreenItsOwnTitle() throws Exception {
        signedIn(SignInTest.USER, SignInTest.PASSWORD);
        selectRow(MainActivity.RateWatchMenuSelections.MORTGAGE_MARKET_INDICES_FROM_LENDERS);
        waitForScreen(MarketIndicesFromLendersFragment.class);
        assertEquals(indicesUrl(), loadedUrl());
        assertEquals("Mortgage Market Indices", activity.getSupportActionBar().getTitle().toString());
        // Opened from the drawer rather than the button, the screen hides the way back.
        assertTrue(!backButtonShown());
        assertEquals(MainActivity.RateWatchMenuSelections.MORTGAGE_MARKET_INDICES_FROM_LENDERS.ordinal(),
                drawerList().getCheckedItemPosition());

        // The next screen shows its own title, not the one the indices set.
        selectRow(MainActivity.RateWatchMenuSelections.ALERTS);
        waitForScreen(RatewatchAlertsFragment.class);
        assertEquals("Alerts", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void indicesButtonAfterIndicesRowStillShowsBackButton() throws Exception {
        signedIn(SignInTest.USER, SignInTest.PASSWORD);
        selectRow(MainActivity.RateWatchMenuSelections.MORTGAGE_MARKET_INDICES_FROM_LENDERS);
        waitForScreen(MarketIndicesFromLendersFragment.class);
        // Lenders is opened after a drawer visit to the indices, so the button press below checks
        // that the earlier visit leaves no hidden back button behind.
        selectRow(MainActivity.RateWatchMenuSelections.LENDERS);
        waitForScreen(LendersFragment.class);
        assertShows("CONFORMING FIXED", CONFORMING_FIXED);

        click(R.id.btn_obmmi);
        waitForScreen(MarketIndicesFromLendersFragment.class);
        assertTrue(backButtonShown());
    }

    @Test
    public void eachTermAndTypeCountsItsOwnColumnAndZeroCountsAsNeither() throws Exception {
        lendersShown();
        // Each entry is term, type and column; the shown title puts the type first.
        String[][] choices = { { "FIXED", "CONFORMING", "7" }, { "ARM", "CONFORMING", "8" }, { "FIXED", "JUMBO", "9" },
                { "ARM", "JUMBO", "10" }, { "FIXED", "FHA", "11" }, { "ARM", "FHA", "12" } };
        Set<String> seen = new HashSet<>();
        for (String[] choice : choices) {
            int column = Integer.parseInt(choice[2]);
            double[] want = expected(column);
            // Every column has unchanged lenders, which neither count holds.
            assertTrue(want[0] + want[1] < rateRecords().size());
            // No two columns give the same numbers, so a type read from another column shows.
            assertTrue(seen.add(Arrays.toString(want)));
            ((LendersFragment) shown()).parametersChanged(choice[0], choice[1]);
            assertShows(choice[1] + " " + choice[0], column);
        }
    }
}
