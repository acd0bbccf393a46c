/*
 * Reports Epoxy models whose views become at least half visible in a RecyclerView, each id once. A
 * scroll listener pushes changed first/last eligible positions into a relay, seeded with the
 * positions at construction. Those positions are combined with the latest model list, so a new
 * list also rechecks the visible range without scrolling. Matches are reported on the computation
 * scheduler until AutoDispose ends the subscription by the owner's lifecycle.
 */
package com.galrotro.android.ui.recyclerview

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.ui.utilities.findFirstVisibleItemPosition
import com.galrotro.android.ui.utilities.findLastVisibleItemPosition
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

class ViewShownListener(
    recyclerView: RecyclerView,
    models: Observable<List<EpoxyModel<*>>>,
    lifecycleOwner: LifecycleOwner,
    onViewShown: (EpoxyModel<*>) -> Unit,
) {

    /**
     * Ids already reported; models sharing an id are reported once, by whichever appears first.
     */
    val sentShownIds = mutableSetOf<Long>()

    private val newVisibleEvent = PublishRelay.create<Pair<Int, Int>>()

    init {
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Extreme starting values make the first valid scroll always differ and emit.
                private var previousLastVisible: Int = Int.MAX_VALUE
                private var previousFirstVisible: Int = Int.MIN_VALUE

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val (firstVisibleIndex, lastVisibleIndex) = findFirstAndLastEligiblePositions(recyclerView)

                    // Negative positions emit nothing and leave the previous values unchanged.
                    if (firstVisibleIndex < 0 || lastVisibleIndex < 0) {
                        return
                    }

                    if (previousFirstVisible != firstVisibleIndex || previousLastVisible != lastVisibleIndex) {
                        this@ViewShownListener.newVisibleEvent.accept(firstVisibleIndex to lastVisibleIndex)
                    }

                    previousFirstVisible = firstVisibleIndex
                    previousLastVisible = lastVisibleIndex
                }
            },
        )

        // Without this seed, nothing already on screen is reported until the user scrolls.
        val visibleEvents: Observable<Pair<Int, Int>> = newVisibleEvent
            .startWith(findFirstAndLastEligiblePositions(recyclerView))

        // The range runs from first to min(last, size) inclusive; with first=2, last=5 and size 4
        // it is 2..4, and getOrNull drops 4. A negative first yields null there too.
        Observables.combineLatest(models, visibleEvents)
            .observeOn(Schedulers.computation())
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(lifecycleOwner),
                ),
            )
            .subscribe { (models, positions) ->
                (positions.first until (positions.second.coerceAtMost(models.size) + 1))
                    .asSequence()
                    .mapNotNull(models::getOrNull)
                    .filterNot { it.id() in sentShownIds }
                    .forEach {
                        // Recording the id before the callback keeps later emissions from
                        // reporting it again.
                        sentShownIds += it.id()
                        onViewShown(it)
                    }
            }
    }

    private fun findFirstAndLastEligiblePositions(
        recyclerView: RecyclerView,
    ): Pair<Int, Int> {
        val firstVisibleIndex =
            recyclerView.findFirstVisibleItemPosition(PERCENTAGE_VISIBLE_REQUIREMENT)
        val lastVisibleIndex =
            recyclerView.findLastVisibleItemPosition(PERCENTAGE_VISIBLE_REQUIREMENT)

        return firstVisibleIndex to lastVisibleIndex
    }

    companion object {
        // How much of the item needs to be visible to count as shown
        // 50%
        private const val PERCENTAGE_VISIBLE_REQUIREMENT: Double = 0.5
    }
}

/**
 * Reports each model once, the first time at least half of its view is visible in this list.
 */
fun RecyclerView.attachViewShownListener(
    models: Observable<List<EpoxyModel<*>>>,
    lifecycleOwner: LifecycleOwner,
    onViewShown: (EpoxyModel<*>) -> Unit,
): ViewShownListener = ViewShownListener(this, models, lifecycleOwner, onViewShown)

/**
 * The extension above compiles to the same JVM signature, so this needs a distinct name to avoid a
 * clash.
 */
@JvmName("attachViewShownListenerTo")
fun attachViewShownListener(
    recyclerView: RecyclerView,
    models: Observable<List<EpoxyModel<*>>>,
    lifecycleOwner: LifecycleOwner,
    onViewShown: (EpoxyModel<*>) -> Unit,
): ViewShownListener = ViewShownListener(recyclerView, models, lifecycleOwner, onViewShown)
