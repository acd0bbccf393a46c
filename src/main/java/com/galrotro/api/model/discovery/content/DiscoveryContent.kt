package com.galrotro.api.model.discovery.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

sealed class DiscoveryContent: Parcelable {
  abstract var id: String?
  abstract var type: String?
  abstract var _dataType: String?
  abstract var _styleType: String?
  abstract var _rank: Long?
  @JvmField @SerializedName("promotion_id") var promotionId: Long? = 0
  abstract var _parentRank: Long?

  /** Declared abstract so that every subclass has to provide its own implementation. */
  abstract override fun equals(other: Any?): Boolean

  /** Declared abstract so that every subclass has to provide its own implementation. */
  abstract override fun hashCode(): Int

  abstract fun makeCopy(): DiscoveryContent

  /**
   * Resolves the raw style string against the enum's serialized names. This is null when the
   * string is null or matches no constant, so callers must handle unknown values.
   */
  val styleType
    get() = DiscoveryContentStyleType.values().firstOrNull { it.serializedName == _styleType }

  val dataType
    get() = DiscoveryContentDataType.values().firstOrNull { it.serializedName == _dataType }

  /**
   * A missing rank counts as 0, so absent and explicit zero ranks sort the same.
   */
  val rank
    get() = _rank ?: 0L

  val parentRank
    get() = _parentRank ?: 0L
}
