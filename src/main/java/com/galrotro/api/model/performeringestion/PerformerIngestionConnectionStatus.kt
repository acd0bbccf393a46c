package com.galrotro.api.model.performeringestion

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta

data class PerformerIngestionConnectionStatus(
    /**
     * Result of the OAuth flow. Commonly this will be "ok" or "error_something"
     */
    @JvmField var status: String?,

    /**
     * Contains results of the OAuth operation
     */
    @JvmField var meta: Meta?,

    /**
     * Id returned after a successful login via 3rd party service (i.e. Spotify OAuth)
     */
    @JvmField var status_id: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        // writeParcelable stores the class name with the object, so meta may be null or any Meta
        // subtype.
        parcel.writeParcelable(meta, flags)
        parcel.writeString(status_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerformerIngestionConnectionStatus> {
        override fun createFromParcel(parcel: Parcel): PerformerIngestionConnectionStatus {
            return PerformerIngestionConnectionStatus(
                parcel.readString(), //status
                parcel.readParcelable<Meta?>(PerformerIngestionConnectionStatus::class.java.classLoader), //meta
                parcel.readString() //status_id
            )
        }

        override fun newArray(size: Int): Array<PerformerIngestionConnectionStatus?> {
            return arrayOfNulls(size)
        }
    }

}
