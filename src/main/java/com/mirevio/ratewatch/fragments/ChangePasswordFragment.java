/*
 * Reads both password fields and the user id on the UI thread, runs the service call on a worker
 * thread through Worker.doWork, then hands the answer back to the main thread through
 * Worker.doWorkOnMainThread for showResult. With RWUtils.USE_DEV_LOGIN set, the dev call is used
 * instead of the one at RWLive.RW_URL. Empty or null answers are replaced by a fixed retry
 * message, so the user always sees some text.
 */
package com.mirevio.ratewatch.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mirevio.ratewatch.MainActivityInterface;
import com.mirevio.ratewatch.R;
import com.mirevio.ratewatch.utils.RWUtils;
import com.mirevio.ratewatch.utils.Worker;
import com.mirevio.ratewatch.webservices.RWLive;

/**
 * Changes the password of the activity's user: the old and the new password go to the service,
 * and its answer is shown below the button and in a toast.
 */
public class ChangePasswordFragment extends RateWatchBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);

        Button btn = (Button) view.findViewById(R.id.btn_submit);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSubmit();
            }
        });

        return view;
    }

    /**
     * Everything the worker needs is read here and captured in finals, so the background thread
     * never touches views or the activity, which may be gone by the time it runs.
     */
    private void handleSubmit() {
        View view = getView();
        final String oldPwd = ((EditText) view.findViewById(R.id.old_password)).getText().toString();
        final String newPwd = ((EditText) view.findViewById(R.id.new_password)).getText().toString();
        // Also set while signed out, by the expired-password dialog of the login.
        final int userId = ((MainActivityInterface) getActivity()).getUserID();
        // The application context outlives the activity, so the dev call can still use it after
        // the fragment has left.
        final Context context = getActivity().getApplicationContext();

        Worker.doWork(new Runnable() {
            @Override
            public void run() {
                RWLive rwLive = new RWLive();
                String message;
                // Only the non-dev branch sets the URL; the dev call gets the context instead.
                if (RWUtils.USE_DEV_LOGIN) {
                    message = rwLive.changePasswordDev(userId, oldPwd, newPwd, context);
                } else {
                    rwLive.setUrl(RWLive.RW_URL);
                    message = rwLive.changePassword(userId, oldPwd, newPwd);
                }
                // A failed call also returns "".
                if (message == null || message.length() == 0)
                    message = "There was a problem changing your password, please try again in a couple of minutes";

                // The message is reassigned above, so a final copy is needed for the inner
                // Runnable to capture.
                final String result = message;
                // The result view and the toast may only be touched on the main thread.
                Worker.doWorkOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        showResult(result);
                    }
                });
            }
        });
    }

    private void showResult(String message) {
        // The answer can arrive after the fragment has left its activity.
        if (!isAdded() || getView() == null)
            return;
        TextView tvResult = (TextView) getView().findViewById(R.id.change_password_result);
        tvResult.setText(message);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getTitleId() {
        // MainActivity puts this title on the action bar once the screen resumes.
        return R.string.title_change_password;
    }

    @Override
    public void refreshData() {
        // Nothing to do
    }
}
