package com.galrotro.android.rx.observer;

import com.galrotro.android.contract.Logger;

import rx.Observer;

/**
 * An {@link Observer} that logs some event information to the specified log tag using the specified
 * log interface.
 *
 * @param <T> The content
 * @deprecated you should be using RxJava2 instead of RxJava 1
 */
@Deprecated
public class LoggerObserver<T> implements Observer<T> {

  private final String tag;
  private final Logger logger;

  public LoggerObserver(String tag, Logger logger) {
    this.tag = tag;
    this.logger = logger;
  }

  @Override
  public void onCompleted() {
    // Every event is logged at info except errors, which go to error level with the throwable.
    logger.i(tag, "onCompleted");
  }

  @Override
  public void onError(Throwable e) {
    logger.e(tag, "onError", e);
  }

  @Override
  public void onNext(T next) {
    // The value is formatted with String.format, so a null item logs as "null".
    logger.i(tag, String.format("onNext(%s)", next));
  }
}
