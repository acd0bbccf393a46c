/*
 * Acts as the address, subject and body transformer for support emails: address and subject pass
 * through unchanged, and the body gets a data section built by ContactSupportUtils appended.
 */
package com.galrotro.android.sdk.ui.support

import android.content.Context
import com.galrotro.android.contract.LatestAdvertisingInfoProvider
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.android.utilities.ContactSupportUtils
import com.galrotro.api.model.EmailAddress

public class SdkSupportEmailTransformer(
    private val context: Context,
    private val advertisingInfoProvider: LatestAdvertisingInfoProvider
) : SupportEmailAddressTransformer, SupportEmailBodyTransformer, SupportEmailSubjectTransformer {
    override fun transformEmail(emailAddress: EmailAddress): EmailAddress = emailAddress

    override fun transformSubject(subject: String?): String? = subject

    override fun transformBody(body: String?): String {
        // The advertising id is used only when it is non-null and non-blank; otherwise "N/A" is
        // passed, so the data section always gets a value.
        val advertisingInfo =
            advertisingInfoProvider.provideLatestAdvertisingInfo().takeIf { it?.id.isNullOrBlank().not() }?.id ?: "N/A"
        val dataSection = ContactSupportUtils.getApplicationInfoEmailSuffix(context, advertisingInfo)
        // A null body becomes empty, so the result then starts with the separator line.
        return "${body.orEmpty()}\n-------------\n$dataSection"
    }
}
