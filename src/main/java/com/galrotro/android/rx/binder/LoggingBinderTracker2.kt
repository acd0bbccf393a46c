/*
 * Tracks RxBinder2 bindings by id, storing a bind-time exception so that if the id's state
 * callback is lost the error log shows where binding began.
 */
package com.galrotro.android.rx.binder

import com.galrotro.android.contract.Logger

import java.util.HashMap

@Deprecated("Use a Presenter/ViewModel that is not tied to application lifecycle")
class LoggingBinderTracker2(private val logger: Logger) : RxBinder2.BinderTracker {

    val stacks = HashMap<Int, Throwable>()

    override fun onBind(id: Int) {
        // Constructing the exception here captures the caller's stack; a duplicate id replaces the
        // earlier entry.
        stacks[id] = Exception("Binding started from here")
    }

    override fun onUnbind(id: Int) {
        stacks.remove(id)
    }

    override fun onStateCallbackLost(id: Int) {
        // Removing the entry after logging means a second loss report for that id logs nothing.
        if (stacks.containsKey(id)) {
            logger.e("BinderTracker", "Lost StateCallback for id: $id", stacks.get(id))
            stacks.remove(id)
        }
    }
}
