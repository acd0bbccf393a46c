/*
 * Returns from each accessor the RxJava 1 scheduler that was injected under the matching @Named
 * qualifier. Nothing is built or cached here beyond the constructor fields, so repeated calls give
 * the same instance.
 */
package com.galrotro.android.rx.scheduler

import rx.Scheduler

import javax.inject.Inject
import javax.inject.Named

/**
 * Hands out the named schedulers that [RxSchedulerFactoryModule] provides.
 */
class RxSchedulerFactoryImpl @Inject constructor(
    @Named("io") private val io: Scheduler,
    @Named("computation") private val computation: Scheduler,
    @Named("main") private val main: Scheduler,
    @Named("api") private val api: Scheduler,
    @Named("checkout") private val checkout: Scheduler,
    @Named("notification") private val notification: Scheduler,
    @Named("logging") private val logger: Scheduler,
    @Named("statewrite") private val stateWrite: Scheduler,
    @Named("trampoline") private val trampoline: Scheduler
) : RxSchedulerFactory {

    override fun io(): Scheduler = io

    override fun computation(): Scheduler = computation

    override fun main(): Scheduler = main

    override fun api(): Scheduler = api

    override fun checkout(): Scheduler = checkout

    override fun notification(): Scheduler = notification

    /**
     * The qualifier for this one is "logging", the same name the RxJava 2 factory uses for its
     * logger scheduler.
     */
    override fun logger(): Scheduler = logger

    /**
     * Injected under the all-lowercase name "statewrite", matching the RxJava 2 factory.
     */
    override fun stateWrite(): Scheduler = stateWrite

    override fun trampoline(): Scheduler = trampoline
}
