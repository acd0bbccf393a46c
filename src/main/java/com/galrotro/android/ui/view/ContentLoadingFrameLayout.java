/*
 * A FrameLayout that fades itself in and out with delays. show waits MIN_DELAY_MS before fading to
 * maxAlpha, and hide waits MIN_SHOW_TIME_MS before fading to zero. Each call removes the other's
 * pending runnable, and the posted flags keep at most one of each runnable queued. The dismissed
 * flag set by hide stops a pending show from fading in. Pending work is dropped when the view
 * leaves the window.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.galrotro.android.ui.animation.AnimationUtils;

public class ContentLoadingFrameLayout extends FrameLayout {

    private static final int MIN_SHOW_TIME_MS = 500; // ms
    private static final int MIN_DELAY_MS = 500; // ms

    private VisibilityListener listener;
    private ViewPropertyAnimatorCompat animatorCurrent;
    private boolean postedHide = false;
    private boolean postedShow = false;
    private boolean dismissed = false;
    private float maxAlpha = 1.0f;
    /**
     * The flag is cleared first so a later hide can post again. The listener is told about the
     * hide when the fade starts, not when it ends.
     */
    private final Runnable delayedHide = () -> {
        postedHide = false;

        animateAlpha(0.0f);

        if (listener != null) listener.onHidden();
    };
    private final Runnable delayedShow = () -> {
        postedShow = false;

        // Checks dismissed again in case hide ran after this runnable was posted.
        if (!dismissed) {
            animateAlpha(maxAlpha);

            if (listener != null) listener.onShown();
        }
    };

    public ContentLoadingFrameLayout(Context context) {
        super(context);
    }

    public ContentLoadingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentLoadingFrameLayout(Context context,
                                     AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ContentLoadingFrameLayout(Context context,
                                     AttributeSet attrs,
                                     int defStyleAttr,
                                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Drops queued runnables so none of them animates a detached view.
        removeCallbacks();
    }

    private void removeCallbacks() {
        removeCallbacks(delayedHide);
        removeCallbacks(delayedShow);
        postedHide = false;
        postedShow = false;
    }

    /**
     * For example, show then hide 200 ms later removes the pending show, so the view never fades
     * in. The hide fires 500 ms after the hide call.
     */
    public void hide() {
        dismissed = true;
        postedShow = false;
        removeCallbacks(delayedShow);
        if (!postedHide) {
            postDelayed(delayedHide, MIN_SHOW_TIME_MS);
            postedHide = true;
        }
    }

    public void show() {
        dismissed = false;
        postedHide = false;
        removeCallbacks(delayedHide);
        if (!postedShow) {
            postDelayed(delayedShow, MIN_DELAY_MS);
            postedShow = true;
        }
    }

    public boolean isVisible() {
        // True right after show, before the fade-in starts, because only the dismissed flag is
        // checked in that case.
        return getVisibility() == View.VISIBLE || !dismissed;
    }

    private void animateAlpha(float finalAlpha) {
        // Cancels any running fade so two alpha animations don't compete.
        AnimationUtils.cancel(animatorCurrent);

        // A gone view is made visible at zero alpha so that it can fade in
        if (getVisibility() == GONE) {
            setAlpha(0.0f);
            setVisibility(VISIBLE);
        }

        animatorCurrent = ViewCompat.animate(this)
                .alpha(finalAlpha)
                .withEndAction(() -> {
                    // The view becomes GONE only when a fade ends at exactly zero alpha. A fade to
                    // maxAlpha leaves it visible.
                    if (getAlpha() == 0) {
                        setVisibility(View.GONE);
                    }
                })
                .withLayer();
        animatorCurrent.start();
    }

    public void setListener(final VisibilityListener listener) {
        this.listener = listener;
    }

    /**
     * Read by the next delayed show. A fade already in progress keeps its old target.
     */
    public void setMaxAlpha(final float maxAlpha) {
        this.maxAlpha = maxAlpha;
    }

    public interface VisibilityListener {

        void onHidden();

        void onShown();
    }
}
