/*
 * Contract for a source of roll and pitch updates, with sensor registration and reference reset.
 */
package com.galrotro.android.sensor

import rx.Observable

interface TranslationUpdater {
    val rollPitchUpdates: Observable<FloatArray>
    fun resetOrientation()
    fun deviceSupportsParallaxSensors(): Boolean
    fun unregisterSensorManager()
    fun registerSensorManager()
}
