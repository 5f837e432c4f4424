/*
 * Shows the sign-in screen. It fills the user name and password fields from the
 * RateWatchPreferences store, decides whether the name should use single sign-on, and sends the
 * sign-in button either to an SSOFragment or to the host activity's login. Every listener shares
 * the isSSO flag: setSSO recomputes it from the name alone, RWLive.IsUserSSO asks the service, and
 * setSSOUI must run after either one to redraw the button, the password field and the reset
 * controls. A Prod/Dev toggle appears only for names accepted by isEmailForDev. It flips the
 * global RWUtils.USE_DEV_LOGIN, which later chooses the SSO environment and the password-reset
 * endpoint. Password reset runs on a background AsyncTask and reports the result through a toast.
 */
package com.mirevio.ratewatch.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mirevio.ratewatch.MainActivityInterface;
import com.mirevio.ratewatch.R;
import com.mirevio.ratewatch.WebViewActivity;
import com.mirevio.ratewatch.utils.RWUtils;
import com.mirevio.ratewatch.webservices.RWLive;
import com.mirevio.ratewatch.webservices.ServiceRequestResult;

import java.lang.ref.WeakReference;

public class LoginFragment extends RateWatchBaseFragment {
    private static final String TERMS_URL = "http://edge.terms-host.example/edgeMobileservice/ratewatch/rwTerms.html";
    RWLive rwLive;
    /**
     * True when the current name should sign in through single sign-on. handleLogin and
     * handleReset read it, and setSSOUI redraws the screen from it.
     */
    boolean isSSO = false;
    /**
     * Name loaded from preferences. afterTextChanged skips the local recheck while the field still
     * equals it. Focusing the field empties it, so every later edit triggers a recheck.
     */
    String defUserName = "";
    /**
     * Starts true and is set true whenever the name field gains focus. While it is true,
     * handleLogin and handleReset ask the service about SSO before acting, because the check that
     * runs when focus leaves may not have happened yet.
     */
    boolean isUserNameEditing = true;
    /**
     * Kept because setSSO and setSSOUI run inside onCreateView, before getView() can return this
     * layout.
     */
    View rootView = null;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * Inflates the layout, restores the saved name and password, works out the first SSO state,
     * and wires every listener. Each listener changes isSSO and the global dev flag on the UI
     * thread.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rwLive = new RWLive();
        // The rebrand flag chooses one of two layouts. Both must contain every id looked up below,
        // or findViewById returns null and the calls that follow fail.
        rootView = inflater.inflate(RWUtils.ENABLE_REBRAND ? R.layout.fragment_main_rebrand : R.layout.fragment_main, container, false);
        setHasOptionsMenu(true);
        // Retaining the instance keeps fields such as isSSO and defUserName across configuration
        // changes.
        setRetainInstance(true);

        SharedPreferences prefs = getActivity().getSharedPreferences("RateWatchPreferences", Context.MODE_PRIVATE);
        defUserName = prefs.getString("RateWatchLoginName", "");
        String pwd = prefs.getString("RateWatchPassword", "");

        Button btn = (Button) rootView.findViewById(R.id.login_button);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleLogin();
            }
        });

        final EditText etName = (EditText) rootView.findViewById(R.id.username);
        etName.setText(defUserName);
        //first check the user name locally
        setSSO();
        // The service is asked only when the local rule found no SSO. With no stored name, the
        // service still receives an empty string.
        if (!isSSO) {
            //check the user from Status Service if it might have SSO
            isSSO = RWLive.IsUserSSO(etName.getText().toString());
        }
        // Needed again because IsUserSSO may have changed isSSO after setSSO already drew the
        // screen.
        setSSOUI();

        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focus arrives, defUserName is cleared so that afterTextChanged runs setSSO
                // on each edit, even if the text returns to the stored name.
                if (hasFocus) {
                    isUserNameEditing = true;
                    defUserName = "";
                } else {
                    {
                        // Leaving the field marks the service check as done for handleLogin. The
                        // service is only consulted when the local rule did not already find SSO.
                        isUserNameEditing = false;
                        if (!isSSO) {
                            isSSO = RWLive.IsUserSSO(etName.getText().toString());
                            setSSOUI();
                        }
                    }
                }
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setSSO starts by resetting isSSO. Skipping it while the text equals defUserName
                // keeps a service-provided result for the stored name.
                if (!defUserName.equals(etName.getText().toString()))
                    setSSO();
                // The toggle's click listener is set again on every text change. It swaps the
                // label between Prod and Dev, mirrors that into RWUtils.USE_DEV_LOGIN, then
                // rechecks SSO for the chosen environment.
                final Button button = (Button) rootView.findViewById(R.id.sandbox_selection_button);
                if (isEmailForDev(etName.getText().toString().toLowerCase())) {
                    button.setVisibility(View.VISIBLE);
                    button.setText(RWUtils.USE_DEV_LOGIN ? "Dev" : "Prod");

                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (button.getText().toString().contains("Prod")) {
                                RWUtils.USE_DEV_LOGIN = true;
                                button.setText("Dev");
                            } else {
                                RWUtils.USE_DEV_LOGIN = false;
                                button.setText("Prod");
                            }
                            setSSO();
                            if (!isSSO) {
                                //check the user from Status Service if it might have SSO
                                isSSO = RWLive.IsUserSSO(etName.getText().toString());
                                setSSOUI();
                            }
                        }
                    });
                } else {
                    // Names that do not match hide the toggle and force production, so a Dev
                    // choice made for one user does not carry over to the next.
                    button.setVisibility(View.GONE);
                    RWUtils.USE_DEV_LOGIN = false;
                }
            }
        });

        final EditText etPwd = (EditText) rootView.findViewById(R.id.password);
        etPwd.setText(pwd);
        final Button sandboxButton = (Button) rootView.findViewById(R.id.sandbox_selection_button);

        // Sets up the same toggle for the restored name, because the text watcher was added after
        // setText and did not fire for it.
        if (isEmailForDev(etName.getText().toString().toLowerCase())) {
            sandboxButton.setText(RWUtils.USE_DEV_LOGIN ? "Dev" : "Prod");
            sandboxButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sandboxButton.getText().toString().contains("Prod")) {
                        RWUtils.USE_DEV_LOGIN = true;
                        sandboxButton.setText("Dev");
                    } else {
                        RWUtils.USE_DEV_LOGIN = false;
                        sandboxButton.setText("Prod");
                    }
                    setSSO();
                    isSSO = RWLive.IsUserSSO(etName.getText().toString());
                    setSSOUI();
                }
            });
        } else {
            sandboxButton.setVisibility(View.GONE);
            RWUtils.USE_DEV_LOGIN = false;
        }

        Button btnReset = (Button) rootView.findViewById(R.id.reset_button);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleReset();
            }
        });

        TextView txtVersion = (TextView) rootView.findViewById(R.id.app_version);
        txtVersion.setText("Version: 1.4.21");

        TextView txtTandC = (TextView) rootView.findViewById(R.id.terms_conditions);
        txtTandC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up to Android M, the terms page opens in WebViewActivity with its URL and title
                // passed as extras. Newer versions push TermsAndConditionsFragment onto the back
                // stack instead.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString(WebViewActivity.URL_PARAMETER, TERMS_URL);
                    extras.putString(WebViewActivity.TITLE_PARAMETER, getString(R.string.terms_and_conditions));
                    intent.putExtras(extras);
                    startActivity(intent);
                } else {
                    toTnCFragment();
                }
            }
        });

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void refreshData() {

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

    /**
     * Clearing the menu removes any items added by the activity or by earlier fragments, so this
     * screen shows no options.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    /**
     * An empty name stops with a toast. If SSO is not yet known and the name was being edited, the
     * service is asked once. A password is required only for non-SSO users. The name is saved and
     * the stored password removed before either path runs, and any exception from those calls
     * becomes a long toast.
     */
    private void handleLogin() {
        View view = getView();
        final EditText etName = (EditText) view.findViewById(R.id.username);
        final SharedPreferences prefs = getActivity().getSharedPreferences("RateWatchPreferences", Context.MODE_PRIVATE);
        if (etName.getText() == null || etName.getText().length() == 0) {
            Toast.makeText(getActivity(), R.string.empty_username, Toast.LENGTH_SHORT).show();
            return;
        }
        final String userName = etName.getText().toString();

        EditText etPwd = (EditText) view.findViewById(R.id.password);
        if (!isSSO) {
            if (isUserNameEditing) {
                isSSO = RWLive.IsUserSSO(userName);
                setSSOUI();
                // Cleared so that a second tap does not query the service again unless the field
                // regains focus.
                isUserNameEditing = false;
            }
            if (!isSSO) {
                if (etPwd.getText() == null || etPwd.getText().length() == 0) {
                    Toast.makeText(getActivity(), R.string.empty_password, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // getCurrentFocus can be null when no view has focus, so the keyboard is hidden only when
        // a focused window token exists.
        View focusView = getActivity().getCurrentFocus();
        if (focusView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        try {
            // commit writes synchronously. The name is remembered for next launch, while the
            // password key is deleted, so the password field starts empty next time.
            prefs.edit().putString("RateWatchLoginName", etName.getText().toString()).remove("RateWatchPassword").commit();
            if (isSSO) {
                // For SSO, no password is checked or sent. The name goes to an SSOFragment
                // instead.
                this.ssoLogin(userName, false);
            } else
                ((MainActivityInterface) getActivity()).login(etName.getText().toString(), etPwd.getText().toString());
        } catch (Exception ex) {
            Toast.makeText(getActivity(), ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A substring test against a fixed list of domain fragments. Callers lowercase the name first,
     * so the fragments must stay lowercase. The SSO fragment has no trailing dot, so it matches
     * any domain that starts with it.
     */
    private boolean isEmailForDev(String userName) {
        return (userName.contains("@maker-one.")
                || userName.contains("@client-two.")
                || userName.contains("@client-three.")
                || userName.contains("@client-four.")
                || userName.contains("@client-five.")
                || userName.contains("@maker-short.")
                || userName.contains("@partner-six.")
                || userName.contains("@client-sso")
                || userName.contains("@partner-seven.")
                || userName.contains("@partner-eight.")
        );
    }

    private void setSSO() {
        isSSO = false;
        RWUtils.isUserSSO = false;
        EditText etName = (EditText) rootView.findViewById(R.id.username);
        if (RWUtils.SSO_ENABLED && !etName.getText().toString().isEmpty()) {
            if (etName.getText().toString().toLowerCase().contains("@client-sso"))
                isSSO = true;
            else {
                if (RWUtils.isUserSSO)
                    isSSO = true;
                else isSSO = false;
            }
        } else
            isSSO = false;
        setSSOUI();
    }

    /**
     * In SSO mode the password is cleared and disabled, and the reset button and the layout_id4
     * line are hidden. Non-SSO mode enables the field again but does not bring back the cleared
     * text.
     */
    private void setSSOUI() {
        EditText etPassword = (EditText) rootView.findViewById(R.id.password);
        Button loginButton = (Button) rootView.findViewById(R.id.login_button);
        Button resetButton = (Button) rootView.findViewById(R.id.reset_button);
        TextView line = (TextView) rootView.findViewById(R.id.layout_id4);
        if (isSSO) {
            loginButton.setText("Single Sign On");
            etPassword.setText("");
            etPassword.setEnabled(false);
            resetButton.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            loginButton.setText("SIGN IN");
            etPassword.setEnabled(true);
            resetButton.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the name, the current dev flag and the logout flag to SSOFragment as arguments.
     * replace with no back-stack entry removes this fragment, so Back does not return to it
     * through this transaction.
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

    /**
     * add with addToBackStack keeps the login fragment underneath, so Back pops the terms page and
     * shows login again.
     */
    private void toTnCFragment() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        TermsAndConditionsFragment newFragment = new TermsAndConditionsFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, newFragment).addToBackStack(null).commit();
    }

    /**
     * Static, and holds the activity only weakly, so a running reset does not keep a finished
     * activity in memory. The first parameter is the user name.
     */
    private static class ResetPasswordTask extends AsyncTask<String, Void, String> {

        private WeakReference<Activity> mActivityRef;

        ResetPasswordTask(Activity activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public String doInBackground(String... params) {
            if (params != null && params.length > 0) {
                RWLive dataService = new RWLive();
                // The dev flag is read on the worker thread when the task runs, not when the task
                // is created.
                dataService.setUrl(RWUtils.USE_DEV_LOGIN ? RWLive.RW_URL_DEV_PWD_RESET : RWLive.RW_URL);
                ServiceRequestResult response = dataService.resetPassword(params[0]);
                if (response != null && response.message != null) {
                    return response.message;
                }
            }
            // Returned when no name was passed, the response is null, or it carries no message.
            return "There was a problem resetting your password, please try again in a couple of minutes";
        }

        @Override
        public void onPostExecute(final String result) {
            // The activity may have been destroyed while the request ran. In that case nothing is
            // shown.
            final Activity activity = mActivityRef.get();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * An empty name stops with a toast. Like handleLogin, it checks the service once while the
     * name is being edited, but it leaves isUserNameEditing set. SSO users get a refusal toast.
     * Everyone else sees a confirmation dialog whose wording depends on
     * RWUtils.PWD_RESET_TEXT_CHANGE, and both versions start the same task.
     */
    private void handleReset() {
        View view = getView();
        final EditText etName = (EditText) view.findViewById(R.id.username);
        if (etName.getText() == null || etName.getText().length() == 0) {
            Toast.makeText(getActivity(), R.string.empty_username, Toast.LENGTH_SHORT).show();
            return;
        }
        //if go directly to reset password instead of login
        if (!isSSO) {
            if (isUserNameEditing) {
                isSSO = RWLive.IsUserSSO(etName.getText().toString());
                setSSOUI();
            }
        }
        if (isSSO)
            Toast.makeText(getActivity(), "SSO User cannot reset password", Toast.LENGTH_SHORT).show();
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            if (RWUtils.PWD_RESET_TEXT_CHANGE) {
                builder.setTitle("Confirm Reset")
                        .setMessage("If you choose CONTINUE, you will receive a link in your email that will allow you to change your password.")
                        .setNegativeButton("CANCEL", null)
                        .setPositiveButton("CONTINUE", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The name and getActivity() are read when CONTINUE is tapped, not
                                // when the dialog is built.
                                new ResetPasswordTask(getActivity()).execute(etName.getText().toString());
                            }
                        });
            } else {
                builder.setTitle("Confirm Reset")
                        .setMessage("If you choose CONTINUE, your password will be reset and you will receive an email with a new temporary password.")
                        .setNegativeButton("CANCEL", null)
                        .setPositiveButton("CONTINUE", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                new ResetPasswordTask(getActivity()).execute(etName.getText().toString());
                            }
                        });
            }
            AlertDialog alert = builder.create();
            alert.show();
        }

    }
}
