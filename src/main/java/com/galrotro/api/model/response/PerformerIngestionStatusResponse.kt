/*
 * Carries a server reply that lists the status of each performer ingestion service, with optional
 * metadata, and moves it across an Android Parcel. writeToParcel and the CREATOR must handle
 * fields in the same order: first the meta object, then an int presence flag, then the list size
 * and each status written inline. Gson fills serviceStatuses from the "services" key.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.performeringestion.PerformerIngestionServiceStatus
import com.galrotro.domain.common.model.response.meta.Meta

data class PerformerIngestionStatusResponse(
    val meta: Meta?,
    @SerializedName("services")
    val serviceStatuses: ArrayList<PerformerIngestionServiceStatus>? = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable also records the class name, which readParcelable resolves on the way
        // back using this class's loader.
        parcel.writeParcelable(meta, flags)
        val statuses = serviceStatuses
        if (statuses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statuses.size)
            // Each status is written without its class name, so the reader must call
            // PerformerIngestionServiceStatus.CREATOR directly rather than readParcelable.
            statuses.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PerformerIngestionStatusResponse> {
        override fun createFromParcel(parcel: Parcel): PerformerIngestionStatusResponse = PerformerIngestionStatusResponse(
            parcel.readParcelable(PerformerIngestionStatusResponse::class.java.classLoader),
            // A zero flag marks a null list; otherwise the size follows
            parcel.readInt().let {
                if (it != 0) {
                    val size = parcel.readInt()
                    ArrayList<PerformerIngestionServiceStatus>(size).apply {
                        repeat(size) { add(PerformerIngestionServiceStatus.CREATOR.createFromParcel(parcel)) }
                    }
                } else {
                    null
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<PerformerIngestionStatusResponse>(size)
    }
}
