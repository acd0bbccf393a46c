package com.galrotro.domain.common.model.transfers

import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.Parcelize

/**
 * Answer to a call on one transfer: the transfer as it now stands.
 */
@Parcelize
data class TransferResponse(
    @JvmField
    val meta: Meta?,
    @JvmField
    val transfer: Transfer?,
) : Parcelable
