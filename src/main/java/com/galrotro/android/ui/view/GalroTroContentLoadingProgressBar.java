package com.galrotro.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.galrotro.android.ui.animation.AnimationUtils;

/**
 * A simple progress bar (spinner) designed to look like the Material version. This declares a
 * minimum "show time", so if it is shown and hidden before the minimum time has elapsed, it
 * is not hidden until the minimum show time.
 *
 * As well, we leverage a delay before it gets shown in case the process is fast enough that
 * showing the progress bar would be useless.
 */
public class GalroTroContentLoadingProgressBar extends GalroTroProgressBar {

    /**
     * Both defaults are 500 ms: wait half a second before showing, then stay at least half a
     * second.
     */
    public static final int DEFAULT_MIN_DELAY_MS = 500;
    public static final int DEFAULT_MIN_SHOW_TIME_MS = 500;
    private int minDelayMs = DEFAULT_MIN_DELAY_MS;
    private int minShowTime = DEFAULT_MIN_SHOW_TIME_MS;

    private ViewPropertyAnimatorCompat animatorCurrent;

    private boolean isShowing = false;
    /**
     * Set by hide(), so a show already queued is cancelled if it fires after hide.
     */
    private boolean dismissed;
    private boolean postedHide;
    private boolean postedShow;

    /**
     * Fades out rather than changing visibility, so the view keeps its layout space.
     */
    private final Runnable delayedHide = () -> {
        postedHide = false;
        animateAlpha(0f);
        isShowing = false;

        if (this.listener != null) {
            this.listener.onHidden();
        }
    };

    private final Runnable delayedShow = () -> {
        postedShow = false;
        // Guards against a show still queued after hide(); hide also removes the callback.
        if (!dismissed) {
            animateAlpha(1f);
            isShowing = true;

            if (this.listener != null) {
                this.listener.onShown();
            }
        }
    };
    private VisibilityListener listener;

    public GalroTroContentLoadingProgressBar(Context context) {
        super(context);
    }

    public GalroTroContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalroTroContentLoadingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GalroTroContentLoadingProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending runnables so they never run against a detached view.
        removeCallbacks();
    }

    private void removeCallbacks() {
        removeCallbacks(delayedHide);
        removeCallbacks(delayedShow);
        postedHide = false;
        postedShow = false;
    }

    /**
     * Hide the progress view if it is visible. The progress view will not be
     * hidden until it has been shown for at least a minimum show time. If the
     * progress view was not yet visible, cancels showing the progress view.
     */
    public void hide() {
        dismissed = true;
        postedShow = false;
        removeCallbacks(delayedShow);
        // Repeated hide() calls do not push the hide further back; the first scheduled time
        // stands.
        if (!postedHide) {
            // The hide always waits the full minShowTime from this call, even if the bar never
            // became visible.
            postDelayed(delayedHide, minShowTime);
            postedHide = true;
        }
    }

    public void hideImmediately() {
        // Just hide everything and reset it
        dismissed = true;
        postedShow = false;
        removeCallbacks(delayedShow);

        postedHide = false;
        isShowing = false;

        // Stops any fade in progress so it cannot bring the alpha back after it is set to 0.
        ViewCompat
            .animate(GalroTroContentLoadingProgressBar.this)
            .cancel();
        
        setAlpha(0f);

        if (listener != null) {
            // Calls onHidden even if the bar was never shown.
            listener.onHidden();
        }
    }

    /**
     * Show the progress view after waiting for a minimum delay. If
     * during that time, hide() is called, the view is never made visible.
     */
    public void show() {
        dismissed = false;
        postedHide = false;
        // A pending hide is cancelled, so a show soon after hide leaves the bar visible.
        removeCallbacks(delayedHide);
        if (!postedShow) {
            postDelayed(delayedShow, minDelayMs);
            postedShow = true;
        }
    }

    public void setMinDelayMs(int minDelayMs) {
        this.minDelayMs = minDelayMs;
    }

    public void setMinShowTime(int minShowTime) {
        this.minShowTime = minShowTime;
    }

    public boolean isShowingProgress() {
        return isShowing;
    }

    private void animateAlpha(float value) {
        AnimationUtils.cancel(animatorCurrent);

        // A GONE bar is made VISIBLE at alpha 0 so the fade-in is seen; INVISIBLE views are left
        // as they are.
        if (getVisibility() == View.GONE) {
            setAlpha(0f);
            setVisibility(View.VISIBLE);
        }

        animatorCurrent = ViewCompat.animate(GalroTroContentLoadingProgressBar.this)
            .alpha(value).withLayer();
    }

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }

    public interface VisibilityListener {
        void onShown();

        void onHidden();
    }
}
