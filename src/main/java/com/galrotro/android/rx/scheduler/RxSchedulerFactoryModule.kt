/*
 * Dagger module that binds the two scheduler factory interfaces to their implementations and
 * provides each named RxJava scheduler as a singleton. Every @Named qualifier is used twice: once
 * for an SgSchedulers (RxJava 1) result and once for an SgSchedulers2 (RxJava 2) result. The two
 * stay separate bindings because Dagger keys on both the qualifier and the return type,
 * rx.Scheduler versus io.reactivex.Scheduler.
 */
package com.galrotro.android.rx.scheduler

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
abstract class RxSchedulerFactoryModule {
    @Binds
    @Singleton
    abstract fun provideRxSchedulerFactory(rx1Schedulers: RxSchedulerFactoryImpl): RxSchedulerFactory

    @Binds
    @Singleton
    abstract fun provideRxSchedulerFactory2(rx2Schedulers: RxSchedulerFactory2Impl): RxSchedulerFactory2

    companion object {
        // rx 1 - begin
        @Provides
        @Singleton
        @Named("io")
        fun provideIoScheduler() = SgSchedulers.io()

        @Provides
        @Singleton
        @Named("computation")
        fun provideComputationsScheduler() = SgSchedulers.computation()

        @Provides
        @Singleton
        @Named("main")
        fun provideMainScheduler() = SgSchedulers.main()

        @Provides
        @Singleton
        @Named("api")
        fun provideApiScheduler() = SgSchedulers.api()

        @Provides
        @Singleton
        @Named("checkout")
        fun provideCheckoutScheduler() = SgSchedulers.checkout()

        @Provides
        @Singleton
        @Named("notification")
        fun provideNotificationScheduler() = SgSchedulers.notification()

        @Provides
        @Singleton
        @Named("logging")
        fun provideLoggerScheduler() = SgSchedulers.logger()

        @Provides
        @Singleton
        @Named("statewrite")
        fun provideStateWriteScheduler() = SgSchedulers.stateWrite()

        /**
         * Trampoline queues work on the thread that is currently running it instead of switching
         * threads.
         */
        @Provides
        @Singleton
        @Named("trampoline")
        fun provideTrampolineScheduler() = SgSchedulers.trampoline()
        // rx 1 - end

        // rx 2 - begin
        @Provides
        @Singleton
        @Named("io")
        fun provideIoScheduler2() = SgSchedulers2.io()

        @Provides
        @Singleton
        @Named("computation")
        fun provideComputationsScheduler2() = SgSchedulers2.computation()

        @Provides
        @Singleton
        @Named("main")
        fun provideMainScheduler2() = SgSchedulers2.main()

        /**
         * Like the RxJava 1 api binding, the singleton scope stops SgSchedulers2.api() from
         * building a new pool for each injection.
         */
        @Provides
        @Singleton
        @Named("api")
        fun provideApiScheduler2() = SgSchedulers2.api()

        @Provides
        @Singleton
        @Named("checkout")
        fun provideCheckoutScheduler2() = SgSchedulers2.checkout()

        @Provides
        @Singleton
        @Named("notification")
        fun provideNotificationScheduler2() = SgSchedulers2.notification()

        @Provides
        @Singleton
        @Named("logging")
        fun provideLoggerScheduler2() = SgSchedulers2.logger()

        @Provides
        @Singleton
        @Named("statewrite")
        fun provideStateWriteScheduler2() = SgSchedulers2.stateWrite()

        @Provides
        @Singleton
        @Named("trampoline")
        fun provideTrampolineScheduler2() = SgSchedulers2.trampoline()
        // rx 2 - end
    }
}
