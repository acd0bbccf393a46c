package com.galrotro.android.sdk.sale.model;

import com.google.gson.annotations.SerializedName;

/**
 * A push message telling that a marketplace sale happened; it carries only the sale's id.
 */
public class MessageMarketplaceSale {

    /**
     * Gson maps this field to the JSON key marketplace_sale_id. Renaming the field keeps the key;
     * changing the annotation does not.
     */
    @SerializedName("marketplace_sale_id")
    public final String marketplaceSaleId;

    public MessageMarketplaceSale(final String marketplaceSaleId) {
        this.marketplaceSaleId = marketplaceSaleId;
    }

    @Override
    public String toString() {
        return "MessageMarketplaceSale{" +
                "marketplaceSaleId='" + marketplaceSaleId + '\'' +
                '}';
    }
}
