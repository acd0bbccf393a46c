/*
 * Keeps a prefix at the start of an EditText's text. attachToEditText registers one instance as
 * both text watcher and focus listener, and every text or focus event runs calculatePrefix. While
 * the field is focused, an empty field gets the prefix, and text without the prefix gets it
 * inserted. When the field loses focus and holds exactly the prefix, the prefix is removed so the
 * field shows empty. With uniquePrefix, matching characters after index 0 are removed.
 */
package com.galrotro.android.ui.utilities;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.galrotro.android.common.NoopTextWatcher;

/**
 * Automatically adds a prefix to an Edit Text.
 */
public class PrefixTextWatcher extends NoopTextWatcher implements View.OnFocusChangeListener {
  public static void attachToEditText(final EditText editText,
                                      final String prefix,
                                      final boolean uniquePrefix,
                                      @Nullable final OnFocusChangeListener onFocusChangeListener) {
    // One object serves as both the text watcher and the focus listener. Setting it replaces any
    // focus listener already on the EditText, so the earlier listener can be passed in and
    // forwarded.
    PrefixTextWatcher listener = new PrefixTextWatcher(editText, prefix, uniquePrefix, onFocusChangeListener);
    editText.addTextChangedListener(listener);
    editText.setOnFocusChangeListener(listener);
  }

  private final EditText editText;
  private final String prefix;
  private final boolean uniquePrefix;
  @Nullable private final OnFocusChangeListener onFocusChangeListener;

  private PrefixTextWatcher(final EditText editText,
                            final String prefix,
                            final boolean uniquePrefix,
                            @Nullable final OnFocusChangeListener onFocusChangeListener) {
    this.editText = editText;
    this.prefix = prefix;
    this.uniquePrefix = uniquePrefix;
    this.onFocusChangeListener = onFocusChangeListener;
  }

  @Override
  public void afterTextChanged(Editable s) {
    calculatePrefix(s);
  }

  @Override
  public void onFocusChange(final View v, final boolean hasFocus) {
    final Editable text = editText.getText();
    calculatePrefix(text);
    if (this.onFocusChangeListener != null) {
      this.onFocusChangeListener.onFocusChange(v, hasFocus);
    }
  }

  private void calculatePrefix(final Editable editable) {
    String value = editable.toString();
    
    // Inserts the prefix when text is present but lacks it, or when the field is focused and
    // empty. Example with prefix "$": typing "5" gives "$5", and focusing an empty field gives
    // "$".
    if ((value.length() > 0 && !value.startsWith(this.prefix)) ||
        (this.editText.hasFocus() && TextUtils.isEmpty(value))) {
      editable.insert(0, prefix);

      if (this.uniquePrefix) {
        // Edits made here re-enter afterTextChanged, and by then the text starts with the prefix,
        // so no second insert happens. The loop compares single characters with the prefix, so it
        // removes repeats only for a one-character prefix. It walks backward so that removals
        // don't shift indexes it has not yet visited.
        for (int i = editable.length() - 1; i > 0; i--) {
          if (TextUtils.equals(prefix, String.valueOf(editable.charAt(i)))) {
            editable.replace(i, i + 1, "");
          }
        }
      }
    } else if (value.length() != prefix.length() || !value.startsWith(prefix) || this.editText.hasFocus()) {
      if (this.uniquePrefix) {
        for (int i = editable.length() - 1; i > 0; i--) {
          if (TextUtils.equals(prefix, String.valueOf(editable.charAt(i)))) {
            editable.replace(i, i + 1, "");
          }
        }
      }
    } else {
      // Reached only when the field is unfocused and the text is exactly the prefix. "$" becomes
      // empty, so an untouched field shows nothing.
      editable.replace(0, prefix.length(), "");
    }
  }
}
