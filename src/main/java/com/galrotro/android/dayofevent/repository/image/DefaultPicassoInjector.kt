/*
 * Gives access to the unqualified Picasso instance, as opposed to the day-of-event one.
 */
package com.galrotro.android.dayofevent.repository.image

import com.sebchlan.picassocompat.PicassoCompat

interface DefaultPicassoInjector {
    fun defaultPicasso(): PicassoCompat
}
