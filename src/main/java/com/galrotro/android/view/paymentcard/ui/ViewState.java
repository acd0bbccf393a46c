/*
 * Wraps a Parcelable state together with a saved view superclass state so that both survive
 * parceling. writeToParcel stores the state's class first, then the state, then superState. The
 * private Parcel constructor reads them back in that same order and uses the stored class's loader
 * to rebuild the state.
 */
package com.galrotro.android.view.paymentcard.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ViewState<T extends Parcelable> implements Parcelable {

    public static final Parcelable.Creator<ViewState> CREATOR = new Parcelable.Creator<ViewState>() {
        public ViewState createFromParcel(Parcel source) {
            return new ViewState(source);
        }

        public ViewState[] newArray(int size) {
            return new ViewState[size];
        }
    };
    public T state;
    public View.BaseSavedState superState;

    public ViewState() {
    }

    public ViewState(T state) {
        this.state = state;
    }

    private ViewState(Parcel source) {
        // The class has to be read before the state, because its class loader is needed to
        // unparcel the state.
        Class<T> clazz = (Class<T>) source.readSerializable();
        this.state = source.readParcelable(clazz.getClassLoader());
        this.superState = (View.BaseSavedState) source.readParcelable(View.BaseSavedState.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(state.getClass());
        dest.writeParcelable(state, 0);
        dest.writeParcelable(superState, flags);
    }
}
