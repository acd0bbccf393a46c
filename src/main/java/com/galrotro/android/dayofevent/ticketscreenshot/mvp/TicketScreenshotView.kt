/*
 * The screenshot view switches between loading, error and screenshot content, and shows or hides
 * its navigation views when told to.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import com.galrotro.android.mvp.view.UIView

interface TicketScreenshotView : UIView {
    fun showScreenshots(viewModel: TicketScreenshotViewModel.Content)
    fun showErrorState()
    fun showLoadingState()
    fun showNavigationViews()
    fun hideNavigationViews()
}
