/*
 * The carousel's view takes all of its content as one model.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.mvp.view.UIView

interface TicketsCarouselView : UIView {
    fun setModel(it: TicketsCarouselViewModel.ContentViewModel)
}
