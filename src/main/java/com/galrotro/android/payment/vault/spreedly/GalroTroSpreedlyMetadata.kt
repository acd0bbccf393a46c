/*
 * Wraps the metadata payload under a single data property.
 */
package com.galrotro.android.payment.vault.spreedly

data class GalroTroSpreedlyMetadata(
    val data: GalroTroSpreedlyMetadadaData,
)
