/*
 * Style values for discovery content. Each constant holds its JSON string twice: in
 * @SerializedName for Gson, and in serializedName for code that needs the string itself. The two
 * copies must stay equal, since each path reads only its own copy.
 */
package com.galrotro.api.model.discovery.content

import com.google.gson.annotations.SerializedName

/**
 * How a discovery content item is shown; [DiscoveryContentDataType] lists the styles each kind of
 * content allows.
 */
enum class DiscoveryContentStyleType(@JvmField val serializedName: String) {
    @SerializedName("list_horizontal") LIST_HORIZONTAL("list_horizontal"),
    @SerializedName("list_horizontal_bar") LIST_HORIZONTAL_BAR("list_horizontal_bar"),
    @SerializedName("list_horizontal_featured") LIST_HORIZONTAL_FEATURED("list_horizontal_featured"),
    @SerializedName("list_horizontal_tall") LIST_HORIZONTAL_TALL("list_horizontal_tall"),
    @SerializedName("list_vertical") LIST_VERTICAL("list_vertical"),
    @SerializedName("list_trending_items") LIST_TRENDING_ITEMS("list_trending_items"),
    @SerializedName("event_normal") EVENT_NORMAL("event_normal"),
    @SerializedName("event_featured") EVENT_FEATURED("event_featured"),
    @SerializedName("performer_normal") PERFORMER_NORMAL("performer_normal"),
    @SerializedName("venue_normal") VENUE_NORMAL("venue_normal"),
    @SerializedName("list_pointer_normal") LIST_POINTER_NORMAL("list_pointer_normal"),
    /**
     * From here through PROMPT_LOTTERY_ENTRY, each value is a PromptStyleType value with a prompt_
     * prefix, so medium_card becomes prompt_medium_card.
     */
    @SerializedName("prompt_medium_card") PROMPT_MEDIUM_CARD("prompt_medium_card"),
    @SerializedName("prompt_row") PROMPT_ROW("prompt_row"),
    @SerializedName("prompt_large_card") PROMPT_LARGE_CARD("prompt_large_card"),
    @SerializedName("prompt_modal") PROMPT_MODAL("prompt_modal"),
    @SerializedName("prompt_inline") PROMPT_INLINE("prompt_inline"),
    @SerializedName("prompt_invisible") PROMPT_INVISIBLE("prompt_invisible"),
    @SerializedName("prompt_price_drop") PROMPT_PRICE_DROP("prompt_price_drop"),
    @SerializedName("prompt_lottery_entry") PROMPT_LOTTERY_ENTRY("prompt_lottery_entry"),
    /**
     * The only value without a kind prefix such as list_, event_ or prompt_.
     */
    @SerializedName("normal") NORMAL("normal"),
}
