package com.galrotro.android.rx

import com.galrotro.android.rx.broadcast.RxBroadcastModule
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule

import dagger.Module

/**
 * The Rx bindings of the SDK: its schedulers and the system broadcasts as streams.
 */
@Module(includes = [RxSchedulerFactoryModule::class, RxBroadcastModule::class])
class RxModule
