/*
 * Wraps click listeners so that a click arriving within the debounce period of the last accepted
 * click is dropped. setDebounceOnClickListener installs a DebouncingOnClickListener that forwards
 * to the given listener. The deprecated variants also install one, using its default period. When
 * both delay and unit are given, they run the listener after a timer on the main thread. Each
 * listener instance keeps its own timestamp, so every installation debounces on its own.
 */
package com.galrotro.android.ui.utilities

import android.os.SystemClock
import android.view.View
import com.uber.autodispose.android.ViewScopeProvider
import com.uber.autodispose.autoDisposable
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

fun View.setDebounceOnClickListener(debouncePeriodMs: Long = 1000L, listener: View.OnClickListener) {
  // The lambda adapts the Java-style OnClickListener to the (View) -> Unit type the class takes.
  setOnClickListener(DebouncingOnClickListener(debouncePeriodMs) { listener.onClick(it) })
}

@Deprecated(
  message = "This method debounces, but also delays the click until after the given amount of time, ensuring that the View is still attached when the listener is firing. Assumption is most implementations likely don't want this and instead prefer just the debouncing",
  replaceWith = ReplaceWith(expression = "setDebounceOnClickListener(listener)")
)
fun View.setDebounceAndDelayedWhileViewAttachedOnClickListener(listener: View.OnClickListener) {
  // This passes no delay or unit, so the listener runs at once, with only the 1000 ms debounce
  // applied.
  setDebounceAndDelayedWhileViewAttachedOnClickListener { listener.onClick(it) }
}

@Deprecated(
  message = "This method debounces, but also delays the click until after the given amount of time, ensuring that the View is still attached when the listener is firing. Assumption is most implementations likely don't want this and instead prefer just the debouncing",
  replaceWith = ReplaceWith(expression = "setDebounceOnClickListener(listener)")
)
fun View.setDebounceAndDelayedWhileViewAttachedOnClickListener(delay: Long? = null, unit: TimeUnit? = null, listener: (View) -> (Unit)) {
  setOnClickListener(
    DebouncingOnClickListener { v ->
      if (delay != null && unit != null) {
        // The debounce is measured at click time, not when the timer fires. The subscription is
        // tied to the view's attach scope, so it is disposed if the view detaches first.
        Completable.timer(delay, unit).observeOn(AndroidSchedulers.mainThread()).autoDisposable(ViewScopeProvider.from(v)).subscribe {
          listener(v)
        }
      } else {
        listener(v)
      }
    }
  )
}

/**
 * Passes a click on only if at least [debouncePeriodMs] have passed since the last click it passed
 * on; the clicks in between are dropped.
 */
class DebouncingOnClickListener(
    private val debouncePeriodMs: Long = 1000L,
    private val listener: (View) -> Unit,
) : View.OnClickListener {

    /**
     * This starts as null, so the first click always passes.
     */
    private var lastClickUptimeMs: Long? = null

    override fun onClick(view: View) {
        // Uptime is monotonic, so changing the wall clock cannot open or close the window.
        val now = SystemClock.uptimeMillis()
        val last = lastClickUptimeMs
        // With a 1000 ms period and a click accepted at 5000, a click at 5999 is dropped and one
        // at 6000 passes. Dropped clicks leave the timestamp unchanged, so rapid tapping cannot
        // extend the window.
        if (last == null || now - last >= debouncePeriodMs) {
            lastClickUptimeMs = now
            listener(view)
        }
    }
}
