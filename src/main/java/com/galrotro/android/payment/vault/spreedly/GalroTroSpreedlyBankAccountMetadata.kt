/*
 * Wraps the bank-account metadata payload under a single data property.
 */
package com.galrotro.android.payment.vault.spreedly

data class GalroTroSpreedlyBankAccountMetadata(
    val data: GalroTroSpreedlyBankAccountMetadataData,
)
