/*
 * Draws a location pulse: two stroked rings centred in the bounds, plus a filled spot that grows
 * outward from the centre while it fades. Four Property adapters let ObjectAnimators drive the
 * ring offsets, spot radius and spot alpha through the public setters. Each setter stores its
 * value and calls invalidateSelf, so draw() repaints from the current fields. start() builds one
 * nested AnimatorSet and a listener that replays it after a pause until it is cancelled.
 * setVisible ties starting and stopping to the drawable's visibility.
 */
package com.galrotro.android.ui.drawable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.galrotro.android.ui.utilities.ViewUtils;

@SuppressWarnings("WeakerAccess")
public class LocationThrobDrawable extends Drawable implements Animatable {
    /**
     * RGB parts of the colour for both rings; the constructor applies them to mInnerCirclePaint.
     */
    public static final int GRADIENT_RED = 48;
    public static final int GRADIENT_GREEN = 64;
    public static final int GRADIENT_BLUE = 84;
    /**
     * RGB parts of the spot colour; setSpotAlpha reuses them to rebuild that colour with a new
     * alpha.
     */
    public static final int INNER_CIRCLE_RED = 159;
    public static final int INNER_CIRCLE_GREEN = 177;
    public static final int INNER_CIRCLE_BLUE = 203;
    /**
     * ObjectAnimator.ofFloat given a single target value reads its start value through get(). The
     * ring animators in start() pass only one value each, so they continue from whatever offset
     * the previous step left.
     */
    public static final Property<LocationThrobDrawable, Float> FIRST_INNER_WIDTH = new Property<LocationThrobDrawable, Float>(float.class, "firstInnerWidth") {
        @Override
        public Float get(LocationThrobDrawable object) {
            return object.getFirstInnerWidthChange();
        }

        @Override
        public void set(LocationThrobDrawable object, Float value) {
            object.setFirstInnerWidthChange(value);
        }
    };
    public static final Property<LocationThrobDrawable, Float> SECOND_INNER_WIDTH = new Property<LocationThrobDrawable, Float>(float.class, "secondInnerWidth") {
        @Override
        public Float get(LocationThrobDrawable object) {
            return object.getSecondInnerWidthChange();
        }

        @Override
        public void set(LocationThrobDrawable object, Float value) {
            object.setSecondInnerWidthChange(value);
        }
    };
    public static final Property<LocationThrobDrawable, Float> SPOT_RADIUS = new Property<LocationThrobDrawable, Float>(float.class, "spotRadius") {
        @Override
        public Float get(LocationThrobDrawable object) {
            return object.getSpotRadius();
        }

        @Override
        public void set(LocationThrobDrawable object, Float value) {
            object.setSpotRadius(value);
        }
    };
    public static final Property<LocationThrobDrawable, Float> SPOT_ALPHA = new Property<LocationThrobDrawable, Float>(float.class, "spotAlpha") {
        @Override
        public Float get(LocationThrobDrawable object) {
            return object.getSpotAlpha();
        }

        @Override
        public void set(LocationThrobDrawable object, Float value) {
            object.setSpotAlpha(value);
        }
    };

    private final Paint mInnerCirclePaint = new Paint();
    private final Paint mSpotPaint = new Paint();
    /**
     * Holds the result of dpToPx for 2 dp; draw() subtracts it from half the width to keep the
     * circles inside the bounds.
     */
    private final float mOuterStrokeInDp;
    private final int mSpotColor;
    private float mFirstInnerWidthChange = 0.0f;
    private float mSecondInnerWidthChange = 0.0f;
    /**
     * Spot radius as a fraction of draw()'s maxRadius; the animation moves it from 0 to 1.
     */
    private float mSpotRadiusPercentage = 0.0f;
    /**
     * Spot alpha from 0 to 1, mirroring the alpha last written into mSpotPaint's colour by
     * setSpotAlpha.
     */
    private float mSpotAlpha = 1.0f;

    /**
     * Stays null until the first start(), which is why isRunning() checks for null.
     */
    private AnimatorSet mAnimator;

    public LocationThrobDrawable(Context context) {
        mOuterStrokeInDp = ViewUtils.dpToPx(context, 2f);
        // The int cast drops any fractional pixel, so both paints get a whole-pixel stroke.
        int innerStrokeInPx = (int) ViewUtils.dpToPx(context, 1f);
        mInnerCirclePaint.setStrokeWidth(innerStrokeInPx);
        mInnerCirclePaint.setColor(Color.rgb(GRADIENT_RED, GRADIENT_GREEN, GRADIENT_BLUE));
        mInnerCirclePaint.setStyle(Paint.Style.STROKE);
        mInnerCirclePaint.setAntiAlias(true);

        mSpotPaint.setStrokeWidth(innerStrokeInPx);
        // Kept as an opaque colour and used as the gradient's outer colour in draw(). With a
        // shader set, the paint's colour alpha still scales the result, so setSpotAlpha fades the
        // spot.
        mSpotColor = Color.rgb(INNER_CIRCLE_RED, INNER_CIRCLE_GREEN, INNER_CIRCLE_BLUE);
        mSpotPaint.setColor(mSpotColor);
        mSpotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mSpotPaint.setAntiAlias(true);
    }

    /**
     * start() does nothing while an animation is already started, so passing restart as true does
     * not restart a pulse in progress.
     */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        if (visible) {
            start();
        }
        else {
            stop();
        }

        return super.setVisible(visible, restart);
    }

    @Override
    public void start() {
        if (!isRunning()) {
            // Both spot animators get explicit start and end values, so every cycle begins from a
            // small opaque spot whatever state the last one ended in.
            final AnimatorSet spotAnimatorSet = new AnimatorSet();
            spotAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(LocationThrobDrawable.this, SPOT_ALPHA, 1, 0),
                ObjectAnimator.ofFloat(LocationThrobDrawable.this, SPOT_RADIUS, 0, 1)
            );

            final AnimatorSet wrapperAnimatorSet = new AnimatorSet();
            final AnimatorSet secondCircleSet = new AnimatorSet();
            // Second ring: three 100 ms steps that dip the offset to -0.05, overshoot to 0.025,
            // then settle back to 0 with a bounce.
            final ObjectAnimator a1 = ObjectAnimator.ofFloat(
                LocationThrobDrawable.this, SECOND_INNER_WIDTH, -0.05f);
            final ObjectAnimator a2 = ObjectAnimator.ofFloat(
                LocationThrobDrawable.this, SECOND_INNER_WIDTH, 0.025f);
            final ObjectAnimator a3 = ObjectAnimator.ofFloat(
                LocationThrobDrawable.this, SECOND_INNER_WIDTH, 0);
            secondCircleSet.playSequentially(a1, a2, a3);

            final AnimatorSet firstCircleSet = new AnimatorSet();
            // The first ring follows the same dip, overshoot and settle pattern with twice the
            // swing (-0.1, then 0.05).
            final ObjectAnimator b1 = ObjectAnimator.ofFloat(
                LocationThrobDrawable.this, FIRST_INNER_WIDTH, -0.1f);
            final AnimatorSet set = new AnimatorSet();
            set.playTogether(a3, b1);
            final ObjectAnimator b2 = ObjectAnimator.ofFloat(
                LocationThrobDrawable.this, FIRST_INNER_WIDTH, 0.05f);
            final ObjectAnimator b3 = ObjectAnimator.ofFloat(
                LocationThrobDrawable.this, FIRST_INNER_WIDTH, 0);
            firstCircleSet.playSequentially(b1, b2, b3);

            a1.setDuration(100);
            a1.setInterpolator(new DecelerateInterpolator());
            a2.setDuration(100);
            a2.setInterpolator(new AccelerateDecelerateInterpolator());
            a3.setDuration(100);
            a3.setInterpolator(new BounceInterpolator());

            b1.setDuration(100);
            b1.setInterpolator(new DecelerateInterpolator());
            b2.setDuration(100);
            b2.setInterpolator(new AccelerateDecelerateInterpolator());
            b3.setDuration(100);
            b3.setInterpolator(new BounceInterpolator());

            // An AnimatorSet's duration and interpolator replace those of its children, so both
            // spot animators run for 1000 ms with deceleration.
            spotAnimatorSet.setDuration(1000);
            spotAnimatorSet.setInterpolator(new DecelerateInterpolator());

            final AnimatorSet circleAnimatorSet = new AnimatorSet();
            circleAnimatorSet.playTogether(firstCircleSet, secondCircleSet);

            // set start delay (slight delay to offset the 2 animations)
            firstCircleSet.setStartDelay(50);
            // On the first pass the rings start at 200 ms (the first ring at 250 ms) and finish by
            // 550 ms. The spot runs from 400 ms to 1400 ms, which ends the cycle.
            spotAnimatorSet.setStartDelay(200);

            wrapperAnimatorSet.playTogether(spotAnimatorSet, circleAnimatorSet);
            // This 200 ms delay applies only to the first pass. The listener replaces it with 2000
            // ms, so later cycles last 2000 + 200 + 1000 = 3200 ms.
            wrapperAnimatorSet.setStartDelay(200);

            mAnimator = wrapperAnimatorSet;
            mAnimator.addListener(new AnimatorListenerAdapter() {
                // cancel() triggers onAnimationCancel and then onAnimationEnd, so this flag is the
                // only way onAnimationEnd can tell a stop from a natural finish.
                boolean mIsCanceled;

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    mIsCanceled = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    mIsCanceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Setting the start delay before calling start() again makes the pause part of
                    // the replayed set itself. isRunning() stays true during that pause.
                    if (!mIsCanceled) {
                        // if the animation ended gracefully - restart it again
                        animation.setStartDelay(2000);
                        animation.start();
                    }
                }
            });
            mAnimator.start();
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // do nothing
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setAlpha(int alpha) {
        // do nothing
    }

    @Override
    public void draw(Canvas canvas) {
        final int width = getBounds().width();
        final int height = getBounds().height();
        final int centerX = getBounds().centerX();
        final int centerY = getBounds().centerY();
        // The radius is based on half the width only, so bounds taller than they are wide still
        // get circles that fit horizontally. Example: 100 px wide at 2 px outer stroke gives 50 -
        // 2 = 48 px.
        final float maxRadius = width / 2 - mOuterStrokeInDp;

        // draw the inner circles
        final float r1 = maxRadius * (0.58f + mFirstInnerWidthChange);
        // Ring radii are 0.58 and 0.78 of maxRadius plus the animated offsets. With maxRadius 48
        // at rest, the rings are about 27.8 and 37.4 px. The first ring's dip to -0.1 shrinks it
        // to 0.48 × 48 ≈ 23 px.
        final float r2 = maxRadius * (0.78f + mSecondInnerWidthChange);

        canvas.drawCircle(centerX, centerY, r1, mInnerCirclePaint);
        canvas.drawCircle(centerX, centerY, r2, mInnerCirclePaint);

        // draw the spot
        final float radius = maxRadius * mSpotRadiusPercentage;
        // RadialGradient rejects a radius of zero or less. The spot radius starts each cycle at 0,
        // so the gradient radius is clamped to at least 1 px. The gradient runs from transparent
        // at the centre to mSpotColor at the rim.
        mSpotPaint.setShader(new RadialGradient(
            centerX, centerY,
            Math.max(1f, radius),
            0, mSpotColor,
            Shader.TileMode.MIRROR));
        // The fill uses the same radius as the gradient, so the spot is clear in the middle and
        // fully coloured at its edge.
        canvas.drawCircle(centerX, centerY, radius, mSpotPaint);
    }

    /**
     * isRunning() also covers the two-second restart delay, so cancel() is reached then too.
     */
    @Override
    public void stop() {
        if (isRunning()) {
            mAnimator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return mAnimator != null && mAnimator.isStarted();
    }

    /**
     * Each ring and spot setter is called by its Property on every animation frame; invalidateSelf
     * asks the drawable's callback to schedule a redraw.
     */
    public void setFirstInnerWidthChange(float change) {
        mFirstInnerWidthChange = change;
        invalidateSelf();
    }

    public void setSecondInnerWidthChange(float change) {
        mSecondInnerWidthChange = change;
        invalidateSelf();
    }

    public void setSpotRadius(float width) {
        mSpotRadiusPercentage = width;
        invalidateSelf();
    }

    public void setSpotAlpha(float alpha) {
        // The cast truncates: alpha 0.5 gives 127, and alpha 0 gives a fully transparent spot.
        mSpotPaint.setColor(
            Color.argb((int) (255 * alpha),
            INNER_CIRCLE_RED,
            INNER_CIRCLE_GREEN,
            INNER_CIRCLE_BLUE)
        );
        mSpotAlpha = alpha;
        invalidateSelf();
    }

    public float getFirstInnerWidthChange() {
        return mFirstInnerWidthChange;
    }

    public float getSecondInnerWidthChange() {
        return mSecondInnerWidthChange;
    }

    public float getSpotRadius() {
        return mSpotRadiusPercentage;
    }

    private float getSpotAlpha() {
        return mSpotAlpha;
    }
}
