/*
 * Wraps the token in a ProtectedString and converts it to and from JSON through
 * AccessTokenTypeAdapter. Parceling delegates to ProtectedString's own write and createFromParcel,
 * so the two stay in step.
 */
package com.galrotro.api.model.auth

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.galrotro.api.gson.AccessTokenTypeAdapter
import com.galrotro.domain.common.constraint.ProtectedString

/**
 * The token that authorizes the user's API calls; its value never shows in logs.
 */
@JsonAdapter(AccessTokenTypeAdapter::class)
data class AccessToken(val value: ProtectedString) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing is written besides the value, so createFromParcel reads back exactly this.
        value.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccessToken> {
            override fun createFromParcel(source: Parcel) = AccessToken(ProtectedString.createFromParcel(source))

            override fun newArray(size: Int) = arrayOfNulls<AccessToken>(size)
        }
    }
}
