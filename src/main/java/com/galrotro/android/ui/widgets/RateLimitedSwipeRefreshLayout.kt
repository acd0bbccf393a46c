/*
 * A SwipeRefreshLayout that sends every pull through a RateLimiter. The platform refresh listener
 * is installed once in init and cannot be replaced. When a pull comes too soon, the layout keeps
 * the spinner up for a fixed delay and then hides it. Nothing is forwarded until setListener
 * supplies the callback.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galrotro.android.utilities.RateLimiter
import com.galrotro.android.utilities.rateLimit

import rx.functions.Action0

class RateLimitedSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    /**
     * Stays null until setListener runs; before that, a pull calls nothing.
     */
    private var rateLimiter: RateLimiter? = null
    private val fakeRefreshDelay = 2000L // 2 seconds
    // Ensure that we do not create multiple runnables
    private val cancelRunnable = Runnable { isRefreshing = false }

    init {
        // Calls super because the override below throws.
        super.setOnRefreshListener {
            rateLimiter?.execute(onExecuteTooSoon = {
                removeCallbacks(cancelRunnable)
                postDelayed(cancelRunnable, fakeRefreshDelay)
            })
        }
    }

    /**
     * Adapts an RxJava Action0 to the lambda overload.
     */
    fun setListener(onValidRefresh: Action0) {
        setListener { onValidRefresh.call() }
    }

    fun setListener(onValidRefresh: () -> Unit) {
        // Each call builds a new limiter and replaces the previous one.
        rateLimiter = rateLimit(onValidRefresh)
    }

    /**
     * Throws for every argument, null included, so the listener set in init stays in place.
     */
    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        throw IllegalAccessError("Use RateLimitedSwipeRefreshLayout.setListener() instead")
    }
}
