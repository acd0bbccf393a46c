package com.galrotro.spreedly

import android.util.Base64

/**
 * Encodes the vault credentials for the Basic authorization header.
 */
interface Base64Converter {
    fun encode(bytes: ByteArray): String
}

object DefaultBase64Converter : Base64Converter {
    /**
     * NO_WRAP keeps the encoded value on one line; a line break would break the Authorization
     * header.
     */
    override fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
