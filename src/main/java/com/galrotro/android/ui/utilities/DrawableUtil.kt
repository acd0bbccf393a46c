/*
 * Builds and adjusts drawables: theme ripples, RippleDrawables whose pressed color comes from an
 * int, a color resource or a theme attribute, state lists, tinted copies, toolbar back arrows and
 * android.resource URIs. Each ripple overload resolves its color and mask, then calls the
 * two-argument getAdaptiveRippleDrawableWithColorInt(pressedColor, mask). Tinting and color
 * filters mutate the drawable first, so the change stays off other drawables that share its
 * resource state. attachScaledDrawableLeft needs a laid-out TextView and otherwise defers its work
 * to the next layout pass.
 */
package com.galrotro.android.ui.utilities

import android.annotation.TargetApi
import android.content.ContentResolver
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.google.android.material.color.MaterialColors
import com.galrotro.android.ui.R
import com.galrotro.domain.view.extensions.tintCompat
import kotlin.jvm.JvmStatic

/**
 * Helper functions for creating and messing with {@link Drawable}s
 */
object DrawableUtil {
  /**
   * Grab the Default ripple option from the current context theme
   *
   * @param context Context for getting the theme resources from
   * @param borderless When true, a borderless ripple will be returned.
   * @return A borderless or bounded ripple Drawable from the given theme attribute.
   */
  @JvmStatic
  fun getDefaultRipple(context: Context, borderless: Boolean): Drawable {
    // A one-element attribute array puts the wanted value at index 0, which is the index read
    // below.
    val typedArray = context.obtainStyledAttributes(
      intArrayOf(if (borderless) R.attr.selectableItemBackgroundBorderless else R.attr.selectableItemBackground)
    )
    val drawable = getDrawableCompat(typedArray, 0, context)
    // The drawable is already resolved, so the TypedArray can be recycled before returning.
    typedArray.recycle()
    // This throws if the theme does not resolve the attribute to a drawable resource.
    return drawable!!
  }

  // underlying methods with TypedArray

  @JvmStatic
  fun getDrawableCompat(typedArray: TypedArray, index: Int, context: Context): Drawable? {
    // getResourceId returns the -1 default when the index holds no resource reference, and that
    // case becomes null.
    val resourceId = typedArray.getResourceId(index, -1)
    return if (resourceId == -1) null else AppCompatResources.getDrawable(context, resourceId)
  }

  /**
   * Creates a adaptive ripple drawable using a specified mask.
   * Returns a [RippleDrawable] tinted with the pressed color.
   */
  @JvmStatic
  fun getAdaptiveRippleDrawableWithColorInt(
    @ColorInt pressedColor: Int,
    mask: Drawable?
  ): Drawable {
    // The single-color state list ripples in the same color for every state. With null content, a
    // null mask gives an unbounded ripple, and a mask limits the ripple to the mask's shape.
    return RippleDrawable(
      ColorStateList.valueOf(pressedColor),
      null,
      mask
    )
  }

  /**
   * Creates a adaptive ripple drawable, with support for borderless.
   * Returns a [RippleDrawable] tinted with the pressed color.
   *
   *
   * A white mask is used unless the ripple is borderless, in which case there is no mask.
   */
  @JvmStatic
  fun getAdaptiveRippleDrawableWithColorInt(
    @ColorInt pressedColor: Int,
    borderless: Boolean
  ): Drawable {
    // The opaque white mask is never shown; it only bounds the ripple to the view.
    return getAdaptiveRippleDrawableWithColorInt(pressedColor, if (borderless) null else ColorDrawable(Color.WHITE))
  }

  @JvmStatic
  fun getAdaptiveRippleDrawableWithColorRes(
    context: Context,
    @ColorRes pressedColorRes: Int,
    borderless: Boolean
  ): Drawable {
    // Same mask rule as the overload above, after the color resource is resolved.
    return getAdaptiveRippleDrawableWithColorInt(
      ContextCompat.getColor(context, pressedColorRes),
      if (borderless) null else ColorDrawable(Color.WHITE)
    )
  }

  @JvmStatic
  fun getAdaptiveRippleDrawableWithColorRes(
    context: Context,
    @ColorRes pressedColorRes: Int,
    mask: Drawable?
  ): Drawable {
    return getAdaptiveRippleDrawableWithColorInt(
      ContextCompat.getColor(context, pressedColorRes),
      mask
    )
  }

  @JvmStatic
  fun getAdaptiveRippleDrawableWithColorInt(
    context: Context,
    @ColorInt pressedColor: Int,
    @DrawableRes maskRes: Int
  ): Drawable {
    // If the mask resource cannot be loaded, the mask is null and the ripple becomes unbounded.
    return getAdaptiveRippleDrawableWithColorInt(
      pressedColor,
      AppCompatResources.getDrawable(context, maskRes)
    )
  }

  @JvmStatic
  fun getAdaptiveRippleDrawableWithColorRes(
    context: Context,
    @ColorRes pressedColorRes: Int,
    @DrawableRes maskRes: Int
  ): Drawable {
    return getAdaptiveRippleDrawableWithColorInt(
      ContextCompat.getColor(context, pressedColorRes),
      AppCompatResources.getDrawable(context, maskRes)
    )
  }

  @JvmStatic
  fun getAdaptiveRippleDrawableWithAttrRes(
    context: Context,
    @AttrRes pressedAttrRes: Int,
    mask: Drawable?
  ): Drawable {
    // MaterialColors.getColor throws with the given message when the context's theme does not
    // resolve the attribute.
    return getAdaptiveRippleDrawableWithColorInt(
      MaterialColors.getColor(
        context,
        pressedAttrRes,
        "attr not available in theme"
      ), mask
    )
  }

  @JvmStatic
  fun getAdaptiveRippleDrawableWithAttrRes(
    context: Context,
    @AttrRes pressedAttrRes: Int,
    @DrawableRes maskRes: Int
  ): Drawable {
    return getAdaptiveRippleDrawableWithColorInt(
      MaterialColors.getColor(
        context,
        pressedAttrRes,
        "attr not available in theme"
      ),
      AppCompatResources.getDrawable(context, maskRes)
    )
  }

  /**
   * StateListDrawable picks the first state set that matches. The empty set matches everything, so
   * it must be added last or it would hide the pressed, focused and activated states.
   */
  @JvmStatic
  fun getStateListDrawable(@ColorInt normalColor: Int, @ColorInt pressedColor: Int): StateListDrawable {
    val stateListDrawable = StateListDrawable()

    stateListDrawable.addState(
      intArrayOf(android.R.attr.state_pressed),
      ColorDrawable(pressedColor)
    )
    stateListDrawable.addState(
      intArrayOf(android.R.attr.state_focused),
      ColorDrawable(pressedColor)
    )
    stateListDrawable.addState(
      intArrayOf(android.R.attr.state_activated),
      ColorDrawable(pressedColor)
    )
    stateListDrawable.addState(
      IntArray(0) /* Empty state for default */,
      ColorDrawable(normalColor)
    )

    return stateListDrawable
  }

  @JvmStatic
  fun attachScaledDrawableLeft(textView: TextView, @DrawableRes resource: Int) {
    // Text measurements and layout are current only once the view is laid out and no layout is
    // pending; otherwise the work waits for the next layout.
    if (ViewCompat.isLaidOut(textView) && !textView.isLayoutRequested) {
      val startDrawable: Drawable? = AppCompatResources.getDrawable(textView.context, resource)

      // Size the drawable to 1.5 times the height of the text bounds
      val text = textView.text.toString()
      val textBounds = Rect()
      // These are the tight glyph bounds of the current text, so the size depends on the content.
      // Empty text gives a height of 0 and a zero-size drawable.
      textView.paint.getTextBounds(text, 0, text.length, textBounds)

      // A text height of 20 px gives 30, and a height of 15 gives 22, because 22.5 is truncated.
      val bounds = (textBounds.height() * 1.5f).toInt()
      startDrawable!!.setBounds(0, 0, bounds, bounds)
      // setCompoundDrawables keeps the bounds set above, unlike the intrinsic-bounds variant.
      textView.setCompoundDrawables(startDrawable, null, null, null)

      // The new start drawable changes how the text is placed, so layout must run again.
      textView.requestLayout()
    } else {
      textView.addOnLayoutChangeListener(
        object : View.OnLayoutChangeListener {
          override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
          ) {
            // The listener removes itself first, so later layouts, including the one requested
            // below, do not run it again.
            view.removeOnLayoutChangeListener(this)

            val startDrawable = AppCompatResources.getDrawable(textView.context, resource)


            // Size the drawable to 1.5 times the height of the text bounds
            val text = textView.text.toString()
            val textBounds = Rect()
            textView.paint.getTextBounds(text, 0, text.length, textBounds)

            val bounds = (textBounds.height() * 1.5f).toInt()
            startDrawable!!.setBounds(0, 0, bounds, bounds)
            textView.setCompoundDrawables(startDrawable, null, null, null)

            textView.requestLayout()
          }
        }
      )
    }
  }

  /**
   * Tints a [Drawable] resource using a [ColorInt].
   *
   */
  @JvmStatic
  fun wrapAndTintDrawable(
    context: Context,
    @DrawableRes srcDrawableRes: Int,
    @ColorInt color: Int
  ): Drawable {
    // This throws if the resource cannot be loaded.
    val srcDrawable = AppCompatResources.getDrawable(context, srcDrawableRes)!!
    return wrapAndTintDrawable(srcDrawable, color)
  }

  /**
   * Tints a [Drawable]
   *
   */
  @JvmStatic
  @TargetApi(16)
  fun wrapAndTintDrawable(@NonNull drawable: Drawable, @ColorInt color: Int): Drawable {
    // wrap prepares the drawable for tinting, and mutate keeps the tint off other drawables loaded
    // from the same resource.
    val outDrawable = DrawableCompat.wrap(drawable).mutate()

    outDrawable.tintCompat(color)

    return outDrawable
  }

  @JvmStatic
  fun setDefaultToolbarNavigationIcon(@NonNull toolbar: Toolbar) {
    val context = toolbar.context

    toolbar.navigationIcon = getBackArrowDrawable(context)
  }

  @JvmStatic
  fun setToolbarNavigationIconColor(@NonNull toolbar: Toolbar, @ColorInt colorInt: Int) {
    // With no navigation icon set, nothing changes.
    val navDrawable = toolbar.navigationIcon ?: return
    val drawable = navDrawable.mutate()

    toolbar.navigationIcon = wrapAndTintDrawable(drawable, colorInt)
  }

  @JvmStatic
  fun getBackArrowDrawable(context: Context): Drawable {
    val srcDrawable = AppCompatResources.getDrawable(
      context,
      R.drawable.sg_ic_arrow_back_white_24dp
    )!!
    // The arrow is tinted with the theme's sgColorActionPrimary, and this throws if the theme
    // lacks that attribute.
    return wrapAndTintDrawable(
      srcDrawable,
      MaterialColors.getColor(
        context,
        R.attr.sgColorActionPrimary,
        "sgColorActionPrimary not found in theme"
      )
    )
  }

  @JvmStatic
  fun setColorFilter(drawable: Drawable, context: Context, @AttrRes attrRes: Int): Drawable {
    // Mutating first keeps the filter off other users of the same resource. SRC_IN then repaints
    // the drawn pixels in the attribute color and keeps their alpha.
    val outDrawable = drawable.mutate()

    val color = MaterialColors.getColor(context, attrRes, "attr not available in theme")
    outDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)

    return outDrawable
  }

  @JvmStatic
  fun uriForResource(context: Context, @DrawableRes resourceId: Int): Uri {
    val resources = context.resources
    // The URI uses the android.resource scheme, the resource's package as authority, and its type
    // and entry name as the two path segments. Because it refers to the resource by name, it does
    // not depend on the numeric id.
    return Uri.Builder()
      .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
      .authority(resources.getResourcePackageName(resourceId))
      .appendPath(resources.getResourceTypeName(resourceId))
      .appendPath(resources.getResourceEntryName(resourceId))
      .build()
  }
}
