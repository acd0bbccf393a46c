/*
 * Holds one order's status as Gson decodes it from JSON and carries it through an Android Parcel
 * by hand. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order: order id, status, title, message, then the two item lists. Each nullable part that is not
 * a plain string is preceded by an int flag, 0 for null and 1 for present, so a null list and an
 * empty list stay distinct after a round trip. Status nests the same flag scheme and maps its
 * color to a color resource id.
 */
package com.galrotro.android.dayofevent.api.model.orderstatus

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import com.galrotro.domain.common.model.content.GenericContent.Item

data class OrderStatus(
    @SerializedName("order_id")
    val orderId: String?,
    val status: Status?,
    val title: TitleMetadata?,
    val message: TitleMetadata?,
    @SerializedName("pickup_details")
    val _pickupDetails: List<Item>?,
    @SerializedName("order_details")
    val _orderDetails: List<Item>?
) : Parcelable {

    /**
     * Callers never see null here: a missing JSON key or a null list both read as an empty list,
     * while _pickupDetails keeps the raw value for parcelling.
     */
    val pickupDetails: List<Item>
        get() = _pickupDetails.orEmpty()

    val orderDetails: List<Item>
        get() = _orderDetails.orEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.orderId)
        // Status is written inline after a 0/1 flag rather than through writeParcelable, so the
        // reader must call Status.CREATOR directly at this same point.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            status.writeToParcel(dest, flags)
        }
        dest.writeParcelable(this.title, flags)
        dest.writeParcelable(this.message, flags)

        // pickup details
        if (_pickupDetails == null) {
            dest.writeInt(0)
        } else {
            // Flag 1, then the size, then each item. An empty list writes 1 and 0 and is read back
            // as an empty list, not as null.
            dest.writeInt(1)
            dest.writeInt(_pickupDetails.size)
            _pickupDetails.forEach { item -> dest.writeParcelable(item, flags) }
        }

        // order details
        if (_orderDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_orderDetails.size)
            _orderDetails.forEach { item -> dest.writeParcelable(item, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatus> = object : Parcelable.Creator<OrderStatus> {
            // The lists are built as ArrayList<Item?> because readParcelable returns a nullable
            // value; the cast to List<Item> is unchecked and does not inspect the elements.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): OrderStatus {
                val orderId = source.readString()
                val status: Status? = if (source.readInt() == 0) {
                    null
                } else {
                    Status.CREATOR.createFromParcel(source)
                }
                val title: TitleMetadata? = source.readParcelable(OrderStatus::class.java.classLoader)
                val message: TitleMetadata? = source.readParcelable(OrderStatus::class.java.classLoader)

                val pickupDetails: List<Item>? = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val result = ArrayList<Item?>(size)
                    repeat(size) {
                        result.add(source.readParcelable<Item>(OrderStatus::class.java.classLoader))
                    }
                    result as List<Item>
                }

                val orderDetails: List<Item>? = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val result = ArrayList<Item?>(size)
                    repeat(size) {
                        result.add(source.readParcelable<Item>(OrderStatus::class.java.classLoader))
                    }
                    result as List<Item>
                }

                return OrderStatus(orderId, status, title, message, pickupDetails, orderDetails)
            }

            override fun newArray(size: Int) = arrayOfNulls<OrderStatus>(size)
        }
    }

    /**
     * Status can include a text and color of the text
     */
    data class Status(
        val text: String?,
        @SerializedName("color")
        private val _color: Color?
    ) : Parcelable {

        @ColorRes
        fun getColor(): Int? {
            return when (_color) {
                // Each constant maps to a color resource; a null color yields null, so callers
                // must handle the no-color case.
                Color.ORANGE -> R.color.sg_deprecated_order_status_orange
                Color.GREEN -> R.color.sg_deprecated_order_status_green
                Color.RED -> R.color.sg_deprecated_order_status_orange
                null -> null
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.text)
            if (_color == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The enum is stored by its constant name, such as ORANGE, not its JSON name
                // orange, because createFromParcel rebuilds it with Color.valueOf.
                dest.writeString(_color.name)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Status> = object : Parcelable.Creator<Status> {
                override fun createFromParcel(source: Parcel): Status = Status(
                    source.readString(),
                    if (source.readInt() == 0) null else Color.valueOf(source.readString()!!)
                )

                override fun newArray(size: Int) = arrayOfNulls<Status>(size)
            }
        }

        /**
         * Possible color of the order status text
         */
        enum class Color {
            @SerializedName("orange")
            ORANGE,

            @SerializedName("green")
            GREEN,

            @SerializedName("red")
            RED;
        }
    }
}
