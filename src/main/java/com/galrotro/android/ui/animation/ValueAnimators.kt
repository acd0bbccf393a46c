/*
 * Adds ValueAnimator extensions for seeking by linear progress and for running forward or backward
 * from the current point. The direction is saved on the animator itself as an extra int
 * PropertyValuesHolder, which is filtered out and replaced whenever it changes.
 */
package com.galrotro.android.ui.animation

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import com.galrotro.kotlin.extensions.toBit

var ValueAnimator.animationProgress: Float
    get() {
        // The getter is only valid on an animator that is not started.
        check(!isStarted) {
            """
            Cannot accurately determine non-interpolated progress from a started ValueAnimator.
        """.trimIndent()
        }

        // With a duration of 300ms, a play time of 150ms gives 0.5, measured before any
        // interpolation.
        return currentPlayTime / duration.toFloat()
    }
    set(progress) {
        if (isStarted) end()

        // With a 300ms duration, a progress of 0.25 seeks to 75ms.
        currentPlayTime = (duration * progress).toLong()
    }

fun ValueAnimator.playForwardFromCurrentPosition() {
    if (!isReversed) return

    isReversed = false
    if (isStarted) {
        // Calling reverse on a running animator flips its direction from the current point. An
        // animator that is not started is started forward instead.
        reverse()
    } else {
        start()
    }
}

fun ValueAnimator.playBackwardFromCurrentPosition() {
    if (isReversed) return

    isReversed = true
    reverse()
}

/**
 * When no holder is stored yet, the direction is inferred from the animated fraction: 0.3 counts
 * as reversed, and 0.7 counts as forward.
 */
private var ValueAnimator.isReversed: Boolean
    get() = getAnimatedValue(IS_REVERSED_PROPERTY_HOLDER_NAME)?.let { it == 1 }
        ?: (animatedFraction < 0.5f)
    set(value) {
        if (value == isReversed) return

        // The other holders are kept. The direction holder has the same start and end value, so
        // its animated value stays constant.
        setValues(
            *values
                .filterNot { it.propertyName == IS_REVERSED_PROPERTY_HOLDER_NAME }
                .plus(PropertyValuesHolder.ofInt(IS_REVERSED_PROPERTY_HOLDER_NAME, value.toBit(), value.toBit()))
                .toTypedArray()
        )
    }

private const val IS_REVERSED_PROPERTY_HOLDER_NAME = "isReversedPropertyValueHolderName"
