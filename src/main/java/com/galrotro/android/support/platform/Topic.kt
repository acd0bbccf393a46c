/*
 * Describes a support topic (a title, an optional subtitle and the contact methods offered for it)
 * and makes it Parcelable. writeToParcel writes the fields, then a count, then each contact method
 * as a nested Parcelable; CREATOR reads them back in the same order.
 */
package com.galrotro.android.support.platform

import android.os.Parcel
import android.os.Parcelable

data class Topic(
    val title: String,
    val subtitle: String?,
    val contactMethods: Set<ContactMethod>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // The count tells createFromParcel how many entries to read; for example, two methods
        // write 2 followed by two parcelables.
        parcel.writeInt(contactMethods.size)
        for (contactMethod in contactMethods) {
            parcel.writeParcelable(contactMethod, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Topic> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Topic {
                val title = parcel.readString()!!
                val subtitle = parcel.readString()
                val contactMethodsSize = parcel.readInt()
                // Insertion order is kept so the methods come back in the order they were written
                val contactMethods = LinkedHashSet<ContactMethod?>(contactMethodsSize)
                repeat(contactMethodsSize) {
                    // readParcelable uses the class name that writeParcelable stored to choose the
                    // matching subclass CREATOR for a call, email or chat method.
                    contactMethods.add(parcel.readParcelable<ContactMethod>(Topic::class.java.classLoader))
                }
                return Topic(title, subtitle, contactMethods as Set<ContactMethod>)
            }

            override fun newArray(size: Int): Array<Topic?> {
                return arrayOfNulls(size)
            }
        }
    }
}
