/*
 * A payment card entry view. It inflates a card number field, two expiration fields, a
 * verification code field and an optional postal code field. It also holds a brand icon and a view
 * switcher that swaps the full number for a last-four-digits display. Text watchers reformat input
 * as it is typed, detect the brand from the digits, run a Luhn check once the number reaches full
 * length, and move focus forward or back between fields. A shared ViewState holds the settings,
 * the last unformatted number and a partial card record; the watchers update it, and the same
 * object is returned as the saved instance state. getPaymentCard validates the fields in a fixed
 * order and either builds a PaymentCard or throws for the first failing field.
 */
package com.galrotro.android.view.paymentcard.ui;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.galrotro.android.common.NoopTextWatcher;
import com.galrotro.android.ui.utilities.GalroTroInputFilter;
import com.galrotro.android.ui.utilities.ViewUtils;
import com.galrotro.android.view.paymentcard.R;
import com.galrotro.android.view.paymentcard.model.PaymentCard;
import com.galrotro.android.view.paymentcard.model.PaymentCardPartial;
import com.galrotro.android.view.paymentcard.model.PaymentCardType;
import com.galrotro.android.view.paymentcard.ui.internal.Luhn;
import com.galrotro.android.view.paymentcard.util.InvalidPaymentEntryException;
import com.galrotro.android.view.paymentcard.util.MissingPaymentEntryException;
import com.galrotro.android.view.paymentcard.util.OnImeNextListener;
import com.galrotro.android.view.paymentcard.util.PaymentEntryField;
import com.galrotro.android.view.paymentcard.util.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Objects;

/**
 * The inflated fields live inside this LinearLayout, and its drawn state mirrors the states of its
 * children.
 */
public class PaymentCardView extends LinearLayout {

    /**
     * Marks a text appearance resource as not set; the normal appearance is applied only while the
     * stored id differs from it.
     */
    public static final int NO_RESOURCE = -1;

    /**
     * United States - 5 digit postal code
     */
    public static final int POSTAL_CODE_TYPE_US = 0;
    /**
     * Canada - 6 character alpha numeric postal code
     */
    public static final int POSTAL_CODE_TYPE_CA = 1;
    /**
     * Any - decide the format from the first character entered.
     */
    public static final int POSTAL_CODE_TYPE_ANY = 2;
    /**
     * Marks int parameters that take one of the three POSTAL_CODE_TYPE values. With SOURCE
     * retention the annotation is dropped from compiled classes and nothing is checked at runtime.
     * Any other int gets the standard hint and is formatted like POSTAL_CODE_TYPE_US.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PostalCodeType {}
    /**
     * Verification length used while the brand is unknown, both as the input limit and to decide
     * when the code is complete.
     */
    private static final int DEFAULT_VERIFICATION_LENGTH = 4;


    /**
     * Float.MIN_VALUE is the smallest positive float, used here as a "not computed yet" marker;
     * getIconStartTranslationY replaces it with a pixel distance on first use.
     */
    private float iconStartTranslationY = Float.MIN_VALUE;
    private PaymentCardTextChangedListener textChangedListener;
    private PaymentCardTextFocusChangedListener textFocusChangedListener;
    /**
     * Pads numbers to at least two digits without cutting longer ones, so month 3 is shown as
     * "03". This is one static instance shared by every PaymentCardView.
     */
    public static final DecimalFormat EXPIRATION_FORMAT = new DecimalFormat("00");
    /**
     * Distance in dp that icons travel during the brand-change animation, converted to pixels by
     * getIconStartTranslationY.
     */
    private static final float ICON_START_TRANSLATION_Y_DP = 100f;
    ViewSwitcher viewItemSwitcher;
    EditText viewCardNumber;
    EditText viewCardExpirationMonth;
    EditText viewCardExpirationYear;
    ImageView viewCardIcon;
    /**
     * Overlay image used only while animating: it fades in with the new brand drawable while
     * viewCardIcon fades out, and is hidden again when the animation ends.
     */
    ImageView viewCardIconAnimatingIn;
    /**
     * Shows the last four digits while the switcher displays its second child.
     */
    TextView viewCardNumberPart;
    EditText viewCardPostalCode;
    EditText viewCardVerification;
    /**
     * Brand drawables picked by applyCardIcon; each falls back to a built-in resource when its
     * style attribute is absent.
     */
    Drawable noCardDrawable;
    Drawable amexCardDrawable;
    Drawable visaCardDrawable;
    Drawable discoverCardDrawable;
    Drawable mastercardCardDrawable;
    /**
     * Holds the settings, the last card number and the partial card record. The same object is
     * handed out by onSaveInstanceState and replaced wholesale by onRestoreInstanceState.
     */
    ViewState<PaymentCardViewState> state = new ViewState<>(new PaymentCardViewState());
    private OnImeNextListener imeNextListener;
    private static final String TAG = "PaymentCardView";

    /**
     * Uses textInputStyle as the default style attribute.
     */
    public PaymentCardView(Context context) {
        this(context, null, R.attr.textInputStyle);
    }

    public PaymentCardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.textInputStyle);
    }

    /**
     * The same style attribute is also passed on as the default style argument that parseAttrs
     * hands to obtainStyledAttributes.
     */
    public PaymentCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, R.attr.textInputStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflates with this view as parent, so the children exist before the findViewById lookups
        // below.
        inflate(context, R.layout.pcv__view_payment_card, this);

        setFocusable(true);
        setFocusableInTouchMode(true);
        // Lets the container take on focused and pressed states from its children, so the whole
        // control can look focused while one field is.
        setAddStatesFromChildren(true);
        // LinearLayout skips drawing by default; clearing the flag lets onDraw run.
        setWillNotDraw(false);

        viewItemSwitcher = findViewById(R.id.pcv__view_switcher);
        viewCardNumber = findViewById(R.id.pcv__card_number);
        viewCardExpirationMonth = findViewById(R.id.pcv__card_expiration_month);
        viewCardExpirationYear = findViewById(R.id.pcv__card_expiration_year);
        viewCardIcon = findViewById(R.id.pcv__card_icon);
        viewCardIconAnimatingIn = findViewById(R.id.pcv__card_icon_animating_in);
        viewCardNumberPart = findViewById(R.id.pcv__card_part);
        viewCardPostalCode = findViewById(R.id.pcv__card_postal_code);
        viewCardVerification = findViewById(R.id.pcv__card_verification);

        // Must come after the lookups because the setters it calls write to viewCardPostalCode.
        parseAttrs(context, attrs, defStyleAttr, defStyleRes);
    }

    private void parseAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PaymentCardView, defStyleAttr, defStyleRes);
        // The postal code is shown unless the attribute turns it off, and its type defaults to
        // POSTAL_CODE_TYPE_ANY further down.
        setShowingPostalCodeInput(array.getBoolean(R.styleable.PaymentCardView_pcv_showPostalCodeInput, true));
        setNoCardDrawable(Utils.getDrawableCompat(array, R.styleable.PaymentCardView_pcv_noCardDrawable, context));
        setAmexCardDrawable(Utils.getDrawableCompat(array, R.styleable.PaymentCardView_pcv_amexCardDrawable, context));
        setVisaCardDrawable(Utils.getDrawableCompat(array, R.styleable.PaymentCardView_pcv_visaCardDrawable, context));
        setDiscoverCardDrawable(Utils.getDrawableCompat(array, R.styleable.PaymentCardView_pcv_discoverCardDrawable, context));
        setMastercardCardDrawable(Utils.getDrawableCompat(array, R.styleable.PaymentCardView_pcv_mastercardCardDrawable, context));
        setEditTextErrorTextAppearance(array.getResourceId(
                R.styleable.PaymentCardView_pcv_editTextErrorTextAppearance, R.style.PcvTextAppearance_Error));
        setEditTextTextAppearance(array.getResourceId(
                R.styleable.PaymentCardView_pcv_editTextTextAppearance, R.style.PcvTextAppearance_Normal));
        setPostalCodeType(array.getInt(R.styleable.PaymentCardView_pcv_postalCodeType, POSTAL_CODE_TYPE_ANY));
        // Every value has been copied out by this point, so the TypedArray can be returned to its
        // pool.
        array.recycle();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the parent's saved state inside the shared ViewState so restore can hand it back.
        // The live object is returned, not a copy, so it carries whatever values it holds when it
        // is written out.
        state.superState = new BaseSavedState(super.onSaveInstanceState());
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the Parcelable came from onSaveInstanceState above; any other type raises
        // ClassCastException here.
        ViewState<PaymentCardViewState> paymentCardViewState = (ViewState<PaymentCardViewState>) state;
        super.onRestoreInstanceState(paymentCardViewState.superState.getSuperState());
        this.state = paymentCardViewState;
        PaymentCardType lastCardType = getLastCardType();
        // A number that reached its brand's full length was showing as last four digits, so that
        // display is restored too. A shorter number leaves the full field showing.
        if (lastCardType != null && paymentCardViewState.state.lastCardNumber.length() == lastCardType.maxAcceptableLength) {
            viewCardNumberPart.setText(paymentCardViewState.state.partial.lastFourDigits);
            showCardPartialField();
        }
        // On restore the icon switches to the saved brand without animating.
        applyCardIcon(paymentCardViewState.state.partial.cardType, false);
    }

    /**
     * Replaces any earlier listener; with null, every watcher skips its callback.
     */
    public void setTextChangedListener(PaymentCardTextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    /**
     * Replaces any earlier listener; with null, the focus callbacks are skipped.
     */
    public void setTextFocusChangedListener(PaymentCardTextFocusChangedListener textFocusChangedListener) {
        this.textFocusChangedListener = textFocusChangedListener;
    }

    /**
     * Read by addView and applyCardNumberNormalTextAppearance.
     */
    private void setEditTextTextAppearance(int textAppearanceRes) {
        this.state.state.editTextNormalTextAppearance = textAppearanceRes;
    }

    /**
     * Read by applyCardNumberErrorTextAppearance when the card number fails a check.
     */
    private void setEditTextErrorTextAppearance(int textAppearanceRes) {
        this.state.state.editTextErrorTextAppearance = textAppearanceRes;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Gives each TextView added directly to this layout the stored normal appearance, unless
        // it is still NO_RESOURCE.
        if (state.state.editTextNormalTextAppearance != NO_RESOURCE && child instanceof TextView) {
            ((TextView) child).setTextAppearance(getContext(), state.state.editTextNormalTextAppearance);
        }
        super.addView(child, index, params);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        viewCardNumber.setEnabled(enabled);
        viewCardExpirationMonth.setEnabled(enabled);
        viewCardExpirationYear.setEnabled(enabled);
        viewCardPostalCode.setEnabled(enabled);
        // The verification field is hidden instead of disabled, and INVISIBLE keeps its space in
        // the layout.
        viewCardVerification.setVisibility(enabled ? VISIBLE : INVISIBLE);
        viewCardIcon.setEnabled(enabled);
        viewCardIconAnimatingIn.setEnabled(enabled);
        // Listeners are attached only from here. The flag decides whether tapping the last-four
        // display reopens the full number or shows a tooltip.
        initListeners(enabled);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Sends focus straight to the card number while it is showing. While the last-four display
        // is up, the normal focus search applies instead.
        if (viewCardNumber.getVisibility() == View.VISIBLE) {
            return viewCardNumber.requestFocus();
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    private void setNoCardDrawable(Drawable dr) {
        noCardDrawable = drawableOrDefault(dr, R.drawable.pcv__ic_card_unknown_small);
    }

    private void setAmexCardDrawable(Drawable dr) {
        amexCardDrawable = drawableOrDefault(dr, R.drawable.pcv__ic_card_american_express_small);
    }

    private void setVisaCardDrawable(Drawable dr) {
        visaCardDrawable = drawableOrDefault(dr, R.drawable.pcv__ic_card_visa_small);
    }

    private void setDiscoverCardDrawable(Drawable dr) {
        discoverCardDrawable = drawableOrDefault(dr, R.drawable.pcv__ic_card_discover_small);
    }

    private void setMastercardCardDrawable(Drawable dr) {
        mastercardCardDrawable = drawableOrDefault(dr, R.drawable.pcv__ic_card_mastercard_small);
    }

    /**
     * Uses the styled drawable when present, otherwise loads resId through AppCompatResources,
     * which also inflates vector drawables on older platform versions.
     */
    private Drawable drawableOrDefault(Drawable dr, int resId) {
        return (dr == null) ?
                AppCompatResources.getDrawable(getContext(), resId) :
                dr;
    }

    /**
     * Use {@link #setPostalCodeType(int)} to configure to US or CA postal code formats that change the display
     * to US or Canada formatted postal codes if {@param isShowingPostalCodeInput} is true.
     *
     * @param isShowingPostalCodeInput whether to show the postal code input field (default true).
     */
    public void setShowingPostalCodeInput(boolean isShowingPostalCodeInput) {
        this.state.state.isShowingPostalCodeInput = isShowingPostalCodeInput;
        // GONE also removes the field from layout. getPaymentCard checks this visibility to decide
        // whether a postal code is required.
        viewCardPostalCode.setVisibility(isShowingPostalCodeInput ? VISIBLE : GONE);
    }

    /**
     * Set the format for the Postal Code (if it will be shown)
     */
    public void setPostalCodeType(@PostalCodeType int postalCodeType) {
        state.state.postalCodeInputType = postalCodeType;

        // Update hint
        viewCardPostalCode.setHint(getPostalCodeHintResource(postalCodeType));
    }

    private int getPostalCodeHintResource(@PostalCodeType int postalCodeType) {
        // POSTAL_CODE_TYPE_ANY and unknown values share the standard hint, because for ANY the
        // format is picked from the first character typed.
        switch (postalCodeType) {
            case POSTAL_CODE_TYPE_CA:
                return R.string.pcv__hint_postal_ca_variant;
            case POSTAL_CODE_TYPE_US:
                return R.string.pcv__hint_postal;
            case POSTAL_CODE_TYPE_ANY:
            default:
                return R.string.pcv__hint_postal;
        }
    }

    /**
     * Puts a space at each of the brand's space indices that fall inside the text, never at the
     * end. With indices 4, 8, 12 and input "12345678": index 4 appends "1234" and a space; index 8
     * appends "5678" and no space, since nothing follows; index 12 is past the end and stops the
     * loop. The result is "1234 5678". A null type throws NullPointerException with the message
     * below.
     */
    public static String getCardNumberWithReplacedSpaces(String cleanedUp, PaymentCardType basicCardType)
            throws NullPointerException {
        Objects.requireNonNull(basicCardType, "Card type must not be null");
        StringBuilder sb = new StringBuilder();
        int startIndex = 0;
        // Indices must ascend, or substring(startIndex, index) would get a start past its end.
        for (int index: basicCardType.orderedSpaceIndices) {
            if (cleanedUp.length() < index) {
                break;
            }

            // Add a section of card number
            sb.append(cleanedUp.substring(startIndex, index));

            // Add a space
            if (cleanedUp.length() > index) {
                sb.append(' ');
            }
            startIndex = index;
        }
        // Add leftover digits
        sb.append(cleanedUp.substring(startIndex));
        return sb.toString();
    }

    private void initListeners(Boolean enabled) {

        viewCardPostalCode.addTextChangedListener(new NoopTextWatcher() {

            // Set just before this watcher rewrites its own text, so the nested onTextChanged
            // fired by that rewrite returns at once instead of reformatting in a loop.
            boolean skipNext;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (textChangedListener != null) {
                    textChangedListener.beforeCardPostalCodeChanged(charSequence.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Stored before the skip check, so the nested call records the reformatted text as
                // the final postal code.
                state.state.partial.postalCode = charSequence.toString();
                if (skipNext) {
                    skipNext = false;
                    return; // There is no need to reformat; this change was what we just did
                }
                skipNext = true;

                // Setting the text fires this watcher again synchronously, which is why skipNext
                // is raised first. The cursor goes to the end after each rewrite.
                updateEditTextAndSetSelection(
                        getReformattedPostalCodeInput(charSequence.toString(), state.state.postalCodeInputType),
                        viewCardPostalCode);
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyTextChanged();
                if (textChangedListener != null) {
                    textChangedListener.afterCardPostalCodeChanged(s.toString());
                }
            }
        });

        viewCardVerification.addTextChangedListener(new NoopTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangedListener != null) {
                    textChangedListener.beforeCardVerificationChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Completion depends on the current brand: reaching its verification length, or 4
                // while the brand is unknown, moves focus on to the postal code when that field is
                // shown.
                int verificationCodeLength = getVerificationMaxLength(state.state.partial.cardType);
                boolean cardVerificationComplete = s.length() == verificationCodeLength;
                if (cardVerificationComplete) {
                    if (state.state.isShowingPostalCodeInput) {
                        viewCardPostalCode.requestFocus();
                    } else {
                        viewCardVerification.requestFocus(View.FOCUS_DOWN);
                    }
                }
                notifyTextChanged();
                if (textChangedListener != null) {
                    textChangedListener.afterCardVerificationChanged(s.toString());
                }
            }
        });
        viewCardVerification.setFilters(new InputFilter[]{new GalroTroInputFilter() {
            @Override
            public boolean isAllowed(char character) {
                // Keeps digits only; each other typed character is dropped.
                return Character.isDigit(character);
            }
        }});
        // Key actions fire on release only, so one press is not handled twice.
        viewCardVerification.setOnKeyListener((view, keyCode, event) -> {
            if (viewCardVerification.hasFocus()) {
                // Backspace with the cursor at the start returns to the expiration year.
                if (viewCardVerification.getSelectionEnd() == 0
                        && keyCode == KeyEvent.KEYCODE_DEL
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    viewCardExpirationYear.requestFocus();
                    return true;
                }
                // Tab or Enter acts only while an IME-next listener is set. With the postal code
                // shown, focus goes there; otherwise the listener gets this whole PaymentCardView,
                // since this inside a lambda is the enclosing instance.
                if ((keyCode == KeyEvent.KEYCODE_TAB || keyCode == KeyEvent.KEYCODE_ENTER)
                        && event.getAction() == KeyEvent.ACTION_UP
                        && imeNextListener != null) {
                    if (state.state.isShowingPostalCodeInput) {
                        viewCardPostalCode.requestFocus();
                        return true;
                    }
                    return imeNextListener.onImeNext(this);
                }
            }
            return false;
        });

        if (enabled) {
            // ACTION_DOWN is consumed so the view also gets the matching ACTION_UP. Lifting the
            // finger brings back the full number field and focuses it.
            viewCardNumberPart.setOnTouchListener((view, motionEvent) -> {
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        return true;
                    case MotionEvent.ACTION_UP:
                        showCardFullField();
                        viewCardNumber.requestFocus();
                        return true;
                }
                return false;
            });
        } else {
            // When disabled, the last-four text is grayed and a tap shows an explanatory tooltip
            // instead of reopening the number.
            viewCardNumberPart.setTextColor(ContextCompat.getColor(getContext(),R.color.sg_palette_gray_midtone));
            viewCardNumberPart.setOnTouchListener((view, motionEvent) -> {
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        return true;
                    case MotionEvent.ACTION_UP:
                        showToolTip();
                        return true;
                }
                return false;
            });
        }

        viewCardExpirationMonth.setOnKeyListener((view, keyCode, event) -> {
            // Backspace in an empty month field goes back to the full card number, undoing the
            // switch to the last-four display.
            if (TextUtils.isEmpty(viewCardExpirationMonth.getText())
                    && viewCardExpirationMonth.hasFocus()
                    && viewCardExpirationMonth.getSelectionEnd() == 0
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    showCardFullField();
                    viewCardNumber.requestFocus();
                    return true;
                }
            }
            return false;
        });
        viewCardExpirationYear.setOnKeyListener((view, keyCode, event) -> {
            // Unlike the month field, the year does not need to be empty; the cursor only has to
            // sit at position 0.
            if (viewCardExpirationYear.hasFocus()
                    && viewCardExpirationYear.getSelectionEnd() == 0
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    viewCardExpirationMonth.requestFocus();
                    return true;
                }
            }
            return false;
        });
        viewCardNumber.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (TextUtils.isEmpty(viewCardNumber.getText())) {
                    applyCardIcon(null, true);
                }
            }
        });
        // On each user edit this watcher strips non-digits, detects the brand, trims or checks the
        // length, stores the digits, and writes back a spaced version while keeping the cursor in
        // place.
        viewCardNumber.addTextChangedListener(new NoopTextWatcher() {

            // isChangingSelf marks the nested callback caused by the setText below.
            // lastFormattedString is the previous spaced text, used to spot a deleted space.
            boolean isChangingSelf;
            String lastFormattedString;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (textChangedListener != null) {
                    textChangedListener.beforeCardNumberTextChanged(charSequence.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, final int start, int before, int count) {
                if (isChangingSelf) {
                    isChangingSelf = false;
                    return; // There is no need to reformat; this change was what we just did
                } else if (!viewCardNumber.isFocused()) {
                    return; // No need to reformat; focus is not on this field
                }

                // Keeps digits only, so "12 34-56" becomes "123456".
                final String rawNumber = charSequence.toString().replaceAll("[^0-9]", "");
                PaymentCardType cardType = PaymentCardType.getBasicCardType(rawNumber);
                // Updates the icon, verification hint and code length only when the detected brand
                // differs from the stored one.
                onCardTypeChanged(cardType);

                String unformattedString = rawNumber;
                if (cardType == null) {
                    // With no recognised brand, the error appearance shows once four digits are
                    // typed and anything past four is dropped, so a fifth digit does not stay.
                    if (rawNumber.length() >= 4) {
                        applyCardNumberErrorTextAppearance();
                        // Use generic lengths
                        unformattedString = rawNumber.substring(0, 4);
                    }
                } else {
                    // Input longer than the brand allows is cut to its first maxLength digits;
                    // with a limit of 16, a pasted 17-digit string loses its last digit.
                    final int maxLength = cardType.maxAcceptableLength;
                    // 1. Limit the string
                    if (rawNumber.length() > maxLength) {
                        unformattedString = rawNumber.substring(0, maxLength);
                    }
                    // 2. Run the Luhn check once the full length is reached
                    if (unformattedString.length() == maxLength) {
                        // Only a full-length number that passes Luhn switches to the last-four
                        // display and jumps to the month field; one that fails stays editable in
                        // the error appearance. With length 16, substring(12) keeps digits 13 to
                        // 16.
                        if (Luhn.check(unformattedString)) {
                            state.state.partial.lastFourDigits = unformattedString
                                    .substring(maxLength - 4);
                            showCardPartialField();
                            viewCardNumberPart.setText(unformattedString.substring(unformattedString.length() - 4));
                            viewCardExpirationMonth.requestFocus();
                            applyCardNumberNormalTextAppearance();
                        } else {
                            applyCardNumberErrorTextAppearance();
                        }
                    } else {
                        applyCardNumberNormalTextAppearance();
                    }
                }

                // Digits without spaces, possibly trimmed. getPaymentCard and peekLastCardNumber
                // read this, not the field text.
                state.state.lastCardNumber = unformattedString;

                // Reformat
                isChangingSelf = true;

                int originalSelectionPosition = viewCardNumber.getSelectionEnd();

                // Check if the cursor was originally at the end before reformatting
                boolean isCursorAtEnd = originalSelectionPosition == viewCardNumber.getText().length();

                String reformattedCardNumber =
                        getReformattedCardNumber(unformattedString, cardType, false, start);

                // If the formatted length didn't change and the edit position is a space, the edit removed a space
                if (lastFormattedString != null && lastFormattedString.length() == reformattedCardNumber.length()
                        && reformattedCardNumber.length() > 0
                        && (start < reformattedCardNumber.length())) {
                    if (reformattedCardNumber.charAt(start) == ' ') {
                        reformattedCardNumber = getReformattedCardNumber(unformattedString, cardType, true, start);
                        originalSelectionPosition--;
                    }
                }

                lastFormattedString = reformattedCardNumber;

                viewCardNumber.setText(lastFormattedString);

                if (isCursorAtEnd) {
                    // If the cursor is originally at the end, keep it there
                    viewCardNumber.setSelection(lastFormattedString.length());
                } else {
                    viewCardNumber.setSelection(originalSelectionPosition);
                }

                notifyTextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedListener != null) {
                    textChangedListener.afterCardNumberTextChanged(s.toString());
                }
            }
        });

        viewCardNumber.setOnEditorActionListener((textView, action, event) -> {
            if (viewCardNumber.hasFocus() && action == EditorInfo.IME_ACTION_NEXT) {
                viewCardNumber.append(viewCardNumber.getText());
                return true;
            }
            return false;
        });

        // Listener calls get month text followed by year text, so "03" and "27" arrive as "0327".
        viewCardExpirationMonth.addTextChangedListener(new NoopTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (textChangedListener != null) {
                    textChangedListener.beforeCardExpirationChanged(
                            mergedExpiration(charSequence));
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Two characters finish the month and move focus to the year; the value's range is
                // not checked here.
                if (charSequence.length() == 2) {
                    viewCardExpirationYear.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyTextChanged();
                if (textChangedListener != null) {
                    textChangedListener.afterCardExpirationChanged(
                            mergedExpiration(s));
                }
            }

            private String mergedExpiration(CharSequence charSequence) {
                return charSequence.toString() + viewCardExpirationYear.getText().toString();
            }
        });

        viewCardExpirationYear.addTextChangedListener(new NoopTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (textChangedListener != null) {
                    textChangedListener.beforeCardExpirationChanged(
                            mergedExpiration(charSequence));
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Non-null only when both fields hold two digits and the date has not passed, so
                // an invalid or expired date keeps focus in the year field.
                final Integer expirationYear = getExpirationYear();
                if (expirationYear != null) {
                    state.state.partial.expirationYear = expirationYear;
                    viewCardVerification.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyTextChanged();
                if (textChangedListener != null) {
                    textChangedListener.afterCardExpirationChanged(
                            mergedExpiration(s));
                }
            }

            private String mergedExpiration(CharSequence charSequence) {
                // Same merge as the month watcher, with the month text first and the year text
                // second.
                return viewCardExpirationMonth.getText().toString() + charSequence.toString();
            }
        });
        viewCardNumber.setOnFocusChangeListener((view, hasFocus) -> {
            if (textFocusChangedListener != null) {
                textFocusChangedListener.onCardNumberTextFocusChanged(hasFocus);
            }
        });
        // Month and year report through one callback, so moving between them can report a loss and
        // then a gain.
        viewCardExpirationMonth.setOnFocusChangeListener((view, hasFocus) -> {
            if (textFocusChangedListener != null) {
                textFocusChangedListener.onCardExpirationFocusChanged(hasFocus);
            }
        });
        viewCardExpirationYear.setOnFocusChangeListener((view, hasFocus) -> {
            if (textFocusChangedListener != null) {
                textFocusChangedListener.onCardExpirationFocusChanged(hasFocus);
            }
        });
        viewCardVerification.setOnFocusChangeListener((view, hasFocus) -> {
            if (textFocusChangedListener != null) {
                textFocusChangedListener.onCardVerificationFocusChanged(hasFocus);
            }
        });
        viewCardPostalCode.setOnFocusChangeListener((view, hasFocus) -> {
            if (textFocusChangedListener != null) {
                textFocusChangedListener.onCardPostalCodeFocusChanged(hasFocus);
            }
        });
    }

    private void showToolTip() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pcv_view_pop_up_text, null);
        TextView toolTipMsg = view.findViewById(R.id.text_description);
        toolTipMsg.setText(getContext().getString(R.string.pcv_cannot_edit_payment_method));
        // Fixed width of 250dp with wrapped height. The transparent background leaves only the
        // inflated layout visible.
        PopupWindow popupWindow = new PopupWindow(view, (int) ViewUtils.dpToPx(view, 250.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches and focus let a tap elsewhere or Back dismiss the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Anchored just below the last-four display.
        popupWindow.showAsDropDown(viewCardNumberPart);
    }

    private void showCardFullField() {
        // Child 0 is the full number field; child 1 is the last-four display.
        viewItemSwitcher.setDisplayedChild(0);
    }

    private void showCardPartialField() {
        viewItemSwitcher.setDisplayedChild(1);
    }

    /**
     * Initialize the view state with the existing payment card info.
     *
     * @param paymentCardType The type of the card
     * @param lastFourDigits  The last four digits of the card
     * @param expirationMonth The expiration month 1-12
     * @param expirationYear  The expiration year
     */
    public void setPaymentCardInfo(PaymentCardType paymentCardType, String lastFourDigits, int expirationMonth, int expirationYear) {
        setPaymentCardInfo(paymentCardType, lastFourDigits, expirationMonth, expirationYear, null);
    }

    /**
     * Initialize the view state with the existing payment card info.
     *
     * @param paymentCardType The type of the card
     * @param lastFourDigits  The last four digits of the card
     * @param expirationMonth The expiration month 1-12
     * @param expirationYear  The expiration year
     * @param postalCode      The 5-digit US postal code or CA 6-char postal code
     */
    public void setPaymentCardInfo(PaymentCardType paymentCardType, String lastFourDigits, int expirationMonth, int expirationYear, String postalCode) {
        // Must run before the partial is replaced, because it compares against the old stored
        // brand. Once the new partial is in place the brands would already match, and the icon,
        // hint and code length would stay stale.
        onCardTypeChanged(paymentCardType);
        this.state.state.partial = new PaymentCardPartial(lastFourDigits, paymentCardType, expirationMonth, expirationYear, postalCode);
        viewCardNumberPart.setText(lastFourDigits);
        // Month 3 shows as "03"; the year is padded to two digits the same way, so 7 shows as
        // "07".
        viewCardExpirationMonth.setText(EXPIRATION_FORMAT.format(expirationMonth));
        viewCardExpirationYear.setText(EXPIRATION_FORMAT.format(expirationYear));
        // Setting these texts fires any installed watchers, so the year and postal code go through
        // the same focus moves and reformatting as typed input.
        viewCardPostalCode.setText(postalCode);
        showCardPartialField();
    }

    private void applyCardNumberNormalTextAppearance() {
        if (state.state.editTextNormalTextAppearance != NO_RESOURCE) {
            viewCardNumber.setTextAppearance(getContext(), state.state.editTextNormalTextAppearance);
        }
    }

    private String getReformattedPostalCodeInput(String input, @PostalCodeType int postalCodeInputType) {
        String workingString;
        // For ANY, empty input or a leading digit picks the US format and any other first
        // character picks Canada, so "K1A" is Canadian and "90" is US.
        if (postalCodeInputType == POSTAL_CODE_TYPE_ANY) {
            // Pick US or CA format from the first character
            boolean isCanadian;
            if (TextUtils.isEmpty(input) || Character.isDigit(input.charAt(0))) {
                isCanadian = false;
            } else {
                isCanadian = true;
            }
            postalCodeInputType = isCanadian ? POSTAL_CODE_TYPE_CA : POSTAL_CODE_TYPE_US;
        }
        if (postalCodeInputType == POSTAL_CODE_TYPE_CA) {
            // Canada
            workingString = input.toUpperCase().replaceAll("[^A-Z0-9]", "");
            if (workingString.length() >= 3) {
                String first3 = workingString.substring(0, 3);
                if (workingString.length() >= 4) {
                    // Only add the space once there is a fourth character; keep at most six characters
                    first3 += " " + workingString.substring(3, Math.min(workingString.length(), 6));
                }
                workingString = first3;
            }
        } else {
            // USA
            workingString = input.replaceAll("[^0-9]", "");
            if (workingString.length() > 5) {
                workingString = workingString.substring(0, 5);
            }
        }
        return workingString;
    }

    /**
     * Add spaces to the card as needed
     * <p>
     * {1234,5678,9012,3456}
     * <li> {1234 5678 9012 3456} </li>
     * <p>
     * {1234,5678,9012,345}
     * <li> {1234 5678 9012 345} </li>
     * <p>
     * {1234,5678,9012}
     * <li> {1234 5678 9012}</li>
     */
    private String getReformattedCardNumber(String unformattedString, PaymentCardType cardType, final boolean suppressSpaceAdjust, final int start) {
        // A null brand leaves the digits unspaced.
        if (unformattedString == null || cardType == null) {
            return unformattedString;
        }

        StringBuilder sb = new StringBuilder(unformattedString);

        // Inserting ' ' at each index shifts every character after those indices over a single position
        int shiftedLeft = 0;
        for (int position : cardType.orderedSpaceIndices) {
            if (position <= unformattedString.length()) {
                sb.insert(position + shiftedLeft++, ' ');
            }
        }

        // When a space is at the edit position, remove it together with the preceding character
        if (suppressSpaceAdjust) {
            boolean atLeastOneCharLeft = start < sb.length() - 1;
            if (sb.charAt(start) == ' ') {
                sb.delete(start - 1, start + 1);

                // Put the space back if characters follow it
                if (atLeastOneCharLeft) {
                    sb.insert(start, ' ');
                }
            }
        }
        return sb.toString();
    }

    /**
     * Get the maximum length of the verification code for controlling the input length.
     *
     * @param cardType The PaymentCardType card brand determined by prefix.
     * @return The max length for that card type's verification code.
     */
    private int getVerificationMaxLength(PaymentCardType cardType) {
        // A null brand falls back to DEFAULT_VERIFICATION_LENGTH, which is 4.
        return cardType != null ? cardType.verificationLength : DEFAULT_VERIFICATION_LENGTH;
    }

    private void onCardTypeChanged(PaymentCardType cardType) {
        // The same brand, null included, returns early so the icon animation does not replay on
        // every keystroke.
        if (state.state.partial.cardType == cardType) {
            // No need to change anything
            return;
        }
        state.state.partial.cardType = cardType;

        // While the brand is unknown, the hint uses the generic CVV name.
        int verificationUiStringId = cardType == null ?
                R.string.pcv__verification_name_cvv :
                cardType.verificationNameResource;
        applyCardIcon(cardType, true);
        setVerificationHint(verificationUiStringId);
        setVerificationCodeLength(getVerificationMaxLength(cardType));
    }

    private void setVerificationHint(int verificationUiStringId) {
        viewCardVerification.setHint(verificationUiStringId);
    }

    private void setVerificationCodeLength(int maxLength) {
        // Swaps the field's whole filter array for a single length limit.
        viewCardVerification.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    private void applyCardNumberErrorTextAppearance() {
        viewCardNumber.setTextAppearance(getContext(), state.state.editTextErrorTextAppearance);
    }

    private void applyCardIcon(final PaymentCardType cardType, boolean animate) {
        // Starts from the unknown-card drawable, which brands without a case below keep.
        Drawable dr = noCardDrawable;
        if (cardType != null) {
            switch (cardType) {
                case AMERICAN_EXPRESS:
                    dr = amexCardDrawable;
                    break;
                case VISA:
                    dr = visaCardDrawable;
                    break;
                case MASTERCARD:
                    dr = mastercardCardDrawable;
                    break;
                case DISCOVER:
                    dr = discoverCardDrawable;
                    break;
            }
        }
        // The overlay fades in from below with the new drawable while the current icon fades out,
        // moving up by the same distance. When the outgoing animation ends, the main icon takes
        // the new drawable and is reset to full alpha and zero offset, and the overlay is hidden.
        if (animate) {
            final Drawable finalDr = dr;
            viewCardIcon.setTop(0);
            viewCardIconAnimatingIn.setAlpha(0f);
            viewCardIconAnimatingIn.setVisibility(VISIBLE);
            viewCardIconAnimatingIn.setImageDrawable(dr);
            viewCardIconAnimatingIn.setTranslationY(getIconStartTranslationY());
            viewCardIconAnimatingIn.animate()
                    .alpha(1f)
                    .translationY(0f);
            viewCardIcon.animate()
                    .alpha(0f)
                    .translationY(0f - getIconStartTranslationY())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            viewCardIconAnimatingIn.setVisibility(View.GONE);
                            viewCardIcon.setVisibility(View.GONE);
                            viewCardIcon.setImageDrawable(finalDr);
                            viewCardIcon.setTranslationY(0f);
                            viewCardIcon.setAlpha(1f);
                            viewCardIcon.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
        } else {
            viewCardIcon.setImageDrawable(dr);
        }
    }

    private float getIconStartTranslationY() {
        // Computed once and cached; a density of 2.0 gives 200 pixels.
        if (iconStartTranslationY == Float.MIN_VALUE) {
            iconStartTranslationY = ICON_START_TRANSLATION_Y_DP * getContext().getResources().getDisplayMetrics().density;
        }
        return iconStartTranslationY;
    }

    /**
     * setText runs the field's watchers before the cursor moves to the end.
     */
    private static void updateEditTextAndSetSelection(String formatted, EditText editText) {
        editText.setText(formatted);
        editText.setSelection(formatted.length());
    }

    /**
     * After full validation of each field, this method returns a valid credit card object.
     *
     * @return a populated PaymentCard
     * @throws InvalidPaymentEntryException Throws if the value of a field is invalid
     * @throws MissingPaymentEntryException Throws if a required field is empty
     */
    public PaymentCard getPaymentCard() throws
            InvalidPaymentEntryException,
            MissingPaymentEntryException {

        // Fields are checked in order: number, expiration, verification, postal code. The first
        // failure throws, so a caller learns about one field at a time.
        PaymentCard card = new PaymentCard();
        card.cardType = getLastCardType();
        // Uses the stored unformatted digits, not the spaced text in the field.
        String cardNumber = state.state.lastCardNumber;
        if (TextUtils.isEmpty(cardNumber)) {
            throw new MissingPaymentEntryException(PaymentEntryField.CARD_NUMBER);
        } else if (!isCardNumberValid(card.cardType, cardNumber)) {
            throw new InvalidPaymentEntryException(PaymentEntryField.CARD_NUMBER);
        } else {
            card.cardNumber = cardNumber;
        }

        Integer expirationMonth = getRawExpirationMonth();
        Integer expirationYear = getRawExpirationYear();
        // Missing means a field is not exactly two characters or does not parse. A date that
        // parses but is out of range or past counts as invalid.
        if (expirationMonth == null || expirationYear == null) {
            throw new MissingPaymentEntryException(PaymentEntryField.EXPIRATION_DATE);
        } else if (!isExpirationValid(expirationMonth, expirationYear)) {
            throw new InvalidPaymentEntryException(PaymentEntryField.EXPIRATION_DATE);
        } else {
            card.expirationMonth = expirationMonth;
            card.expirationYear = expirationYear;
        }

        // Read straight from the field; it passes only if it is all digits and exactly the brand's
        // verification length.
        String verificationValue = viewCardVerification.getText().toString();
        if (TextUtils.isEmpty(verificationValue)) {
            throw new MissingPaymentEntryException(PaymentEntryField.VERIFICATION_CODE);
        } else if (!isVerificationValid(card.cardType, verificationValue)) {
            throw new InvalidPaymentEntryException(PaymentEntryField.VERIFICATION_CODE);
        } else {
            card.verification = verificationValue;
        }

        // Checked only while the postal field is visible; after setShowingPostalCodeInput(false),
        // no postal code is set on the card.
        if (viewCardPostalCode.getVisibility() == VISIBLE) {
            String postalValue = viewCardPostalCode.getText().toString();
            if (TextUtils.isEmpty(postalValue)) {
                throw new MissingPaymentEntryException(PaymentEntryField.POSTAL_CODE);
            } else if (!isPostalCodeValid(postalValue)) {
                throw new InvalidPaymentEntryException(PaymentEntryField.POSTAL_CODE);
            } else {
                card.postalCode = postalValue;
            }
        }
        return card;
    }

    private boolean isPostalCodeValid(final String postalValue) {
        // Any non-empty text passes; the postal watcher only shapes the format.
        return !TextUtils.isEmpty(postalValue);
    }

    private boolean isVerificationValid(final PaymentCardType cardType, final String verificationValue) {
        return cardType != null
                && !TextUtils.isEmpty(verificationValue)
                && TextUtils.isDigitsOnly(verificationValue)
                && verificationValue.length() == cardType.verificationLength;
    }

    private static boolean isCardNumberValid(PaymentCardType cardType, String cardNumber) {
        if (cardType == null || TextUtils.isEmpty(cardNumber)) {
            return false;
        }
        if (!TextUtils.isDigitsOnly(cardNumber)) {
            return false;
        }
        // Luhn runs only when the length matches one of the brand's acceptable lengths; any other
        // length fails.
        for (int acceptableLength : cardType.acceptableLengths) {
            if (acceptableLength == cardNumber.length()) {
                return Luhn.check(cardNumber);
            }
        }
        return false;
    }

    private PaymentCardType getLastCardType() {
        // The brand kept in the partial record, updated through onCardTypeChanged and
        // setPaymentCardInfo.
        return state.state.partial.cardType;
    }

    /**
     * Get the expiration month if it was entered as <code>xx</code>.
     *
     * @return the entered month if it has two digits, otherwise, null.
     */
    private Integer getRawExpirationMonth() {
        String text = this.viewCardExpirationMonth.getText().toString();
        // Only exactly two characters are parsed: "03" gives 3, "3" gives null, and "1a" fails to
        // parse and also gives null.
        if (text.length() == 2) {
            try {
                return Integer.valueOf(text);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Get the expiration year if it was entered as <code>xx</code>.
     *
     * @return 2000-2099 if entered as two digits, otherwise, null.
     */
    private Integer getRawExpirationYear() {
        String text = this.viewCardExpirationYear.getText().toString();
        if (text.length() == 2) {
            try {
                // Adds 2000 to the two digits, so "27" gives 2027.
                return Integer.valueOf(text) + 2000;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Get the expiration month if it was entered as <code>xx</code>.
     *
     * @return 1-12 if valid, otherwise, null.
     */
    private Integer getExpirationMonth() {
        // Returns the month only when the month and year together pass isExpirationValid.
        final Integer month = getRawExpirationMonth();
        final Integer year = getRawExpirationYear();
        if (isExpirationValid(month, year)) {
            return month;
        }
        return null;
    }

    /**
     * Get the expiration year if it was entered as <code>xx</code>.
     *
     * @return 2000-2099 if valid, otherwise, null.
     */
    private Integer getExpirationYear() {
        // Returns the year only when the month and year together pass isExpirationValid; the year
        // watcher uses this to decide when to advance.
        final Integer month = getRawExpirationMonth();
        final Integer year = getRawExpirationYear();
        if (isExpirationValid(month, year)) {
            return year;
        }
        return null;
    }

    /**
     * Validate the expiration month and year are valid
     *
     * @param expirationMonth month between 1-12
     * @param expirationYear  four digit year
     * @return true if the month is in range and the expiration lies in the future
     */
    private boolean isExpirationValid(final Integer expirationMonth, final Integer expirationYear) {
        // Invalid values
        if (expirationMonth == null
                || expirationYear == null
                || expirationMonth > 12
                || expirationMonth < 1) {
            return false;
        }

        // A card stays valid through its whole expiry month. The calendar is set to the month's
        // last day at 23:59:59.000, then moved one second on to the first instant of the next
        // month, and the date is valid while now is before that. For month 12 that instant is the
        // start of January of the following year.
        Calendar expCal = Calendar.getInstance();
        expCal.set(Calendar.YEAR, expirationYear);
        // Calendar.MONTH is zero-based, so the 1-12 value is shifted down by one. For example, 3
        // selects March.
        expCal.set(Calendar.MONTH, expirationMonth - 1);
        // Set the last day of the month
        expCal.set(Calendar.DAY_OF_MONTH, expCal.getActualMaximum(Calendar.DAY_OF_MONTH));
        expCal.set(Calendar.HOUR_OF_DAY, 23);
        expCal.set(Calendar.MINUTE, 59);
        expCal.set(Calendar.SECOND, 59);
        expCal.set(Calendar.MILLISECOND, 0);

        // Move to the start of the following day
        expCal.add(Calendar.SECOND, 1);

        // Compared with a fresh current time in the default time zone.
        return expCal.after(Calendar.getInstance());
    }

    private void notifyTextChanged() {
    }

    /**
     * Returns the stored digits-only number, which may have been cut to the brand's maximum or to
     * four digits for an unknown brand.
     */
    public String peekLastCardNumber() {
        return this.state.state.lastCardNumber;
    }

    /**
     * Set an optional OnImeNextListener. When tab or enter is released in the verification field
     * and the postal code input is hidden, OnImeNextListener#onImeNext(View v) is called.
     *
     * @param listener Optional listener. If null, those keys are not handled.
     */
    public void setOnImeNextListener(final OnImeNextListener listener) {
        // While this is null, Tab and Enter in the verification field also do not move focus to
        // the postal code field.
        this.imeNextListener = listener;
    }

    /**
     * Gets the field text before and after each change. Card number strings are shown as
     * displayed, with spaces, and expiration strings are month text followed by year text.
     */
    public interface PaymentCardTextChangedListener {
        void beforeCardNumberTextChanged(String currentCardNumberString);

        void beforeCardExpirationChanged(String currentExpirationString);

        void beforeCardVerificationChanged(String currentVerificationString);

        void afterCardNumberTextChanged(String currentCardNumberString);

        void afterCardExpirationChanged(String currentExpirationString);

        void afterCardVerificationChanged(String currentVerificationString);

        void beforeCardPostalCodeChanged(String currentCardPostalCodeString);

        void afterCardPostalCodeChanged(String currentCardPostalCodeString);
    }

    /**
     * One callback per field, except that the month and year fields share
     * onCardExpirationFocusChanged.
     */
    public interface PaymentCardTextFocusChangedListener {
        void onCardNumberTextFocusChanged(final boolean hasFocus);

        void onCardExpirationFocusChanged(final boolean hasFocus);

        void onCardVerificationFocusChanged(final boolean hasFocus);

        void onCardPostalCodeFocusChanged(final boolean hasFocus);
    }

    /**
     * Joins both listener interfaces so one object can take text and focus callbacks; it adds no
     * methods of its own.
     */
    public interface PaymentCardTextUpdateListener extends PaymentCardTextChangedListener, PaymentCardTextFocusChangedListener {
    }


}
