/*
 * Fragment that shows the user's call request log as a list. Each row has the customer's name in
 * bold, the call type, the time without seconds, and mail and phone icons. onCreateView starts the
 * CALL_LOG loader with the user id from the host, which must implement MainActivityInterface.
 * onCallLog keeps the result, and refreshData, which needs the host to be a MainActivity, wraps it
 * in a new adapter. The adapter holds the activity only weakly and checks it before its click
 * handlers or its parse-error toast use it.
 */
package com.mirevio.ratewatch.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mirevio.ratewatch.MainActivity;
import com.mirevio.ratewatch.MainActivityInterface;
import com.mirevio.ratewatch.R;
import com.mirevio.ratewatch.loaders.Callbacks;
import com.mirevio.ratewatch.utils.FontsOverride;
import com.mirevio.ratewatch.webservices.CallRequestLogItem;
import com.mirevio.ratewatch.webservices.VectorCallRequestLogItem;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists call requests for the user from MainActivityInterface.getUserID(). The CALL_LOG loader
 * fetches them, onCallLog stores the result, and refreshData binds the list.
 */
public class EdgeCallLogFragment extends RateWatchBaseFragment{

    /**
     * Latest loader result; it is null until the result arrives, so refreshData does nothing
     * before then.
     */
    private VectorCallRequestLogItem mCallLogList;

    public static EdgeCallLogFragment newInstance() {
        EdgeCallLogFragment fragment = new EdgeCallLogFragment();
        return fragment;
    }

    public EdgeCallLogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_edge_call_log, container, false);

        ListView listView = (ListView) rootView.findViewById(R.id.call_log_list);
        // No adapter is set until refreshData runs, so the list starts empty.
        listView.setAdapter(null);
        listView.setDividerHeight((int)getResources().getDimension(R.dimen.list_divider_size));

        // The host must implement MainActivityInterface, or this cast throws.
        MainActivityInterface parentActivity = (MainActivityInterface) getActivity();
        Bundle args = new Bundle();
        args.putInt(Callbacks.USERID, parentActivity.getUserID());
        // restartLoader fetches a fresh log each time the view is created.
        getActivity().getSupportLoaderManager().restartLoader(Callbacks.CALL_LOG, args, myCallbacks.callLogCallbacks);
        return rootView;
    }

    @Override
    public int getTitleId() {
        return R.string.title_edge_calllog;
    }

    @Override
    public void onCallLog(VectorCallRequestLogItem response) {
        // Only stored; the list is bound in refreshData.
        mCallLogList = response;
    }

    @Override
    public void refreshData() {
        if (mCallLogList == null) return;

        View rootView = getView();
        if (rootView == null) return;

        ListView listView = (ListView) rootView.findViewById(R.id.call_log_list);
        // Replaces the divider height taken from list_divider_size in onCreateView with a fixed 6
        // pixels.
        listView.setDividerHeight(6);
        // A new adapter is built on every refresh, so the list always shows the latest result; the
        // cast needs a MainActivity host.
        EdgeCallLogAdapter callAdapter=  new EdgeCallLogAdapter((MainActivity)getActivity(), mCallLogList);

        listView.setAdapter(callAdapter);
    }

    private static class EdgeCallLogAdapter extends ArrayAdapter<CallRequestLogItem> {
        /**
         * Weak, so the adapter and its listeners do not keep a finished activity alive; every use
         * checks for null.
         */
        private WeakReference<MainActivity> mActivityRef;

        public EdgeCallLogAdapter(MainActivity activity, List<CallRequestLogItem> calllogs) {
            // Resource id 0 is passed because getView inflates row_call_log itself.
            super(activity, 0, calllogs);
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so every field and both listeners are set below and
            // nothing from a previous item remains.
            if (convertView == null) {
                LayoutInflater inflater =  (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_call_log, parent, false);
            }

            final CallRequestLogItem callLog = getItem(position);

            Typeface typeface = FontsOverride.getDefaultBoldFont(getContext());

            TextView textView = (TextView) convertView.findViewById(R.id.caller_name);
            textView.setText(callLog.customerName);
            textView.setTypeface(typeface);

            textView = (TextView) convertView.findViewById(R.id.call_type);
            textView.setText(callLog.callType);

            textView = (TextView) convertView.findViewById(R.id.call_date);
            textView.setText(displayWithoutSeconds(callLog.callDate));

            ImageView imageView = (ImageView) convertView.findViewById(R.id.mail_icon);
            // A null or empty email shows the unavailable icon and removes any listener left over
            // from a recycled row.
            if (callLog.email != null && !callLog.email.equals("")) {
                imageView.setImageResource(R.drawable.calllog_email);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity activity = mActivityRef.get();
                        if (activity == null) return;
                        // SENDTO with a mailto URI offers only apps that send email, with an empty
                        // subject.
                        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto", callLog.email, null));
                        i.putExtra(Intent.EXTRA_SUBJECT, "");
                        activity.startActivity(Intent.createChooser(i, "Send email..."));
                    }
                });
            } else {
                imageView.setImageResource(R.drawable.calllog_email_na);
                imageView.setOnClickListener(null);
            }

            imageView = (ImageView) convertView.findViewById(R.id.phone_icon);
            if (callLog.customerPhone != null && !callLog.customerPhone.equals("")) {
                imageView.setImageResource(R.drawable.calllog_phone);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity activity = mActivityRef.get();
                        if (activity == null) return;
                        // DIAL opens the dialer with the number filled in; it does not place the
                        // call.
                        Intent phone = new Intent(Intent.ACTION_DIAL);
                        phone.setData(Uri.parse("tel:" + callLog.customerPhone));
                        activity.startActivity(phone);
                    }
                });
            } else {
                imageView.setImageResource(R.drawable.calllog_phone_na);
                imageView.setOnClickListener(null);
            }

            return convertView;
        }

        /**
         * Parses the service's 12-hour time with seconds and reformats it without them, so
         * 02:05:09 PM becomes 02:05 PM, with the output marker following the device locale. On a
         * parse error it toasts the message if the activity still exists and returns null, which
         * leaves the row's date text empty.
         */
        private String displayWithoutSeconds(String date) {
            // The service writes English AM/PM markers, whatever the device language.
            SimpleDateFormat parser = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
            String result = null;
            try {
                Date fullDate = parser.parse(date);
                SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
                result = formatter.format(fullDate);
            } catch (ParseException parseException) {
                MainActivity activity = mActivityRef.get();
                if (activity == null) return null;
                Toast.makeText(activity, parseException.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
            return result;
        }
    }
}
