package com.galrotro.api.model.performeringestion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PerformerIngestionServiceStatus(
    /**
     * The status of the last ingestion job
     */
    @SerializedName("status")
    var serverIngestionJobStatus: ServerIngestionJobStatus?,

    /**
     * The number of performers ingested from the service. Null if performer lookup endpoint needs to be called
     */
    @SerializedName("count")
    var performerCount: Int?,

    /**
     * When the integration was last updated
     */
    @JvmField var updated: Date?,

    /**
     * The service for which this status pertains
     */
    var service: PerformerIngestionService?,

    /**
     * Whether or not the service is currently connected
     */
    @SerializedName("is_connected")
    var isConnected: Boolean,
    // ----------------------------------------------------------------------------
    // identifier
    // ----------------------------------------------------------------------------
    /**
     * id of the status, typically service_id, but can be possibly be another string
     */
    @JvmField var id: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums are written by name behind a presence flag; renaming a constant breaks reading of
        // values written under the old name.
        if (serverIngestionJobStatus == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(serverIngestionJobStatus?.name)
        }
        if (performerCount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The !! is needed because a var property is not smart cast after the null check.
            parcel.writeInt(performerCount!!)
        }
        // Date goes through Java serialization, which accepts null, so it needs no presence flag.
        parcel.writeSerializable(updated)
        if (service == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(service?.name)
        }
        // The boolean is stored as an int: 1 for true, 0 for false, and any nonzero value is read
        // back as true.
        parcel.writeInt(if (isConnected) 1 else 0)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerformerIngestionServiceStatus> {
        override fun createFromParcel(parcel: Parcel): PerformerIngestionServiceStatus {
            return PerformerIngestionServiceStatus(
                (if (parcel.readInt() == 0) null else ServerIngestionJobStatus.valueOf(parcel.readString()!!)),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else PerformerIngestionService.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PerformerIngestionServiceStatus?> {
            return arrayOfNulls(size)
        }
    }

}
