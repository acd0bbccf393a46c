/*
 * Holds the display data for a ticket card pointer. Gson fills it from the JSON keys named in the
 * SerializedName annotations, and it is also carried across Android parcels. Each Parcelable class
 * writes its fields in writeToParcel, and its companion CREATOR reads them back in exactly the
 * same order. A Parcel stores no field names, so any mismatch shifts every later read. Nested
 * LabeledValue and Meta objects are written inline through their own writeToParcel and read
 * through their own CREATOR, while the colors and the action go through writeParcelable and
 * readParcelable.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.ui.ColorRgb

/**
 * The meta, action and description properties carry no SerializedName, so Gson matches them to
 * JSON keys of the same name.
 */
data class MyTicketsCardPointerData(
    @SerializedName("logo_url")
    val logoUrl: String?,
    @SerializedName("background_image_url")
    val backgroundImageUrl: String?,
    @SerializedName("background_color")
    val backgroundColor: ColorRgb,
    @SerializedName("tint_color")
    val labelUnderlayColor: ColorRgb,
    @SerializedName("title")
    val title: LabeledValue,
    @SerializedName("subtitle")
    val subtitle: LabeledValue?,
    val meta: Meta?,
    val action: GenericContent.Item.ItemAction.Action?,
    val description: String,
    @SerializedName("hero_text")
    val heroText: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(logoUrl)
        out.writeString(backgroundImageUrl)
        // Both colors are read back with !!, so a parcel that holds null at either position throws
        // when it is recreated.
        out.writeParcelable(backgroundColor, flags)
        out.writeParcelable(labelUnderlayColor, flags)
        // Title is non-null, so it is written inline with no presence flag, and the reader calls
        // LabeledValue.CREATOR directly at this position.
        title.writeToParcel(out, flags)
        // A 0 or 1 flag marks whether a subtitle body follows; for example, a null subtitle writes
        // only 0, and the reader sees 0 and moves straight on to the meta flag.
        if (subtitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subtitle.writeToParcel(out, flags)
        }
        if (meta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            meta.writeToParcel(out, flags)
        }
        // The action goes through writeParcelable, which records its class so that readParcelable
        // can find its creator; it may be null, and the reader does not assert it.
        out.writeParcelable(action, flags)
        out.writeString(description)
        out.writeString(heroText)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    data class LabeledValue(
        val label: String,
        val value: String,
        @SerializedName("label_color")
        val labelColor: ColorRgb,
        @SerializedName("value_color")
        val valueColor: ColorRgb
    ) : Parcelable {

        /**
         * Writes the two strings and then the two colors; CREATOR reads them in that order and
         * asserts that each one is non-null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(label)
            out.writeString(value)
            out.writeParcelable(labelColor, flags)
            out.writeParcelable(valueColor, flags)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<LabeledValue> = object : Parcelable.Creator<LabeledValue> {

                override fun createFromParcel(parcel: Parcel): LabeledValue {
                    return LabeledValue(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readParcelable(LabeledValue::class.java.classLoader)!!,
                        parcel.readParcelable(LabeledValue::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<LabeledValue?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Meta(
        @SerializedName("domain_slug")
        val domainSlug: String?
    ) : Parcelable {

        /**
         * writeString records null by itself, so a missing domainSlug needs no separate flag.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(domainSlug)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Meta> = object : Parcelable.Creator<Meta> {

                override fun createFromParcel(parcel: Parcel): Meta {
                    return Meta(
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Meta?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Action pairs a Meta with a type string, and inside it the name Meta resolves to the nested
     * Action.Meta rather than the outer Meta.
     */
    data class Action(
        val meta: Meta,
        @SerializedName("type")
        val type: String
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Meta is non-null, so it is written inline with no flag and before type, and
            // createFromParcel reads it first.
            meta.writeToParcel(out, flags)
            out.writeString(type)
        }

        override fun describeContents(): Int = 0

        data class Meta(
            val url: String?,
            val path: String?
        ) : Parcelable {
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(url)
                out.writeString(path)
            }

            override fun describeContents(): Int = 0

            companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<Meta> = object : Parcelable.Creator<Meta> {

                    override fun createFromParcel(parcel: Parcel): Meta {
                        return Meta(
                            parcel.readString(),
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Meta?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        companion object {

            const val TYPE_ROUTE = "route"
            const val TYPE_WEBVIEW = "webview"

            @JvmField
            val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {

                override fun createFromParcel(parcel: Parcel): Action {
                    return Action(
                        Meta.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Action?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MyTicketsCardPointerData> = object : Parcelable.Creator<MyTicketsCardPointerData> {

            override fun createFromParcel(parcel: Parcel): MyTicketsCardPointerData {
                // Arguments follow both the constructor order and the write order: two strings,
                // two colors, title, flagged subtitle, flagged meta, action, description,
                // heroText.
                return MyTicketsCardPointerData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(MyTicketsCardPointerData::class.java.classLoader)!!,
                    parcel.readParcelable(MyTicketsCardPointerData::class.java.classLoader)!!,
                    LabeledValue.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else LabeledValue.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(MyTicketsCardPointerData::class.java.classLoader),
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MyTicketsCardPointerData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
