/*
 * Drives a full-screen ticket screenshot viewer: it turns a ticket group into cached screenshot
 * URIs and shows or hides the navigation views. setData stores the start index and group, and each
 * reload fires the trigger. The trigger takes the latest group, shows loading, resolves the URIs
 * on the io scheduler and renders Content or Error. Touches, flings and focus changes show or hide
 * the navigation views, and showing them starts a two-second auto-hide timer kept in
 * hideSystemUiSubscription.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class TicketScreenshotPresenterImpl(
    private val dayOfEventNavigator: DayOfEventNavigator,
    private val screenshotImageCache: ScreenshotImageCache,
    rxSchedulerFactory: RxSchedulerFactory2
) : BasePresenter<TicketScreenshotView>(rxSchedulerFactory.main()), TicketScreenshotPresenter {

    private val trigger: BehaviorRelay<Unit> = BehaviorRelay.create()
    private val ticketUrls: BehaviorRelay<Pair<Int, EventTicketGroup>> = BehaviorRelay.create()

    // hides the navigation UI again after a delay
    @JvmField
    var hideSystemUiSubscription: Disposable? = null
    @JvmField
    var isNavigationUiVisible: AtomicBoolean = AtomicBoolean(false)

    override fun setData(startIndex: Int, ticketGroup: EventTicketGroup) {
        ticketUrls.accept(startIndex to ticketGroup)
    }

    override fun start() {
        super.start()
        reload()
        // Hides the navigation views once, one second after start.
        Observable.timer(1, TimeUnit.SECONDS)
            .bindToView({ hideNavigationUi() }, {})
    }

    override fun reload() {
        trigger.accept(Unit)
    }

    init {
        // Each trigger takes only the current setData value, so a reload before setData waits
        // until data arrives, and repeated reloads reuse the same group.
        trigger
            .flatMap { ticketUrls.take(1) }
            .toView { showLoadingState() }
            .observeOn(rxSchedulerFactory.io())
            .flatMapSingle { (startIndex, eventTicketGroup) ->
                Observable.fromArray(*eventTicketGroup.tickets.filter { it.image?.url != null }.toTypedArray())
                    .flatMap { ticket ->
                        screenshotImageCache.screenshotUriForTicket(eventTicketGroup, ticket)
                    }
                    .toList()
                    .onErrorReturnItem(emptyList())
                    .map { urls -> (startIndex to urls.toList()) }
            }
            .map {
                // Tickets without an image URL are dropped and any cache error gives an empty
                // list, so a group with no usable screenshots shows the error state.
                if (it.second.isNotEmpty()) {
                    TicketScreenshotViewModel.Content(it.first, it.second)
                } else {
                    TicketScreenshotViewModel.Error
                }
            }
            .bindToView({ viewModel ->
                when (viewModel) {
                    is TicketScreenshotViewModel.Content -> {
                        showScreenshots(viewModel)
                    }
                    is TicketScreenshotViewModel.Error -> showErrorState()
                }
            }, {})
    }

    override fun stop() {
        super.stop()

        // The auto-hide timer is not bound to the view, so it is cancelled here explicitly.
        hideSystemUiSubscription?.dispose()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // hide the navigation UI whenever the window gains focus
        if (hasFocus) {
            hideNavigationUi()
        }
    }

    override fun onScreenTouched() {
        // A touch toggles the views: visible ones are hidden, and hidden ones are shown with a
        // fresh auto-hide timer.
        if (isNavigationUiVisible.get()) {
            hideNavigationUi()
        } else {
            showNavigationUi()
        }
    }

    override fun onFling() {
        showNavigationUi()
    }

    fun hideNavigationUi() {
        view?.hideNavigationViews()
        isNavigationUiVisible.set(false)
        // Cancels any pending auto-hide so an already hidden UI is not hidden again later.
        hideSystemUiSubscription?.dispose()
    }

    fun showNavigationUi() {
        view?.showNavigationViews()
        isNavigationUiVisible.set(true)
        resetSystemUiTimer()
    }

    /**
     * Restart the timer to auto-hide after 2 seconds
     */
    fun resetSystemUiTimer() {
        hideSystemUiSubscription?.dispose()
        // Disposing first keeps at most one timer pending, and the hide runs on the main thread
        // because it touches the view.
        hideSystemUiSubscription = Observable.timer(2, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { hideNavigationUi() }
    }

    override fun navigateBack() {
        dayOfEventNavigator.back()
    }
}
