/*
 * Drives the settings screens through the real UI under Robolectric and checks two things: what
 * each screen shows, and what the service then holds for the signed-in user. settings() signs in
 * and opens the settings list. pickSetting then taps a row by its drawn text, and each test waits
 * for the next fragment before reading it. Every view helper looks inside shown(), so it only sees
 * the intended screen after waitForScreen has returned. The last two tests start from the login
 * screen and cover both ways the terms page can appear: the fragment shown in place, or a separate
 * WebViewActivity started when SDK_INT is below 24.
 */
package com.mirevio.ratewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mirevio.ratewatch.fragments.EmailSMSAlertsFragment;
import com.mirevio.ratewatch.fragments.HelpFragment;
import com.mirevio.ratewatch.fragments.LoginFragment;
import com.mirevio.ratewatch.fragments.SettingsFragment;
import com.mirevio.ratewatch.fragments.TermsAndConditionsFragment;
import com.mirevio.ratewatch.fragments.UpdateScheduleFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * J16 e-mail/SMS alerts, J17 update schedule, J18 help, J6 terms, WebViewActivity, and the phone
 * and schedule rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    /**
     * The id the service holds for SignInTest.USER; SignInTest asserts the same 101 after sign-in,
     * and every read of stored alert settings here uses it.
     */
    private static final int USER_ID = 101;

    /**
     * Looks the list up in the fragment shown now, so a call made before waitForScreen reaches the
     * previous screen's views.
     */
    private ListView list(int id) {
        return (ListView) shown().getView().findViewById(id);
    }

    /** The texts of the list's rows, as they are drawn. */
    private static List<String> rows(ListView list) {
        // Each row is built afresh with a null convertView and all texts found in it are added, so
        // a row with two labels adds two entries and list indices stop matching row positions.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            out.addAll(texts(list.getAdapter().getView(i, null, list)));
        return out;
    }

    /** Taps the row showing the text, as a finger on it would. */
    private void tapRow(ListView list, String text) {
        // indexOf gives the row position only while each row yields exactly one text; a text on no
        // row gives -1.
        int position = rows(list).indexOf(text);
        // performItemClick fires the list's item listener with the row's view, position and id, as
        // a touch would, and idle() then runs whatever the click posted.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        idle();
    }

    private void pickSetting(String option) throws Exception {
        // Waits first so the settings list exists before its rows are read.
        waitForScreen(SettingsFragment.class);
        tapRow(list(R.id.settings_list), option);
    }

    private String phone() {
        return ((EditText) shown().getView().findViewById(R.id.cell_phone)).getText().toString();
    }

    private boolean checked(int id) {
        return ((CheckBox) shown().getView().findViewById(id)).isChecked();
    }

    /** Signs in and opens the SETTINGS row. */
    private void settings() throws Exception {
        signedIn(SignInTest.USER, SignInTest.PASSWORD);
        selectRow(MainActivity.RateWatchMenuSelections.SETTINGS);
        waitForScreen(SettingsFragment.class);
    }

    /** Opens EMAIL/SMS ALERTS from the settings list and waits for the user's settings. */
    private void emailAlerts() throws Exception {
        pickSetting("EMAIL/SMS ALERTS");
        waitForScreen(EmailSMSAlertsFragment.class);
        // A filled phone field marks the stored settings as loaded; asserting earlier would read
        // the empty form.
        waitFor("the settings", () -> phone().length() > 0);
        assertEquals(activity.getString(R.string.title_email_smsalerts), activity.getSupportActionBar().getTitle().toString());
    }

    private List<String> checkedHours() {
        ListView list = list(R.id.schedule_list);
        List<String> all = rows(list);
        List<String> out = new ArrayList<>();
        // Positions in the list's choice state; the index into all matches the position only under
        // the one-text-per-row rule that tapRow relies on.
        SparseBooleanArray states = list.getCheckedItemPositions();
        for (int i = 0; i < all.size(); i++)
            if (states.get(i))
                out.add(all.get(i));
        return out;
    }

    private WebView webView() {
        return (WebView) shown().getView().findViewById(R.id.web_view);
    }

    /** Clicks the view of the window that shows the text, e.g. an action bar item. */
    private void clickText(String text) {
        // Searches the whole window from the decor view, so action bar items are found as well as
        // fragment views.
        View view = find(activity.getWindow().getDecorView(), text);
        // Fails with the text named, instead of a NullPointerException on performClick.
        assertTrue(text + " shown", view != null);
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // An invisible or gone view hides its whole subtree, so hidden copies of the text are
        // never matched.
        if (view.getVisibility() != View.VISIBLE)
            return null;
        // Exact match on the drawn text; the first hit in depth-first child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @Test
    public void emailAlertsShowServiceSettingsRefuseBadPhoneAndSaveChange() throws Exception {
        settings();
        // Also fixes the labels that the later pickSetting calls look up.
        assertEquals(Arrays.asList("EMAIL/SMS ALERTS", "UPDATE SCHEDULE", "HELP"), rows(list(R.id.settings_list)));

        emailAlerts();
        // These values come from the settings the service stores for USER_ID.
        assertEquals("(555) 201-4477", phone());
        assertTrue(checked(R.id.email_cb));
        assertFalse(checked(R.id.repricing_cb));
        assertTrue(checked(R.id.commentary_cb));
        assertTrue(checked(R.id.text_alert_cb));

        type(R.id.cell_phone, "201-4477");
        String typed = phone();
        // Counted before both submits, so the check below needs the button and the action bar item
        // to show one toast each.
        int toasts = ShadowToast.shownToastCount();
        click(R.id.btn_submit);
        assertEquals("Phone number is not valid, data not submitted.", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).clickMenuItem(R.id.action_submit);
        idle();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        // A refused number keeps the screen and the edit.
        assertTrue(shown() instanceof EmailSMSAlertsFragment);
        assertEquals(typed, phone());

        // With text alerts off, no number is needed.
        type(R.id.cell_phone, "");
        // Text alerts go off and repricing goes on; with the field empty, this submit must now be
        // accepted.
        click(R.id.text_alert_cb);
        click(R.id.repricing_cb);
        click(R.id.btn_submit);
        // Waits on the field this change sets, then checks the phone fields saved with it.
        waitFor("the change saved", () -> "true".equals(service.alertSettings(USER_ID).get("RepricingEnabled")));
        assertEquals("false", service.alertSettings(USER_ID).get("SMSEnabled"));
        assertEquals("", service.alertSettings(USER_ID).get("CellPhone"));
        // A successful save ends back on the settings list.
        waitForScreen(SettingsFragment.class);
    }

    @Test
    public void typedPhoneIsFormattedAndSavedInItsParts() throws Exception {
        settings();
        emailAlerts();
        EditText field = (EditText) shown().getView().findViewById(R.id.cell_phone);
        // Cleared first, then the digits are appended one at a time, so the formatted text is
        // built up keystroke by keystroke as typing would.
        field.setText("");
        for (char digit : "5552019876".toCharArray())
            field.append(String.valueOf(digit));
        assertEquals("(555) 201-9876", phone());

        click(R.id.btn_submit);
        // Waits on the last part; the three parts hold the ten digits split 555, 201, 9876, while
        // CellPhone keeps the shown form.
        waitFor("the phone saved", () -> "9876".equals(service.alertSettings(USER_ID).get("CellSuffix")));
        Map<String, String> saved = service.alertSettings(USER_ID);
        assertEquals("555", saved.get("CellAreaCode"));
        assertEquals("201", saved.get("CellPrefix"));
        assertEquals("(555) 201-9876", saved.get("CellPhone"));
    }

    @Test
    public void updateScheduleShowsStoredHoursAndSavesChangedHours() throws Exception {
        settings();
        pickSetting("UPDATE SCHEDULE");
        waitForScreen(UpdateScheduleFragment.class);
        // Waits for an adapter, since until then the list has no rows to read.
        waitFor("the hours", () -> list(R.id.schedule_list).getAdapter() != null);
        // 21: bits 0, 2 and 4
        assertEquals(Arrays.asList("06:00 AM", "08:00 AM", "10:00 AM"), checkedHours());

        // The whole stored map is compared below, so a change to any field other than Schedule
        // fails the test.
        Map<String, String> expected = service.alertSettings(USER_ID);
        // From 21: unchecking 08:00 AM clears bit 2 (21 - 4 = 17), and checking 02:00 PM sets bit
        // 8 (17 + 256 = 273).
        tapRow(list(R.id.schedule_list), "08:00 AM");
        tapRow(list(R.id.schedule_list), "02:00 PM");
        click(R.id.btn_submit);
        // bits 0, 4 and 8; the settings this screen does not show are sent back unchanged
        expected.put("Schedule", "273");
        waitFor("the schedule saved", () -> expected.equals(service.alertSettings(USER_ID)));
        waitForScreen(SettingsFragment.class);
    }

    @Test
    public void helpShowsHelpPage() throws Exception {
        settings();
        pickSetting("HELP");
        waitForScreen(HelpFragment.class);
        // The web view's last loaded URL shows which page the help screen asked for.
        assertEquals("http://edge.northwind.example/edgeMobileservice/ratewatch/rwhelp.html", shadowOf(webView()).getLastLoadedUrl());
        assertEquals("HELP", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void termsLinkShowsTermsAndBackItemReturnsToLogin() throws Exception {
        launch();
        waitForScreen(LoginFragment.class);
        // At the runtime's own SDK level the link shows the terms fragment in place; the next test
        // forces the other branch.
        click(R.id.terms_conditions);
        waitForScreen(TermsAndConditionsFragment.class);
        assertEquals("http://edge.example/edgeMobileservice/ratewatch/rwTerms.html", shadowOf(webView()).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.terms_and_conditions), activity.getSupportActionBar().getTitle().toString());

        // The back item is clicked by its label, found through the window search.
        clickText(activity.getString(R.string.action_back));
        waitForScreen(LoginFragment.class);
        // The login screen, uncovered again, shows its own title, not the one Terms set.
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void webViewActivityShowsUrlAndTitleThatLoginSends() throws Exception {
        launch();
        waitForScreen(LoginFragment.class);
        // Below SDK 24 the terms link starts WebViewActivity instead of showing the fragment.
        int sdk = Build.VERSION.SDK_INT;
        // Robolectric's SDK_INT is overwritten by reflection only around the click.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        Intent intent;
        try {
            click(R.id.terms_conditions);
            // Robolectric records the started intent instead of launching it.
            intent = shadowOf(activity).getNextStartedActivity();
        } finally {
            // Restored in finally, so a failing click cannot leave later code seeing SDK 23.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        // The recorded intent is replayed into a real activity, so the extras the login screen
        // sent are the ones WebViewActivity reads.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = (WebView) web.findViewById(R.id.web_view);
        assertEquals(intent.getStringExtra(WebViewActivity.URL_PARAMETER), shadowOf(view).getLastLoadedUrl());
        // The activity's title must be the terms string carried by that intent.
        assertEquals(activity.getString(R.string.terms_and_conditions), web.getTitle().toString());
    }
}
