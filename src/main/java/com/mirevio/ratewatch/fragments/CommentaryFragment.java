package com.mirevio.ratewatch.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mirevio.ratewatch.R;
import com.mirevio.ratewatch.loaders.Callbacks;
import com.mirevio.ratewatch.utils.RateWatchFormatter;
import com.mirevio.ratewatch.webservices.CommentaryData;
import com.mirevio.ratewatch.webservices.VectorCommentaryData;

import java.util.List;

/**
 * Lists the expert and the member commentary, each with its subject, date, author and text; the
 * links in the text can be followed.
 */
public class CommentaryFragment extends RateWatchBaseFragment {
    /**
     * Null until its loader delivers a result for the current view.
     */
    private VectorCommentaryData mExpertCommentary;
    private VectorCommentaryData mMemberCommentary;

    public CommentaryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both are cleared so each list waits for a fresh result of its loader.
        mExpertCommentary = null;
        mMemberCommentary = null;
        View v = inflater.inflate(R.layout.fragment_commentary, container, false);
        // The EXPERT_COMMENTARY and MEMBER_COMMENTARY loaders share one callbacks object, which
        // tells them apart by id; restartLoader reloads both each time the view is created.
        getActivity().getSupportLoaderManager().restartLoader(Callbacks.EXPERT_COMMENTARY, null, myCallbacks.commentaryDataCallbacks);
        getActivity().getSupportLoaderManager().restartLoader(Callbacks.MEMBER_COMMENTARY, null, myCallbacks.commentaryDataCallbacks);
        return v;
    }

    /**
     * Only stored here; the list is drawn in refreshData.
     */
    @Override
    public void onExpertCommentaryData(VectorCommentaryData result) {
        mExpertCommentary = result;
    }

    /**
     * Only stored here; the list is drawn in refreshData.
     */
    @Override
    public void onMemberCommentaryData(VectorCommentaryData result) {
        mMemberCommentary = result;
    }

    @Override
    public void refreshData() {
        View v = getView();
        // No view before onCreateView or after the view is destroyed.
        if (v == null)
            return;
        // Each list is drawn as soon as its own result is in; a failed load leaves it empty.
        if (mExpertCommentary != null) {
            ListView lv = (ListView) v.findViewById(R.id.expert_list);
            // A new adapter on each refresh, so the whole list is replaced rather than updated.
            lv.setAdapter(new CommentaryAdapter(getActivity(), mExpertCommentary));
        }
        if (mMemberCommentary != null) {
            ListView lv = (ListView) v.findViewById(R.id.member_list);
            lv.setAdapter(new CommentaryAdapter(getActivity(), mMemberCommentary));
        }
    }

    @Override
    public int getTitleId() {
        return R.string.title_commentary;
    }

    /**
     * Static, so it holds no reference to the fragment; rows are recycled through convertView.
     */
    private static class CommentaryAdapter extends ArrayAdapter<CommentaryData> {
        public CommentaryAdapter(Context context, List<CommentaryData> objects) {
            // Resource 0 because getView inflates every row itself; the adapter's default row view
            // is never used.
            super(context, 0, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflated only when no row is handed back for reuse; a reused row has every field set
            // again below.
            if (convertView == null) {
                LayoutInflater inflator = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflator.inflate(R.layout.row_commentary, parent, false);
            }
            CommentaryData item = getItem(position);

            TextView tvSubject = (TextView) convertView.findViewById(R.id.commentary_subject);
            tvSubject.setText(item.commentarySubject);

            TextView tvDate = (TextView) convertView.findViewById(R.id.commentary_date);
            tvDate.setText(RateWatchFormatter.formatDateTime(item.commentaryDate));

            TextView tvAuthor = (TextView) convertView.findViewById(R.id.commentary_author);
            tvAuthor.setText(item.createdByName);

            // The text may carry HTML links, which are made clickable.
            TextView tvText = (TextView) convertView.findViewById(R.id.commentary_text);
            tvText.setText(Html.fromHtml(item.commentary));
            // Without a movement method, the links in the text would not respond to taps.
            tvText.setMovementMethod(LinkMovementMethod.getInstance());

            return convertView;
        }
    }
}
