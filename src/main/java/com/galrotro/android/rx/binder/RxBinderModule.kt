/*
 * Provides binder trackers through Dagger, choosing a logging tracker when the logger allows debug
 * output and the no-op tracker otherwise.
 */
package com.galrotro.android.rx.binder

import android.util.Log
import com.galrotro.android.contract.Logger
import dagger.Module
import dagger.Provides

@Module
class RxBinderModule {

    @Provides
    fun provideBinderTracker(logger: Logger): RxBinder.BinderTracker {
        return if (logger.isLoggable(Log.DEBUG)) {
            LoggingBinderTracker(logger)
        } else {
            RxBinder.BinderTracker.NOOP
        }
    }

    @Provides
    fun provideBinderTracker2(logger: Logger): RxBinder2.BinderTracker {
        // Same choice as above, but for RxBinder2's tracker type.
        return if (logger.isLoggable(Log.DEBUG)) {
            LoggingBinderTracker2(logger)
        } else {
            RxBinder2.BinderTracker.NOOP
        }
    }
}
