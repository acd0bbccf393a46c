/*
 * Wraps an optional subscription for passing through a Parcel. writeToParcel writes 0 for none, or
 * 1 followed by the subscription's fields, and the Parcel constructor, called by CREATOR, reads
 * the flag before deciding whether to call Subscription.CREATOR.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.Subscription

/**
 * The subscription property has no default value, so callers must pass it explicitly, even when it
 * is null.
 */
data class SubscriptionResponse(var subscription: Subscription?) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Subscription.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val subscription = this.subscription
        if (subscription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subscription.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionResponse> {
        override fun createFromParcel(parcel: Parcel): SubscriptionResponse {
            return SubscriptionResponse(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
