/*
 * A compound address form built on a vertical LinearLayout: init inflates six input wrappers and
 * their fields and wires two listeners. The first listener moves focus from the first address line
 * to the second on a complete tab or enter press. The second switches the postal-code keyboard to
 * digits when the country text is exactly "US". getAddress reads each field through InputUtils and
 * may throw InvalidInputException. registerForCheckoutErrors must run before showError or
 * resetError, because both delegate to a controller that is only created there.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.error.ApiErrorController;
import com.galrotro.android.ui.utilities.InputUtils;
import com.galrotro.android.ui.utilities.InvalidInputException;
import com.galrotro.android.ui.utilities.KeyboardUtils;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.utilities.SystemOutLogger;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorCategory;
import com.galrotro.domain.common.model.error.ApiErrorParameter;

public class AddressView extends LinearLayout implements ApiErrorReceiver {

    private static final String TAG = "AddressView";

    /**
     * Compared case-sensitively against the whole country text, so "us" or " US" does not count.
     */
    public static final String COUNTRY_UNITED_STATES = "US";

    public TextInputLayout address1Wrap;
    public TextInputLayout address2Wrap;
    public TextInputLayout cityWrap;
    public TextInputLayout stateWrap;
    public TextInputLayout postalCodeWrap;
    public TextInputLayout countryWrap;

    public GalroTroEditText address1;
    public EditText address2;
    public EditText city;
    public EditText state;
    public EditText postalCode;
    public EditText country;

    /**
     * Field order is address1, address2, city, state, country, postalCode. Country comes before
     * postal code here.
     */
    public View[] allViews;

    /**
     * Returned as the saved state and replaced by the restored one, and it carries the superclass
     * state inside it.
     */
    private State mState = new State();
    private ApiErrorController apiErrorController;
    private Logger logger;
    /**
     * While false, getAddress lets the country field be empty.
     */
    private boolean countryRequired = false;

    public AddressView(final Context context) {
        super(context);

        init(context);
    }

    public AddressView(final Context context,
                       final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddressView(final Context context,
                       final AttributeSet attrs,
                       final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public AddressView(final Context context,
                       final AttributeSet attrs,
                       final int defStyleAttr,
                       final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(context);
    }

    /**
     * Called by every constructor. A new SystemOutLogger is made per view and later passed to the
     * error controller.
     */
    public void init(final Context context) {
        logger = new SystemOutLogger();
        setOrientation(VERTICAL);

        // Inflating attaches the layout's children to this view, so every findViewById below
        // depends on this call coming first.
        inflate(context, R.layout.sg_view_address, this);

        address1Wrap = findViewById(R.id.address1_wrap);
        address1 = findViewById(R.id.address1);
        address2Wrap = findViewById(R.id.address2_wrap);
        address2 = findViewById(R.id.address2);
        cityWrap = findViewById(R.id.city_wrap);
        city = findViewById(R.id.city);
        stateWrap = findViewById(R.id.state_wrap);
        state = findViewById(R.id.state);
        postalCodeWrap = findViewById(R.id.postal_code_wrap);
        postalCode = findViewById(R.id.postal_code);
        countryWrap = findViewById(R.id.country_wrap);
        country = findViewById(R.id.country);

        allViews = new View[]{address1, address2, city, state, country, postalCode};

        // Set on a tab or enter key down, so focus only moves to address2 on a complete key press.
        address1.setOnKeyListener(new OnKeyListener() {
            // Set on a tab/enter key down, so focus only moves to address2 on a complete key press
            boolean capturing;

            @Override
            public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
                // A down press of tab or enter while address1 has focus arms the flag. The
                // matching up press then moves focus and consumes the event. Any up press clears
                // the flag, so an up with no prior down inside address1 moves nothing.
                if (address1.hasFocus()
                        && (keyCode == KeyEvent.KEYCODE_TAB || keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (capturing && event.getAction() == KeyEvent.ACTION_UP) {
                        address2.requestFocus();
                        return true;
                    } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        capturing = true;
                    }
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    capturing = false;
                }
                return false;
            }
        });

        country.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Runs on every edit, so the input type tracks the country text as it is typed.
                if (s != null && COUNTRY_UNITED_STATES.equals(s.toString())) {
                    // US postal codes are generally just digits
                    postalCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    // Non-US codes may contain letters, and the caps flag asks the keyboard for
                    // capital letters.
                    postalCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });
    }

    /**
     * The keyboard is shown for address1 whether or not the superclass actually took focus.
     */
    @Override
    public boolean requestFocus(final int direction, final Rect previouslyFocusedRect) {
        final boolean requestedFocus = super.requestFocus(direction, previouslyFocusedRect);

        KeyboardUtils.showKeyboard(address1);

        return requestedFocus;
    }

    /**
     * Besides visibility, the focus order from state is rewired, so "next" goes to country when it
     * is shown. When it is hidden, "next" skips straight to postal code.
     */
    public void showCountry() {
        countryWrap.setVisibility(VISIBLE);
        state.setNextFocusDownId(R.id.country);
        state.setNextFocusForwardId(R.id.country);
    }

    public void hideCountry() {
        countryWrap.setVisibility(GONE);
        state.setNextFocusDownId(R.id.postal_code);
        state.setNextFocusForwardId(R.id.postal_code);
    }

    /**
     * Each argument is passed straight to setText, including null.
     */
    public void setAddress(@Nullable final String address1, @Nullable final String address2, @Nullable final String city, @Nullable final String state,
                           @Nullable final String postalCode, @Nullable final String country) {
        this.address1.setText(address1);
        this.address2.setText(address2);
        this.city.setText(city);
        this.state.setText(state);
        this.postalCode.setText(postalCode);
        this.country.setText(country);
    }

    /**
     * Fields are validated in the order below, and address2 is never required. If a helper throws,
     * the fields after it are not read.
     */
    public Address getAddress() throws InvalidInputException {
        final Address address = new Address();
        address.address1 = InputUtils.getAndValidateNotEmpty(address1Wrap, address1);
        address.address2 = InputUtils.getAndValidate(address2Wrap, address2, false);
        address.city = InputUtils.getAndValidateNotEmpty(cityWrap, city);
        address.state = InputUtils.getAndValidateNotEmpty(stateWrap, state);
        address.country = InputUtils.getAndValidate(countryWrap, country, countryRequired);
        address.postalCode = InputUtils.getAndValidateNotEmpty(postalCodeWrap, postalCode);

        return address;
    }

    /**
     * The cast assumes the parcelable is the State returned by onSaveInstanceState. Any other type
     * throws ClassCastException.
     */
    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        mState = (State) state;

        super.onRestoreInstanceState(mState.superState);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The superclass state is stored inside mState, which is returned as this view's state.
        mState.superState = super.onSaveInstanceState();

        return mState;
    }

    /**
     * Each call builds a new controller and replaces any earlier one. It maps each address
     * parameter in the given category to its wrapper and field.
     */
    public void registerForCheckoutErrors(final ApiErrorCategory category) {
        apiErrorController = new ApiErrorController(TAG, logger);

        apiErrorController.setParameterizedReceiver(category, ApiErrorParameter.ADDRESS1, address1Wrap, address1);
        apiErrorController.setParameterizedReceiver(category, ApiErrorParameter.ADDRESS2, address2Wrap, address2);
        apiErrorController.setParameterizedReceiver(category, ApiErrorParameter.CITY, cityWrap, city);
        apiErrorController.setParameterizedReceiver(category, ApiErrorParameter.STATE, stateWrap, state);
        apiErrorController.setParameterizedReceiver(category, ApiErrorParameter.POSTAL_CODE, postalCodeWrap, postalCode);
        apiErrorController.setParameterizedReceiver(category, ApiErrorParameter.COUNTRY, countryWrap, country);
    }

    @Override
    public void showError(@NonNull final ApiError error) {
        // Throws NullPointerException if registerForCheckoutErrors has not been called.
        apiErrorController.showError(error);
    }

    @Override
    public void resetError() {
        apiErrorController.resetError();
    }

    public void setCountryRequired(final boolean countryRequired) {
        this.countryRequired = countryRequired;
    }

    /**
     * A plain holder for the validated values filled in by getAddress.
     */
    public static class Address {
        public String address1;
        public String address2;
        public String city;
        public String state;
        public String postalCode;
        public String country;
    }

    /**
     * Holds the view's saved state, with the superclass state nested inside it.
     */
    private static class State implements Parcelable {

        public static final Creator<State> CREATOR = new Creator<State>() {
            @Override
            public State createFromParcel(final Parcel source) {
                return new State(source);
            }

            @Override
            public State[] newArray(final int size) {
                return new State[size];
            }
        };
        boolean isLoading;
        public Parcelable superState;
        public State(){}

        /**
         * The read order must match writeToParcel: the flag byte first, then the superclass state.
         */
        private State(final Parcel in) {
            isLoading = in.readByte() != 0;
            superState = in.readParcelable(Parcelable.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            // The boolean is stored as one byte, 1 or 0, and read back as true for any value that
            // is not zero.
            dest.writeByte(isLoading ? (byte) 1 : 0);
            dest.writeParcelable(superState, 0);
        }
    }
}
