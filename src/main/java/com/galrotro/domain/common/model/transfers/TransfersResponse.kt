package com.galrotro.domain.common.model.transfers

import android.os.Parcelable
import com.galrotro.api.model.response.meta.PaginatedMeta
import kotlinx.parcelize.Parcelize

/**
 * A page of the user's transfers.
 */
@Parcelize
data class TransfersResponse(
    @JvmField
    val meta: PaginatedMeta?,
    @JvmField
    val transfers: List<Transfer>?,
) : Parcelable
