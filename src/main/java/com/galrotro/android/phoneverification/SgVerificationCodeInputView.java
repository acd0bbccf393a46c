/*
 * Presents a horizontal row of six TextViews as one numeric input. The layout itself takes focus
 * and acts as the text editor, so the soft keyboard and hardware keys reach it instead of the
 * digit views. Key events and the input connection either fill the first empty slot or clear the
 * last filled one. setInputDigitValue is the only writer of slot text: it sets the text, swaps the
 * placeholder background and may auto-submit. onImeGoPressed reads the joined slots and reports to
 * the listener whether the code is complete; with no listener set, a submission does nothing.
 */
package com.galrotro.android.phoneverification;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galrotro.android.ui.utilities.KeyboardUtils;

public final class SgVerificationCodeInputView extends LinearLayout {

  /**
   * Sets both the size of the slot array and the length a submitted code must reach to count as
   * complete.
   */
  public static final int VERIFICATION_CODE_LENGTH = 6;

  /**
   * Read from the sgAutoSubmit attribute; when true, filling the sixth slot submits the code
   * without pressing Go.
   */
  private boolean autoSubmit;

  private VerificationCodeInputViewListener listener;

  /**
   * Index order is code order, and typing fills slots left to right.
   */
  TextView[] inputDigits = new TextView[VERIFICATION_CODE_LENGTH];

  public SgVerificationCodeInputView(Context context) {
    super(context);
    init(context, null);
  }

  public SgVerificationCodeInputView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public SgVerificationCodeInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  public SgVerificationCodeInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    // Attributes are read before the child views exist, so autoSubmit is already set when any
    // digit is written.
    initAttrs(attrs);

    // Focus in touch mode lets the row itself hold focus, receive key events and open the
    // keyboard.
    setFocusable(true);
    setFocusableInTouchMode(true);

    setOrientation(LinearLayout.HORIZONTAL);
    setGravity(Gravity.CENTER);
    // Passing this as the root adds the six digit views as children, so the findViewById calls
    // below resolve inside this view.
    inflate(context, R.layout.sg_view_verification_code_input, this);
    inputDigits[0] = (TextView) findViewById(R.id.input_digit_1);
    inputDigits[1] = (TextView) findViewById(R.id.input_digit_2);
    inputDigits[2] = (TextView) findViewById(R.id.input_digit_3);
    inputDigits[3] = (TextView) findViewById(R.id.input_digit_4);
    inputDigits[4] = (TextView) findViewById(R.id.input_digit_5);
    inputDigits[5] = (TextView) findViewById(R.id.input_digit_6);

    // Tapping anywhere on the row brings up the soft keyboard for this view.
    setOnClickListener(v -> KeyboardUtils.showKeyboard(SgVerificationCodeInputView.this));

    setOnKeyListener((v, keyCode, event) -> {
      // Only key-up is handled, so each press acts once; key-down events return false.
      if (event.getAction() != KeyEvent.ACTION_UP) {
        return false;
      }

      if (keyCode == KeyEvent.KEYCODE_DEL) {
        // Scans from the right to clear only the last filled slot, e.g. "123" becomes "12". If
        // every slot is empty, nothing changes and false is returned.
        for (int i = inputDigits.length - 1; i >= 0; i--) {
          TextView inputDigitView = inputDigits[i];
          if (!TextUtils.isEmpty(inputDigitView.getText().toString())) {
            setInputDigitValue(inputDigitView, "");
            return true;
          }
        }
      } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
        // Enter submits through the same path as the IME Go action; the event then falls through
        // and is reported as not consumed.
        onImeGoPressed();
      } else {
        // Only values 0 through 9 are accepted; keys without a digit give a value outside that
        // range and are ignored.
        Integer value = Character.getNumericValue(event.getNumber());
        if (value >= 0 && value <= 9) {
          //noinspection ConstantConditions
          for (TextView inputDigitView : inputDigits) {
            String inputDigit = inputDigitView.getText().toString();
            if (TextUtils.isEmpty(inputDigit)) {
              setInputDigitValue(inputDigitView, String.valueOf(value));
              return true;
            }
          }
        }
      }
      return false;
    });
  }

  private void initAttrs(AttributeSet attrs) {
    // With a null AttributeSet, obtainStyledAttributes still returns defaults, so autoSubmit stays
    // false.
    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SgVerificationCodeInputView);
    autoSubmit = a.getBoolean(R.styleable.SgVerificationCodeInputView_sgAutoSubmit, false);
    // Returns the TypedArray for reuse; it must not be read after this call.
    a.recycle();
  }

  public void setListener(VerificationCodeInputViewListener listener) {
    this.listener = listener;
  }

  public interface VerificationCodeInputViewListener {
    void onImeGoPressed(String code);

    void onIncompleteCodeSubmitted();
  }

  @Override
  public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    // Soft-keyboard backspace arrives as deleteSurroundingText; any beforeLength of 1 or more
    // removes exactly one digit, the last filled one.
    BaseInputConnection baseInputConnection = new BaseInputConnection(this, false) {
      @Override
      public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (beforeLength >= 1) {
          deleteInput();
          return true;
        } else {
          return super.deleteSurroundingText(beforeLength, afterLength);
        }
      }
    };

    // Asks the IME for a numeric keyboard with a Go action, and no full-screen extract view in
    // landscape.
    outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
    outAttrs.actionLabel = null;
    outAttrs.imeOptions = EditorInfo.IME_ACTION_GO | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
    return baseInputConnection;
  }

  /**
   * Returning true tells the input method that this view accepts text, which is what lets the
   * keyboard attach to it.
   */
  @Override public boolean onCheckIsTextEditor() {
    return true;
  }

  private void onImeGoPressed() {
    if (listener != null) {
      String code = getInputDigits();

      // For example, "1234" has length 4, so onIncompleteCodeSubmitted is called and no code is
      // passed on.
      if (code.length() != VERIFICATION_CODE_LENGTH) {
        listener.onIncompleteCodeSubmitted();
      } else {
        listener.onImeGoPressed(code);
      }
    }
  }

  public void setInputDigits(String digits) {
    // Null or empty input leaves every slot unchanged.
    if (TextUtils.isEmpty(digits)) {
      return;
    }

    // Non-digits are stripped, so "12-34 56" becomes "123456". Slots are written from the first,
    // and digits beyond six are ignored.
    String rawDigits = digits.replaceAll("\\D+", "");
    char[] chars = rawDigits.toCharArray();

    for (int i = 0; i < inputDigits.length; i++) {
      // With fewer digits than slots, only the leading slots are overwritten; the rest keep their
      // current content.
      if (i >= chars.length) {
        return;
      } else {
        TextView inputDigitView = inputDigits[i];
        setInputDigitValue(inputDigitView, String.valueOf(chars[i]));
      }
    }
  }

  public void clear() {
    // Empties every slot and restores its placeholder; no submission follows, because submission
    // only happens when a non-empty value is written.
    for(TextView inputDigitView : inputDigits) {
      setInputDigitValue(inputDigitView, "");
    }
  }

  private void deleteInput() {
    // Same right-to-left clearing as the DEL key path, used for backspace that comes through the
    // input connection.
    for (int i = inputDigits.length - 1; i >= 0; i--) {
      TextView inputDigitView = inputDigits[i];
      if (!TextUtils.isEmpty(inputDigitView.getText().toString())) {
        setInputDigitValue(inputDigitView, "");
        return;
      }
    }
  }

  protected void setInputDigitValue(TextView inputDigitView, String value) {
    inputDigitView.setText(value);
    // Empty slots show the middot placeholder drawable; filled slots drop the background.
    if (TextUtils.isEmpty(value)) {
      inputDigitView.setBackgroundResource(R.drawable.sg_verification_input_middot);
    } else {
      inputDigitView.setBackground(null);
      // The check runs after setText, so the new digit counts: writing the fifth digit gives
      // length 5 and no submit, while the sixth gives 6 and submits.
      if (autoSubmit && getInputDigits().length() == VERIFICATION_CODE_LENGTH)
        onImeGoPressed();
    }
  }

  public String getInputDigits() {
    // Empty slots add nothing, so the result's length equals the number of filled slots.
    StringBuilder builder = new StringBuilder(VERIFICATION_CODE_LENGTH);
    for(TextView inputDigitView : inputDigits) {
      builder.append(inputDigitView.getText());
    }
    return builder.toString();
  }
}
