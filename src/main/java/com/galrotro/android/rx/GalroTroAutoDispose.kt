/*
 * Extension functions that pass RxJava 2 Observable, Single, Maybe and Completable streams through
 * AutoDispose, bound to the androidScope of a GalroTroAutoDispose, so subscribing via the returned
 * proxy disposes the subscription when that scope ends.
 */
package com.galrotro.android.rx

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.CompletableSubscribeProxy
import com.uber.autodispose.MaybeSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

fun <T> Observable<T>.autoDispose(galroTroAutoDispose: GalroTroAutoDispose): ObservableSubscribeProxy<T> =
    `as`(AutoDispose.autoDisposable(galroTroAutoDispose.androidScope))

fun <T> Single<T>.autoDispose(galroTroAutoDispose: GalroTroAutoDispose): SingleSubscribeProxy<T> =
    `as`(AutoDispose.autoDisposable(galroTroAutoDispose.androidScope))

fun <T> Maybe<T>.autoDispose(galroTroAutoDispose: GalroTroAutoDispose): MaybeSubscribeProxy<T> =
    `as`(AutoDispose.autoDisposable(galroTroAutoDispose.androidScope))

/**
 * Completable carries no element type, so autoDisposable needs an explicit Any type argument here.
 */
fun Completable.autoDispose(galroTroAutoDispose: GalroTroAutoDispose): CompletableSubscribeProxy =
    `as`(AutoDispose.autoDisposable<Any>(galroTroAutoDispose.androidScope))
