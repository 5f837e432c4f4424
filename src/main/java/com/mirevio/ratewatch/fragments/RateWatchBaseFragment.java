package com.mirevio.ratewatch.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.mirevio.ratewatch.R;
import com.mirevio.ratewatch.loaders.Callbacks;
import com.mirevio.ratewatch.utils.CandleStickInfo;
import com.mirevio.ratewatch.webservices.AlertData;
import com.mirevio.ratewatch.webservices.AlertSettingsData;
import com.mirevio.ratewatch.webservices.DefaultBond;
import com.mirevio.ratewatch.webservices.VectorCallRequestLogItem;
import com.mirevio.ratewatch.webservices.VectorCommentaryData;
import com.mirevio.ratewatch.webservices.VectorDayWatchData;
import com.mirevio.ratewatch.webservices.VectorLender;
import com.mirevio.ratewatch.webservices.VectorRateChange;
import com.mirevio.ratewatch.webservices.VectorReportNotification;
import com.mirevio.ratewatch.webservices.VectorSentAlertData;
import com.mirevio.ratewatch.webservices.VectorUserLenderSetting;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Base of every screen shown in the container. Loader results arrive through myCallbacks, which
 * hands each one to the matching on... method and then calls refreshData; the defaults ignore the
 * data, so a screen overrides only the loaders it starts.
 */
public abstract class RateWatchBaseFragment extends Fragment {

    /**
     * Implemented by screens that the activity's timer reloads.
     */
    public interface AutoRefresh {
        void timeToRefresh();
    }

    /**
     * Each screen gets its own Callbacks bound to itself, so loader results reach only the screen
     * that started the loader.
     */
    protected Callbacks myCallbacks = new Callbacks(this);

    public RateWatchBaseFragment() {
    }

    /**
     * Called after every delivered loader result, including a null one, so it must cope with data
     * that has not arrived.
     */
    public abstract void refreshData();

    public void onAlertSettings(AlertSettingsData data) {}

    public void onCallLog(VectorCallRequestLogItem data) {}

    public void onCandleStick(CandleStickInfo data) {}

    public void onExpertCommentaryData(VectorCommentaryData data) {}

    public void onMemberCommentaryData(VectorCommentaryData data) {}

    public void onCurrentAlert(AlertData data) {}

    public void onDayWatchData(VectorDayWatchData data) {}

    public void onDefaultBondData(DefaultBond data) {}

    public void onEdgeViews(VectorReportNotification data) {}

    public void onLenderData(VectorLender data) {}

    public void onVectorRateChange(VectorRateChange data) {}

    public void onVectorSentAlertData(VectorSentAlertData data) {}

    public void onUserLendersData(VectorUserLenderSetting data) {}

    /**
     * Action bar background of this screen.
     */
    public Drawable getTitleDrawable() {
        return new ColorDrawable(getResources().getColor(R.color.title_main_color));
    }

    /**
     * Status bar colour of this screen.
     */
    public int getStatusBarColor() {
        return getResources().getColor(R.color.title_main_dark);
    }

    /**
     * Title string of this screen, or 0 when the screen sets its own title.
     */
    public int getTitleId() {
        // 0 is not a valid string resource id, so it can safely mean "no title".
        return 0;
    }

    public boolean needsRightSideDrawer() {
        return false;
    }

    /**
     * Shares a PNG of the whole window through the chooser.
     */
    protected void shareScreenShot() {
        try {
            View root = getActivity().getWindow().getDecorView().getRootView();
            // createBitmap throws on a zero width or height, which the root view has before
            // layout, so each side is at least 1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));

            // Sharing a file from the cache directory needs a FileProvider declared with the
            // authority below and a path entry that covers this folder.
            File dir = new File(getActivity().getCacheDir(), "shared");
            dir.mkdirs();
            // The same name is used every time, so each share overwrites the previous picture.
            File file = new File(dir, "screenshot.png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();

            Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the chosen app read the content URI without having storage access of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
