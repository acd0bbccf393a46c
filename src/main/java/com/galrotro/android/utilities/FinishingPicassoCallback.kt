package com.galrotro.android.utilities

import com.sebchlan.picassocompat.CallbackCompat

/**
 * A Picasso callback for code that only needs to know that loading ended, whether or not the image
 * loaded.
 */
abstract class FinishingPicassoCallback : CallbackCompat {
    /**
     * Called from both onSuccess and onError, so it cannot tell which of the two happened.
     */
    abstract fun finished()

    override fun onSuccess() {
        finished()
    }

    override fun onError() {
        finished()
    }
}
