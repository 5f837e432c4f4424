package com.mirevio.ratewatch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.mirevio.ratewatch.fragments.ChangePasswordFragment;
import com.mirevio.ratewatch.fragments.CommentaryFragment;
import com.mirevio.ratewatch.fragments.DaywatchFragment;
import com.mirevio.ratewatch.fragments.EdgeCallLogFragment;
import com.mirevio.ratewatch.fragments.EdgeViewsFragment;
import com.mirevio.ratewatch.fragments.LendersFragment;
import com.mirevio.ratewatch.fragments.LoginFragment;
import com.mirevio.ratewatch.fragments.LogoutFragment;
import com.mirevio.ratewatch.fragments.MarketIndicesFromLendersFragment;
import com.mirevio.ratewatch.fragments.NavigationDrawerFragment;
import com.mirevio.ratewatch.fragments.RateWatchBaseFragment;
import com.mirevio.ratewatch.fragments.RateWatchFragment;
import com.mirevio.ratewatch.fragments.RateWatchParameterFragment;
import com.mirevio.ratewatch.fragments.RatewatchAlertsFragment;
import com.mirevio.ratewatch.fragments.SSOFragment;
import com.mirevio.ratewatch.fragments.SettingsFragment;
import com.mirevio.ratewatch.utils.Parameter;
import com.mirevio.ratewatch.utils.RateWatchFormatter;
import com.mirevio.ratewatch.utils.Worker;
import com.mirevio.ratewatch.webservices.AlertSettingsData;
import com.mirevio.ratewatch.webservices.DefaultBond;
import com.mirevio.ratewatch.webservices.IWsdl2CodeEvents;
import com.mirevio.ratewatch.webservices.RWLive;
import com.mirevio.ratewatch.webservices.RateWatchLoginResult;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

/**
 * The only activity: the container with the current screen, the menu drawer on the left and the
 * chart parameters on the right. It keeps the signed-in user and the home chart's parameters.
 */
public class MainActivity extends AppCompatActivity implements MainActivityInterface,
        NavigationDrawerFragment.NavigationDrawerCallbacks, IWsdl2CodeEvents {

    /**
     * Ordinals 0 to 9 are the drawer rows in NavigationDrawerFragment's order, so the order must
     * not change; LOGIN and CHANGE_PASSWORD are only used as fragment tags.
     */
    public enum RateWatchMenuSelections {
        LOGOUT,
        RATE_WATCH,
        DAY_WATCH,
        ALERTS,
        EDGE_VIEWS,
        COMMENTARY,
        LENDERS,
        MORTGAGE_MARKET_INDICES_FROM_LENDERS,
        EDGE_CALL_LOG,
        SETTINGS,
        LOGIN,
        CHANGE_PASSWORD
    }

    /**
     * How often the screen in the container is told to reload, when it is an AutoRefresh one.
     */
    public static final long REFRESH_INTERVAL_MS = 60000;

    /**
     * Device type sent with the login and the push registration, as SSOFragment sends it.
     */
    private static final int DEVICE_TYPE = 2;

    /**
     * The home chart's bond and coupon until the service's default bond arrives after sign-in.
     */
    public static final int DEFAULT_BOND_TYPE = 1;
    public static final double DEFAULT_COUPON = 5.5;

    /**
     * "ONE MONTH" of RateWatchParameterFragment's time choices, used until one is stored.
     */
    public static final int DEFAULT_TIME_LINE = 42;

    /**
     * In this class it is set only by a status 0 login result and cleared only by logout.
     */
    public boolean isLoggedIn = false;
    /**
     * 0 while signed out; the login result sets it and logout resets it.
     */
    public int mUserID = 0;
    public int mSessionID = 0;
    public NavigationDrawerFragment mNavigationDrawerFragment;

    private Bitmap mProfilePic = null;
    private Parameter mParameter = null;
    private int mBondType = DEFAULT_BOND_TYPE;
    private double mCoupon = DEFAULT_COUPON;
    // The default bond's name from the service, for the title until the parameters have loaded.
    private String mBondName = "";
    private int mTimeLine = DEFAULT_TIME_LINE;
    // No analysis lines until the user picks some.
    private int mDMASelections = 0;

    /**
     * Created with the activity on the main thread, so the refresh runs on the UI thread.
     */
    private final Handler mRefreshHandler = new Handler();
    private final Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof RateWatchBaseFragment.AutoRefresh) {
                ((RateWatchBaseFragment.AutoRefresh) fragment).timeToRefresh();
            }
            // Reposts itself, so the refresh repeats every interval until onPause removes it. It
            // is rescheduled even when the screen is not an AutoRefresh one.
            mRefreshHandler.postDelayed(this, REFRESH_INTERVAL_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is inflated, so fragments created from it already see the stored
        // time choice.
        mTimeLine = PreferenceManager.getDefaultSharedPreferences(this)
                .getInt(RateWatchParameterFragment.TIME_CHOICE_VALUE, DEFAULT_TIME_LINE);

        setContentView(R.layout.activity_main);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // Registered before any screen resumes, so the first screen is styled too. The false keeps
        // child fragments out, so they cannot restyle the bar.
        fragmentManager.registerFragmentLifecycleCallbacks(mScreenStyle, false);
        // A screen added over another leaves that one resumed, so popping it fires no resume. This
        // restyles whatever is left in the container.
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                applyScreenStyle(fragmentManager.findFragmentById(R.id.container));
            }
        });

        // While signed out the drawer itself puts the login screen in the container when it first
        // draws its rows, and closes itself then; set up after that, so that setUp's opening of
        // the drawer on first launch stays.
        mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mNavigationDrawerFragment.setUp(R.id.navigation_drawer, drawerLayout);
            }
        });

        // After recreation the fragment manager restores the parameter fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.navigation_drawer_right, RateWatchParameterFragment.newInstance())
                    .commit();
        }
    }

    /**
     * Whichever way a screen comes into the container (the drawer, another screen, the back
     * stack), its title, action bar background and status bar colour are applied once it resumes,
     * or once a screen added over it is popped.
     */
    private final FragmentManager.FragmentLifecycleCallbacks mScreenStyle = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            // The drawers' fragments also resume, and they must not restyle the action bar.
            if (f.getId() == R.id.container)
                applyScreenStyle(f);
        }
    };

    private void applyScreenStyle(Fragment f) {
        // Other fragments, or null when the container is empty, keep the current style.
        if (!(f instanceof RateWatchBaseFragment))
            return;
        RateWatchBaseFragment fragment = (RateWatchBaseFragment) f;
        // On the support action bar: once a screen sets its title there, the bar no longer
        // follows the activity's title.
        int titleId = fragment.getTitleId();
        // A title id of 0 keeps whatever title the bar shows.
        if (titleId != 0) {
            getSupportActionBar().setTitle(titleId);
        }
        getSupportActionBar().setBackgroundDrawable(fragment.getTitleDrawable());

        // API 21 or newer
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // The status bar colour only takes effect with system bar backgrounds drawn and
            // translucency cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(fragment.getStatusBarColor());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first refresh comes one interval after resuming, not at once.
        mRefreshHandler.postDelayed(mRefreshRunnable, REFRESH_INTERVAL_MS);
    }

    @Override
    protected void onPause() {
        // Removed here because onResume posts it again; otherwise the runnables would pile up.
        mRefreshHandler.removeCallbacks(mRefreshRunnable);
        super.onPause();
    }

    /**
     * The reverse of NavigationDrawerFragment.determineMenuSelection; the drawer only calls this
     * while signed in, so row 0 is the logout screen.
     */
    @Override
    public void onNavigationDrawerItemSelected(RateWatchMenuSelections selection) {
        Class fragmentClass;
        switch (selection) {
            case LOGOUT:
                fragmentClass = LogoutFragment.class;
                break;
            case RATE_WATCH:
                fragmentClass = RateWatchFragment.class;
                break;
            case DAY_WATCH:
                fragmentClass = DaywatchFragment.class;
                break;
            case ALERTS:
                fragmentClass = RatewatchAlertsFragment.class;
                break;
            case EDGE_VIEWS:
                fragmentClass = EdgeViewsFragment.class;
                break;
            case COMMENTARY:
                fragmentClass = CommentaryFragment.class;
                break;
            case LENDERS:
                fragmentClass = LendersFragment.class;
                break;
            case MORTGAGE_MARKET_INDICES_FROM_LENDERS:
                fragmentClass = MarketIndicesFromLendersFragment.class;
                break;
            case EDGE_CALL_LOG:
                fragmentClass = EdgeCallLogFragment.class;
                break;
            // LOGIN or CHANGE_PASSWORD would also land here and open the settings screen.
            default: // SETTINGS
                fragmentClass = SettingsFragment.class;
                break;
        }
        // The enum name, e.g. "RATE_WATCH", is the tag, the same one the other showFragment calls
        // use.
        showFragment(fragmentClass, selection.toString(), false);
    }

    /**
     * Swaps the container's fragment through NavigationDrawerFragment.showFragment.
     */
    public void showFragment(Class fragmentClass, String tag, boolean addToBackStack) {
        RateWatchBaseFragment fragment = mNavigationDrawerFragment.showFragment(fragmentClass, tag, addToBackStack);

        // Rows are inert while signed out, and redrawing row 0 then would show the login screen
        // again, so the checked row is only synced while signed in.
        if (isLoggedIn) {
            mNavigationDrawerFragment.determineMenuSelection(fragment);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Account
    // ---------------------------------------------------------------------------------------------

    @Override
    public int getUserID() {
        return mUserID;
    }

    /**
     * The name LoginFragment stored for the last sign-in, by password or single sign-on; "" while
     * signed out.
     */
    @Override
    public String getUserName() {
        if (!isLoggedIn)
            return "";
        return getSharedPreferences("RateWatchPreferences", Context.MODE_PRIVATE).getString("RateWatchLoginName", "");
    }

    /**
     * The downloaded head shot; null until there is one, when the picture views show the
     * placeholder their layouts give as background.
     */
    @Override
    public Bitmap getProfilePic() {
        return mProfilePic;
    }

    @Override
    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    /**
     * The result arrives in Wsdl2CodeFinished; with RWUtils.USE_DEV_LOGIN RWLive signs in at the
     * Edge dev service instead.
     */
    @Override
    public void login(String userName, String password) throws Exception {
        RWLive rw = new RWLive(this);
        rw.setUrl(RWLive.RW_URL);
        rw.RateWatchLoginDeviceAsync(userName, password, DEVICE_TYPE, this);
    }

    @Override
    public void logout() {
        // Captured before the fields are reset below, because the background call runs later.
        final int userId = mUserID;
        final int sessionId = mSessionID;
        // The local sign-out below happens at once, whatever the service answers.
        Worker.doWork(new Runnable() {
            @Override
            public void run() {
                RWLive rw = new RWLive();
                rw.setUrl(RWLive.RW_URL);
                rw.RateWatchLogout(userId, sessionId);
            }
        });

        isLoggedIn = false;
        mUserID = 0;
        mSessionID = 0;
        mProfilePic = null;
        mNavigationDrawerFragment.refresh();
        showFragment(LoginFragment.class, RateWatchMenuSelections.LOGIN.toString(), false);
    }

    @Override
    public void displayChangePassword() {
        showFragment(ChangePasswordFragment.class, RateWatchMenuSelections.CHANGE_PASSWORD.toString(), false);
    }

    /**
     * Saves in the background; the calling screen goes back to the settings list by itself.
     */
    @Override
    public void submitSettings(final AlertSettingsData settings) {
        // The answer of SetAlertSettings is not read here.
        Worker.doWork(new Runnable() {
            @Override
            public void run() {
                RWLive rw = new RWLive();
                rw.setUrl(RWLive.RW_URL);
                rw.SetAlertSettings(settings);
            }
        });
    }

    /**
     * Registers this install's push token for the signed-in user.
     */
    public void registerFCM() {
        final int userId = mUserID;
        // getToken can return null while no token has been issued yet; the value is passed on as
        // it is.
        final String token = FirebaseInstanceId.getInstance().getToken();
        Worker.doWork(new Runnable() {
            @Override
            public void run() {
                RWLive rw = new RWLive();
                rw.setUrl(RWLive.RW_URL);
                rw.registerDevice(userId, token, DEVICE_TYPE);
            }
        });
    }

    // ---------------------------------------------------------------------------------------------
    // Login results (IWsdl2CodeEvents), handled as SSOFragment handles its login
    // ---------------------------------------------------------------------------------------------

    @Override
    public void Wsdl2CodeStartedRequest() {
    }

    /**
     * Arrives on the UI thread from the login task.
     */
    @Override
    public void Wsdl2CodeFinished(String methodName, Object data) {
        if ("GetDefaultBond".equals(methodName)) {
            // Asked for after each sign-in, here and in SSOFragment: the home chart's bond.
            DefaultBond bond = (DefaultBond) data;
            // The service's default bond replaces any bond and coupon chosen before it arrived.
            mBondType = bond.type;
            mCoupon = bond.coupon;
            mBondName = bond.name;
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            // Only the home chart is told; other screens read the new values when they next ask.
            if (fragment instanceof RateWatchFragment) {
                ((RateWatchFragment) fragment).notifyUpdateParameters();
            }
            return;
        }
        // Any other method name is ignored.
        if (!"RateWatchLoginDevice".equals(methodName))
            return;

        RateWatchLoginResult result = (RateWatchLoginResult) data;
        // Only statuses 0 to 9 are handled; any other value changes nothing and shows no dialog.
        switch (result.status) {
            case 0: {
                isLoggedIn = true;
                mUserID = result.uID;
                mSessionID = result.sessionId;
                // Written before the notification service is started below, which reads it as its
                // user.
                getSharedPreferences("RateWatchPreferences", Context.MODE_PRIVATE).edit().putInt("USERID", mUserID).commit();

                startService(new Intent(this, AndroidNotificationService.class));

                // A null or malformed URL, or a failed download, ends with the placeholder kept.
                new ImageDownloader(this).execute(result.ImageURL);

                registerFCM();

                RWLive rw = new RWLive(this);
                rw.setUrl(RWLive.RW_URL);
                try {
                    // The answer comes back to Wsdl2CodeFinished as "GetDefaultBond".
                    rw.GetDefaultBondAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Redrawn after isLoggedIn is set, so the drawer shows its signed-in rows.
                mNavigationDrawerFragment.refresh();

                // A forced change shows the password screen instead of the home chart.
                if (result.forcePasswordChange) {
                    showFragment(ChangePasswordFragment.class, RateWatchMenuSelections.CHANGE_PASSWORD.toString(), false);
                } else {
                    showFragment(RateWatchFragment.class, RateWatchMenuSelections.RATE_WATCH.toString(), false);
                }
            }
            break;
            case 1:
                SSOFragment.showLoginErrorConfirmationDialog("Error - User Id", "Invalid user id.", 0, 0, this);
                break;
            case 2:
                SSOFragment.showLoginErrorConfirmationDialog("Error - Password", "Invalid password.", 0, 0, this);
                break;
            case 3:
                SSOFragment.showLoginErrorConfirmationDialog("Error - Login", " Login error..", 0, 0, this);
                break;
            case 4:
                SSOFragment.showLoginErrorConfirmationDialog("Error - Connections", "Maximum connections exceeded.", 0, 0, this);
                break;
            case 5:
                SSOFragment.showLoginErrorConfirmationDialog("Error - Attempts", "Maximum attempts exceeded.", 0, 0, this);
                break;
            case 6:
                SSOFragment.showLoginErrorConfirmationDialog("Error - Authorization", "Not authorized.", 0, 0, this);
                break;
            case 7:
                // The only status that passes the user id on to the dialog.
                SSOFragment.showLoginErrorConfirmationDialog("Password Expired", "Your login password has Expired. Please reset your password.", 1, result.uID, this);
                break;
            case 8:
                SSOFragment.showLoginErrorConfirmationDialog("Error - Trial Expiration", "Free trial expired.", 0, 0, this);
                break;
            case 9:
                SSOFragment.showLoginErrorConfirmationDialog("Error - Connection", "Network connection error", 0, 0, this);
                break;
        }
    }

    /**
     * Arrives on the login task's background thread, so the dialog is shown from the UI thread.
     */
    @Override
    public void Wsdl2CodeFinishedWithException(Exception ex) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No dialog once the activity is finishing.
                if (!isFinishing()) {
                    SSOFragment.showLoginErrorConfirmationDialog("Error - Connection", "Network connection error", 0, 0, MainActivity.this);
                }
            }
        });
    }

    @Override
    public void Wsdl2CodeEndedRequest() {
    }

    // ---------------------------------------------------------------------------------------------
    // Home chart parameters
    // ---------------------------------------------------------------------------------------------

    @Override
    public int getRateWatchBondType() {
        return mBondType;
    }

    @Override
    public void setRateWatchBondType(int bondType) {
        mBondType = bondType;
    }

    @Override
    public double getRateWatchCoupon() {
        return mCoupon;
    }

    @Override
    public void setRateWatchCoupon(double coupon) {
        mCoupon = coupon;
    }

    @Override
    public int getRateWatchTimeLine() {
        return mTimeLine;
    }

    @Override
    public void setRateWatchTimeLine(int days) {
        mTimeLine = days;
    }

    @Override
    public int getDMASelections() {
        return mDMASelections;
    }

    @Override
    public void setDMASelections(int selections) {
        mDMASelections = selections;
    }

    /**
     * Bond name and coupon, e.g. "FNMA 30YR 5.5%"; until the parameters have loaded the name is
     * the default bond's, or empty before that has arrived.
     */
    @Override
    public String getRateWatchBondDisplayTitle() {
        String bondName = mBondName;
        if (mParameter != null) {
            // If several names carry the bond type, the last one wins. If none does, the default
            // bond's name stays.
            for (String name : mParameter.bonds) {
                if (mParameter.bondTypes.get(name) == mBondType)
                    bondName = name;
            }
        }
        return bondName + " " + RateWatchFormatter.formatPercent(mCoupon);
    }

    @Override
    public void showParamsView() {
        mNavigationDrawerFragment.openRightDrawer();
    }

    @Override
    public Parameter getParameter() {
        return mParameter;
    }

    @Override
    public void updateParameter(Parameter parameter) {
        mParameter = parameter;
        // The right drawer holds the parameter fragment added in onCreate, or the one restored
        // with the activity.
        RateWatchParameterFragment fragment = (RateWatchParameterFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer_right);
        fragment.setParameter(parameter);
    }

    /**
     * Market indices opened from the drawer row.
     */
    public void setMMIMenuSelection() {
        // Ordinals double as drawer positions, which is why the enum order is fixed.
        mNavigationDrawerFragment.setCheckedItemPosition(RateWatchMenuSelections.MORTGAGE_MARKET_INDICES_FROM_LENDERS.ordinal());
    }

    /**
     * Market indices opened from the lenders screen, which stays the checked row.
     */
    public void setMMIFromLendersMenuSelection() {
        mNavigationDrawerFragment.setCheckedItemPosition(RateWatchMenuSelections.LENDERS.ordinal());
    }

    /**
     * Downloads the head shot at the given URL, makes it the profile picture and redraws the
     * drawer. Holds the activity weakly, so a finished activity is not kept alive.
     */
    public static class ImageDownloader extends AsyncTask<String, Void, Bitmap> {

        private WeakReference<MainActivity> mActivityRef;

        public ImageDownloader(MainActivity activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            try {
                InputStream in = new URL(params[0]).openStream();
                // decodeStream gives null for data that is no image, which keeps the placeholder.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                return bitmap;
            } catch (Exception e) {
                // A missing or unreadable image keeps the placeholder.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            MainActivity activity = mActivityRef.get();
            // Runs on the UI thread. A null bitmap leaves the current picture and drawer as they
            // are.
            if (activity != null && result != null) {
                activity.mProfilePic = result;
                activity.mNavigationDrawerFragment.refresh();
            }
        }
    }
}
