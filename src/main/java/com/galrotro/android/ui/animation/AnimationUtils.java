package com.galrotro.android.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.drawable.BoundsIgnorantDrawable;
import com.galrotro.android.ui.utilities.OnGlobalLayoutHelper;
import com.galrotro.android.ui.utilities.ViewUtils;
import com.galrotro.java.util.ObjectUtils;
import com.galrotro.java.util.SgTextUtils;
import com.sebchlan.picassocompat.CallbackCompat;
import com.sebchlan.picassocompat.PicassoCompat;
import com.sebchlan.picassocompat.RequestCreatorCompat;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class has nothing to do with {@link android.view.animation.Animation}s or {@link android.animation.Animator}s at all. This class is about
 * shared logic between the two in order to reduce code, regardless of what animation api is used.
 */
public final class AnimationUtils {

  /**
   * The duration that ripples last
   */
  public static final long RIPPLE_DELAY_MS = 250;

  /**
   * The duration used when expanding or collapsing a view's width or height
   */
  public static final long EXPAND_COLLAPSE_DURATION = 200;

  /**
   * The direction that a {@link #shake(android.view.View, int, float)} takes place.
   */
  public static final int DIRECTION_HORIZONTAL = 0;
  /**
   * Any value other than DIRECTION_HORIZONTAL, including DIRECTION_VERTICAL, shakes along the Y
   * axis.
   */
  public static final int DIRECTION_VERTICAL = 1;

  private static final String TAG_EXPAND = "EXPAND";
  private static final String TAG_COLLAPSE = "COLLAPSE";
  private static final View[] DEFAULT_OTHER_VIEWS = new View[0];

  private AnimationUtils() {
    // static class
  }

  /**
   * Animates the translation of the view back and forth to imitate a 'no!' head shaking motion.
   *
   * @param toAnimate The view to shake
   * @param direction Horizontal or vertical direction.
   * @param amountInDp The maximum distance in dp in either direction that the view can translate
   *
   * @see #DIRECTION_HORIZONTAL
   * @see #DIRECTION_VERTICAL
   */
  public static void shake(View toAnimate, int direction, float amountInDp) {
    // The dp amount is converted with the view's own display metrics, so the same call moves
    // farther on denser screens.
    final float translationAmountPx = ViewUtils.dpToPx(toAnimate, amountInDp);
    final Property<View, Float> translationProperty = direction == DIRECTION_HORIZONTAL
      ? View.TRANSLATION_X
      : View.TRANSLATION_Y;

    // Seven 50 ms steps make a 350 ms shake. Each step starts from wherever the previous one left
    // the translation, and the swing shrinks to 75% and then 25% before settling at 0.
    final AnimatorSet set = new AnimatorSet();
    //noinspection unchecked
    set.playSequentially(
      ObjectAnimator.ofFloat(toAnimate, translationProperty, -translationAmountPx),
      ObjectAnimator.ofFloat(toAnimate, translationProperty, translationAmountPx),
      ObjectAnimator.ofFloat(toAnimate, translationProperty, -translationAmountPx * 0.75f),
      ObjectAnimator.ofFloat(toAnimate, translationProperty, translationAmountPx * 0.75f),
      ObjectAnimator.ofFloat(toAnimate, translationProperty, -translationAmountPx * 0.25f),
      ObjectAnimator.ofFloat(toAnimate, translationProperty, translationAmountPx * 0.25f),
      ObjectAnimator.ofFloat(toAnimate, translationProperty, 0f)
    );

    // On an AnimatorSet this duration applies to each child animator, not to the set as a whole.
    set.setDuration(50);
    set.setInterpolator(new AccelerateDecelerateInterpolator());
    set.start();
  }

  /**
   * This method will change the bounds as described by the {@link ViewGroup.LayoutParams} attached to this view and also animate
   * the change in bounds.
   */
  @SuppressWarnings("SuspiciousNameCombination")
  public static void animateBoundsChange(final View view, final Callback completion) {
    // The size is read before requestLayout so that the start of the animation is the old size.
    // The new size is only known after the next layout pass.
    final int startHeight = view.getHeight();
    final int startWidth = view.getWidth();
    view.requestLayout();

    // This runs once, after layout, when getHeight and getWidth report the bounds produced by the
    // new LayoutParams.
    OnGlobalLayoutHelper.doOnce(view, () -> animateBounds(view, startHeight, startWidth, view.getHeight(), view.getWidth(), completion));
  }

  /**
   * If a ResizeAnimation is already running, this resize is queued to start when that one ends, so
   * resizes never overlap. This assumes every ResizeAnimation's listener is a
   * MultipleAnimationListener, as newBoundsAnimation sets up; any other listener makes the cast
   * throw.
   */
  public static void animateBounds(final View view,
                                   final int startHeight,
                                   final int startWidth,
                                   final int endHeight,
                                   final int endWidth,
                                   final Callback completion) {

    final Animation currentAnimation = view.getAnimation();
    if (currentAnimation instanceof ResizeAnimation) {
      ((MultipleAnimationListener) ((ResizeAnimation) currentAnimation).getListener()).addListener(new NoopAnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
          // This re-enters animateBounds rather than newBoundsAnimation, so yet another resize
          // that started in between is waited on as well.
          animateBounds(view, startHeight, startWidth, endHeight, endWidth, completion);
        }
      });
    } else {
      newBoundsAnimation(view, startHeight, startWidth, endHeight, endWidth, completion);
    }

  }

  /**
   * The view's current LayoutParams are treated as the final target. They are restored when the
   * animation ends or is canceled, so the view lands on them even if the animation stops partway.
   */
  public static void newBoundsAnimation(final View view,
                                        final int startHeight,
                                        final int startWidth,
                                        final int endHeight,
                                        final int endWidth,
                                        final Callback completion) {
    final ResizeAnimation animation = new ResizeAnimation(view, startHeight, startWidth, endHeight, endWidth);
    animation.setDuration(150);

    final ViewGroup.LayoutParams finalLayoutParams = view.getLayoutParams();

    final MultipleAnimationListener listener = new MultipleAnimationListener();
    listener.addListener(new NoopAnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        cleanup();
      }

      @Override
      public void onAnimationCanceled(Animation animation) {
        cleanup();
      }

      public void cleanup() {
        view.setLayoutParams(finalLayoutParams);
        // completion is optional. It runs after the final LayoutParams are back in place.
        if (completion != null) completion.onComplete();
      }
    });
    // The listener is a MultipleAnimationListener so that animateBounds can later add queued
    // follow-up resizes to it.
    animation.setAnimationListener(listener);

    view.startAnimation(animation);
  }

  /**
   * Animates the view height from its current height to its measured height as determined by {@link View#measure(int, int)} assuming that the parent
   * will wrap the view content.
   * <p/>
   * This is a very basic animation and should only be used internall
   */
  public static void animateExpandHeight(final View view, final int widthAtMost, final HeightCallback callback) {
    final Animation currentAnimation = view.getAnimation();
    // A running animation is canceled first, so that two size animations never fight over the same
    // LayoutParams field.
    if (currentAnimation != null && !currentAnimation.hasEnded()) {
      currentAnimation.cancel();
    }

    final Animation animation = getExpandHeightAnimationInternal(view, widthAtMost, callback);
    // A null result means the view is already at its target. In that case the callbacks have
    // already been fired synchronously.
    if (animation != null) {
      view.startAnimation(animation);
    }
  }

  private static Animation getExpandHeightAnimationInternal(final View view,
                                                            final int widthAtMost,
                                                            final HeightCallback callback) {

    // The start height is the laid-out height, not the LayoutParams value, so a view currently in
    // WRAP_CONTENT still gets a concrete pixel start.
    final int startHeight = view.getHeight();
    // set to WRAP_CONTENT so that we can get the REAL height
    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    final int targetHeight = ViewUtils.getMeasuredHeight(view, widthAtMost);
    // reset back to initial measurement
    view.getLayoutParams().height = startHeight;

    // onHeightCalculated always fires, even when no animation follows.
    if (callback != null) {
      callback.onHeightCalculated(targetHeight);
    }

    if (startHeight == targetHeight) {
      // check to make sure that if they previously called the expand method, and then called it again, but
      // immediately following, the the LayoutParams will be set back to WRAP_CONTENT
      if (view.getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT) {
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.requestLayout();
      }
      if (!ViewUtils.isVisible(view)) {
        view.setVisibility(View.VISIBLE);
      }

      // The same tick(1) and onComplete pair is fired on the no-op path as on a real end, so
      // callers need only one completion path.
      if (callback != null) {
        callback.onAnimationTick(1.0f);
        callback.onComplete();
      }

      return null;
    }

    final Animation animation = new AnimationWithEndAction(TAG_EXPAND) {
      @Override
      protected void applyTransformationInternal(float interpolatedTime, Transformation t) {
        // Example: from 100 to 300 at t=0.5, the height is 100 + 200*0.5 = 200. The cast truncates
        // toward zero.
        view.getLayoutParams().height = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
        view.requestLayout();

        if (callback != null) {
          callback.onAnimationTick(interpolatedTime);
        }
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    animation.setAnimationListener(new NoopAnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        // At the end the height returns to WRAP_CONTENT rather than the measured pixel value, so
        // later content changes still resize the view.
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.requestLayout();

        if (callback != null) {
          callback.onAnimationTick(1.0f);
          callback.onComplete();
        }
      }
    });

    animation.setDuration(EXPAND_COLLAPSE_DURATION);
    // The view is made VISIBLE before it starts, so a GONE or INVISIBLE view becomes visible as it
    // expands.
    view.setVisibility(View.VISIBLE);

    return animation;
  }

  /**
   * Animates the view to 0dp then calls {@link Callback#onComplete()}
   * <p/>
   * This is a very basic animation and should only be used internall
   */
  public static void animateCollapseWidth(final View view, final WidthCallback callback) {
    final Animation currentAnimation = view.getAnimation();
    if (currentAnimation != null && !currentAnimation.hasEnded()) {
      currentAnimation.cancel();
    }

    final Animation animation = getCollapseWidthAnimationInternal(view, callback);
    if (animation != null) {
      view.startAnimation(animation);
    }
  }

  private static Animation getCollapseWidthAnimationInternal(final View view, final WidthCallback callback) {
    // A zero width is treated as already collapsed, and this covers a view that has not been laid
    // out yet. The listener then does not touch the LayoutParams width, so the view keeps its
    // final animated pixel width.
    final int startWidth = view.getWidth();
    if (startWidth == 0) {
      if (!ViewUtils.isVisible(view)) {
        view.setVisibility(View.VISIBLE);
      }

      if (callback != null) {
        callback.onAnimationTick(1.0f);
        callback.onComplete();
      }

      return null;
    }

    final Animation animation = new AnimationWithEndAction(TAG_COLLAPSE) {
      @Override
      protected void applyTransformationInternal(float interpolatedTime, Transformation t) {
        // The int lerp truncates. Example: from 150 at t=0.5, the width is 75, and at t=1 it is
        // exactly 0.
        view.getLayoutParams().width = lerp(startWidth, 0, interpolatedTime);
        view.requestLayout();

        if (callback != null) {
          callback.onAnimationTick(interpolatedTime);
        }
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    animation.setAnimationListener(new NoopAnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        if (callback != null) {
          callback.onAnimationTick(1.0f);
          callback.onComplete();
        }
      }
    });

    animation.setDuration(EXPAND_COLLAPSE_DURATION);
    view.setVisibility(View.VISIBLE);

    return animation;
  }

  /**
   * Animates the view width from its current width to the specified width
   * <p/>
   * This is a very basic animation and should only be used internall
   */
  public static void animateExpandWidthExact(final View view, final int targetWidth, final WidthCallback callback) {
    final Animation currentAnimation = view.getAnimation();
    if (currentAnimation != null && !currentAnimation.hasEnded()) {
      currentAnimation.cancel();
    }

    final Animation animation = getExpandWidthExactAnimationInternal(view, targetWidth, callback);
    if (animation != null) {
      view.startAnimation(animation);
    }
  }

  private static Animation getExpandWidthExactAnimationInternal(final View view, final int targetWidth, final WidthCallback callback) {
    // The start is compared using the laid-out width, while the LayoutParams width is checked
    // separately. This covers a repeat call while the params still hold an in-between value.
    final int startWidth = view.getWidth();

    if (callback != null) {
      callback.onWidthCalculated(targetWidth);
    }

    if (startWidth == targetWidth) {
      // check to make sure that if they previously called the expand method, and then called it again, but
      // immediately following, the the LayoutParams will be set back to targetWidth
      if (view.getLayoutParams().width != targetWidth) {
        view.getLayoutParams().width = targetWidth;
        view.requestLayout();
      }
      if (!ViewUtils.isVisible(view)) {
        view.setVisibility(View.VISIBLE);
      }

      if (callback != null) {
        callback.onAnimationTick(1.0f);
        callback.onComplete();
      }

      return null;
    }

    final Animation animation = new AnimationWithEndAction(TAG_EXPAND) {
      @Override
      protected void applyTransformationInternal(float interpolatedTime, Transformation t) {
        view.getLayoutParams().width = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
        view.requestLayout();

        if (callback != null) {
          callback.onAnimationTick(interpolatedTime);
        }
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    animation.setAnimationListener(new NoopAnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        // At the end the width is pinned to the exact pixel target, unlike the expand-height case,
        // which goes back to WRAP_CONTENT.
        view.getLayoutParams().width = targetWidth;
        view.requestLayout();

        if (callback != null) {
          callback.onAnimationTick(1.0f);
          callback.onComplete();
        }
      }
    });

    animation.setDuration(EXPAND_COLLAPSE_DURATION);
    view.setVisibility(View.VISIBLE);

    return animation;
  }

  /**
   * Animates the view to 0dp then calls {@link Callback#onComplete()}
   * <p/>
   * This is a very basic animation and should only be used internall
   */
  public static void animateCollapseHeight(final View view, final HeightCallback callback) {
    final Animation currentAnimation = view.getAnimation();
    if (currentAnimation != null && !currentAnimation.hasEnded()) {
      currentAnimation.cancel();
    }

    final Animation animation = getCollapseAnimationInternal(view, callback);
    if (animation != null) {
      view.startAnimation(animation);
    }
  }

  private static Animation getCollapseAnimationInternal(final View view, final HeightCallback callback) {
    final int height = view.getHeight();
    if (height == 0) {
      if (!ViewUtils.isVisible(view)) {
        view.setVisibility(View.VISIBLE);
      }

      if (callback != null) {
        callback.onAnimationTick(1.0f);
        callback.onComplete();
      }

      return null;
    }

    final Animation animation = new AnimationWithEndAction(TAG_COLLAPSE) {
      @Override
      protected void applyTransformationInternal(float interpolatedTime, Transformation t) {
        // Example: a height of 200 at t=0.25 gives 150. The view stays VISIBLE at height 0
        // afterwards, and it is never set to GONE.
        view.getLayoutParams().height = (int) (height * (1 - interpolatedTime));
        view.requestLayout();

        if (callback != null) {
          callback.onAnimationTick(interpolatedTime);
        }
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    animation.setAnimationListener(new NoopAnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        if (callback != null) {
          callback.onAnimationTick(1.0f);
          callback.onComplete();
        }
      }
    });

    animation.setDuration(EXPAND_COLLAPSE_DURATION);
    view.setVisibility(View.VISIBLE);

    return animation;
  }

  /**
   * Posts a runnable to the view's message q after {@link #RIPPLE_DELAY_MS}
   */
  public static void waitForRipple(View view, Runnable runnable) {
    // The post is tied to the view's animation timing, so the runnable is delayed by
    // RIPPLE_DELAY_MS.
    view.postOnAnimationDelayed(runnable, RIPPLE_DELAY_MS);
  }

  /**
   * Creates a circular drawable centered about the desired point on child in parent that has the same
   * color as specified. It will expand to 1.5 times the longest edge of the <code>parent</code>.
   *
   * <pre>
   *      *******************
   *      *        |        *
   *      *   x - - - -     *
   *      *                 *
   *      *                 *
   *      *                 *
   *      *                 *
   *      *                 *
   *      *                 *
   *      *******************
   * </pre>
   *
   * @param parent the {@link android.view.ViewGroup} that contains the child view. The child view is always inside the parent
   * @param child the {@link android.view.View} that the splash starts from
   * @param x the x coordinate for the origin of the splashing
   * @param y the y coordinate for the origin of the splashing
   * @param color the color of the splash circle
   */
  public static void colorSplashFromPoint(ViewGroup parent, View child, float x, float y, @ColorInt int color) {
    // Window coordinates are used for both views so that their difference is the child's offset
    // inside the parent's frame.
    final int[] positionOnScreenChild = new int[2];
    child.getLocationInWindow(positionOnScreenChild);

    final int[] positionOnScreenParent = new int[2];
    parent.getLocationInWindow(positionOnScreenParent);

    final View splashCircle = new View(child.getContext());
    final OvalShape ovalShape = new OvalShape();
    final ShapeDrawable shapeDrawable = new ShapeDrawable(ovalShape);
    shapeDrawable.getPaint().setColor(color);

    // Modify the bounds of the shape drawable so that it doesn't grow asymmetrically. All bounds
    // grow equally outwards from the center point so that when [x, y] (the point around where
    // the circle will spawn) is not the center we still get a perfect circle with no clipping.
    final BoundsIgnorantDrawable splashCircleBackground = new BoundsIgnorantDrawable(shapeDrawable);
    // The drawable starts with empty bounds and grows through the animated property, not through
    // the view's bounds.
    splashCircleBackground.setPersistentBounds(0, 0, 0, 0);

    splashCircle.setBackground(splashCircleBackground);
    // The circle is added to the parent and never removed here, so each call leaves one more child
    // view behind.
    parent.addView(splashCircle);

    // Example: for a 400x800 parent the square side is 1200 and its half is 600.
    final float cappedSize = Math.max(parent.getWidth() * 1.5f, parent.getHeight() * 1.5f);
    final float halfWidthHeight = cappedSize / 2;

    // figure out the region of overlap between the parent and the child and modify the offset properly.
    final float offsetX = positionOnScreenChild[0] - positionOnScreenParent[0];
    final float offsetY = positionOnScreenChild[1] - positionOnScreenParent[1];

    // offset the view so that the circle is centered around x, y
    splashCircle.setX(offsetX + x - halfWidthHeight);
    splashCircle.setY(offsetY + y - halfWidthHeight);

    // set the size so it is square. We can't use -1 since that will launch from the origin x, y
    splashCircle.getLayoutParams().width = (int) cappedSize;
    splashCircle.getLayoutParams().height = (int) cappedSize;
    splashCircle.requestLayout();

    final ValueAnimator scaleAnimator = ObjectAnimator.ofFloat(splashCircleBackground,
                                                         new Property<BoundsIgnorantDrawable, Float>(Float.class, "PERSISTENT_BOUNDS_CENTERED") {
                                                           @Override
                                                           public Float get(BoundsIgnorantDrawable object) {
                                                             // get reads the drawable's current height. It is
                                                             // only used when the animator needs a starting
                                                             // value, because explicit from and to values are
                                                             // given.
                                                             return (float)splashCircleBackground.getHeight();
                                                           }

                                                           @Override
                                                           public void set(BoundsIgnorantDrawable object, Float value) {
                                                             final float halfValue = value / 2;
                                                             // The bounds stay centred on the middle of the
                                                             // square view. Example: with a half size of 600 and
                                                             // a value of 200, the bounds are 500 to 700 on both
                                                             // axes.
                                                             splashCircleBackground.setPersistentBounds((int) (halfWidthHeight - halfValue),
                                                                                                        (int) (halfWidthHeight - halfValue),
                                                                                                        (int) (halfWidthHeight + halfValue),
                                                                                                        (int) (halfWidthHeight + halfValue));
                                                           }
                                                         }, 0, cappedSize);
    scaleAnimator.setInterpolator(new AccelerateInterpolator());
    scaleAnimator.start();
  }

  /**
   * Null entries are skipped, so callers can pass animators that may never have been created.
   */
  public static void cancel(ViewPropertyAnimatorCompat... viewPropertyAnimators) {
    for (ViewPropertyAnimatorCompat viewPropertyAnimator : viewPropertyAnimators) {
      if (viewPropertyAnimator != null) {
        viewPropertyAnimator.cancel();
      }
    }
  }

  public static void cancelAndRemoveListeners(Animator... animators) {
    for (Animator viewPropertyAnimator : animators) {
      if (viewPropertyAnimator != null) {
        viewPropertyAnimator.cancel();
        // The listeners are removed after cancel, so onAnimationCancel and onAnimationEnd still
        // fire once for the listeners present at this point.
        viewPropertyAnimator.removeAllListeners();
      }
    }
  }

  public static void loadImageWithFadeFromNetwork(PicassoCompat picasso,
                                                  String imageUrl,
                                                  ImageView imageView,
                                                  View... additionalFadingViews) {
    // An empty URL becomes null before it is passed to load, so both are handled as "no image"
    // further down.
    if (imageUrl != null && imageUrl.isEmpty()) {
      imageUrl = null;
    }

    loadImageWithFadeFromNetwork(picasso, picasso.load(imageUrl), imageUrl, imageView, additionalFadingViews);
  }

  public static void loadImageWithFadeFromNetwork(PicassoCompat picasso,
                                                  String imageUrl,
                                                  ImageView imageView,
                                                  CallbackCompat callback,
                                                  View... additionalFadingViews) {
    if (imageUrl != null && imageUrl.isEmpty()) {
      imageUrl = null;
    }

    loadImageWithFadeFromNetwork(picasso, picasso.load(imageUrl), imageUrl, imageView, callback, additionalFadingViews);
  }

  public static void loadImageWithFadeFromNetwork(PicassoCompat picasso,
                                                  RequestCreatorCompat requestCreator,
                                                  String imageUrl,
                                                  ImageView imageView,
                                                  View... additionalFadingViews) {
    loadImageWithFadeFromNetwork(picasso, requestCreator, imageUrl, imageView, null, additionalFadingViews);
  }

  public static void loadImageWithFadeFromNetwork(PicassoCompat picasso,
                                                  RequestCreatorCompat requestCreator,
                                                  final String imageUrl,
                                                  final ImageView imageView,
                                                  final CallbackCompat callback,
                                                  View... additionalFadingViews) {

    // The image view's tag holds the URL last requested for it. A matching tag means the same
    // image is being reloaded, so the current alpha is kept and there is no flash.
    final boolean hasUrl = !SgTextUtils.isEmpty(imageUrl);
    final String tagValue = String.valueOf(imageView.getTag(R.id.sg_tag_image));
    if (additionalFadingViews == null) {
      additionalFadingViews = DEFAULT_OTHER_VIEWS;
    }

    if (!ObjectUtils.nullSafeEquals(tagValue, imageUrl) || !hasUrl) {
      // The alpha is reset when the URL changes, or when there is no URL, so the new image can
      // fade in from nothing.
      imageView.setAlpha(0f);
      for (final View view : additionalFadingViews) {
        view.setAlpha(0f);
      }
    }

    if (!hasUrl) {
      // Without a URL, any request still in flight for this view is canceled and the view is
      // cleared, so a late response cannot fill it.
      picasso.cancelRequest(imageView);
      imageView.setImageDrawable(null);
      return;
    }

    // The tag is set before loading, so a later call with the same URL sees it as unchanged.
    imageView.setTag(R.id.sg_tag_image, imageUrl);
    // needsFade stays false if into() delivers the bitmap synchronously, for example from memory.
    // In that case the success callback shows the image at once with no fade. It is only set after
    // into() returns.
    final AtomicBoolean needsFade = new AtomicBoolean();
    final View[] finalAdditionalFadingViews = additionalFadingViews;
    requestCreator
      .noFade()
      .into(imageView, new CallbackCompat() {
        @Override
        public void onSuccess() {
          // The library's own fade is turned off with noFade, so only this alpha animation is
          // applied, to the image and its companion views together.
          if (needsFade.get()) {
            MultipleAnimator.animate(imageView)
              .alpha(1f)
              .withLayer()
              .chainAnimationWith(finalAdditionalFadingViews)
              .alpha(1f)
              .withLayer()
              .startAll();
          } else {
            imageView.setAlpha(1f);
            for (View view : finalAdditionalFadingViews) {
              view.setAlpha(1f);
            }
          }

          if (callback != null) {
            callback.onSuccess();
          }
        }

        @Override
        public void onError() {
          // The tag is cleared on failure, so the next call with the same URL counts as new and
          // resets the alpha.
          imageView.setTag(R.id.sg_tag_image, null);
          for (View view : finalAdditionalFadingViews) {
            view.setAlpha(0f);
          }

          if (callback != null) {
            callback.onError();
          }
        }
      });
    needsFade.set(true);
  }

  /**
   * Interpolate linearly between startColor and full luminosity (#FFF).
   *
   * @param startColor The starting color (at progress = 0)
   * @param progress The value in the range of [0,1] to interpolate between the starting color and full luminosity.
   */
  @ColorInt
  public static int lerpColorToFullLuminosity(@ColorInt int startColor, float progress) {
    final float[] hsl = new float[3];
    ColorUtils.colorToHSL(startColor, hsl);
    // Only lightness moves, and hue and saturation are kept. Example: a lightness of 0.4 at a
    // progress of 0.5 becomes 0.7. Progress is not clamped.
    hsl[2] = lerp(hsl[2], 1f, progress);
    return ColorUtils.HSLToColor(hsl);
  }

  /**
   * Interpolates a value between      start and end
   * given 0, it will return start
   * given 1, it will return end
   */
  public static double lerp(double start, double end, float interpolatedTime) {
    return start + (end - start) * interpolatedTime;
  }

  /**
   * Interpolates a value between start and end
   * given 0, it will return start
   * given 1, it will return end
   */
  public static float lerp(float start, float end, float interpolatedTime) {
    return start + (end - start) * interpolatedTime;
  }

  /**
   * Interpolates a value between start and end
   * given 0, it will return start
   * given 1, it will return end
   */
  public static int lerp(int start, int end, float interpolatedTime) {
    // The cast truncates toward zero, so a negative result rounds up towards zero.
    return (int) (start + (end - start) * interpolatedTime);
  }

  /**
   * Given a value in range [startRange, endRange] and a progress within that range in the range [startProgress, endProgress]
   * return the progress in the entire range [0, 1]. Clamps results to [0, 1]
   *
   * @param startRange The minimum value in the range
   * @param endRange The maximum value in the range
   * @param value a value in the range [startRange, endRange] to shift the range [0, 1]
   */
  public static float shiftRange(float startRange, float endRange, float value) {
    // These checks run before the division, so a zero-width range returns 0 or 1 instead of
    // dividing by zero. Example: the range [10, 20] with a value of 15 gives 0.5.
    if (value >= endRange) return 1;
    if (value <= startRange) return 0;
    return (value - startRange) / (endRange - startRange);
  }

  /**
   * Use to get the event of an animation finishing.
   */
  public interface Callback {
    void onComplete();
  }

  public static abstract class HeightCallback implements Callback {
    /**
     * Called after {@link View#measure(int, int)} with the given maximum width and a height of
     * {@link android.view.ViewGroup.LayoutParams#WRAP_CONTENT}
     */
    public void onHeightCalculated(int calculatedHeight) {
    }

    /**
     * Called after the calculated height is set and the animation is underway.
     */
    public void onAnimationTick(float interpolatedTime) {
    }

    @Override
    public void onComplete() {

    }
  }

  public static abstract class WidthCallback implements Callback {
    /**
     * Called with the target width before the animation starts.
     */
    public void onWidthCalculated(int calculatedWidth) {
    }

    /**
     * Called on every animation frame with the current progress.
     */
    public void onAnimationTick(float interpolatedTime) {
    }

    @Override
    public void onComplete() {

    }
  }
}
