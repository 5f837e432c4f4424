package com.mirevio.ratewatch.utils;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.XYPlot;

/**
 * An XYPlot that zooms with two fingers and pans with one, along the axes that are enabled. The
 * boundaries the app sets are the limits: zoom and pan move a window inside them. A single tap
 * goes to the TouchHandler.
 */
public class RWXYPlotZoomPan extends XYPlot {

    /** Receives a single tap on the plot; the event is the one of the lifted finger. */
    public interface TouchHandler {
        void handleTouch(View source, MotionEvent event);
    }

    /** One axis: its limits and the window shown within them. */
    private static class Axis {
        double lowerLimit, upperLimit, lower, upper;
        boolean known;

        void set(Number lowerBoundary, Number upperBoundary) {
            lowerLimit = lower = lowerBoundary.doubleValue();
            upperLimit = upper = upperBoundary.doubleValue();
            known = true;
        }

        /**
         * Scales the window about its centre and then moves it by shift, keeping it inside the
         * limits. The window spans at least a hundredth of the limits.
         */
        void change(double scale, double shift) {
            double limitSpan = upperLimit - lowerLimit;
            // The span is first capped at the limits and then raised to the floor. Example: limits
            // 0 to 100, window 20 to 40, scale 0.5 gives a span of 10; a scale of 0.01 still gives
            // 1.
            double span = Math.max(limitSpan / 100, Math.min((upper - lower) * scale, limitSpan));
            double centre = (lower + upper) / 2 + shift;
            // Clamping against the upper limit first and then the lower one keeps the window
            // inside, because the span never exceeds the limits. Example: span 10 and centre 110
            // give 90 to 100.
            lower = Math.max(lowerLimit, Math.min(centre - span / 2, upperLimit - span));
            upper = lower + span;
        }
    }

    private TouchHandler mTouchHandler;
    private boolean mZoomEnabled = true;
    private boolean mZoomHorizontally = true;
    private boolean mZoomVertically = true;

    // Not initialised here: XYPlot's constructor may already set boundaries through them.
    private Axis mDomain;
    private Axis mRange;

    private float mLastX, mLastY;
    private float mDistanceX, mDistanceY;
    private boolean mTap;
    private boolean mPanning;
    private boolean mZooming;

    public RWXYPlotZoomPan(Context context, AttributeSet attrs) {
        // mDomain and mRange stay null here unless XYPlot's constructor already set boundaries;
        // axes() creates them on first use.
        super(context, attrs);
    }

    public RWXYPlotZoomPan(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTouchHandler(TouchHandler touchHandler) {
        mTouchHandler = touchHandler;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        mZoomEnabled = zoomEnabled;
    }

    public void setZoomHorizontally(boolean zoomHorizontally) {
        mZoomHorizontally = zoomHorizontally;
    }

    public void setZoomVertically(boolean zoomVertically) {
        mZoomVertically = zoomVertically;
    }

    /** The boundaries set here become the limits of zoom and pan along the time axis. */
    @Override
    public synchronized void setDomainBoundaries(Number lowerBoundary, Number upperBoundary, BoundaryMode mode) {
        super.setDomainBoundaries(lowerBoundary, upperBoundary, mode);
        // The override can run during XYPlot's constructor, before any field of this class is set.
        axes();
        // Setting boundaries resets the window to the full limits, so any zoom or pan is lost.
        mDomain.set(lowerBoundary, upperBoundary);
    }

    /** The boundaries set here become the limits of zoom and pan along the value axis. */
    @Override
    public synchronized void setRangeBoundaries(Number lowerBoundary, Number upperBoundary, BoundaryMode mode) {
        super.setRangeBoundaries(lowerBoundary, upperBoundary, mode);
        axes();
        mRange.set(lowerBoundary, upperBoundary);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every gesture starts as a tap and a pan; movement beyond the slop or a second
                // finger ends the tap.
                mTap = true;
                mPanning = true;
                mZooming = false;
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mTap = false;
                mPanning = false;
                // Zooming needs exactly two fingers, so a third finger stops it until the next
                // gesture.
                mZooming = event.getPointerCount() == 2;
                // These distances are the baseline that later moves are compared with.
                mDistanceX = distanceX(event);
                mDistanceY = distanceY(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left behind does not pan, so the window does not jump.
                mZooming = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positions are those of the first pointer.
                float dx = event.getX() - mLastX;
                float dy = event.getY() - mLastY;
                // The last position is not updated inside the slop, so the first pan also covers
                // the distance moved before it.
                if (mTap && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop())
                    break;
                mTap = false;
                if (mPanning)
                    pan(dx, dy);
                else if (mZooming)
                    zoom(distanceX(event), distanceY(event));
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (mTap && mTouchHandler != null)
                    mTouchHandler.handleTouch(this, event);
                mPanning = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mTap = false;
                mPanning = false;
                mZooming = false;
                break;
        }
        // Every event is consumed, so the plot keeps receiving the moves of its gestures.
        return true;
    }

    private void axes() {
        if (mDomain == null) {
            mDomain = new Axis();
            mRange = new Axis();
        }
    }

    private static float distanceX(MotionEvent event) {
        // At least 10 pixels, so fingers lined up on one axis do not make a zero divisor in zoom.
        return Math.max(10f, Math.abs(event.getX(0) - event.getX(1)));
    }

    private static float distanceY(MotionEvent event) {
        return Math.max(10f, Math.abs(event.getY(0) - event.getY(1)));
    }

    /**
     * Moves the window with the finger: dragging to the right shows earlier values. Until the
     * plot has been drawn there is no grid, and the whole view stands for it.
     */
    private void pan(float dx, float dy) {
        if (!mZoomEnabled)
            return;
        RectF grid = getGraphWidget().getGridRect();
        float width = grid != null ? grid.width() : getWidth();
        float height = grid != null ? grid.height() : getHeight();
        // Shifts are fractions of the grid. Example: dragging right by half the grid width moves
        // the time window back by half its span.
        change(1, -dx / width, 1, dy / height);
    }

    /** Spreading the fingers apart shows a narrower window. */
    private void zoom(float distanceX, float distanceY) {
        if (!mZoomEnabled)
            return;
        // Example: fingers moving from 200 to 400 pixels apart give a scale of 0.5, halving the
        // window.
        change(mDistanceX / distanceX, 0, mDistanceY / distanceY, 0);
        mDistanceX = distanceX;
        mDistanceY = distanceY;
    }

    /** Shifts are parts of the window's span; each axis changes only when enabled. */
    private void change(double domainScale, double domainShift, double rangeScale, double rangeShift) {
        axes();
        if (mZoomHorizontally) {
            if (!mDomain.known)
                mDomain.set(getCalculatedMinX(), getCalculatedMaxX());
            mDomain.change(domainScale, domainShift * (mDomain.upper - mDomain.lower));
            // The call goes to super and not this override, so the limits stay fixed and only the
            // window moves.
            super.setDomainBoundaries(mDomain.lower, mDomain.upper, BoundaryMode.FIXED);
        }
        if (mZoomVertically) {
            if (!mRange.known)
                mRange.set(getCalculatedMinY(), getCalculatedMaxY());
            mRange.change(rangeScale, rangeShift * (mRange.upper - mRange.lower));
            super.setRangeBoundaries(mRange.lower, mRange.upper, BoundaryMode.FIXED);
        }
        redraw();
    }
}
