package com.galrotro.domain.common.model.tickets

import com.google.gson.annotations.SerializedName

/**
 * How a ticket's barcode is delivered; secure entry barcodes rotate and are drawn by the app.
 */
enum class BarcodeType {
    /**
     * Any other value from the API gives no constant here.
     */
    @SerializedName("secure_entry") SECURE_ENTRY,
}
