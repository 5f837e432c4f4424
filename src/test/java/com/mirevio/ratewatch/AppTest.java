/*
 * Runs before each test: it starts a StandInService, reloads it and writes its URLs into RWLive's
 * static fields, so the app launched afterwards talks to it. launch and signedIn set the shared
 * controller and activity fields, and type, click and selectRow act on the shown fragment or the
 * left drawer. After each action, idle runs the main looper and steps any drawer animation.
 * waitFor repeats idle and polls a condition in real time, because loaders and the service run on
 * real threads.
 */
package com.mirevio.ratewatch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mirevio.ratewatch.webservices.RWLive;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.StandInService;

/**
 * Starts the app as the launcher does, against the stand-in service, and drives it as a user would.
 */
public abstract class AppTest {

    protected StandInService service;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void pointAtService() throws Exception {
        service = StandInService.start();
        service.reload(null);
        // The URLs live in static fields of RWLive, so they must be written before the activity is
        // built, and they carry over between tests until overwritten.
        pointAppAt(service);
    }

    /** Points the app's four service URLs at the stand-in service. */
    public static void pointAppAt(StandInService service) {
        RWLive.RW_URL = service.urls().get("RW_URL");
        RWLive.RW_URL_DEV_PWD_RESET = service.urls().get("RW_URL_DEV_PWD_RESET");
        RWLive.RW_URL_DEV = service.urls().get("RW_URL_DEV");
        RWLive.RW_URL_DEV_CHANGE_PWD = service.urls().get("RW_URL_DEV_CHANGE_PWD");
    }

    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Runs the main looper once and lets the drawers settle, as a drawn screen would. */
    protected void idle() {
        // Runs the tasks already due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        if (activity != null) {
            View drawer = (View) activity.findViewById(R.id.container).getParent();
            if (drawer instanceof DrawerLayout) {
                // Thirty rounds of 20 ms move the looper clock on by 600 ms in total; each round
                // lets computeScroll step the drawer's scroller, then runs what that posted.
                for (int i = 0; i < 30; i++) {
                    drawer.computeScroll();
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                }
            }
        }
    }

    /** Waits for real loader and service threads until the condition holds. */
    protected void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // A 15-second real-time deadline with a 25 ms sleep between polls, so at most 600 polls.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            Boolean ok;
            try {
                ok = condition.call();
            } catch (RuntimeException e) {
                ok = false;
            }
            if (Boolean.TRUE.equals(ok))
                return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    protected Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected void waitForScreen(final Class<?> screen) throws Exception {
        // shown() is looked up afresh on each poll, so a fragment replaced during the wait is
        // seen; it must be resumed and have a view before type or click can use it.
        waitFor(screen.getSimpleName(), () -> screen.isInstance(shown()) && shown().isResumed() && shown().getView() != null);
    }

    protected void type(int id, String text) {
        ((EditText) shown().getView().findViewById(id)).setText(text);
    }

    protected void click(int id) {
        shown().getView().findViewById(id).performClick();
        idle();
    }

    protected void signIn(String user, String password) throws Exception {
        waitForScreen(com.mirevio.ratewatch.fragments.LoginFragment.class);
        type(R.id.username, user);
        type(R.id.password, password);
        // Returns right after the click; callers wait for the outcome themselves, as signedIn
        // does.
        click(R.id.login_button);
    }

    /** Signs in with a right pair and waits for the home chart of the service's default bond, which gives it its title. */
    protected void signedIn(String user, String password) throws Exception {
        launch();
        signIn(user, password);
        waitForScreen(com.mirevio.ratewatch.fragments.RateWatchFragment.class);
        waitFor("the default bond's chart", () -> !((com.androidplot.xy.XYPlot) shown().getView().findViewById(R.id.ratewatch_graph)).getTitle().isEmpty());
    }

    protected ListView drawerList() {
        return (ListView) activity.mNavigationDrawerFragment.getView();
    }

    /** Taps a row of the left drawer, as a finger on it would. */
    protected void selectRow(MainActivity.RateWatchMenuSelections row) {
        ListView list = drawerList();
        // The enum's ordinal is the list position, so the drawer's rows must follow the enum's
        // order; the third constant taps row 2.
        int position = row.ordinal();
        // The row view is built from the adapter instead of taken from the list's children, so
        // this works whether or not the row has been laid out.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        idle();
    }

    /** Every text the view tree shows, in drawing order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view is skipped together with all its children.
        if (view == null || view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0)
                out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                collect(group.getChildAt(i), out);
        }
    }
}
