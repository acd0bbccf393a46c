/*
 * Holds an immutable snapshot of one local file's upload: its progress fraction, its status, and a
 * result or an error. The companion factories pair each status with a progress value: 0 for
 * pending, the given fraction while in flight, and 1 once finished either way. The boolean flags
 * only compare the status, so a null status makes all four false.
 */
package com.galrotro.android.dayofevent.ingestions

import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion

data class TicketIngestionUploadMeta(
    val localFilename: String,
    val uploadProgress: Float,
    val status: TicketUploadStatus?,
    val result: TicketIngestion?,
    val error: Throwable?
) {
    val isSuccessful: Boolean
        get() = status == TicketUploadStatus.COMPLETED

    val isError: Boolean
        get() = status == TicketUploadStatus.ERROR

    val isPending: Boolean
        get() = status == TicketUploadStatus.PENDING

    val isInFlight: Boolean
        get() = status == TicketUploadStatus.IN_FLIGHT

    companion object {
        @JvmStatic
        fun pending(localFilename: String): TicketIngestionUploadMeta {
            return TicketIngestionUploadMeta(localFilename, 0f, TicketUploadStatus.PENDING, null, null)
        }

        @JvmStatic
        fun inFlight(localFilename: String, completion: Float): TicketIngestionUploadMeta {
            return TicketIngestionUploadMeta(localFilename, completion, TicketUploadStatus.IN_FLIGHT, null, null)
        }

        @JvmStatic
        fun completed(localFilename: String, result: TicketIngestion): TicketIngestionUploadMeta {
            return TicketIngestionUploadMeta(localFilename, 1f, TicketUploadStatus.COMPLETED, result, null)
        }

        @JvmStatic
        fun error(localFilename: String, error: Throwable): TicketIngestionUploadMeta {
            // An error also reports progress 1, the same as completion, so progress alone cannot
            // tell success from failure; check isSuccessful or isError instead.
            return TicketIngestionUploadMeta(localFilename, 1f, TicketUploadStatus.ERROR, null, error)
        }
    }
}
