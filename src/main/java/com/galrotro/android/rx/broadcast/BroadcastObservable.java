package com.galrotro.android.rx.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class BroadcastObservable {

    private BroadcastObservable() {
        throw new AssertionError("No instances");
    }

    /**
     * Create a {@link Observable} that emits {@link Broadcast} objects when they are received by the system.
     *
     * @param context       the Context to use to register the BroadCastReceiver
     * @param intentFilter  the filter for the {@link Intent}
     * @return          an Observable of Broadcasts since the Observable was subscribed to
     */
    public static Observable<Broadcast> create(final Context context, final IntentFilter intentFilter) {
        // The Observable is cold: nothing is registered until subscribe, and it never completes on
        // its own.
        return Observable.create(new BroadcastOnSubscribe(context, intentFilter));
    }

    public static final class Broadcast {

        public Intent intent;

        /**
         * Only this class creates instances; the intent is exposed as a mutable public field.
         */
        protected Broadcast(final Intent intent) {
            this.intent = intent;
        }
    }

    private static final class BroadcastOnSubscribe implements ObservableOnSubscribe<Broadcast> {

        private final Context context;
        private final IntentFilter intentFilter;

        BroadcastOnSubscribe(final Context context, final IntentFilter intentFilter) {
            this.context = context;
            this.intentFilter = intentFilter;
        }

        @Override
        public void subscribe(final ObservableEmitter<Broadcast> broadcastAsyncEmitter) throws Exception {
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    // Runs on the thread the Context delivers broadcasts on, normally the main
                    // thread, so downstream work starts there.
                    broadcastAsyncEmitter.onNext(new Broadcast(intent));
                }
            };

            // Registration happens per subscriber, so each subscription gets its own receiver and
            // only sees broadcasts sent after it subscribed.
            context.registerReceiver(receiver, intentFilter);

            // Unregistering on dispose keeps the receiver from leaking with the Context; without
            // this the receiver stays registered after the subscriber is gone.
            broadcastAsyncEmitter.setCancellable(() -> context.unregisterReceiver(receiver));
        }
    }
}
