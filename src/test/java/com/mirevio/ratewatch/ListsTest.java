/*
 * Robolectric tests that sign in, open each list screen from the drawer and check the rows the
 * stub service's data produces. They cover alert prices and arrows, Edge views for today and for a
 * picked day, commentary with its rewritten links, and the call log with its dial and mail icons.
 * rows polls until a list's adapter holds the expected count and idles so the rows are laid out.
 * row renders one position through the adapter, and text, firstTexts and imageOf read what a row
 * shows. Expected dates come from the device clock, so timed entries are compared against today's
 * date.
 */
package com.mirevio.ratewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirevio.ratewatch.fragments.CommentaryFragment;
import com.mirevio.ratewatch.fragments.EdgeCallLogFragment;
import com.mirevio.ratewatch.fragments.EdgeViewsFragment;
import com.mirevio.ratewatch.fragments.RatewatchAlertsFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J10 alerts, J11 Edge views, J12 commentary, J15 call log, and the row branches they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest extends AppTest {

    /**
     * Account most tests sign in with; the rows expected below are this account's.
     */
    static final String USER = "demo@mirevio-client.example";
    static final String PASSWORD = "pass1234";

    private ListView list(int id) {
        // Looked up on every call in the shown fragment, so a change of screen is picked up.
        return (ListView) shown().getView().findViewById(id);
    }

    /** Waits until the list holds that many rows and returns it. */
    private ListView rows(final int id, final int count) throws Exception {
        // The adapter is null until the screen sets one, so it is checked first; the count must
        // match exactly, not merely reach the number.
        waitFor(count + " rows", () -> list(id).getAdapter() != null && list(id).getAdapter().getCount() == count);
        // Lets the list lay out the new rows.
        idle();
        return list(id);
    }

    /** The row as the list draws it. */
    private static View row(ListView list, int position) {
        // A null convert view makes the adapter inflate a fresh row, so this works even for rows
        // the list has not laid out; tests that need the list's own row use getChildAt instead,
        // which relies on the layout rows idles for.
        return list.getAdapter().getView(position, null, list);
    }

    /** The row's text in the view with that id. */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The first text of each row, top to bottom. */
    private static List<String> firstTexts(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            out.add(texts(row(list, i)).get(0));
        return out;
    }

    private static int imageOf(View row, int id) {
        // Robolectric records which drawable resource an image was created from, so icons compare
        // against R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String today(String pattern) {
        // Formats the current time in the default locale, so expectations follow the device's
        // date.
        return new SimpleDateFormat(pattern).format(Calendar.getInstance().getTime());
    }

    @Test
    public void alertsShowDefaultBondAndTodaysAlertsNewestFirst() throws Exception {
        signedIn(USER, PASSWORD);
        selectRow(MainActivity.RateWatchMenuSelections.ALERTS);
        waitForScreen(RatewatchAlertsFragment.class);
        // Four alerts are expected for this account, all dated today.
        ListView alerts = rows(R.id.alerts_list, 4);

        assertEquals("FNMA 30YR 5.5%", text(shown().getView(), R.id.bond_name));
        String day = today("MM/dd/yyyy");
        List<String> sent = new ArrayList<>();
        for (int i = 0; i < 4; i++)
            sent.add(text(row(alerts, i), R.id.txt_sent_date));
        // Newest first: the times run down from 10:30 to 06:40.
        assertEquals(Arrays.asList(day + " 10:30 AM", day + " 09:00 AM", day + " 08:15 AM", day + " 06:40 AM"), sent);

        // The 09:00 alert of GNMA 30YR 5.5: price at 08:00 101.229, day's open 101.218.
        View gnma = row(alerts, 1);
        // 101.229 rounds to 101.23. Against the open of 101.218 the change is 0.011, shown as 0.01
        // and as 1.10 in the bps field, and being positive it takes the gain arrow.
        assertEquals("101.23", text(gnma, R.id.alert_price));
        assertEquals("1.10", text(gnma, R.id.txt_change_bps));
        assertEquals("0.01", text(gnma, R.id.txt_day_change));
        assertEquals(R.drawable.arrow_gain, imageOf(gnma, R.id.img_change_bps));
        // The 06:40 alert: 98.229 against the open 98.232, a fall.
        assertEquals(R.drawable.arrow_loss, imageOf(row(alerts, 3), R.id.img_change_bps));
    }

    @Test
    public void edgeViewsShowTheDayThenAPickedDayAndExpandARow() throws Exception {
        signedIn(USER, PASSWORD);
        selectRow(MainActivity.RateWatchMenuSelections.EDGE_VIEWS);
        waitForScreen(EdgeViewsFragment.class);
        assertEquals(today("MM/dd/yyyy"), text(shown().getView(), R.id.edge_views_date));
        assertEquals(Arrays.asList("Ana Sousa", "Tom Baker", "Maria Lopez"), firstTexts(rows(R.id.edge_views_list, 3)));

        // Routes the submit item through the activity's menu handling, which opens the date picker
        // read back as the latest dialog.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_submit));
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Calendar months start at 0, as updateDate expects, so the fields pass through unchanged.
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        // Pressing the positive button applies the picked day; the date label and the two-row list
        // are checked after it.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(yesterday.getTime()), text(shown().getView(), R.id.edge_views_date));
        ListView views = rows(R.id.edge_views_list, 2);
        assertEquals(Arrays.asList("Maria Lopez", "Lee Wong"), firstTexts(views));

        // getChildAt gives the list's own laid-out row, so the click below acts on what the list
        // shows.
        View lee = views.getChildAt(1);
        // Details stay hidden until the more-info icon is tapped.
        assertEquals(View.GONE, lee.findViewById(R.id.email_value).getVisibility());
        assertEquals("10:30 AM for 2min 30sec", text(lee, R.id.time_duration));
        lee.findViewById(R.id.img_moreinfo).performClick();
        assertTrue(texts(lee).containsAll(Arrays.asList("lee.wong@example.com", "(555) 520-1111", "https://s.example/r4")));
        // Expanding one row leaves the other row collapsed.
        assertEquals(View.GONE, views.getChildAt(0).findViewById(R.id.email_value).getVisibility());
    }

    @Test
    @Config(qualifiers = "ko")
    public void viewTimesAndCallDatesReadTheServicesMarkersInAnotherLanguage() throws Exception {
        signedIn(USER, PASSWORD);
        // Toasts are counted before the screens open, so the last check shows that neither screen
        // raised one.
        int toasts = ShadowToast.shownToastCount();
        selectRow(MainActivity.RateWatchMenuSelections.EDGE_VIEWS);
        waitForScreen(EdgeViewsFragment.class);
        String ana = text(row(rows(R.id.edge_views_list, 3), 0), R.id.time_duration);
        // The marker between time and duration depends on the language, so only the two ends are
        // compared; the time still reads 01:05 and the duration keeps its English wording.
        assertTrue(ana, ana.startsWith("01:05 ") && ana.endsWith(" for 6min 3sec"));

        selectRow(MainActivity.RateWatchMenuSelections.EDGE_CALL_LOG);
        waitForScreen(EdgeCallLogFragment.class);
        String maria = text(row(rows(R.id.call_log_list, 4), 0), R.id.call_date);
        // The call date is checked the same way, by date and time only, leaving out the localised
        // marker.
        assertTrue(maria, maria.startsWith(today("MM/dd/yyyy") + " 10:15 "));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void reportTypesAndAnalysisTypesAreNamedAndNoLastNameLeavesTheFirstName() throws Exception {
        // A second account, whose rows cover the report and analysis types and a contact with no
        // last name.
        signedIn("dev.user@maker-one.example", "devpass1");
        selectRow(MainActivity.RateWatchMenuSelections.EDGE_VIEWS);
        waitForScreen(EdgeViewsFragment.class);
        ListView views = rows(R.id.edge_views_list, 4);

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            View row = row(views, i);
            shown.add(text(row, R.id.full_name) + "|" + text(row, R.id.report_type) + "|" + text(row, R.id.analysis_type));
        }
        // The third row expects the first name alone, with no trailing space.
        assertEquals(Arrays.asList("Noah Frank|Seller Buydown|Partner", "Lena Moss|Open House Flyer|Client",
                "Sven|Rent vs Own|Partner", "Olga Petrov|Total Cost Analysis|Client"), shown);
    }

    @Test
    public void commentaryListsExpertAndMemberWithRewrittenLinks() throws Exception {
        signedIn(USER, PASSWORD);
        selectRow(MainActivity.RateWatchMenuSelections.COMMENTARY);
        waitForScreen(CommentaryFragment.class);
        ListView expert = rows(R.id.expert_list, 3);
        // The two lists load separately, so each is waited for.
        ListView member = rows(R.id.member_list, 3);

        assertEquals(Arrays.asList("Morning outlook", "Afternoon wrap", "Week ahead"), firstTexts(expert));
        assertEquals(Arrays.asList("Locked my pipeline", "Floating", "Question on ARMs"), firstTexts(member));
        // The expected link target ends with today's date as yyyyMMdd, so it changes daily.
        String rewritten = "https://www.rates-portal.example/now.html#ind=" + today("yyyyMMdd");
        // Expert text carries the rewritten address as plain text at its end.
        assertTrue(text(row(expert, 0), R.id.commentary_text).endsWith("Today's levels: " + rewritten));
        assertEquals("Devi Lund", text(row(expert, 0), R.id.commentary_author));

        // Member text is spanned; exactly one URL span is expected, pointing at the same rewritten
        // address and covering the words "the board".
        Spanned memberText = (Spanned) ((TextView) row(member, 0).findViewById(R.id.commentary_text)).getText();
        URLSpan[] links = memberText.getSpans(0, memberText.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals(rewritten, links[0].getURL());
        assertEquals("the board", memberText.subSequence(memberText.getSpanStart(links[0]), memberText.getSpanEnd(links[0])).toString());
    }

    @Test
    public void callLogListsOnlyTheUsersCallsAndPhoneIconDials() throws Exception {
        signedIn(USER, PASSWORD);
        selectRow(MainActivity.RateWatchMenuSelections.EDGE_CALL_LOG);
        waitForScreen(EdgeCallLogFragment.class);
        ListView calls = rows(R.id.call_log_list, 4);

        // Order of the call log rows expected for this account.
        assertEquals(Arrays.asList("Maria Lopez", "Tom Baker", "Ana Sousa", "Lee Wong"), firstTexts(calls));
        View maria = calls.getChildAt(0);
        assertEquals(today("MM/dd/yyyy") + " 10:15 AM", text(maria, R.id.call_date));
        maria.findViewById(R.id.phone_icon).performClick();
        // The click starts a dial intent, not a call, with the number kept in its displayed form.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:(555) 201-3344", dial.getData().toString());
    }

    @Test
    public void callRowsWithoutEmailOrPhoneStartNothingEvenOnAReusedRow() throws Exception {
        signedIn(USER, PASSWORD);
        selectRow(MainActivity.RateWatchMenuSelections.EDGE_CALL_LOG);
        waitForScreen(EdgeCallLogFragment.class);
        ListView calls = rows(R.id.call_log_list, 4);

        // Maria Lopez's row, with both, mails through the chooser.
        View reused = row(calls, 0);
        reused.findViewById(R.id.mail_icon).performClick();
        // Mail goes through a chooser that wraps a SENDTO intent whose mailto data holds the
        // address.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("maria.lopez@example.com", mail.getData().getSchemeSpecificPart());

        // The same row view bound to Tom Baker (no e-mail), then to Ana Sousa (no phone).
        calls.getAdapter().getView(1, reused, calls);
        assertEquals(R.drawable.calllog_email_na, imageOf(reused, R.id.mail_icon));
        reused.findViewById(R.id.mail_icon).performClick();
        // No started activity means the tap on the not-available mail icon did nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        calls.getAdapter().getView(2, reused, calls);
        assertEquals(R.drawable.calllog_phone_na, imageOf(reused, R.id.phone_icon));
        // The mail icon goes back from its not-available image once the call has an e-mail again.
        assertEquals(R.drawable.calllog_email, imageOf(reused, R.id.mail_icon));
        reused.findViewById(R.id.phone_icon).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
