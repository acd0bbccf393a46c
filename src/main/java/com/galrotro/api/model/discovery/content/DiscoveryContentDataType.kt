/*
 * Maps each server data_type string to the style types allowed to render it: one default style
 * plus optional extras. DiscoveryContent.dataType finds an entry by comparing serializedName with
 * the raw _dataType string, while @SerializedName lets Gson map the same strings directly.
 * allTypes merges the extras and the default into one read-only list, built once per constant in
 * init.
 */
package com.galrotro.api.model.discovery.content

import com.google.gson.annotations.SerializedName
import java.util.Collections

enum class DiscoveryContentDataType(
    @JvmField val serializedName: String,
    @JvmField val defaultType: DiscoveryContentStyleType,
    vararg additionalTypes: DiscoveryContentStyleType
) {
  /**
   * Six style types in total, with LIST_HORIZONTAL as the default.
   */
  @SerializedName("list") LIST(
      "list",
      DiscoveryContentStyleType.LIST_HORIZONTAL,
      // Carousels
      DiscoveryContentStyleType.LIST_HORIZONTAL_BAR,
      DiscoveryContentStyleType.LIST_HORIZONTAL_FEATURED,
      DiscoveryContentStyleType.LIST_HORIZONTAL_TALL,
      // Lists
      DiscoveryContentStyleType.LIST_VERTICAL,
      DiscoveryContentStyleType.LIST_TRENDING_ITEMS
  ),
  @SerializedName("event") EVENT(
      "event",
      DiscoveryContentStyleType.EVENT_NORMAL,
      DiscoveryContentStyleType.EVENT_FEATURED
  ),
  @SerializedName("performer") PERFORMER(
      "performer",
      DiscoveryContentStyleType.PERFORMER_NORMAL
  ),
  @SerializedName("venue") VENUE(
      "venue",
      DiscoveryContentStyleType.VENUE_NORMAL
  ),
  @SerializedName("list_pointer") LIST_POINTER(
      "list_pointer",
      DiscoveryContentStyleType.LIST_POINTER_NORMAL
  ),
  /**
   * Seven extras plus the default PROMPT_MEDIUM_CARD give eight entries in allTypes.
   */
  @SerializedName("prompt") PROMPT(
      "prompt",
      DiscoveryContentStyleType.PROMPT_MEDIUM_CARD,
      DiscoveryContentStyleType.PROMPT_ROW,
      DiscoveryContentStyleType.PROMPT_LARGE_CARD,
      DiscoveryContentStyleType.PROMPT_MODAL,
      DiscoveryContentStyleType.PROMPT_INLINE,
      DiscoveryContentStyleType.PROMPT_INVISIBLE,
      DiscoveryContentStyleType.PROMPT_PRICE_DROP,
      DiscoveryContentStyleType.PROMPT_LOTTERY_ENTRY
  ),
  @SerializedName("trending_item") TRENDING_ITEM(
      "trending_item",
      DiscoveryContentStyleType.NORMAL
  ),
  @SerializedName("banner") BANNER(
      "banner",
      DiscoveryContentStyleType.NORMAL
  );

  /**
   * Additional types come first and the default comes last. For example, EVENT gives
   * [EVENT_FEATURED, EVENT_NORMAL] and PERFORMER gives only [PERFORMER_NORMAL].
   */
  @JvmField val allTypes: List<DiscoveryContentStyleType>

  init {
    // The local list shadows the property so it can be filled before the read-only wrapper is
    // assigned to the val.
    @Suppress("NAME_SHADOWING") val allTypes = mutableListOf<DiscoveryContentStyleType>()
    allTypes.addAll(additionalTypes)
    allTypes.add(defaultType)
    this.allTypes = Collections.unmodifiableList(allTypes)
  }
}
