package com.galrotro.android.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A {@link TextWatcher} that ignores every change; subclasses override only the callbacks they need.
 */
public class NoopTextWatcher implements TextWatcher {
    /**
     * Every callback is empty, so a subclass can override only afterTextChanged and still be a
     * complete TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
