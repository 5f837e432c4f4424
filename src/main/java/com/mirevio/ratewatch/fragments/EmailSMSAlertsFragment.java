/*
 * Edits one user's email and text-message alert settings. Creating the view restarts the
 * ALERT_SETTINGS loader; onAlertSettings stores the result and refreshData copies it into the
 * checkboxes and the phone field. Submitting, from the button or the menu action, runs
 * invokeSubmit. It checks the phone number, writes the widget state back into the same
 * AlertSettingsData object and hands it to the activity. On success, or on cancel, the fragment
 * replaces itself with a SettingsFragment.
 */
package com.mirevio.ratewatch.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.mirevio.ratewatch.MainActivityInterface;
import com.mirevio.ratewatch.R;
import com.mirevio.ratewatch.loaders.Callbacks;
import com.mirevio.ratewatch.webservices.AlertSettingsData;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailSMSAlertsFragment extends RateWatchBaseFragment {

    /**
     * The last loaded settings. invokeSubmit changes this object in place before passing it on.
     */
    private AlertSettingsData mAlertSettings;

    Button btnSubmit = null;
    Button btnCancel = null;

    @Override
    public int getTitleId() {
        return R.string.title_email_smsalerts;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_email_smsalerts, container, false);

        setHasOptionsMenu(true);

        EditText et = (EditText) rootView.findViewById(R.id.cell_phone);
        // The watcher formats the number both as the user types and when refreshData fills the
        // field with setText.
        et.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        MainActivityInterface activity = (MainActivityInterface) getActivity();
        Bundle args = new Bundle();
        args.putInt(Callbacks.USERID, activity.getUserID());
        // Restarting the ALERT_SETTINGS loader replaces any earlier result with fresh settings for
        // this user.
        getActivity().getSupportLoaderManager().restartLoader(Callbacks.ALERT_SETTINGS, args, myCallbacks.alertSettingsCallbacks);

        btnSubmit = (Button) rootView.findViewById(R.id.btn_submit);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A rejected phone number keeps the screen open with the user's edits.
                if (invokeSubmit())
                    toSettingsFragment();
            }
        });

        btnCancel = (Button) rootView.findViewById(R.id.btn_cancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                toSettingsFragment();
            }
        });

        return rootView;
    }

    /**
     * Removes this fragment and adds a new SettingsFragment to R.id.container in one transaction.
     * Nothing is added to the back stack.
     */
    private void toSettingsFragment() {
        FragmentManager fMgr = getActivity().getSupportFragmentManager();

        SettingsFragment setFrag = new SettingsFragment();
        fMgr.beginTransaction().remove(this).add(R.id.container, setFrag).commit();
    }

    @Override
    public void onAlertSettings(AlertSettingsData data) {
        // Only stored; the widgets are filled in refreshData.
        mAlertSettings = data;
    }

    @Override
    public void refreshData() {
        // Does nothing until both the settings and the view exist.
        if (null == mAlertSettings)
            return;

        View rootView = getView();
        if (null == rootView)
            return;

        CheckBox cb = (CheckBox) rootView.findViewById(R.id.email_cb) ;
        cb.setChecked(mAlertSettings.emailEnabled);
        cb = (CheckBox) rootView.findViewById(R.id.repricing_cb) ;
        cb.setChecked(mAlertSettings.repricingEnabled);
        cb = (CheckBox) rootView.findViewById(R.id.commentary_cb) ;
        cb.setChecked(mAlertSettings.commentaryEnabled);
        cb = (CheckBox) rootView.findViewById(R.id.text_alert_cb) ;
        cb.setChecked(mAlertSettings.sMSEnabled);

        EditText et = (EditText) rootView.findViewById(R.id.cell_phone);
        // NOTE - the number will be formatted by the phone number formatting watcher
        et.setText(mAlertSettings.cellPhone);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_settings_submit, menu);
    }

    /**
     * Returns false only when the phone check rejects the input. When no settings have loaded it
     * submits nothing and still returns true, so the caller leaves the screen.
     */
    private boolean invokeSubmit() {
        if (mAlertSettings != null) {
            View rootView = getView();
            EditText et = (EditText) rootView.findViewById(R.id.cell_phone);
            String cellPhone = et.getText().toString();

            // NOTE - at this point the system should have formatted it for us!

            Pattern pattern = Pattern.compile("\\(?(\\d{3})\\)?\\s?(\\d{3})-?(\\d{4})");
            // Accepts an optional pair of parentheses around a 3-digit area code and one optional
            // whitespace, then a 3-digit prefix, an optional hyphen and a 4-digit suffix. Both
            // "(555) 123-4567" and "5551234567" match with groups 555, 123 and 4567; "555 123
            // 4567" does not, since no space is allowed before the suffix.
            Matcher matcher = pattern.matcher(cellPhone);
            // matches() requires the whole string to fit, so extra characters anywhere fail the
            // check.
            boolean phoneMatches = matcher.matches();

            // No number is needed while text alerts are off.
            if(!phoneMatches && (cellPhone.length() > 0 || ((CheckBox) rootView.findViewById(R.id.text_alert_cb)).isChecked())) {
                // An empty field passes only while text alerts are unchecked; with text alerts
                // checked it is rejected. The method returns here before any field of
                // mAlertSettings changes.
                Toast.makeText(getActivity(), "Phone number is not valid, data not submitted.", Toast.LENGTH_SHORT).show();
                return false;
            }

            // Pull the 3 subcomponents of the phone number; an empty number leaves them empty
            if(!phoneMatches) {
                // An empty number clears all four phone fields, so no earlier number stays in the
                // submitted settings.
                mAlertSettings.cellAreaCode = mAlertSettings.cellPrefix = mAlertSettings.cellSuffix = mAlertSettings.cellPhone = "";
            } else if(matcher.groupCount() == 3) {
                // This pattern always has three groups, so every match takes this branch.
                mAlertSettings.cellAreaCode = matcher.group(1);
                mAlertSettings.cellPrefix = matcher.group(2);
                mAlertSettings.cellSuffix = matcher.group(3);

                // NOTE - put the formatted version back!
                mAlertSettings.cellPhone = "(" + mAlertSettings.cellAreaCode + ") " + mAlertSettings.cellPrefix + "-" + mAlertSettings.cellSuffix;
            }

            // The checkbox states are copied only after the phone check has passed.
            CheckBox cb = (CheckBox) rootView.findViewById(R.id.email_cb) ;
            mAlertSettings.emailEnabled = cb.isChecked();

            cb = (CheckBox) rootView.findViewById(R.id.repricing_cb) ;
            mAlertSettings.repricingEnabled = cb.isChecked();

            cb = (CheckBox) rootView.findViewById(R.id.commentary_cb) ;
            mAlertSettings.commentaryEnabled = cb.isChecked();

            cb = (CheckBox) rootView.findViewById(R.id.text_alert_cb) ;
            mAlertSettings.sMSEnabled = cb.isChecked();

            MainActivityInterface activity = (MainActivityInterface) getActivity();
            // The activity carries out the submission; its result is not checked here.
            activity.submitSettings(mAlertSettings);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_submit)
        {
            if (invokeSubmit())
                toSettingsFragment();
        }

        // super is called whether or not the submit action was handled.
        return super.onOptionsItemSelected(item);
    }

}
