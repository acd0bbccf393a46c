/*
 * Loads images into an ImageView through PicassoCompat with fallbacks for null or blank sources,
 * sets tinted vector and plain drawables, toggles visibility or color filters, and animates the
 * image matrix. The String overload taking a Drawable error either hands the string to Picasso or
 * shows the error drawable itself. The String overload taking a resource id parses to a Uri and
 * delegates to the Uri overload. animateTransform looks up the ImageView method of that name by
 * reflection once, caches it in two file-level fields, and falls back to assigning imageMatrix
 * whenever the call fails.
 */
package com.galrotro.android.ui.utilities

import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils
import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.view.extensions.withTint
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.sebchlan.picassocompat.CallbackCompat
import com.sebchlan.picassocompat.PicassoCompat
import com.sebchlan.picassocompat.RequestCreatorCompat
import java.lang.reflect.Method

/**
 * Cached reflective handle, left null when the lookup finds no such method.
 */
private var animateTransformMethod: Method? = null
/**
 * Set after the first lookup attempt whether it succeeded or not, so later calls skip the
 * reflection.
 */
private var animateTransformMethodFetched = false

fun ImageView.loadBlankSafe(
    picasso: PicassoCompat,
    image: String?,
    errorDrawable: Drawable?,
    block: (RequestCreatorCompat) -> RequestCreatorCompat = { it }
) {
    // Null or blank strings never reach Picasso; the error drawable is shown instead, and a null
    // error drawable clears the view.
    if (image.isNotNullOrBlank()) {
        // The error drawable is attached before block runs, so block can override it, and the
        // creator block returns is the one loaded into the view.
        picasso.load(image)
            .apply { errorDrawable?.let { error(it) } }
            .let(block)
            .into(this)
    } else {
        setImageDrawable(errorDrawable)
    }
}

fun ImageView.loadBlankSafe(
    picasso: PicassoCompat,
    image: String?,
    @DrawableRes errorDrawable: Int? = null,
    callback: CallbackCompat? = null,
    block: (RequestCreatorCompat) -> RequestCreatorCompat = { it }
) {
    // Only a null string becomes a null Uri; any other string, blank included, is parsed and sent
    // to Picasso.
    loadBlankSafe(
        picasso,
        image?.let { Uri.parse(it) },
        errorDrawable,
        callback,
        block
    )
}

fun ImageView.loadBlankSafe(
    picasso: PicassoCompat,
    image: Uri?,
    @DrawableRes errorDrawable: Int? = null,
    callback: CallbackCompat? = null,
    block: (RequestCreatorCompat) -> RequestCreatorCompat = { it }
) {
    // Without an image, the error drawable (if any) is loaded directly; with neither, the view is cleared
    when {
        image != null -> {
            picasso.load(image)
                .apply { errorDrawable?.let { error(it) } }
                .let(block)
                .into(this, callback)
        }

        errorDrawable != null -> {
            picasso.load(errorDrawable)
                .into(this, callback)
        }

        else -> {
            setImageDrawable(null)
            // The callback still hears of a failure when there is nothing at all to load.
            callback?.onError()
        }
    }
}

fun ImageView.setVectorDrawable(
    @DrawableRes drawableRes: Int,
    @ColorInt colorInt: Int? = null,
    alpha: Int = 255
): Drawable? {
    // The alpha argument replaces the color's own alpha, e.g. 0xFFFF0000 with alpha 128 tints with
    // 0x80FF0000; alpha is ignored when colorInt is null, and an unresolved resource returns null
    // and leaves the view unchanged.
    val drawable = AppCompatResources.getDrawable(context, drawableRes)
        ?.let { if (colorInt != null) it.withTint(ColorUtils.setAlphaComponent(colorInt, alpha)) else it }
        ?.also { setImageDrawable(it) }

    return drawable
}

fun ImageView.setImageResourceOrClear(drawable: Int?, secondaryClearCondition: Boolean = false) {
    // secondaryClearCondition forces a clear even when a resource id is given.
    if (drawable == null || secondaryClearCondition) {
        setImageDrawable(null)
    } else {
        setImageResource(drawable)
    }
}

fun ImageView.setImageResourceOrGone(drawable: Int?) {
    // setImageResource runs only for a non-null id; a null id clears the image and hides the view
    // with GONE.
    val imageExists = drawable?.also(::setImageResource) != null
    if (!imageExists) setImageDrawable(null)
    visibility = if (imageExists) View.VISIBLE else View.GONE
}

fun ImageView.setColorDrawable(@ColorInt color: Int) {
    setImageDrawable(ColorDrawable(color))
}

/**
 * A null color removes any filter rather than applying one, and mode is then ignored.
 */
fun ImageView.setOrClearColorFilter(color: Int?, mode: PorterDuff.Mode) =
    if (color == null) {
        clearColorFilter()
    } else {
        setColorFilter(color, mode)
    }

fun ImageView.animateTransform(matrix: Matrix) {
    // Before Lollipop the matrix is set directly, with no reflection.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        imageMatrix = matrix
        return
    }

    fetchAnimateTransformMethod()
    try {
        // If the lookup found nothing, the !! throws inside this try, so the same imageMatrix
        // fallback applies.
        animateTransformMethod!!.invoke(this, matrix)
    } catch (e: Exception) {
        CrashReporter.crashReporter.failsafe(e) // fail-safe for dynamic method call
        imageMatrix = matrix
    }
}

private fun fetchAnimateTransformMethod() {
    // A failed lookup is remembered too, so a missing method is never searched for again.
    if (!animateTransformMethodFetched) {
        try {
            animateTransformMethod =
                ImageView::class.java.getDeclaredMethod("animateTransform", Matrix::class.java)
            // Making it accessible lets a non-public declared method be invoked.
            animateTransformMethod?.isAccessible = true
        } catch (ignored: NoSuchMethodException) {

        }
        animateTransformMethodFetched = true
    }
}
