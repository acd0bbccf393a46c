/*
 * Holds an auth response parsed by Gson and flattens it into an Android Parcel and back. It writes
 * meta, then the user id, then the token behind a 1/0 flag.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.model.response.meta.Meta

data class AuthResponse(
  var meta: Meta? = null,
  @SerializedName("user_id") var userId: Int = 0,
  @SerializedName("access_token") var accessToken: AccessToken? = null,
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(meta, flags)
    dest.writeInt(userId)
    // The flag tells the reader whether token fields follow, since a null token otherwise leaves
    // nothing to detect.
    if (accessToken == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      accessToken?.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AuthResponse> = object : Parcelable.Creator<AuthResponse> {
      // Reads fields in exactly the order writeToParcel wrote them, so reordering either side
      // corrupts every later field.
      override fun createFromParcel(source: Parcel): AuthResponse = AuthResponse(
        source.readParcelable<Meta>(AuthResponse::class.java.classLoader),
        source.readInt(),
        source.readInt().takeIf { it != 0 }?.let { AccessToken.CREATOR.createFromParcel(source) }
      )

      override fun newArray(size: Int): Array<AuthResponse?> = arrayOfNulls(size)
    }
  }
}
