package com.galrotro.android.ui

/**
 * Holds a dependency-injection component that children (fragments, views) look up by walking
 * their parents.
 */
interface ComponentProvider {
    /**
     * Null when this holder has none. It is typed Any, so callers cast it to the component they
     * expect.
     */
    val component: Any?
}
