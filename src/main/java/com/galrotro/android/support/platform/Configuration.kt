/*
 * Defines three Parcelable variants of a support-request configuration: one carrying fallback
 * contact methods, one carrying contact methods, and one carrying topics. All three share origin,
 * title and two chat flags, and each writes and reads these in the same order. Origin goes by enum
 * name, title as a string, and each flag as an int. A collection follows as a size prefix and then
 * its elements. Each CREATOR must read fields in exactly the order its writeToParcel wrote them,
 * or every later value is misread.
 */
package com.galrotro.android.support.platform

import android.os.Parcel
import android.os.Parcelable

/**
 * Configuration for a support request.
 */
sealed class Configuration(
    open val supportOrigin: SupportOrigin,
    open val title: String,
    open val supportsChat: Boolean = true,
    open val forceChat: Boolean = false
) : Parcelable {

    /**
     * Variant whose only extra data is the set of contact methods to use when the origin-based
     * request fails.
     */
    data class OnlyOrigin(
        override val supportOrigin: SupportOrigin,
        override val title: String,
        override val supportsChat: Boolean,
        override val forceChat: Boolean,
        val failureFallback: Set<ContactMethod>
    ) : Configuration(supportOrigin, title, supportsChat, forceChat), Parcelable {

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents() = 0

        /**
         * Layout example: with two fallback methods, the parcel holds origin name, title, 1 or 0,
         * 1 or 0, then 2, then the two contact methods.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(supportOrigin.name)
            out.writeString(title)
            // Booleans are stored as ints so the reader can restore them with a nonzero check.
            out.writeInt(if (supportsChat) 1 else 0)
            out.writeInt(if (forceChat) 1 else 0)
            // The count comes before the elements so the reader knows how many to read back.
            out.writeInt(failureFallback.size)
            failureFallback.forEach { contactMethod ->
                out.writeParcelable(contactMethod, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OnlyOrigin> {
                override fun newArray(size: Int): Array<OnlyOrigin?> {
                    return arrayOfNulls(size)
                }

                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(source: Parcel): OnlyOrigin {
                    // valueOf throws if the stored name matches no SupportOrigin constant.
                    val supportOrigin = SupportOrigin.valueOf(source.readString())
                    val title = source.readString()!!
                    val supportsChat = source.readInt() != 0
                    val forceChat = source.readInt() != 0
                    // This count must match the number of writeParcelable calls made in
                    // writeToParcel.
                    val failureFallbackSize = source.readInt()
                    // LinkedHashSet keeps elements in the order they were written; an element
                    // equal to one already added is dropped.
                    val failureFallback = LinkedHashSet<ContactMethod?>(failureFallbackSize)
                    repeat(failureFallbackSize) {
                        // The class loader of this class is passed so the concrete ContactMethod
                        // type can be found when unparcelling.
                        failureFallback.add(source.readParcelable<ContactMethod>(OnlyOrigin::class.java.classLoader))
                    }
                    return OnlyOrigin(
                        supportOrigin,
                        title,
                        supportsChat,
                        forceChat,
                        failureFallback as Set<ContactMethod>
                    )
                }
            }
        }
    }

    /**
     * Variant carrying an explicit set of contact methods; its parcel layout matches OnlyOrigin
     * field for field.
     */
    data class OnlyMethods(
        override val supportOrigin: SupportOrigin,
        override val title: String,
        override val supportsChat: Boolean,
        override val forceChat: Boolean,
        val contactMethods: Set<ContactMethod>
    ) : Configuration(supportOrigin, title, supportsChat, forceChat), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(supportOrigin.name)
            out.writeString(title)
            out.writeInt(if (supportsChat) 1 else 0)
            out.writeInt(if (forceChat) 1 else 0)
            out.writeInt(contactMethods.size)
            contactMethods.forEach { contactMethod ->
                out.writeParcelable(contactMethod, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OnlyMethods> {
                override fun newArray(size: Int): Array<OnlyMethods?> {
                    return arrayOfNulls(size)
                }

                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(source: Parcel): OnlyMethods {
                    val supportOrigin = SupportOrigin.valueOf(source.readString())
                    val title = source.readString()!!
                    val supportsChat = source.readInt() != 0
                    val forceChat = source.readInt() != 0
                    // The count mirrors the contactMethods.size written in writeToParcel.
                    val methodsSize = source.readInt()
                    val methods = LinkedHashSet<ContactMethod?>(methodsSize)
                    repeat(methodsSize) {
                        methods.add(source.readParcelable<ContactMethod>(OnlyMethods::class.java.classLoader))
                    }
                    return OnlyMethods(
                        supportOrigin,
                        title,
                        supportsChat,
                        forceChat,
                        methods as Set<ContactMethod>
                    )
                }
            }
        }
    }

    /**
     * Variant carrying an ordered list of topics instead of a set of contact methods.
     */
    data class MultipleTopics(
        override val supportOrigin: SupportOrigin,
        override val title: String,
        override val supportsChat: Boolean,
        override val forceChat: Boolean,
        val topics: List<Topic>
    ) : Configuration(supportOrigin, title, supportsChat, forceChat), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(supportOrigin.name)
            out.writeString(title)
            out.writeInt(if (supportsChat) 1 else 0)
            out.writeInt(if (forceChat) 1 else 0)
            out.writeInt(topics.size)
            // Each topic writes its own fields inline without a class name, unlike
            // writeParcelable, so the reader has to know the type.
            topics.forEach { topic -> topic.writeToParcel(out, flags) }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MultipleTopics> {
                override fun newArray(size: Int): Array<MultipleTopics?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): MultipleTopics {
                    val supportOrigin = SupportOrigin.valueOf(source.readString())
                    val title = source.readString()!!
                    val supportsChat = source.readInt() != 0
                    val forceChat = source.readInt() != 0
                    val topicsSize = source.readInt()
                    val topics = ArrayList<Topic>(topicsSize)
                    repeat(topicsSize) {
                        // Reads each topic through Topic.CREATOR directly, matching the inline
                        // write; for a size of 3, this runs three times in the order the topics
                        // were written.
                        topics += Topic.CREATOR.createFromParcel(source)
                    }
                    return MultipleTopics(
                        supportOrigin,
                        title,
                        supportsChat,
                        forceChat,
                        topics
                    )
                }
            }
        }
    }
}
