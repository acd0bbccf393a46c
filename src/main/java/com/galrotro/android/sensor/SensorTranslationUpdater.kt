/*
 * Turns game rotation vector sensor events into a pair of roll and pitch values in [-1, 1],
 * measured against a reference orientation. The first event after construction or resetOrientation
 * stores the reference matrix. Each later event computes the angle change from that reference,
 * then scales it, clamps it, filters out large jumps and pushes the result through a relay.
 * Callers register and unregister the listener around the period in which they need updates.
 */
package com.galrotro.android.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.jakewharton.rxrelay.BehaviorRelay
import rx.Observable

class SensorTranslationUpdater(private val context: Context) : TranslationUpdater, SensorEventListener {

    companion object {
        private const val TILT_GAIN = 2f
        private const val SENSOR_STEP_RESOLUTION = 0.2f
        private const val SENSOR_TYPE = Sensor.TYPE_GAME_ROTATION_VECTOR
        /**
         * 40 * 200 = 8000 microseconds between requested samples.
         */
        private const val DEFAULT_SAMPLING_PERIOD_MICRO_SECONDS = 40 * 200
    }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val sensor: Sensor? = sensorManager.getDefaultSensor(SENSOR_TYPE)

    private val rollPitchVectors: FloatArray = FloatArray(2)

    private var targetSet = false
    private val tempOrientationVector: FloatArray = FloatArray(3)
    private val orientationVector: FloatArray = FloatArray(3)
    private val targetMatrix: FloatArray = FloatArray(16)
    private val rotationMatrix: FloatArray = FloatArray(16)
    private var firstSensorEvent = true

    private var lastAccuracy: Int = 0
    private var truncatedRotationVector: FloatArray? = null

    /**
     * Replays the latest pair to new subscribers.
     */
    private val _rollPitchUpdates: BehaviorRelay<FloatArray> = BehaviorRelay.create()

    /**
     * Slow subscribers skip ahead to the newest pair instead of buffering.
     */
    override val rollPitchUpdates: Observable<FloatArray> = _rollPitchUpdates
        .onBackpressureLatest()

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        lastAccuracy = accuracy
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null
            || event.sensor == null
            || event.sensor.type != SENSOR_TYPE
        ) {
            return
        }

        val rotationVector = toRotationVector(event)
        if (targetSet) {
            // Convert from radians to (-1, 1)
            SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector)
            SensorManager.getAngleChange(
                tempOrientationVector,
                rotationMatrix,
                targetMatrix
            )

            // Example: a change of PI/4 radians becomes 0.25, then 0.5 after the gain, and PI/2 or
            // more clamps to 1. A component moves only if it differs from its last value by less
            // than 0.2, except on the first event after a reset, so sudden jumps are dropped.
            for (i in tempOrientationVector.indices) {
                tempOrientationVector[i] = tempOrientationVector[i] / Math.PI.toFloat()
                tempOrientationVector[i] = tempOrientationVector[i] * TILT_GAIN // increase tilt range
                if (tempOrientationVector[i] > 1) {
                    tempOrientationVector[i] = 1f
                } else if (tempOrientationVector[i] < -1) {
                    tempOrientationVector[i] = -1f
                }
                if (firstSensorEvent || Math.abs(tempOrientationVector[i] - orientationVector[i]) < SENSOR_STEP_RESOLUTION) {
                    orientationVector[i] = tempOrientationVector[i]
                }
            }
            firstSensorEvent = false

            // The same array instance is emitted on every event, and the next event overwrites it.
            rollPitchVectors[0] = orientationVector[2]
            rollPitchVectors[1] = -orientationVector[1]
            _rollPitchUpdates.call(rollPitchVectors)
        } else {
            // With no reference set yet, this event only becomes the reference and emits nothing.
            SensorManager.getRotationMatrixFromVector(targetMatrix, rotationVector)
            targetSet = true
        }
    }

    private fun toRotationVector(event: SensorEvent): FloatArray {
        // Longer value arrays are cut to four entries in a reused buffer; shorter ones are
        // returned as a fresh copy.
        return if (event.values.size > 4) {
            // Only the first 4 values of the rotation vector are used.
            if (truncatedRotationVector == null) {
                truncatedRotationVector = FloatArray(4)
            }
            System.arraycopy(event.values, 0, truncatedRotationVector!!, 0, 4)
            truncatedRotationVector!!
        } else event.values.clone()
    }

    /**
     * The next sensor event becomes the new reference, and its values pass without the jump
     * filter.
     */
    override fun resetOrientation() {
        targetSet = false
        firstSensorEvent = true
    }

    override fun deviceSupportsParallaxSensors(): Boolean = sensor != null

    /**
     * Does nothing when the device lacks the sensor.
     */
    override fun registerSensorManager() {
        sensor?.also {
            sensorManager.registerListener(
                this,
                it,
                DEFAULT_SAMPLING_PERIOD_MICRO_SECONDS
            )
        }
    }

    override fun unregisterSensorManager() {
        sensorManager.unregisterListener(this)
    }
}
