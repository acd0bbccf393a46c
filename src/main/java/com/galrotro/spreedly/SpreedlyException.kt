package com.galrotro.spreedly

/**
 * The vault answered with a status that carries no transaction (anything but a success or a rejected
 * payment method), for example a wrong environment key.
 */
class SpreedlyException(val statusCode: Int, message: String?) : Exception("Vault answered $statusCode: $message")
