/*
 * The verifier is 64 SecureRandom bytes, and the challenge is its SHA-256 digest. Both are Base64
 * URL-safe, with no padding and no line breaks. Callers pass the verifier to
 * deriveCodeVerifierChallenge and send the result with the method S256.
 */
package com.galrotro.android.sdk.auth

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * PKCE (RFC 7636) helpers: a random code verifier and its S256 challenge.
 */
internal object CodeVerifierUtil {
    private const val VERIFIER_ENTROPY_BYTES = 64
    private const val CHALLENGE_METHOD_S256 = "S256"
    private const val ENCODING_FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

    private val random = SecureRandom()

    fun generateRandomCodeVerifier(): String {
        val bytes = ByteArray(VERIFIER_ENTROPY_BYTES)
        random.nextBytes(bytes)
        // 64 bytes encode to 86 characters without padding, which lies within PKCE's range of 43
        // to 128.
        return Base64.encodeToString(bytes, ENCODING_FLAGS)
    }

    fun deriveCodeVerifierChallenge(codeVerifier: String): String {
        // The digest is taken over the ASCII bytes of the verifier; its 32 bytes encode to 43
        // characters.
        val digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII))
        return Base64.encodeToString(digest, ENCODING_FLAGS)
    }

    fun getCodeVerifierChallengeMethod(): String = CHALLENGE_METHOD_S256
}
