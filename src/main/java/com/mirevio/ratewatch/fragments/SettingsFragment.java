/*
 * Shows a three-row settings list and opens a screen for the tapped row. The first two rows
 * replace this fragment with EmailSMSAlertsFragment or UpdateScheduleFragment in a single
 * transaction. HELP starts WebViewActivity with HELP_URL on API 23 and lower, and adds
 * HelpFragment to the back stack on newer versions. getTitleDrawable and getTitleId supply the
 * title colour and string, and refreshData has nothing to reload.
 */
package com.mirevio.ratewatch.fragments;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mirevio.ratewatch.R;
import com.mirevio.ratewatch.WebViewActivity;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SettingsFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class SettingsFragment extends RateWatchBaseFragment {
    /**
     * Used only on the WebViewActivity path for API 23 and lower.
     */
    private final static String HELP_URL = "http://edge.example/edgeMobileservice/ratewatch/rwhelp.html";

    /**
     * The order here fixes the positions checked in onItemClick, so reordering rows changes which
     * screen each one opens.
     */
    private String[] menuOptions = { "EMAIL/SMS ALERTS", "UPDATE SCHEDULE", "HELP" };

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment SettingsFragment.
     */
    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.fragment_settings, container, false);

        ListView listView = (ListView)layout.findViewById(R.id.settings_list);
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(getActivity(), R.layout.row_settings_list, R.id.text1, menuOptions);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Adding the new fragment and removing this one in one transaction, without the
                // back stack, means Back does not reopen settings.
                if (position == 0) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    EmailSMSAlertsFragment fragment = new EmailSMSAlertsFragment();
                    fragmentManager.beginTransaction()
                            .add(R.id.container, fragment)
                            .remove(SettingsFragment.this)
                            .commit();
                }

                else if (position == 1) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    UpdateScheduleFragment fragment = new UpdateScheduleFragment();
                    fragmentManager.beginTransaction()
                            .add(R.id.container, fragment)
                            .remove(SettingsFragment.this)
                            .commit();
                }

                else {

                    // M is API 23, so devices at or below it open help in a separate activity.
                    if( Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {

                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        Bundle extras = new Bundle();
                        extras.putString(WebViewActivity.URL_PARAMETER, HELP_URL);
                        extras.putString(WebViewActivity.TITLE_PARAMETER, "HELP");
                        intent.putExtras(extras);
                        startActivity(intent);

                     } else {
                        toHelpFragment();
                    }

                   }
            }



        }); // listView.setOnItemClickListener


        return layout;
    }

    @Override
    public Drawable getTitleDrawable() {
        // The title colour comes from the alerts colour resource.
        return new ColorDrawable(getResources().getColor(R.color.title_alerts_color));
    }

    @Override
    public int getTitleId() {
        return R.string.title_settings;
    }

    /**
     * HelpFragment goes over this fragment without removing it and is put on the back stack, so
     * Back pops it and shows the settings list again.
     */
    private void toHelpFragment() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        HelpFragment fragment = new HelpFragment();
        fragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }


    @Override
    public void refreshData() {

    }
}
