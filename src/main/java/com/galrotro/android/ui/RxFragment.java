/*
 * Feeds each fragment lifecycle callback into one BehaviorSubject and builds RxLifecycle
 * transformers from it, so a subscription ends either at a chosen event or at the event that
 * mirrors the current one. Events on the way up (attach to resume) are sent after the super call,
 * and events on the way down (pause to detach) are sent before it. Bound streams therefore end
 * while the fragment is still in the earlier state.
 */
package com.galrotro.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Fragment that publishes its lifecycle as {@link FragmentEvent}s, so RxJava 1 subscriptions can be
 * bound to it.
 */
public abstract class RxFragment extends Fragment {

    /**
     * The subject has no initial value, so lifecycle() emits nothing before onAttach; after that,
     * each new subscriber first gets the latest event.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * The latest event is replayed to new subscribers.
     */
    @NonNull
    public final Observable<FragmentEvent> lifecycle() {
        // asObservable hides the subject, so callers cannot push events of their own.
        return lifecycleSubject.asObservable();
    }

    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        // For example, bindUntilEvent(DESTROY_VIEW) completes a view subscription when
        // onDestroyView emits that event.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * Completes the stream at the event that matches the one it was bound in (CREATE until DESTROY,
     * RESUME until PAUSE, ...).
     */
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @CallSuper
    @Override
    public void onPause() {
        // Sent before super.onPause(), so streams bound until PAUSE stop while the fragment is
        // still resumed.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @CallSuper
    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // Sent before the view is torn down, so streams bound to the view end while the view still
        // exists.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
