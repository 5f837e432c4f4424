/*
 * Builds a fixed side menu of app sections, draws it in a ListView, and turns a tap into a section
 * choice handed to the host activity through NavigationDrawerCallbacks, but only while the host
 * reports a logged-in user. The host must call setUp after the view exists; it wires the
 * DrawerLayout to an ActionBarDrawerToggle whose callbacks keep the left and right drawers from
 * being open together and close the right one when the shown content cannot use it.
 * mCurrentSelectedPosition is the shared checked row: taps, determineMenuSelection and
 * setCheckedItemPosition write it, instance state saves it, and the adapter reads the ListView's
 * checked state to choose active styling. showFragment swaps the container's content and is also
 * called by the adapter to show the login screen while logged out.
 */
package com.mirevio.ratewatch.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirevio.ratewatch.MainActivity;
import com.mirevio.ratewatch.MainActivityInterface;
import com.mirevio.ratewatch.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends RateWatchBaseFragment {

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * Tracks whether the user has opened the drawer manually; until then it is shown on launch.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private NavigationDrawerCallbacks mCallbacks;

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Both stay null until setUp runs, so closeDrawer, isDrawerOpen and selectItem test for null
     * before touching the layout.
     */
    private DrawerLayout mDrawerLayout;
    /**
     * Set in onCreateView; determineMenuSelection, setCheckedItemPosition and refresh use it
     * without a null check, so they must run after the view is created.
     */
    private ListView mDrawerListView;
    private View mFragmentContainerView;


    /**
     * Holds an enum ordinal that is used directly as a row index in list, so each selection's
     * ordinal must equal the index of its row. For example, RATE_WATCH must have ordinal 1 to
     * match the HOME row.
     */
    private int mCurrentSelectedPosition = MainActivity.RateWatchMenuSelections.RATE_WATCH.ordinal();
    /**
     * Set only when onCreate receives saved state; setUp then skips the first-launch auto-open of
     * the drawer.
     */
    private boolean mFromSavedInstanceState;
    private boolean mUserLearnedDrawer;

    /**
     * Row order here is the ListView order: index 0 is the account row, and the others follow in
     * the order added in onCreate.
     */
    private List<RateWatchMenuItem> list;


    public NavigationDrawerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Read in the flag indicating whether or not the user has demonstrated awareness of the
        // drawer. See PREF_USER_LEARNED_DRAWER for details.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Defaults to false, so a fresh install shows the drawer once on first setUp until the
        // user opens it by hand.
        mUserLearnedDrawer = sp.getBoolean(PREF_USER_LEARNED_DRAWER, false);

        if (savedInstanceState != null) {
            // Restores the row saved by onSaveInstanceState. onAttach has already run by now, so
            // its selectItem call used the earlier value of the field.
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            mFromSavedInstanceState = true;
        }

        list = new ArrayList<>();
        // Index 0 is drawn by setupLoginMenuItem, never by setMenuItemState, so its zero drawable
        // ids are never loaded.
        list.add(new RateWatchMenuItem("LOGOUT", 0, 0, 0, MainActivity.RateWatchMenuSelections.LOGOUT));
        // Arguments are passed as normal, active, disabled, matching the constructor order, not
        // the field declaration order.
        list.add(new RateWatchMenuItem("HOME", R.drawable.menu_home_normal, R.drawable.menu_home_active, R.drawable.menu_home_disabled, MainActivity.RateWatchMenuSelections.RATE_WATCH));
        list.add(new RateWatchMenuItem("DAYWATCH", R.drawable.menu_daywatch_normal, R.drawable.menu_daywatch_active, R.drawable.menu_daywatch_disabled, MainActivity.RateWatchMenuSelections.DAY_WATCH));
        list.add(new RateWatchMenuItem("ALERTS", R.drawable.menu_alerts_normal, R.drawable.menu_alerts_active, R.drawable.menu_alerts_disabled, MainActivity.RateWatchMenuSelections.ALERTS));
        list.add(new RateWatchMenuItem("VIEWS", R.drawable.menu_edgeviews_normal, R.drawable.menu_edgeviews_active, R.drawable.menu_edgeviews_disabled, MainActivity.RateWatchMenuSelections.EDGE_VIEWS));
        list.add(new RateWatchMenuItem("COMMENTARY", R.drawable.menu_commentary_normal, R.drawable.menu_commentary_active, R.drawable.menu_commentary_disabled, MainActivity.RateWatchMenuSelections.COMMENTARY));
        list.add(new RateWatchMenuItem("LENDERS", R.drawable.menu_lenders_normal, R.drawable.menu_lenders_active, R.drawable.menu_lenders_disabled, MainActivity.RateWatchMenuSelections.LENDERS));
        list.add(new RateWatchMenuItem("MORTGAGE MARKET INDICES", R.drawable.menu_ob_normal, R.drawable.menu_ob_active, R.drawable.menu_ob_disabled, MainActivity.RateWatchMenuSelections.MORTGAGE_MARKET_INDICES_FROM_LENDERS));
        list.add(new RateWatchMenuItem("CALL LOG", R.drawable.menu_calllog_normal, R.drawable.menu_calllog_active, R.drawable.menu_calllog_disabled, MainActivity.RateWatchMenuSelections.EDGE_CALL_LOG));
        list.add(new RateWatchMenuItem("SETTINGS", R.drawable.menu_settings_normal, R.drawable.menu_settings_active, R.drawable.menu_settings_disabled, MainActivity.RateWatchMenuSelections.SETTINGS));


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Indicate that this fragment would like to influence the set of actions in the action bar.
        setHasOptionsMenu(true);
    }

    /**
     * Maps the fragment now in the content area back to its menu row. Each check is separate, so a
     * fragment matching several types takes the last match. A null or unmatched fragment, such as
     * the login screen, leaves the position as it was but still re-checks that row.
     */
    public void determineMenuSelection(Fragment fragment) {

        if (fragment instanceof RateWatchFragment) {
            mCurrentSelectedPosition = MainActivity.RateWatchMenuSelections.RATE_WATCH.ordinal();
        }
        if (fragment instanceof DaywatchFragment) {
            mCurrentSelectedPosition = MainActivity.RateWatchMenuSelections.DAY_WATCH.ordinal();
        }
        if (fragment instanceof RatewatchAlertsFragment) {
            mCurrentSelectedPosition = MainActivity.RateWatchMenuSelections.ALERTS.ordinal();
        }
        if (fragment instanceof CommentaryFragment) {
            mCurrentSelectedPosition = MainActivity.RateWatchMenuSelections.COMMENTARY.ordinal();
        }
        if (fragment instanceof EdgeCallLogFragment) {
            mCurrentSelectedPosition = MainActivity.RateWatchMenuSelections.EDGE_CALL_LOG.ordinal();
        }
        if (fragment instanceof EdgeViewsFragment) {
            mCurrentSelectedPosition = MainActivity.RateWatchMenuSelections.EDGE_VIEWS.ordinal();
        }
        if (fragment instanceof LendersFragment) {
            mCurrentSelectedPosition = MainActivity.RateWatchMenuSelections.LENDERS.ordinal();
        }
        if (fragment instanceof SettingsFragment) {
            mCurrentSelectedPosition = MainActivity.RateWatchMenuSelections.SETTINGS.ordinal();
        }
        if (fragment instanceof MarketIndicesFromLendersFragment) {
            mCurrentSelectedPosition = MainActivity.RateWatchMenuSelections.MORTGAGE_MARKET_INDICES_FROM_LENDERS.ordinal();
        }
        // Marking the row checked is what makes the adapter draw it with active colours and the
        // active icon.
        mDrawerListView.setItemChecked(mCurrentSelectedPosition, true);
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The inflated layout's root must be a ListView or this cast throws.
        mDrawerListView = (ListView) inflater.inflate(
                R.layout.fragment_navigation_drawer, container, false);
        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tap handling goes through selectItem, so taps are ignored while logged out.
                selectItem(position);

            }
        });


        mDrawerListView.setAdapter(new RateWatchMenuAdapter(getActivity(), list));
        // The divider is rebuilt from a colour resource so it can be set to 1 pixel on the next
        // line.
        mDrawerListView.setDivider(new ColorDrawable(getResources().getColor(R.color.menu_divider)));
        mDrawerListView.setDividerHeight(1);
        // Re-applies the restored or default row, since a fresh ListView has no checked item.
        mDrawerListView.setItemChecked(mCurrentSelectedPosition, true);
        return mDrawerListView;
    }

    /**
     * Takes a raw row index with no range check; the adapter reads it on the next redraw.
     */
    public void setCheckedItemPosition(int pos) {
        mCurrentSelectedPosition = pos;
        mDrawerListView.setItemChecked(mCurrentSelectedPosition, true);
    }

    /**
     * Requires setUp to have run, since mDrawerLayout is dereferenced without a check.
     */
    public void openRightDrawer() {
        View drawer = getActivity().findViewById(R.id.navigation_drawer_right);
        mDrawerLayout.openDrawer(drawer);
    }

    /**
     * Forces every row to redraw so login-dependent colours and the account name are re-read from
     * the activity.
     */
    public void refresh() {
        ((RateWatchMenuAdapter) mDrawerListView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Closes only the left drawer; before setUp, or when the view is missing, it does nothing.
     */
    public void closeDrawer() {
        View drawer = getActivity().findViewById(R.id.navigation_drawer);

        if (mDrawerLayout != null && drawer != null) {
            mDrawerLayout.closeDrawer(drawer);
        }
    }

    /**
     * Reports only the drawer holding this fragment, not the right-side drawer.
     */
    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // This container view is the left drawer that isDrawerOpen, selectItem and the auto-open
        // step act on.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer opens
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);


        // The host activity must extend AppCompatActivity and already have a support action bar,
        // or this call fails.
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // ActionBarDrawerToggle ties together the the proper interactions
        // between the navigation drawer and the action bar app icon.
        mDrawerToggle = new ActionBarDrawerToggle(
                getActivity(),                    /* host Activity */
                mDrawerLayout,                    /* DrawerLayout object */
                R.string.navigation_drawer_open,  /* "open drawer" description for accessibility */
                R.string.navigation_drawer_close  /* "close drawer" description for accessibility */
        ) {
            // Closing a drawer invalidates the options menu so the action bar reflects the new
            // drawer state.
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Drawer events can arrive after the fragment is removed, when getActivity would
                // return null.
                if (!isAdded()) {
                    return;
                }

                getActivity().supportInvalidateOptionsMenu(); // calls onPrepareOptionsMenu()

                // Closing the right drawer is the cue for the rate screen to apply parameters the
                // user may have changed there.
                if (drawerView == getActivity().findViewById(R.id.navigation_drawer_right)) {
                    Fragment currentFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                    if (currentFragment instanceof RateWatchFragment) {
                        ((RateWatchFragment) currentFragment).notifyUpdateParameters();
                    }
                }
            }

            // Only the first manual open stores the flag; commit writes it synchronously before
            // returning.
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (!isAdded()) {
                    return;
                }

                if (!mUserLearnedDrawer) {
                    // The user manually opened the drawer; store this flag to prevent auto-showing
                    // the navigation drawer automatically in the future.
                    mUserLearnedDrawer = true;
                    SharedPreferences sp = PreferenceManager
                            .getDefaultSharedPreferences(getActivity());
                    sp.edit().putBoolean(PREF_USER_LEARNED_DRAWER, true).commit();
                }

                getActivity().supportInvalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }


            // Runs on every drag step for either drawer and enforces that only one is open at a
            // time.
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                MainActivityInterface mainAct = (MainActivityInterface) getActivity();
                // The container must hold a RateWatchBaseFragment or nothing, or this cast throws.
                RateWatchBaseFragment fragment = (RateWatchBaseFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                View rightDrawerView = getActivity().findViewById(R.id.navigation_drawer_right);


                if (drawerView == rightDrawerView) {
                    // The right drawer is shut again immediately when there is no content
                    // fragment, the content does not use the right drawer, or the activity has no
                    // parameter to edit.
                    if (fragment == null || !fragment.needsRightSideDrawer() || mainAct.getParameter() == null) {
                        mDrawerLayout.closeDrawer(rightDrawerView);
                    }
                }

                View leftDrawerView = getActivity().findViewById(R.id.navigation_drawer);
                if (drawerView == leftDrawerView) {
                    mDrawerLayout.closeDrawer(rightDrawerView);
                }

                if (drawerView == rightDrawerView) {
                    mDrawerLayout.closeDrawer(leftDrawerView);
                }
            }
        };

        // If the user hasn't 'learned' about the drawer, open it to introduce them to the drawer.
        if (!mUserLearnedDrawer && !mFromSavedInstanceState) {
            // Auto-opens only on a fresh start for a user who has never opened the drawer, not
            // after rotation or restore.
            mDrawerLayout.openDrawer(mFragmentContainerView);
        }

        // Defer code dependent on restoration of previous instance state.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posting delays the indicator sync until the layout has restored whether each
                // drawer was open.
                mDrawerToggle.syncState();
            }
        });

        // Registering the toggle is what makes the overridden open, close and slide callbacks
        // above run.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    /**
     * Ignored entirely while logged out, so the checked row does not move. Otherwise marks the
     * row, closes the left drawer, and passes the row's selection to the host. A position outside
     * list makes list.get throw.
     */
    private void selectItem(int position) {

        MainActivityInterface mainAct = (MainActivityInterface) getActivity();
        if (!mainAct.isLoggedIn()) {
            return;
        }

        mCurrentSelectedPosition = position;
        if (mDrawerListView != null) {
            mDrawerListView.setItemChecked(position, true);
        }
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
        if (mCallbacks != null) {
            mCallbacks.onNavigationDrawerItemSelected(list.get(position).selection);
        }


    }


    /**
     * mCallbacks is still null here, because it starts null and onDetach clears it, so selectItem
     * only records the row and does not notify the host. The host becomes the listener just after.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        selectItem(mCurrentSelectedPosition);
        try {
            mCallbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the activity reference stops selectItem from calling into a detached host.
        mCallbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore the checked row after recreation.
        outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // mDrawerToggle exists only after setUp, so a configuration change before setUp would fail
        // here.
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * The title and navigation mode are reset only while the left drawer is open.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // If the drawer is open, show the global app actions in the action bar. See also
        // showGlobalContextActionBar, which controls the top-left area of the action bar.
        if (mDrawerLayout != null && isDrawerOpen()) {
            showGlobalContextActionBar();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home or up tap to open or close the drawer; other items fall
        // through.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Updates the action bar to show the global app 'context', rather than just what's in the
     * current screen.
     */
    private void showGlobalContextActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

    }

    /**
     * Returns the support action bar, which callers use without a null check.
     */
    private ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Swaps the container's fragment: the current one is detached, and a fragment already added
     * under fragmentTag is reattached instead of recreated, so its state survives. Returns the
     * shown fragment.
     */
    public RateWatchBaseFragment showFragment(Class fragmentClass, String fragmentTag, boolean addToBackStack) {
        // The container content is swapped in one transaction: detach the current fragment, then
        // add or attach the target.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        RateWatchBaseFragment currentFrag = (RateWatchBaseFragment) fragmentManager.findFragmentById(R.id.container);


        if (currentFrag != null) {
            // Detaching keeps the fragment and its state in the manager under its tag, so a later
            // call can reattach it.
            transaction.detach(currentFrag);
        }

        // Any fragment already added under this tag must be a RateWatchBaseFragment, or this cast
        // throws.
        RateWatchBaseFragment fragment = (RateWatchBaseFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            // Created through its no-argument constructor with no arguments bundle.
            fragment = (RateWatchBaseFragment) Fragment.instantiate(getActivity(), fragmentClass.getName(), null);
            transaction.add(R.id.container, fragment, fragmentTag);
        } else {
            transaction.attach(fragment);
        }

        if (addToBackStack)
            transaction.addToBackStack(null);

        // Allows the commit even after the activity has saved its state, at the cost of the change
        // being lost on restore. The commit runs later, so the returned fragment may not be
        // attached yet.
        transaction.commitAllowingStateLoss();

        restoreActionBar();
        // Swapping content also closes an open left drawer so the new screen is visible.
        if (isDrawerOpen()) {
            closeDrawer();
        }
        return fragment;
    }

    public void restoreActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(true);

    }

    @Override
    public void refreshData() {

    }

    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public interface NavigationDrawerCallbacks {
        /**
         * Called when an item in the navigation drawer is selected.
         */
        void onNavigationDrawerItemSelected(MainActivity.RateWatchMenuSelections pos);
    }

    /**
     * Uses two view types so recycled views always have the layout that matches their row type.
     */
    private class RateWatchMenuAdapter extends ArrayAdapter<RateWatchMenuItem> {
        private static final int NORMAL_MENU = 1;
        private static final int LOGIN_MENU = 0;

        public RateWatchMenuAdapter(Context context, List<RateWatchMenuItem> items) {
            // The layout id passed to the base class is 0 because getView inflates its own
            // layouts.
            super(context, 0, items);
            context.getAssets();
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {

            // Row 0 gets the account layout; every other row gets the icon-and-label layout.
            if (getItemViewType(position) == LOGIN_MENU) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.login_menu_item, parent, false);
                }
                setupLoginMenuItem(position, convertView, parent);

            } else {

                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.menu_item, parent, false);
                }

                setMenuItemState(position, convertView, parent);

            }

            return convertView;
        }

        /**
         * Fills the account row from the activity's profile picture and login state. While logged
         * out it draws disabled colours and also shows the login screen.
         */
        private void setupLoginMenuItem(int position, View ret, ViewGroup parent) {


            MainActivityInterface mainAct = (MainActivityInterface) getActivity();
            ImageView headerPic = (ImageView) ret.findViewById(R.id.menu_item_img);
            headerPic.setImageBitmap(mainAct.getProfilePic());


            TextView title = (TextView) ret.findViewById(R.id.menu_item_text1);
            TextView data = (TextView) ret.findViewById(R.id.menu_item_text2);
            int bgColor, textColor;

            if (!mainAct.isLoggedIn()) {

                bgColor = getResources().getColor(R.color.bg_menu_item);
                textColor = getResources().getColor(R.color.menu_text_disabled);
                ret.setBackgroundColor(bgColor);

                title.setBackgroundColor(bgColor);
                title.setTextColor(textColor);
                title.setText(getResources().getString(R.string.not_logged));


                data.setBackgroundColor(bgColor);
                data.setTextColor(textColor);
                data.setText("");
                getActivity().getSharedPreferences("RateWatchPreferences", Context.MODE_PRIVATE);


                // Runs whenever row 0 is drawn while logged out, which can happen many times. The
                // fixed tag makes later calls reattach the same login fragment rather than add
                // another.
                showFragment(LoginFragment.class,MainActivity.RateWatchMenuSelections.LOGIN.toString() , false);


            } else {


                // The parent passed to getView is the drawer ListView, whose checked state decides
                // the highlight.
                ListView lv = (ListView) parent;
                if (lv.isItemChecked(position)) {

                    bgColor = getResources().getColor(R.color.bg_menu_active);
                    textColor = getResources().getColor(R.color.menu_text_active);
                    ret.setBackgroundColor(bgColor);

                    title.setBackgroundColor(bgColor);
                    title.setTextColor(textColor);
                    title.setText(getResources().getString(R.string.logged_as));


                    data.setBackgroundColor(bgColor);
                    data.setTextColor(textColor);
                    data.setText(mainAct.getUserName());

                } else {
                    bgColor = getResources().getColor(R.color.bg_menu_item);
                    textColor = getResources().getColor(R.color.menu_text_normal);
                    ret.setBackgroundColor(bgColor);

                    title.setBackgroundColor(bgColor);
                    title.setTextColor(textColor);
                    title.setText(getResources().getString(R.string.logged_as));


                    data.setBackgroundColor(bgColor);
                    data.setTextColor(textColor);
                    data.setText(mainAct.getUserName());
                }

            }

        }

        /**
         * Chooses one of three styles: disabled colours and icon while logged out whatever is
         * checked, otherwise active when the row is checked and normal when not.
         */
        private void setMenuItemState(int position, View view, ViewGroup parent) {
            RateWatchMenuItem item = getItem(position);
            MainActivityInterface mainAct = (MainActivityInterface) getActivity();


            if (!mainAct.isLoggedIn()) {
                view.setBackgroundColor(getResources().getColor(R.color.bg_menu_item));

                TextView menuTextView = (TextView) view.findViewById(R.id.menu_item_text);
                menuTextView.setBackgroundColor(getResources().getColor(R.color.bg_menu_item));
                menuTextView.setTextColor(getResources().getColor(R.color.menu_text_disabled));
                menuTextView.setText(item.text);

                ImageView itemImg = (ImageView) view.findViewById(R.id.menu_item_img);
                itemImg.setImageDrawable(getResources().getDrawable(item.disabledResourceId));

            } else {
                ListView lv = (ListView) parent;
                if (lv.isItemChecked(position)) {
                    view.setBackgroundColor(getResources().getColor(R.color.bg_menu_active));

                    TextView menuTextView = (TextView) view.findViewById(R.id.menu_item_text);
                    menuTextView.setBackgroundColor(getResources().getColor(R.color.bg_menu_active));
                    menuTextView.setTextColor(getResources().getColor(R.color.menu_text_active));
                    menuTextView.setText(item.text);

                    ImageView itemImg = (ImageView) view.findViewById(R.id.menu_item_img);
                    itemImg.setImageDrawable(getResources().getDrawable(item.activeResourceId));
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.bg_menu_item));

                    TextView menuTextView = (TextView) view.findViewById(R.id.menu_item_text);
                    menuTextView.setBackgroundColor(getResources().getColor(R.color.bg_menu_item));
                    menuTextView.setTextColor(getResources().getColor(R.color.menu_text_normal));
                    menuTextView.setText(item.text);

                    ImageView itemImg = (ImageView) view.findViewById(R.id.menu_item_img);
                    itemImg.setImageDrawable(getResources().getDrawable(item.normalResourceId));
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only row 0 is the account row; for example row 3, ALERTS, returns NORMAL_MENU.
            if (position == 0)
                return LOGIN_MENU;
            else
                return NORMAL_MENU;

        }

        @Override
        public int getViewTypeCount() {
            // Must stay equal to the number of distinct values getItemViewType can return, 0 and
            // 1.
            return 2;
        }
    }


    /**
     * Holds one row's label, its three icon resources and the selection sent to the host when the
     * row is tapped.
     */
    private class RateWatchMenuItem {

        public String text;
        public int normalResourceId;
        public int disabledResourceId;
        public int activeResourceId;
        public MainActivity.RateWatchMenuSelections selection;


        public RateWatchMenuItem(String text, int normalResourceId, int activeResourceId, int disabledResourceId, MainActivity.RateWatchMenuSelections selection) {
            this.text = text;
            this.normalResourceId = normalResourceId;
            this.activeResourceId = activeResourceId;
            this.disabledResourceId = disabledResourceId;
            this.selection = selection;
        }
    }
}
