/*
 * Shows the signed-in user's picture and name, both taken from the host activity through
 * MainActivityInterface, with buttons to log out and to change the password. Logging out may first
 * replace the container with an SSOFragment in logout mode, then always calls the activity's
 * logout. The global RWUtils.isUserSSO flag hides the change-password button, but its click
 * listener is set either way.
 */
package com.mirevio.ratewatch.fragments;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirevio.ratewatch.MainActivityInterface;
import com.mirevio.ratewatch.R;
import com.mirevio.ratewatch.utils.RWUtils;

public class LogoutFragment extends RateWatchBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logout, container, false);
        ImageView profilePic = (ImageView) view.findViewById(R.id.profile_pic);
        // The host activity must implement MainActivityInterface, or this cast throws
        // ClassCastException.
        MainActivityInterface activity = (MainActivityInterface) getActivity();

        profilePic.setImageBitmap(activity.getProfilePic());

        TextView name = (TextView) view.findViewById(R.id.name);
        name.setText(activity.getUserName());

        TextView version = (TextView) view.findViewById(R.id.version_text);
        version.setText("v1.4.21");

        Button btn = (Button) view.findViewById(R.id.logout_button);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivityInterface activity = (MainActivityInterface) getActivity();

                String userName = activity.getUserName();
                // With SSO enabled and a name lacking "@client-sso", the SSO logout screen is
                // committed before activity.logout() runs. Both happen in the same click.
                if (RWUtils.SSO_ENABLED && !userName.toLowerCase().contains("@client-sso")) {
                    ssoLogin(userName, true);
                }
                activity.logout();
            }
        });

        Button postLogoutButton = (Button) view.findViewById(R.id.change_button);
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        if(RWUtils.isUserSSO)
            postLogoutButton.setVisibility(View.INVISIBLE);
        postLogoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivityInterface activity = (MainActivityInterface) getActivity();
                activity.displayChangePassword();
            }
        });

        return view;
    }

    /**
     * Same argument bundle as the login screen's, with IS_DEV taken from the current global dev
     * flag. replace without a back-stack entry removes this fragment.
     */
    private void ssoLogin(String userName, boolean ssoLogout) {
        SSOFragment fragment = new SSOFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SSOFragment.USERNAME, userName);
        bundle.putBoolean(SSOFragment.IS_DEV, RWUtils.USE_DEV_LOGIN);
        bundle.putBoolean(SSOFragment.IS_LOGOUT, ssoLogout);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment).commit();
    }

    @Override
    public Drawable getTitleDrawable() {
        return new ColorDrawable(getResources().getColor(R.color.title_main_color));
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.title_main_dark);
    }

    @Override
    public int getTitleId() {
        return R.string.app_name;
    }

    @Override
    public void refreshData() {}

}
