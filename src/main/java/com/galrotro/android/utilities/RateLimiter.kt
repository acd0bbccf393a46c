package com.galrotro.android.utilities

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

import rx.Scheduler
import rx.schedulers.Schedulers

/**
 * Runs the action at most once per window; calls inside the window go to the caller's fallback
 * instead. A call exactly one window after the last run is still too soon, since the check uses
 * <=.
 */
class RateLimiter(
  private val action: () -> Unit,
  window: Long,
  timeUnit: TimeUnit
) {

  /**
   * Example: 10 seconds gives a window of 10000 ms.
   */
  private val timeWindowMs: Long = timeUnit.toMillis(window)
  private val lastExecutionTime = AtomicLong(INITIAL_LAST_EXECUTION_TIME)

  /**
   *
   * Execute the action i.e. invoke the lambda
   *
   * @param onExecuteTooSoon: An alternative action which will be performed in case the lambda was supposed to execute but was skipped because it is too soon
   */
  fun execute(
    onExecuteTooSoon: () -> Unit = {},
    scheduler: Scheduler = Schedulers.computation()
  ) {
    val now = scheduler.now()
    // The first call always runs, because the -1 marker means nothing has run yet. The check and
    // the later set are separate steps, so two threads can both pass before either records its
    // time.
    if (lastExecutionTime.get() != INITIAL_LAST_EXECUTION_TIME && now - lastExecutionTime.get() <= timeWindowMs) {
      // sending too soon
      onExecuteTooSoon.invoke()
      return
    }
    action.invoke()
    // The time is recorded only after the action returns. If the action throws, no time is stored
    // and the next call runs it again.
    lastExecutionTime.set(now)
  }

  companion object {

    const val DEFAULT_WINDOW_SECS = 10L
    private val DEFAULT_TIME_UNIT = TimeUnit.SECONDS
    const val INITIAL_LAST_EXECUTION_TIME = -1L

    /**
     * Creates an instance of RateLimiter with default values for parameters
     */
    @JvmStatic
    fun limit(action: () -> Unit) = RateLimiter(action, DEFAULT_WINDOW_SECS, DEFAULT_TIME_UNIT)
  }
}

/**
 * A [RateLimiter] with the default window for [action].
 */
fun rateLimit(action: () -> Unit): RateLimiter = RateLimiter.limit(action)
