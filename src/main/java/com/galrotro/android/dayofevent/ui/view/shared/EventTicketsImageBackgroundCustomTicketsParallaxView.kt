/*
 * Draws a stack of layered bitmaps over the inherited image background, shifting each layer by an
 * amount that grows with its index and follows the device's roll and pitch. loadImage decides
 * whether layers are shown. If so, it fetches every layer on the io scheduler, scales each down
 * and stores it by index; once all are present it sets the drawing matrix from layer 0 and
 * redraws. Otherwise it defers to the superclass. Sensor updates, subscribed on attach and dropped
 * on detach, rewrite the per-layer translations that onDraw applies before drawing each layer.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.repository.eventtickets.header.urlForType
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.dayofevent.ui.view.shouldDisplayLayeredImages
import com.galrotro.android.sensor.TranslationUpdater
import com.galrotro.android.ui.utilities.dpToPx
import com.sebchlan.picassocompat.TargetCompat
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.math.abs
import rx.Observable
import rx.Subscription

class EventTicketsImageBackgroundCustomTicketsParallaxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EventTicketsImageBackgroundCustomTicketsNoParallaxView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var sensorTranslationUpdater: TranslationUpdater

    private val interpolator = DecelerateInterpolator()

    /**
     * Pixel distance added per layer index; index 0 gets 0, so the bottom layer never moves.
     */
    private var perLayerParallaxOffsetIncrement = 0

    private var target: TargetCompat? = null
    /**
     * One slot per layer, filled by index as downloads arrive; a slot stays null until that layer
     * has loaded.
     */
    private var sourceImages: Array<Bitmap?>

    /**
     * Per-layer pair of x and y translation in pixels, read by onDraw and rewritten by
     * updateTranslations.
     */
    private var translations: Array<FloatArray>
    /**
     * Maximum translation for each layer index, set by computeParallaxOffset.
     */
    private val childIndexToOffsetMap = mutableMapOf<Int, Float>()

    private val layeredImagePaint: Paint

    /**
     * Gate for onDraw; true only when every slot in sourceImages holds a bitmap.
     */
    private var areAllImagesLoaded: AtomicBoolean

    private var sensorUpdatesSubscription: Subscription? = null

    private var layeredImagesSubscription: Subscription? = null

    init {

        // Default used when the styled attribute below is not set; 10 dp on a density of 2 gives
        // 20 px.
        perLayerParallaxOffsetIncrement = DEFAULT_PARALLAX_OFFSET_PER_LAYER_DP.dpToPx(context)
        areAllImagesLoaded = AtomicBoolean(false)

        sourceImages = emptyArray()
        translations = emptyArray()

        layeredImagePaint = Paint().apply {
            this.isAntiAlias = true
            this.isDither = true
            this.isFilterBitmap = true
        }

        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.EventTicketsImageBackgroundCustomTicketsParallaxView,
            0,
            0
        )
        perLayerParallaxOffsetIncrement =
            attributes.getDimensionPixelSize(
                R.styleable.EventTicketsImageBackgroundCustomTicketsParallaxView_perLayerParallax,
                perLayerParallaxOffsetIncrement)
        attributes.recycle()

        // Injection runs last, filling sensorTranslationUpdater before any attach or load can use
        // it.
        context.getViewInjector().inject(this)
    }

    private var intendedWidth: Int = 0

    override fun getScaledImageWidth(): Int = intendedWidth

    /*
     * Overridden to ensure the view is wide enough to render parallax effect
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Since the parallax increases the size of each layer, bump up our view to avoid whitespace
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // An available width of 1000 px becomes 1200 px, measured exactly, giving the shifted
        // layers room beyond the visible edge.
        intendedWidth = (widthSize * INTENDED_WIDTH_WORKAROUND_FACTOR).toInt()
        super.onMeasure(MeasureSpec.makeMeasureSpec(intendedWidth, MeasureSpec.EXACTLY), heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        /*
          Do not attempt to draw layered images if they have not finished loading (asynchronously) yet
         */
        if (!areAllImagesLoaded.get()) {
            return
        }

        // Layers are drawn in index order, so higher indices paint over lower ones.
        for (index in sourceImages.indices) {
            val x = translations[index][0]
            val y = translations[index][1]
            val layer = sourceImages[index]

            // Restoring in finally keeps one layer's translation from carrying into the next layer
            // or into later drawing.
            val saveCount = canvas.save()
            canvas.translate(x, y)
            try {
                layer?.let {
                    canvas.drawBitmap(it, transformationMatrix, layeredImagePaint)
                }
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
    }

    override fun onAttachedToWindow() {
        // Registers on first attach and again after onDetachedFromWindow has unsubscribed; a live
        // subscription is left alone.
        if (sensorUpdatesSubscription != null) {
            if (sensorUpdatesSubscription!!.isUnsubscribed) {
                // re-register if unsubscribed
                registerUpdater()
            }
        } else {
            registerUpdater()
        }
        super.onAttachedToWindow()
    }

    /**
     * Replaces any existing subscription, then keeps only the latest roll and pitch per interval,
     * throttled on the computation scheduler and applied on main. After an error the stream ends,
     * and the translations keep their last values until the next registration.
     */
    private fun registerUpdater(updateInterval: Long = REGULAR_UPDATE_MS) {
        sensorUpdatesSubscription?.unsubscribe()

        sensorUpdatesSubscription = sensorTranslationUpdater
            .rollPitchUpdates
            .throttleLast(updateInterval, TimeUnit.MILLISECONDS, rxSchedulerFactory.computation())
            .observeOn(rxSchedulerFactory.main())
            .subscribe(
                { sensorTranslations -> updateTranslations(sensorTranslations) },
                {
                    /* Sensor based effects are best effort. If there are errors, disable them and don't crash */
                }
            )
    }

    private fun updateTranslations(sensorTranslations: FloatArray) {
        // Make sure we don't animate more than 1f in either direction
        if (abs(sensorTranslations[0]) <= 1 && abs(sensorTranslations[1]) <= 1) {
            for (index in sourceImages.indices) {
                val yAxisDirection: Float = if (sensorTranslations[0] > 0) 1f else -1f
                // With the default decelerate curve, a reading of -0.5 maps to 0.75, so a layer
                // with a 40 px offset moves to -30 px on this axis.
                translations[index][0] =
                    yAxisDirection * childIndexToOffsetMap[index]!! *
                            interpolator.getInterpolation(abs(sensorTranslations[0]))
                val xAxisDirection: Float = if (sensorTranslations[1] > 0) 1f else -1f
                translations[index][1] =
                    xAxisDirection * childIndexToOffsetMap[index]!! *
                            interpolator.getInterpolation(Math.abs(sensorTranslations[1]))
            }
            // Schedules onDraw for the next animation frame so the new translations are drawn.
            postInvalidateOnAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        sensorUpdatesSubscription?.unsubscribe()
        target = null
        super.onDetachedFromWindow()
    }

    override fun loadImage(
        displayInfo: EventTicketDisplayInfoProvider,
        backgroundColorOnSuccessListener: ((Int) -> Unit)
    ) {
        // Cleared first and the previous load cancelled, so layers from an earlier displayInfo
        // cannot land in the new array or be drawn half-replaced.
        areAllImagesLoaded.set(false)
        layeredImagesSubscription?.unsubscribe()

        val layeredImages = displayInfo.images.layers

        val layeredImagesVisible = sensorTranslationUpdater.deviceSupportsParallaxSensors()
                && shouldDisplayLayeredImages(context.applicationContext, layeredImages)

        if (layeredImagesVisible) {
            // A fresh all-null array sized to the layer count, so the completion check in
            // onBitmapLoadSucceeded starts from zero.
            sourceImages = arrayOfNulls<Bitmap?>(layeredImages.size)
            layeredImages.indices.forEach { index ->
                computeParallaxOffset(index)
            }

            layeredImages.mapIndexed { index, image ->
                Observable.fromCallable {
                    // The blocking fetch runs on the io scheduler and is paired with its index, so
                    // layers may finish in any order and still land in the right slot.
                    index to picasso
                        .load(displayInfo.images.urlForType(context, HeaderImageType.LayeredImage, image.zIndex))
                        .get()
                }
                    .subscribeOn(rxSchedulerFactory.io())
            }.let { bitmaps ->
                layeredImagesSubscription = Observable.mergeDelayError(bitmaps)
                    .timeout(LAYERED_IMAGES_LOAD_TIMEOUT_S, TimeUnit.SECONDS)
                    .observeOn(rxSchedulerFactory.main(), true)
                    .subscribe(
                        {
                            val (position, bitmap) = it
                            onBitmapLoadSucceeded(
                                displayInfo,
                                backgroundColorOnSuccessListener,
                                bitmap,
                                position,
                                layeredImages.size
                            )
                        },
                        {
                            // images failed to load
                            onImageLoadFinished()
                        }
                    )
            }

        } else {
            // Without parallax-capable sensors, or when layered images should not be shown, the
            // inherited single-image load is used.
            super.loadImage(displayInfo, backgroundColorOnSuccessListener)
        }
    }

    private fun computeParallaxOffset(childIndex: Int) {
        childIndexToOffsetMap[childIndex] = offsetPxForIndex(childIndex).toFloat()
        translations += floatArrayOf(0f, 0f)
    }

    /**
     * With a 20 px increment, index 3 yields 60 px.
     */
    private fun offsetPxForIndex(index: Int): Int = index * perLayerParallaxOffsetIncrement

    /*
     * Keeps the scaled-down layer and, once every layer is loaded, triggers a redraw
     */
    private fun onBitmapLoadSucceeded(
        displayInfo: EventTicketDisplayInfoProvider,
        backgroundColorOnSuccessListener: ((Int) -> Unit),
        bitmap: Bitmap,
        position: Int,
        count: Int
    ) {

        // Runs for each layer that loads, not only the last.
        setBackgroundColorOnImageLoadSuccess(displayInfo, backgroundColorOnSuccessListener)

        // Scales each side by 0.8, so a 1000 x 500 layer becomes 800 x 400.
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * IMAGE_SCALE_DOWN_RATIO).toInt(),
            (bitmap.height * IMAGE_SCALE_DOWN_RATIO).toInt(),
            false
        )
        sourceImages[position] = scaledBitmap
        // Counts non-null slots against the expected count; with 3 layers, the third successful
        // arrival flips this to true.
        areAllImagesLoaded.set(sourceImages.filterNotNull().size == count)

        if (areAllImagesLoaded.get()) {

            // Layer 0 sizes the shared matrix used for every layer; all slots are non-null at this
            // point.
            val baseBitmap = sourceImages[0]!!
            updateMatrixScaleAndTranslation(baseBitmap.width, baseBitmap.height)

            // trigger onDraw(), so we can start translating the layered images
            invalidate()
            onImageLoadFinished()
        }
    }

    /**
     * Updates the interval of the sensor updates that drive the parallax motion. Set to "true" to throttle
     * the updates to a much slower interval.
     */
    fun slowDownSensorUpdates(ignoreUpdates: Boolean) {
        // Uses 100 ms when true and 10 ms otherwise; the subscription is rebuilt either way.
        registerUpdater(if (ignoreUpdates) SLOW_UPDATE_MS else REGULAR_UPDATE_MS)
    }

    companion object {

        private const val SLOW_UPDATE_MS = 100L
        private const val REGULAR_UPDATE_MS = 10L

        private const val DEFAULT_PARALLAX_OFFSET_PER_LAYER_DP = 10

        private const val IMAGE_SCALE_DOWN_RATIO = 0.8f

        private const val INTENDED_WIDTH_WORKAROUND_FACTOR = 1.2f

        /**
         * Longest gap in seconds allowed between layer arrivals before the load is treated as
         * failed.
         */
        private const val LAYERED_IMAGES_LOAD_TIMEOUT_S = 2L
    }
}
