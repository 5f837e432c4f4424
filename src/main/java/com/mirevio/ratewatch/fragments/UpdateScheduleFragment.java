/*
 * Lets the user choose which of nine fixed send times apply to their alert settings, stored as a
 * bitmask. onCreateView restarts the alert-settings loader for the current user. The result
 * arrives through onAlertSettings, and refreshData fills the list and checks each row whose bit is
 * set. Submitting from the button or the menu rebuilds the mask from the checked rows, hands the
 * settings to the activity, and then replaces this fragment with SettingsFragment; cancel only
 * navigates. Until the settings arrive, the list has no adapter and submitting sends nothing.
 */
package com.mirevio.ratewatch.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.mirevio.ratewatch.MainActivityInterface;
import com.mirevio.ratewatch.R;
import com.mirevio.ratewatch.loaders.Callbacks;
import com.mirevio.ratewatch.webservices.AlertSettingsData;

public class UpdateScheduleFragment extends RateWatchBaseFragment {

    /**
     * Index i matches bit i of the schedule mask, so "06:00 AM" is bit 0 and "02:00 PM" is bit 8.
     * Reordering or inserting entries changes what already stored masks mean.
     */
    private String[] scheduleOptions = {"06:00 AM", "07:00 AM", "08:00 AM", "09:00 AM", "10:00 AM", "11:00 AM", "12:00 PM", "01:00 PM", "02:00 PM"};

    Button btnSubmit = null;
    Button btnCancel = null;

    private AlertSettingsData mAlertSettings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_update_schedule, container, false);
        setHasOptionsMenu(true);

        ListView lv = (ListView) v.findViewById(R.id.schedule_list);
        // Multiple-choice mode lets several send times be checked at the same time.
        lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // The list stays empty until refreshData has settings to show.
        lv.setAdapter(null);

        // load the alert settings for the current user
        Bundle args = new Bundle();
        MainActivityInterface realAct = (MainActivityInterface) getActivity();
        args.putInt(Callbacks.USERID, realAct.getUserID());
        // Restarting the ALERT_SETTINGS loader discards any cached result, so the settings are
        // fetched again for this user each time the view is built.
        getActivity().getSupportLoaderManager().restartLoader(Callbacks.ALERT_SETTINGS, args, myCallbacks.alertSettingsCallbacks);

        //set submit button
        btnSubmit = (Button) v.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invokeSubmit();
                // Submit runs first so the checked rows are read while the view still exists,
                // before the transaction removes this fragment.
                toSettingsFragment();
            }
        });

        //set cancel button
        btnCancel = (Button) v.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSettingsFragment();
            }
        });

        return v;
    }

    @Override
    public void onAlertSettings(AlertSettingsData data) {
        // Only stores the settings. The list is filled in refreshData, and invokeSubmit later
        // writes the edited mask back into this same object.
        mAlertSettings = data;
    }

    @Override
    public void refreshData() {
        if (mAlertSettings == null)
            return;

        View v = getView();
        if (v == null)
            return;

        ListView lv = (ListView) v.findViewById(R.id.schedule_list);
        lv.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.row_update_schedule, scheduleOptions));

        int max = scheduleOptions.length;
        for (int i = 0; i < max; i++) {
            // Every row is set explicitly, so checks left over from an earlier refresh are
            // cleared. For example, a schedule of 5 (binary 101) checks 06:00 AM and 08:00 AM, and
            // bits above 8 are ignored.
            if ((mAlertSettings.schedule & (1 << i)) != 0)
                lv.setItemChecked(i, true);
            else
                lv.setItemChecked(i, false);
        }

    }

    @Override
    public int getTitleId() {
        return R.string.title_update_schedule;
    }

    private void toSettingsFragment() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        SettingsFragment fragment = new SettingsFragment();

        // Remove and add happen in one transaction without addToBackStack, so pressing back does
        // not return to this screen.
        fm.beginTransaction()
                .remove(this)
                .add(R.id.container, fragment)
                .commit();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_settings_submit, menu);
    }

    private boolean invokeSubmit() {
        if (mAlertSettings != null) {
            // getView() is assumed non-null here, because this runs only from the button or menu
            // while the view is shown.
            ListView list = (ListView) getView().findViewById(R.id.schedule_list);
            // The mask is rebuilt from zero so that unchecked times are cleared. For example,
            // checking 07:00 AM and 09:00 AM gives 2 | 8 = 10.
            mAlertSettings.schedule = 0;
            int max = scheduleOptions.length;
            for (int i = 0; i < max; i++) {
                if (list.isItemChecked(i)) {
                    mAlertSettings.schedule |= 1 << i;
                }
            }

            MainActivityInterface realAct = (MainActivityInterface) getActivity();
            realAct.submitSettings(mAlertSettings);

        }
        // Returns true even when no settings were loaded and nothing was submitted.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_submit) {
            invokeSubmit();
            // Same order as the submit button: the mask is built and sent before the fragment is
            // replaced.
            toSettingsFragment();
        }

        return super.onOptionsItemSelected(item);
    }
}
