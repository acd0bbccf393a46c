/*
 * Supplies, through Dagger, an observable of broadcasts for the connectivity-change action, built
 * by BroadcastObservable.create from the application context and qualified by that action's name.
 */
package com.galrotro.android.rx.broadcast

import android.content.Context
import android.content.IntentFilter

import dagger.Module
import dagger.Provides

import io.reactivex.Observable

import javax.inject.Named

@Module
class RxBroadcastModule {

    @Provides
    @Named("android.net.conn.CONNECTIVITY_CHANGE")
    fun provideConnectivityActionBroadcastObservable(@Named("application_context") context: Context): Observable<BroadcastObservable.Broadcast> {
        return BroadcastObservable.create(context, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

}
