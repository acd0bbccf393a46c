/*
 * Models a My Tickets feed list whose JSON field names are mapped with Gson annotations, and
 * hand-writes its Parcelable form. writeToParcel and the CREATOR companion must stay in lockstep:
 * fields go out and come back in the same order, with an int flag before each nullable nested
 * object so the reader knows whether to decode it. The nested Meta class follows the same scheme
 * for its experiments list and paging URLs. Vertical-list styling decides whether the list
 * auto-paginates.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import kotlinx.parcelize.parcelableCreator

/**
 * My Tickets specific BuzzfeedContentList class. Delegates [assignContentTypes] to the interface default
 * to assign the data and style types from the raw string values.
 *
 * @see [BuzzfeedContentList]
 */
data class MyTicketsBuzzfeedContentList(
    override val id: String,
    override val type: String?,
    override val data: MyTicketsBuzzfeedList,
    override val meta: Meta?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    @SerializedName("data_type")
    override val rawDataType: String? = null,
    @SerializedName("style_type")
    override val rawStyleType: String? = null
) : MyTicketsBuzzfeedContent(), Parcelable,
    BuzzfeedContentList<MyTicketsBuzzfeedDataType, MyTicketsBuzzfeedStyleType> {

    /**
     * Auto-pagination is tied to layout: only a vertical list paginates automatically.
     */
    override fun shouldAutoPaginate(): Boolean {
        return isVerticalList()
    }

    override fun isVerticalList(): Boolean {
        // Any style type other than LIST_VERTICAL yields false.
        return styleType == MyTicketsBuzzfeedStyleType.LIST_VERTICAL
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match createFromParcel below: id, type, data, meta flag and body,
     * localMetadata, rawDataType, rawStyleType. Reordering either side misreads every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        // data gets no presence flag because it is non-null, and the reader decodes it
        // unconditionally with its parcelable creator.
        data.writeToParcel(dest, flags)
        // A 1 tells the reader a Meta body follows. A 0 means null, and no Meta fields are
        // written.
        if (meta != null) {
            dest.writeInt(1)
            meta.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // writeParcelable records the class name so readParcelable can rebuild the object, and it
        // handles null itself.
        dest.writeParcelable(localMetadata, flags)
        dest.writeString(rawDataType)
        dest.writeString(rawStyleType)
    }

    data class Meta(
        override val cache: Boolean = false,
        override val experiments: List<Experiment>? = listOf(),
        @SerializedName("head_url")
        var headUrl: String? = null,
        @SerializedName("next_url")
        var nextUrl: String? = null
    ) : MyTicketsBuzzfeedContent.Meta(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
            dest.writeInt(if (cache) 1 else 0)
            // Writing a flag, then the size, then the items lets an empty list (1, 0) come back
            // empty rather than null.
            if (experiments != null) {
                dest.writeInt(1)
                dest.writeInt(experiments.size)
                experiments.forEach {
                    it.writeToParcel(dest, flags)
                }
            } else {
                dest.writeInt(0)
            }
            dest.writeString(headUrl)
            dest.writeString(nextUrl)
        }

        companion object CREATOR : Parcelable.Creator<Meta> {
            override fun createFromParcel(source: Parcel): Meta {
                val cache = source.readInt() != 0
                // A zero flag marks a null experiments list
                val hasExperiments = source.readInt()
                val experiments = if (hasExperiments != 0) {
                    val experimentsSize = source.readInt()
                    val list = ArrayList<Experiment>(experimentsSize)
                    // For example, a size of 3 reads three Experiment records in sequence, each
                    // consuming its own fields from the parcel.
                    repeat(experimentsSize) {
                        list.add(Experiment.CREATOR.createFromParcel(source))
                    }
                    list
                } else {
                    null
                }
                val headUrl = source.readString()
                val nextUrl = source.readString()
                return Meta(cache, experiments, headUrl, nextUrl)
            }

            override fun newArray(size: Int): Array<Meta?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun assignContentTypes() {
        super.assignContentTypes()
    }

    companion object CREATOR : Parcelable.Creator<MyTicketsBuzzfeedContentList> {
        override fun createFromParcel(source: Parcel): MyTicketsBuzzfeedContentList {
            // Arguments are evaluated in parameter order, which keeps this read sequence aligned
            // with writeToParcel. id is asserted non-null because it was written from a non-null
            // field.
            return MyTicketsBuzzfeedContentList(
                source.readString()!!,
                source.readString(),
                parcelableCreator<MyTicketsBuzzfeedList>().createFromParcel(source),
                if (source.readInt() == 0) null else Meta.CREATOR.createFromParcel(source),
                source.readParcelable(MyTicketsBuzzfeedContentList::class.java.classLoader),
                source.readString(),
                source.readString()
            )
        }

        /**
         * Parcel uses this for typed array reads, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<MyTicketsBuzzfeedContentList?> {
            return arrayOfNulls(size)
        }
    }
}
