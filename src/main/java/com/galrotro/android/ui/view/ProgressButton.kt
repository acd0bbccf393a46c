package com.galrotro.android.ui.view

import android.animation.Animator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.ui.R
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.feature.AnimatorFeature
import com.galrotro.android.ui.animation.feature.FeatureAnimator
import com.galrotro.android.ui.animation.feature.ReentrantAnimatorController
import com.galrotro.android.ui.drawable.GradientDrawableWithCorners
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ViewUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.lifecycle.LifecycleScopeProvider

/**
 * Frame holding a label and an indeterminate progress indicator; startProgress cross-fades label
 * out and indicator in, stopProgress reverses it.
 */
public class ProgressButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private lateinit var progress: ProgressBar
    private lateinit var textLabel: TextView
    private lateinit var drawableBackground: GradientDrawableWithCorners
    /**
     * Starts false so isIndicatingProgress and new subscribers always get a value, which makes the
     * !! in the getter hold.
     */
    private val isIndicatingProgressRelay = BehaviorRelay.createDefault<Boolean>(false)
    public val isIndicatingProgress: Boolean
        get() = isIndicatingProgressRelay.value!!

    private val fadeOutTextAnimatorController = FeatureAnimator.createController(
        animatorFeatures = setOf(AnimatorFeature.Alpha.FadeOut)
    )

    /**
     * Its end listener takes both the controller and this view, so the state reset when fading
     * back out is presumably handled there, not in stopProgress.
     */
    private val fadeInProgressIndicatorAnimatorController = FeatureAnimator.createController(
        animatorFeatures = setOf(AnimatorFeature.Alpha.FadeIn)
    ).also {
        it.addStartListener {
            // Remove click and focus before
            // the animation begins, so
            // our touch events are
            // disabled immediately
            isIndicatingProgressRelay.accept(true)
            // Cleared at animation start rather than at the end, so taps during the fade cannot
            // fire a second click.
            this.isClickable = false
            this.isFocusable = false
        }
        it.addEndListener(FadeInProgressIndicatorEndListener(it, this))
    }

    /**
     * Lazy because setEnabled can run before the fields are ready, and the update listener reads
     * drawableBackground, which initialize assigns.
     */
    private val backgroundFadeController: ReentrantAnimatorController by lazy {
        FeatureAnimator.createController(
            animatorFeatures = emptySet()
        ).also {
            it.addUpdateListener { animator ->
                drawableBackground.alpha = AnimationUtils.lerp(255, MIN_ALPHA, animator.animatedFraction)
                invalidate()
            }
        }
    }

    init {
        // Setup view
        initialize(attributeSet)
    }

    private fun initialize(attributeSet: AttributeSet?) {
        View.inflate(
            context,
            R.layout.sg_view_progress_button,
            this
        )

        // These ids must exist in the inflated layout, or findViewById fails when the lateinit
        // fields are assigned.
        textLabel = findViewById(R.id.progress_button_text_label)
        progress = findViewById(R.id.progress_button_progress)

        // Set initial text on label
        if (attributeSet != null) {
            val a = context.obtainStyledAttributes(
                attributeSet,
                intArrayOf(android.R.attr.text)
            )
            // Only android:text is requested, so index 0 is that attribute; null leaves the label
            // empty.
            textLabel.text = a.getString(0)
            a.recycle()
        }

        val styledAttributes: TypedArray? = attributeSet?.let {
            context.obtainStyledAttributes(it, R.styleable.SgProgressButton)
        }

        // If no gradient color was set up, fall back to 0
        val gradientColor: Int = styledAttributes?.getColor(
            R.styleable.SgProgressButton_sgGradientColor,
            0
        ) ?: 0

        // Recycle after we get indexed items from styled attributes.
        styledAttributes?.recycle()

        // Setup indeterminate indicator coloring
        val indeterminateIndicator = progress.indeterminateDrawable
        progress.indeterminateDrawable = DrawableUtil.wrapAndTintDrawable(
            indeterminateIndicator,
            ContextCompat.getColor(context, R.color.sg_palette_white)
        )

        // Setup background drawable
        val padding = ViewUtils.dpToPx(
            this,
            8f
        ).toInt()
        drawableBackground = GradientDrawableWithCorners().apply {
            setColor(gradientColor)
            // The 8dp value sets the corner radius, despite its name.
            cornerRadius = padding.toFloat()
            // Matches the starting enabled state, since setEnabled only animates from the current
            // position.
            alpha = if (isEnabled) 255 else MIN_ALPHA
        }

        // Set view drawables
        foreground = DrawableUtil.getAdaptiveRippleDrawableWithColorRes(
            context = context,
            pressedColorRes = R.color.sg_palette_gray_midtone,
            mask = drawableBackground
        )
        // The same drawable is the ripple's background and the view background, so alpha and color
        // changes show in both.
        background = drawableBackground

        // Bind alpha animation targets
        fadeOutTextAnimatorController.bindViews(textLabel)
        fadeInProgressIndicatorAnimatorController.bindViews(progress)
    }

    /**
     * Change state to indicate in progress
     */
    public fun startProgress() {
        // Both run from their current position, so a call during a running stopProgress reverses
        // without a jump.
        fadeInProgressIndicatorAnimatorController.playForwardFromCurrentPosition()
        fadeOutTextAnimatorController.playForwardFromCurrentPosition()
    }

    /**
     * Stop progress indication and return to label state
     */
    public fun stopProgress() {
        fadeInProgressIndicatorAnimatorController.playBackwardFromCurrentPosition()
        fadeOutTextAnimatorController.playBackwardFromCurrentPosition()
    }

    /**
     * Set text to label.
     * @param text String to display on label
     */
    public fun setText(text: String) {
        textLabel.text = text
    }

    /**
     * Set text color to label.
     * @param textColorInt color to set on the label
     */
    public fun setTextColor(@ColorInt textColorInt: Int) {
        textLabel.setTextColor(textColorInt)
    }

    /**
     * Set text appearance.
     * @param textAppearanceRes ID for appearance definition
     */
    public fun setTextAppearance(@StyleRes textAppearanceRes: Int) {
        TextViewCompat.setTextAppearance(textLabel, textAppearanceRes)
    }

    /**
     * Set corner radius for button background.
     * @param cornerRadiusRes ID for corner radius dimension
     */
    public fun setCornerRadius(@DimenRes cornerRadiusRes: Int) {
        drawableBackground.cornerRadius = resources.getDimension(cornerRadiusRes)
    }

    /**
     * Set the color for gradient backgrounds.
     * @param backgroundColorInt color to apply to background
     */
    public fun setGradientBackground(@ColorInt backgroundColorInt: Int) {
        drawableBackground.setColor(backgroundColorInt)
    }

    /**
     * Delivery ends with the fragment's lifecycle; repeated values are filtered, so the listener
     * only sees changes.
     */
    public fun registerInProgressListener(fragment: Fragment, listener: (isInProgress: Boolean) -> Unit) {
        val scopeProvider = AndroidLifecycleScopeProvider.from(fragment)
        registerLifecycleScopedInProgressListener(scopeProvider, listener)
    }

    private fun registerLifecycleScopedInProgressListener(
        lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
        isInProgressListener: (isInProgress: Boolean) -> Unit
    ) {

        isIndicatingProgressRelay
            .distinctUntilChanged()
            .`as`(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe { isInProgressListener.invoke(it) }
    }

    /**
     * The fade runs before super, so the background change starts even if isEnabled is already
     * that value.
     */
    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            backgroundFadeController.playBackwardFromCurrentPosition()
        } else {
            backgroundFadeController.playForwardFromCurrentPosition()
        }
        super.setEnabled(enabled)
    }

    /**
     * At the end of a fade of the progress indicator: when it was the fade back out (stopProgress),
     * the button shows its label again and takes clicks and focus again.
     */
    private class FadeInProgressIndicatorEndListener(
        private val controller: ReentrantAnimatorController,
        private val progressButton: ProgressButton,
    ) : (Animator) -> Unit {
        override fun invoke(animator: Animator) {
            if (controller.isReversed) {
                progressButton.isIndicatingProgressRelay.accept(false)
                progressButton.isClickable = true
                progressButton.isFocusable = true
            }
        }
    }

    public companion object {

        /**
         * Background alpha while disabled, out of 255 (about 10%).
         */
        private const val MIN_ALPHA = 25
    }
}
