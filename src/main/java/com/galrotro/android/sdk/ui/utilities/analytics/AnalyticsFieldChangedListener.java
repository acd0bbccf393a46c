/*
 * Reports a text field as changed when it loses focus holding different text than it had before
 * its first edit. Subclasses receive the field value emitted by the Single through onFieldFocused.
 * Both text snapshots are cleared on every focus change, so each focus session is compared on its
 * own.
 */
package com.galrotro.android.sdk.ui.utilities.analytics;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.galrotro.android.common.NoopTextWatcher;

import rx.Single;

public abstract class AnalyticsFieldChangedListener<T> extends NoopTextWatcher implements View.OnFocusChangeListener {

  protected abstract void onFieldFocused(
      @NonNull
          T field
  );

  private final Single<T> fieldType;
  private String before;
  private String after;

  public AnalyticsFieldChangedListener(Single<T> fieldType) {
    this.fieldType = fieldType;
  }

  @Override
  public void beforeTextChanged(
      CharSequence s,
      int start,
      int count,
      int after
  ) {
    // Only the first edit since the last focus change records the starting text, so several edits
    // are compared against the original value.
    if (before == null) {
      before = s.toString();
    }
  }

  @Override
  public void afterTextChanged(
      Editable s
  ) {
    after = s.toString();
  }

  @Override
  public void onFocusChange(
      View v,
      boolean hasFocus
  ) {
    // If nothing was typed, both snapshots are null and TextUtils.equals treats them as equal, so
    // nothing is reported.
    if (!TextUtils.equals(before, after) && !hasFocus) {
      fieldType.subscribe(this::onFieldFocused, throwable -> {
      });
    }

    before = null;
    after = null;
  }
}
