/*
 * An image view that shows a custom ticket's flattened layered header image, loaded through
 * Picasso and placed with a hand-built image matrix rather than a stock scale type. setData resets
 * the background and waits for the next pre-draw, when the view has been measured, before choosing
 * a path. No layout clears the image and cancels requests; the layered layout loads a bitmap sized
 * from the measured width; any other layout is reported to the crash reporter. A loaded bitmap
 * sets the header background color, rebuilds the matrix and then runs the finish listener, and a
 * failed load runs the listener too.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.repository.eventtickets.header.urlForType
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.java.util.toColorIntOrNull
import com.sebchlan.picassocompat.PicassoCompat
import com.sebchlan.picassocompat.TargetCompat
import javax.inject.Inject
import kotlin.math.abs

open class EventTicketsImageBackgroundCustomTicketsNoParallaxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @Inject lateinit var crashReporter: CrashReporter
    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory
    @Inject lateinit var picasso: PicassoCompat

    /**
     * Reused for every load; updateMatrixScaleAndTranslation resets it first, so nothing from an
     * earlier image carries over.
     */
    protected val transformationMatrix = Matrix()

    /**
     * The pending load's target, kept so a reused view can cancel it; cleared when a load finishes
     * or the view detaches.
     */
    private var target: TargetCompat? = null

    /**
     * Replaced on each setData call, so only the latest caller is notified.
     */
    private var imageLoadFinishedListener: () -> Unit = {}

    /**
     * Extra vertical offset added to the image translation, so sub-classes can adjust
     * where the scaled image is positioned.
     */
    var layeredImageTranslationYCorrection = 0

    companion object {
        /**
         * Height is width divided by this, so the requested bitmap is twice as tall as wide: a 500
         * px view scales to 600 px wide and 1200 px tall.
         */
        private const val IMAGE_ASPECT_RATIO = 0.50 // 1x2
        const val WIDTH_MULTIPLIER = 1.20F
    }

    init {
        context.getViewInjector().inject(this)
        // MATRIX is required for the imageMatrix set after loading to take effect.
        scaleType = ImageView.ScaleType.MATRIX
    }

    /**
     * With a 500 px view, a 600x1200 bitmap gives scale 1; horizontal offset is -abs((500-600)/2)
     * = -50. With a ratio resource of 0.5, vertical is -abs(400 - 250/2) = -275 plus the
     * correction. The ratio term is divided as an Int.
     */
    protected fun updateMatrixScaleAndTranslation(sourceWidth: Int, sourceHeight: Int) {

        val scaledBitmapWidth = getScaledImageWidth().toFloat()

        transformationMatrix.reset()

        // Scale uniformly so the image fills the scaled width without being stretched
        val scale = scaledBitmapWidth / sourceWidth
        transformationMatrix.postScale(scale, scale)

        // Because of abs, this offset is zero or negative whether the scaled image is wider or
        // narrower than the view.
        val horizontalOffset = -abs((width - scaledBitmapWidth) / 2) // center image horizontally
        val verticalOffset = -abs(sourceHeight * scale / 3F - (width * ResourcesCompat.getFloat(context.resources, R.dimen.sg_event_tickets_header_width_height_ratio)).toInt() / 2) + layeredImageTranslationYCorrection

        transformationMatrix.postTranslate(
            horizontalOffset,
            verticalOffset
        )
    }

    fun setData(
        data: EventTicketContent?,
        imageLoadFinishedListener: () -> Unit = {},
        backgroundColorOnSuccessListener: (color: Int) -> Unit = {}
    ) {
        this.imageLoadFinishedListener = imageLoadFinishedListener
        val displayInfo = data?.displayInfo
        setBackgroundResource(R.drawable.sg_empty_background)

        // Deferred so measuredWidth is known when getScaledImageWidth runs.
        doOnPreDraw {
            when (displayInfo?.layout) {
                null -> {
                    // We'll be reusing this view quite often, so cancel any in flight image requests
                    picasso.cancelRequest(this)
                    target?.let { picasso.cancelRequest(it) }
                    setImageDrawable(null)
                    onImageLoadFinished()
                }
                EventTicketDisplayInfoLayout.LAYERED_IMAGE -> {
                    loadImage(displayInfo, backgroundColorOnSuccessListener)
                }
                else -> {
                    // On this path the finish listener is not invoked and any previous image
                    // stays.
                    crashReporter.failsafe(IllegalStateException("this view should only be used for custom tickets"))
                }
            }
        }
    }

    /**
     * Clears the target before notifying, so a listener that calls setData again starts clean.
     */
    protected fun onImageLoadFinished() {
        target = null
        imageLoadFinishedListener.invoke()
    }

    /**
     * @return the width to scale the image to, defaults to [WIDTH_MULTIPLIER] full measured view width
     */
    open fun getScaledImageWidth(): Int = (measuredWidth * WIDTH_MULTIPLIER).toInt()

    /**
     * Only the reference is dropped here; the request itself is not cancelled.
     */
    override fun onDetachedFromWindow() {
        // we're no longer using this view, so drop the reference to the pending image target
        target = null

        super.onDetachedFromWindow()
    }

    open fun loadImage(displayInfo: EventTicketDisplayInfoProvider, backgroundColorOnSuccessListener: (color: Int) -> Unit) {
        val scaledWidth = getScaledImageWidth()
        val scaledEventRatioHeight = (scaledWidth / IMAGE_ASPECT_RATIO).toInt()

        // The target is stored through also as it is passed to into, so setData can cancel it
        // later.
        picasso
            .load(displayInfo.images.urlForType(context, HeaderImageType.FlattenedLayeredImage))
            .resize(scaledWidth, scaledEventRatioHeight)
            .into(object : TargetCompat {
                override fun onBitmapLoaded(source: Bitmap, from: PicassoCompat.LoadedFrom) {
                    setBackgroundColorOnImageLoadSuccess(displayInfo, backgroundColorOnSuccessListener)

                    // The bitmap arrives already resized to the scaled width, so the scale here is
                    // normally close to 1.
                    updateMatrixScaleAndTranslation(source.width, source.height)

                    imageMatrix = transformationMatrix
                    setImageBitmap(source)
                    onImageLoadFinished()
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    // Empty implementation
                }

                override fun onBitmapFailed(errorDrawable: Drawable?) {
                    onImageLoadFinished()
                }
            }.also { target = it })
    }

    protected fun setBackgroundColorOnImageLoadSuccess(displayInfo: EventTicketDisplayInfoProvider, backgroundColorOnSuccessListener: (color: Int) -> Unit) {
        // Falls back to black when the header color is missing or does not parse.
        val backgroundColor = displayInfo.colors.headerBackground.toColorIntOrNull() ?: Color.BLACK

        setBackgroundColor(backgroundColor)
        backgroundColorOnSuccessListener.invoke(backgroundColor)
    }
}
