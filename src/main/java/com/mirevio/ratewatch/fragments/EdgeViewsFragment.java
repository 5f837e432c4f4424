/*
 * Shows the report-view notifications for one chosen day as a list. The chosen day lives in mDate
 * and is kept across recreation through the saved-instance bundle. Both onCreateView and onDateSet
 * turn it into a yyyy-MM-dd argument and restart the EDGE_VIEWS loader with it. The result arrives
 * in onEdgeViews and is only stored; refreshData then binds it to the ListView once both the data
 * and the view exist. Each row has a toggle that shows or hides its contact and report-link views,
 * remembered per position in moreInfoVisibility.
 */
package com.mirevio.ratewatch.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mirevio.ratewatch.MainActivityInterface;
import com.mirevio.ratewatch.R;
import com.mirevio.ratewatch.loaders.Callbacks;
import com.mirevio.ratewatch.utils.FontsOverride;
import com.mirevio.ratewatch.webservices.ReportNotification;
import com.mirevio.ratewatch.webservices.VectorReportNotification;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EdgeViewsFragment extends RateWatchBaseFragment
        implements DatePickerDialog.OnDateSetListener {

    /**
     * Bundle key under which mDate is saved as epoch milliseconds, read back in onCreateView.
     */
    private static final String SAVE_VIEWS_DATE = "SaveViewsDate";

    public static EdgeViewsFragment newInstance() {
        EdgeViewsFragment fragment = new EdgeViewsFragment();
        return fragment;
    }

    private VectorReportNotification mEdgeViews;
    /**
     * One flag per list position, true when that row's detail views are shown. Each new
     * EdgeViewsAdapter allocates a fresh all-false array, so rebuilding the list collapses every
     * row.
     */
    private boolean[] moreInfoVisibility;

    /**
     * Starts as the moment the fragment is built, so the first load asks for the current day.
     */
    private Date mDate = new Date();

    @Override
    public int getTitleId() {
        return R.string.title_edge_views;
    }

    public EdgeViewsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_edge_views, container, false);

        setHasOptionsMenu(true);

        Typeface boldFont = FontsOverride.getDefaultBoldFont(getActivity());

        // Restored before any formatting, so the header text and the loader argument both use the
        // saved day.
        if (savedInstanceState != null) {
            mDate = new Date(savedInstanceState.getLong(SAVE_VIEWS_DATE));
        }

        TextView dateText = (TextView) rootView.findViewById(R.id.edge_views_date);
        dateText.setTypeface(boldFont);
        // The header shows month/day/year, while the loader argument below uses year-month-day;
        // both come from the same mDate.
        dateText.setText(new SimpleDateFormat("MM/dd/yyyy").format(mDate));

        MainActivityInterface activity = (MainActivityInterface) getActivity();
        Bundle args = new Bundle();
        args.putInt(Callbacks.USERID, activity.getUserID());
        args.putString(Callbacks.EDGE_VIEWS_DATE, new SimpleDateFormat("yyyy-MM-dd").format(mDate));
        // Restarting the EDGE_VIEWS loader discards any earlier result, so the list always matches
        // the date in these args and not a stale request.
        getActivity().getSupportLoaderManager().restartLoader(Callbacks.EDGE_VIEWS, args, myCallbacks.edgeViewsCallbacks);

        return rootView;
    }

    /**
     * Applies one visibility, VISIBLE or GONE in the callers, to all ten detail views under v: the
     * label and value for email, home, work and mobile phone, and the report link.
     */
    private void setVisibilities(ViewGroup v, int newVisibility) {
        v.findViewById(R.id.email).setVisibility(newVisibility);
        v.findViewById(R.id.email_value).setVisibility(newVisibility);
        v.findViewById(R.id.phone).setVisibility(newVisibility);
        v.findViewById(R.id.phone_value).setVisibility(newVisibility);
        v.findViewById(R.id.work_phone).setVisibility(newVisibility);
        v.findViewById(R.id.work_phone_value).setVisibility(newVisibility);
        v.findViewById(R.id.mobile_phone).setVisibility(newVisibility);
        v.findViewById(R.id.mobile_phone_value).setVisibility(newVisibility);
        v.findViewById(R.id.report).setVisibility(newVisibility);
        v.findViewById(R.id.report_url).setVisibility(newVisibility);    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        outState.putLong(SAVE_VIEWS_DATE, mDate.getTime());
    }

    /**
     * Only stores the result; the list is rebuilt in refreshData, not here.
     */
    @Override
    public void onEdgeViews(VectorReportNotification reports) {
        mEdgeViews = reports;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_edge_views, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The picker opens preset to mDate. Calendar.MONTH is zero-based, which is the same month
        // convention DatePickerDialog expects, so no adjustment is needed.
        if (item.getItemId() == R.id.action_submit) {

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(mDate.getTime());

            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of the DatePickerDialog and show it
            DatePickerDialog dpd = new DatePickerDialog(getActivity(), this, year, month, day);

            dpd.show();
        }

        // Falls through to super even after handling submit.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void refreshData() {
        // With no data or no view there is nothing to bind yet; a later refreshData call binds
        // once both are present.
        if (null == mEdgeViews)
            return;

        View rootView = getView();
        if (null == rootView)
            return;

        ListView lv = (ListView) rootView.findViewById(R.id.edge_views_list);
        lv.setDividerHeight(6);
        // A new adapter is built on every refresh, which also resets moreInfoVisibility to match
        // the new list length.
        EdgeViewsAdapter lvAdapter = new EdgeViewsAdapter(getActivity(), mEdgeViews);
        lv.setAdapter(lvAdapter);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Reload the views for the date chosen by the user
        Calendar cal = Calendar.getInstance();
        // Only the date fields are set, so the time of day stays at the current clock time. The
        // month from the picker is zero-based, as Calendar expects.
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, day);

        // From here the steps match onCreateView: update the header, then restart the loader with
        // the new yyyy-MM-dd date.
        mDate = new Date(cal.getTimeInMillis());

        TextView dateText = (TextView) getView().findViewById(R.id.edge_views_date);
        dateText.setText(new SimpleDateFormat("MM/dd/yyyy").format(mDate));

        MainActivityInterface activity = (MainActivityInterface) getActivity();
        Bundle args = new Bundle();
        args.putInt(Callbacks.USERID, activity.getUserID());
        args.putString(Callbacks.EDGE_VIEWS_DATE, new SimpleDateFormat("yyyy-MM-dd").format(mDate));
        getActivity().getSupportLoaderManager().restartLoader(Callbacks.EDGE_VIEWS, args, myCallbacks.edgeViewsCallbacks);
    }

    /**
     * Parses the service's full timestamp, keeps only the clock time and appends the duration. For
     * example, minutes 3 and seconds 20 give "<time> for 3min 20sec". On a parse failure it shows
     * the exception message as a toast and returns null.
     */
    private String formatTimeDuration(String time, int minutes, int seconds) {

        String formattedDate = null;
        // The service writes English AM/PM markers, whatever the device language.
        SimpleDateFormat fmt1 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);

        try {
            Date date = fmt1.parse(time);
            // This output format takes the device's default locale, so the AM/PM marker follows
            // the device language.
            fmt1 = new SimpleDateFormat("hh:mm a");

            formattedDate = fmt1.format(date) + " for " + minutes + "min " + seconds + "sec";
        } catch (ParseException ex) {
            Toast.makeText(getActivity(), ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }

        return formattedDate;
    }

    /**
     * Binds each ReportNotification to a row_edge_view row. Its constructor also replaces the
     * outer moreInfoVisibility array.
     */
    private class EdgeViewsAdapter extends ArrayAdapter<ReportNotification> {
        public EdgeViewsAdapter(final Context context, final List<ReportNotification> reports) {
            super(context, 0, reports);
            moreInfoVisibility = new boolean[reports.size()];
        }

        /**
         * Report type codes 0, 1 and 2 map to their names; any other value, including negatives,
         * gives "Open House Flyer".
         */
        private String translateReportType(int ndx) {
            if (ndx == 0)
                return "Total Cost Analysis";
            else if (ndx == 1)
                return "Seller Buydown";
            else if (ndx == 2)
                return "Rent vs Own";

            return "Open House Flyer";
        }

        @Override
        public View getView(final int position, View convertView,
                            final ViewGroup parent) {
            View v = convertView;

            // A recycled row is reused as is; a row is inflated only when none is offered.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.row_edge_view, parent, false);
            }

            final ReportNotification report = getItem(position);

            Typeface boldFont = FontsOverride.getDefaultBoldFont(getContext());

            TextView tv = (TextView) v.findViewById(R.id.full_name);
            tv.setTypeface(boldFont);
            String fullName = report.firstName;
            // The last name is appended with a space only when it is non-null and non-empty; the
            // first name is used unchecked.
            if (report.lastName != null && !report.lastName.equals(""))
                fullName += " " + report.lastName;
            tv.setText(fullName);

            tv = (TextView) v.findViewById(R.id.report_type);
            tv.setTypeface(boldFont);
            tv.setText(translateReportType(report.reportType));

            ((TextView) v.findViewById(R.id.analysis_type))
                    .setText(report.analysisType == 1 ? "Partner" : "Client");

            String fmtTime = formatTimeDuration(report.viewDate, report.alertMinutes, report.alertSeconds);
            ((TextView) v.findViewById(R.id.time_duration)).setText(fmtTime);

            ((TextView) v.findViewById(R.id.email_value)).setText(report.email);
            ((TextView) v.findViewById(R.id.phone_value)).setText(report.homePhone);
            ((TextView) v.findViewById(R.id.work_phone_value)).setText(report.workPhone);
            ((TextView) v.findViewById(R.id.mobile_phone_value)).setText(report.mobilePhone);
            ((TextView) v.findViewById(R.id.report_url)).setText(report.shortUrl);

            // Visibility is set on every bind because a recycled row may still show another
            // position's expanded state.
            int newVisibility = moreInfoVisibility[position] ? View.VISIBLE : View.GONE;
            setVisibilities((ViewGroup) v, newVisibility);

            ImageView iv = (ImageView) v.findViewById(R.id.img_moreinfo);
            // A new listener is set on each bind so it captures this row's position, not the
            // position the recycled view had before.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Visibilities for child components...
                    moreInfoVisibility[position] = !moreInfoVisibility[position];
                    // The change is applied to the icon's parent group, so the detail views must
                    // sit inside that group for setVisibilities to find them.
                    int newVisibility = moreInfoVisibility[position] ? View.VISIBLE : View.GONE;
                    setVisibilities((ViewGroup) v.getParent(), newVisibility);
                }
            });

            return v;
        }
    }

}
