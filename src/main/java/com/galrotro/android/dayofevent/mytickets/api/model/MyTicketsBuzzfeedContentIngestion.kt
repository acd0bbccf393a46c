/*
 * Holds a content item that describes an ingestion: its display info, status and dismiss actions.
 * Gson maps it from JSON through the @SerializedName keys, and Android's Parcelable lets it be
 * passed through a Parcel. Each writeToParcel writes its fields in a fixed order and hands nested
 * objects to their own writers. The matching CREATOR reads the same fields back in that same
 * order. Nullable nested objects and enums are written as an int flag, 1 for present and 0 for
 * absent, ahead of the value, so the writer and reader must always be changed together.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata

data class MyTicketsBuzzfeedContentIngestion(
    override val id: String,
    override val type: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
    var data: Data,
    @SerializedName("data_type")
    override val rawDataType: String? = null,
    @SerializedName("style_type")
    override val rawStyleType: String? = null,
) : MyTicketsBuzzfeedContent(), Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order (id, type, localMetadata, meta flag and body, data, rawDataType,
     * rawStyleType) must match the argument order in CREATOR.createFromParcel, because adding a
     * field to only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        writeString(type)
        writeParcelable(localMetadata, flags)
        // meta is written through its own writeToParcel, not writeParcelable, so no class header
        // is stored, and the 0/1 flag tells the reader whether to call
        // MetaDefault.createFromParcel.
        if (meta != null) {
            writeInt(1)
            meta.writeToParcel(parcel, flags)
        } else {
            writeInt(0)
        }
        // data is non-null, so it is written with no presence flag.
        data.writeToParcel(parcel, flags)
        writeString(rawDataType)
        writeString(rawStyleType)
    }

    data class Data(
        @SerializedName("display_info")
        val displayInfo: DisplayInfo,
        @SerializedName("ingestion_id")
        val ingestionId: String?,
        val status: Status?,
        val actions: List<Action>?,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * For status SUCCESS and two actions, the layout is the DisplayInfo fields, ingestionId,
         * 1, "SUCCESS", 1, 2, then each action written inline.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            displayInfo.writeToParcel(parcel, flags)
            writeString(ingestionId)
            if (status != null) {
                writeInt(1)
                // This writes the constant name, such as "SUCCESS", not serializedName
                // ("success"), because the reader restores it with Status.valueOf.
                writeString(status.name)
            } else {
                writeInt(0)
            }

            // A null list writes only 0, while an empty list writes 1 and then a size of 0, so it
            // comes back as an empty list rather than null.
            if (actions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(actions.size)
                for (action in actions) {
                    action.writeToParcel(parcel, flags)
                }
            }
        }

        data class DisplayInfo(
            @SerializedName("file_name")
            val fileName: String?,
            val title: TitleMetadata?,
        ) : Parcelable {

            override fun describeContents(): Int = 0

            /**
             * writeParcelable stores class information with the object and handles null itself, so
             * title needs no separate flag; it is read back using DisplayInfo's class loader.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
                writeString(fileName)
                writeParcelable(title, flags)
            }

            companion object CREATOR : Parcelable.Creator<DisplayInfo> {
                override fun createFromParcel(parcel: Parcel): DisplayInfo {
                    return DisplayInfo(parcel.readString(), parcel.readParcelable(DisplayInfo::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<DisplayInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * serializedName repeats the Gson key, but the parcel code stores name instead.
         */
        enum class Status(val serializedName: String) {
            @SerializedName("pending")
            PENDING("pending"),

            @SerializedName("processing")
            PROCESSING("processing"),

            @SerializedName("success")
            SUCCESS("success"),

            @SerializedName("failed")
            FAILED("failed")
        }

        data class Action(
            val meta: Meta?,
            val type: Type?
        ) : Parcelable {

            override fun describeContents(): Int = 0

            /**
             * Each flag is written just before its value, so the reader's readInt calls take
             * meta's flag and body first, then type's flag and name.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
                if (meta != null) {
                    writeInt(1)
                    meta.writeToParcel(parcel, flags)
                } else {
                    writeInt(0)
                }
                if (type != null) {
                    writeInt(1)
                    writeString(type.name)
                } else {
                    writeInt(0)
                }
            }

            data class Meta(
                val url: String?
            ) : Parcelable {

                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
                    writeString(url)
                }

                companion object CREATOR : Parcelable.Creator<Meta> {
                    override fun createFromParcel(parcel: Parcel): Meta {
                        return Meta(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<Meta?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            enum class Type(val serializedName: String) {
                @SerializedName("dismiss")
                DISMISS("dismiss")
            }

            companion object CREATOR : Parcelable.Creator<Action> {
                /**
                 * Kotlin evaluates constructor arguments left to right, which keeps the reads in
                 * the order they were written.
                 */
                override fun createFromParcel(parcel: Parcel): Action {
                    return Action(
                        if (parcel.readInt() != 0) Meta.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) Type.valueOf(parcel.readString()!!) else null
                    )
                }

                override fun newArray(size: Int): Array<Action?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            /**
             * The reads mirror Data.writeToParcel, and DisplayInfo is read first with no flag
             * because it was written first with none.
             */
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    DisplayInfo.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() != 0) Status.valueOf(parcel.readString()!!) else null,
                    if (parcel.readInt() != 0) {
                        // Actions are written as a size followed by the bare elements, without per-item markers
                        val size = parcel.readInt()
                        // The size read from the parcel is used both as the starting capacity and
                        // as the number of Action records to read.
                        val list = ArrayList<Action>(size)
                        repeat(size) {
                            list.add(Action.createFromParcel(parcel))
                        }
                        list
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MyTicketsBuzzfeedContentIngestion> {
        override fun createFromParcel(parcel: Parcel): MyTicketsBuzzfeedContentIngestion {
            // id is non-null in the constructor, so its readString result is asserted with !!, and
            // the arguments are read left to right in the same order writeToParcel wrote them.
            return MyTicketsBuzzfeedContentIngestion(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(MyTicketsBuzzfeedContentIngestion::class.java.classLoader),
                if (parcel.readInt() != 0) MyTicketsBuzzfeedContent.MetaDefault.createFromParcel(parcel) else null,
                Data.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MyTicketsBuzzfeedContentIngestion?> {
            return arrayOfNulls(size)
        }
    }
}
