package com.galrotro.api.model.response

import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta

/**
 * A response of the API with a typed `meta` block, e.g. [com.galrotro.api.model.response.meta.PaginatedMeta] for a
 * page of results.
 */
abstract class GalroTroResponse<M : Meta> : Parcelable {
    /**
     * Null until it is set, for example when the response has no meta block.
     */
    @JvmField
    var meta: M? = null

    override fun describeContents(): Int = 0
}
