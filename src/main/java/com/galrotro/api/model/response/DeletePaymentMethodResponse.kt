/*
 * Holds the result of deleting a payment method, as filled by gson, and passes it between Android
 * components as a Parcelable. The token is stored wrapped and exposed as a plain String through a
 * property. CREATOR must read fields in the order writeToParcel writes them.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.constraint.ProtectedString

data class DeletePaymentMethodResponse(
  var default: Boolean?,
  @SerializedName("token")
  private var _token: ProtectedString? = null
) : Parcelable {
  /**
   * Reading unwraps the stored value, writing wraps any non-null String, and null passes through
   * both ways.
   */
  var token: String?
    get() = _token?.value
    set(value) {
      _token = value?.let(::ProtectedString)
    }

  constructor(default: Boolean?, token: String?) : this(default, token?.let(::ProtectedString))

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) = with(dest) {
    // Presence flag followed by the boolean value
    val value = default
    // A nullable Boolean takes two ints, 0 for null or 1 followed by 1 or 0, which the nested
    // readInt calls in createFromParcel decode.
    if (value == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(if (value) 1 else 0)
    }
    writeParcelable(_token, flags)
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<DeletePaymentMethodResponse> {
    override fun createFromParcel(parcel: Parcel) = with(parcel) {
      DeletePaymentMethodResponse(
        default = if (readInt() == 0) null else readInt() != 0,
        _token = readParcelable(DeletePaymentMethodResponse::class.java.classLoader)
      )
    }

    override fun newArray(size: Int): Array<DeletePaymentMethodResponse?> {
      return arrayOfNulls(size)
    }
  }
}
