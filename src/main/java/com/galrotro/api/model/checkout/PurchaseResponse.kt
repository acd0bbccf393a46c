/*
 * Models the checkout server's purchase reply, which Gson fills from JSON through the
 * @SerializedName keys, and lets it be passed between Android components as a Parcel.
 * writeToParcel and CREATOR.createFromParcel define one byte layout and must stay in lockstep:
 * each nullable value gets a leading 0/1 presence int, each list its size, and nested models write
 * their own payloads, all in constructor order. The PurchaseApiResponse getters are the read path
 * to the private fields, with getPurchase reducing the purchase list to its first entry.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.exclusion.SerializeExclude
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.response.meta.Meta

/**
 * Constructor parameter order is the order createFromParcel passes values back in; the list
 * parameters default to empty ArrayLists only when a Kotlin caller omits them.
 */
public data class PurchaseResponse(

    @SerializedName("access_token")
    public var accessToken: AccessToken?,

    public var purchases: List<Purchase>? = ArrayList(),

    @SerializedName("transfer_initiation")
    public var transferInitiation: Boolean?,

    @SerializeExclude
    private val meta: Meta?,

    @SerializeExclude
    override val errors: List<ApiError>? = ArrayList(),

    @SerializeExclude
    private val splits: List<Int>? = ArrayList(),

    @SerializedName("delivery_methods")
    private val availableDeliveryMethods: List<PurchaseDelivery>? = ArrayList(),

    @SerializedName("market_specific_fields")
    private val marketSpecificFields: PurchaseSummaryMarketSpecificFields?

) : Parcelable, PurchaseApiResponse {

    /**
     * Takes the first entry of purchases as the purchase and gives null only when the list itself
     * is null.
     */
    override fun getPurchase(): Purchase? = purchases?.get(0)
    override fun getMeta(): Meta? = meta
    override fun getSplits(): List<Int>? = splits
    override fun getMarketSpecificFields(): PurchaseSummaryMarketSpecificFields? = marketSpecificFields
    override fun getAvailableDeliveryMethods(): List<PurchaseDelivery>? = availableDeliveryMethods

    /**
     * Zero means the flattened form carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: a null accessToken and two purchases produce the ints 0, 1, 2, then both Purchase
     * payloads, before the transferInitiation flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (accessToken == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The token writes its fields inline with no class name, so the reader rebuilds it
            // directly through AccessToken.CREATOR.
            accessToken!!.writeToParcel(dest, flags)
        }
        if (purchases == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(purchases!!.size)
            for (purchase: Purchase in purchases!!) {
                // Elements are written without class names and read back with Purchase.CREATOR, so
                // the reader assumes every element is a plain Purchase.
                purchase.writeToParcel(dest, flags)
            }
        }
        if (transferInitiation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean takes two ints: presence, then 1 for true or 0 for false.
            dest.writeInt(if (transferInitiation!!) 1 else 0)
        }
        // writeParcelable records null or the class name itself, so meta needs no presence int and
        // is read with readParcelable.
        dest.writeParcelable(meta, flags)
        if (errors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(errors.size)
            for (error: ApiError in errors) {
                // Each error is written through writeParcelable, so it carries its own class name,
                // unlike the purchases and delivery methods.
                dest.writeParcelable(error, flags)
            }
        }
        if (splits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(splits.size)
            for (split: Int in splits) {
                dest.writeInt(split)
            }
        }
        if (availableDeliveryMethods == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(availableDeliveryMethods.size)
            for (deliveryMethod: PurchaseDelivery in availableDeliveryMethods) {
                deliveryMethod.writeToParcel(dest, flags)
            }
        }
        if (marketSpecificFields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested fields write their own layout, which
            // PurchaseSummaryMarketSpecificFields.CREATOR reads back.
            marketSpecificFields.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseResponse> {
            // Reads strictly in the order writeToParcel wrote; adding or reordering a field in
            // only one of the two methods misaligns every later read.
            override fun createFromParcel(source: Parcel): PurchaseResponse {
                val accessToken: AccessToken? = if (source.readInt() == 0) {
                    null
                } else {
                    AccessToken.CREATOR.createFromParcel(source)
                }
                val purchases: List<Purchase>? = if (source.readInt() == 0) {
                    null
                } else {
                    val purchasesList: MutableList<Purchase> = ArrayList()
                    val purchasesSize: Int = source.readInt()
                    for (i: Int in 0 until purchasesSize) {
                        purchasesList.add(Purchase.CREATOR.createFromParcel(source))
                    }
                    purchasesList
                }
                val transferInitiation: Boolean? = if (source.readInt() == 0) {
                    null
                } else {
                    // Any nonzero value reads as true.
                    source.readInt() != 0
                }
                val meta = source.readParcelable<Meta>(PurchaseResponse::class.java.classLoader)
                val errors: List<ApiError>? = if (source.readInt() == 0) {
                    null
                } else {
                    val errorsList: MutableList<ApiError?> = ArrayList()
                    val errorsSize: Int = source.readInt()
                    for (i: Int in 0 until errorsSize) {
                        errorsList.add(source.readParcelable<ApiError>(PurchaseResponse::class.java.classLoader))
                    }
                    // readParcelable returns a nullable value, so the elements are gathered as
                    // ApiError? and the list is cast to the non-null element type.
                    @Suppress("UNCHECKED_CAST")
                    errorsList as List<ApiError>
                }
                val splits: List<Int>? = if (source.readInt() == 0) {
                    null
                } else {
                    val splitsList: MutableList<Int> = ArrayList()
                    val splitsSize: Int = source.readInt()
                    for (i: Int in 0 until splitsSize) {
                        splitsList.add(source.readInt())
                    }
                    splitsList
                }
                val availableDeliveryMethods: List<PurchaseDelivery>? = if (source.readInt() == 0) {
                    null
                } else {
                    val availableDeliveryMethodsList: MutableList<PurchaseDelivery> = ArrayList()
                    val availableDeliveryMethodsSize: Int = source.readInt()
                    for (i: Int in 0 until availableDeliveryMethodsSize) {
                        availableDeliveryMethodsList.add(PurchaseDelivery.CREATOR.createFromParcel(source))
                    }
                    availableDeliveryMethodsList
                }
                // Tests nonzero rather than zero as above, with the same meaning: a 1 says the
                // nested payload follows.
                val marketSpecificFields = if (source.readInt() != 0) {
                    PurchaseSummaryMarketSpecificFields.CREATOR.createFromParcel(source)
                } else {
                    null
                }
                return PurchaseResponse(
                        accessToken,
                        purchases,
                        transferInitiation,
                        meta,
                        errors,
                        splits,
                        availableDeliveryMethods,
                        marketSpecificFields)
            }

            // Required by Parcelable.Creator, giving a null-filled array of the requested size.
            override fun newArray(size: Int): Array<PurchaseResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
