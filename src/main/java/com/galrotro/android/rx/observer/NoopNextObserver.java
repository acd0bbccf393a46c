package com.galrotro.android.rx.observer;

import rx.Observer;

/**
 * An {@link Observer} that only overrides the {@link #onNext} callback to disable that callback, so
 * that only error and completion callbacks are invoked.
 *
 * @param <T> The type of the content
 * @deprecated you should be using RxJava2 instead of RxJava 1
 */
@Deprecated
public abstract class NoopNextObserver<T> implements Observer<T> {

  /**
   * Final so subclasses cannot bring onNext back; they only implement onError and onCompleted.
   */
  @Override
  public final void onNext(T t) {
  }
}
