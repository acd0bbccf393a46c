/*
 * Helpers that let a parent view replay a touch on one of its children. touchWithinBounds tests
 * the touch's screen position against the child's box on screen. doSimulateClick moves the ripple
 * hotspot and turns down, up and cancel into the pressed state. For a null event it runs the click
 * 150 ms later on the main thread. The caller stores each event through updatePrevious for the
 * next call.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.view.MotionEvent
import android.view.View
import com.uber.autodispose.android.ViewScopeProvider
import com.uber.autodispose.autoDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

@Suppress("ReturnCount")
internal fun MotionEvent?.touchWithinBounds(view: View?, extraPadding: Int = 0): Boolean {
    if (view == null) return false

    if (this == null || view.width == 0 || view.height == 0) return false

    val location = IntArray(2)
    view.getLocationOnScreen(location)
    // Raw screen coordinates are compared with rawX and rawY; extraPadding widens every side, so a
    // view 100 wide at x=50 with padding 4 accepts rawX from 46 to 154.
    val absoluteRight = location[0] + view.width + extraPadding
    val absoluteBottom = location[1] + view.height + extraPadding
    val absoluteTop = location[1] - extraPadding
    val absoluteLeft = location[0] - extraPadding

    return (rawX <= absoluteRight && rawX >= absoluteLeft && rawY <= absoluteBottom && rawY >= absoluteTop)
}

internal fun View.doSimulateClick(
    event: MotionEvent?,
    previousEvent: MotionEvent?,
    onActualClick: () -> Unit,
    updatePrevious: (MotionEvent?) -> Unit,
) {
    // we don't support ripple for older than marshmallow
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        (foreground as? RippleDrawable)?.let {
            if (event != null) {
                it.setHotspot(event.x, event.y)
                event.eventTime
            }
        }
    }

    when (event?.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
            isPressed = true
        }

        MotionEvent.ACTION_CANCEL,
        MotionEvent.ACTION_UP -> {
            isPressed = false
        }

        null -> {
            // no event to pass: show the pressed state and run the click after a short delay
            val diff = (event?.eventTime ?: 0) - (previousEvent?.downTime ?: 0)

            if (diff > 1000 && !isPressed) {
                isPressed = true
            }

            // ViewScopeProvider disposes the timer when the view detaches, so a pending click is
            // dropped.
            Observable.timer(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .autoDisposable(ViewScopeProvider.from(this@doSimulateClick))
                .subscribe {
                    onActualClick()

                    // simulate pressed state
                    isPressed = false
                }
        }
    }

    // This runs for every event, null included, so the stored previous event is always the last
    // one passed.
    updatePrevious(event)
}
