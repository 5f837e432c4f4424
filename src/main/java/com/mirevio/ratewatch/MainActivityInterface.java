package com.mirevio.ratewatch;

import android.graphics.Bitmap;

import com.mirevio.ratewatch.utils.Parameter;
import com.mirevio.ratewatch.webservices.AlertSettingsData;

/**
 * What the screens ask of the activity that hosts them: the signed-in user, the home chart's
 * parameters and the account actions.
 */
public interface MainActivityInterface {

    /**
     * In MainActivity, 0 while nobody is signed in.
     */
    int getUserID();

    String getUserName();

    Bitmap getProfilePic();

    boolean isLoggedIn();

    /**
     * Returns before the answer arrives; MainActivity handles it in Wsdl2CodeFinished.
     */
    void login(String userName, String password) throws Exception;

    void logout();

    void displayChangePassword();

    void submitSettings(AlertSettingsData settings);

    int getRateWatchBondType();

    void setRateWatchBondType(int bondType);

    double getRateWatchCoupon();

    void setRateWatchCoupon(double coupon);

    int getRateWatchTimeLine();

    /**
     * Takes one of RateWatchParameterFragment's time choices, such as DEFAULT_TIME_LINE.
     */
    void setRateWatchTimeLine(int days);

    int getDMASelections();

    void setDMASelections(int selections);

    String getRateWatchBondDisplayTitle();

    void showParamsView();

    Parameter getParameter();

    void updateParameter(Parameter parameter);
}
