/*
 * Gives access to the Picasso instance qualified with DayOfEventImage.
 */
package com.galrotro.android.dayofevent.repository.image

import com.sebchlan.picassocompat.PicassoCompat

interface DayOfEventPicassoInjector {
    @DayOfEventImage
    fun dayOfEventPicasso(): PicassoCompat
}
