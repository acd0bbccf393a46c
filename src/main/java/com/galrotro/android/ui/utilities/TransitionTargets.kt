package com.galrotro.android.ui.utilities

import androidx.transition.Transition

/**
 * Adds every transition name in [targetNames] as a target of this transition.
 */
fun Transition.addTargets(vararg targetNames: String): Transition = apply {
    // Returns this same transition, so the calls can be chained.
    targetNames.forEach { addTarget(it) }
}

/**
 * Excludes every transition name in [targetNames] from this transition.
 */
fun Transition.excludeTargets(vararg targetNames: String): Transition = apply {
    // true adds an exclusion for the name; false would remove an earlier one instead.
    targetNames.forEach { excludeTarget(it, true) }
}
