package com.galrotro.android.support.platform

import com.galrotro.api.model.EmailAddress

/**
 * Chooses the address that a support email goes to.
 */
interface SupportEmailAddressTransformer {
    /**
     * Returns the address the email is sent to, which may be the one given.
     */
    fun transformEmail(emailAddress: EmailAddress): EmailAddress
}

/**
 * Builds the subject of a support email from the one the support action suggests.
 */
interface SupportEmailSubjectTransformer {
    /**
     * Both the suggested subject and the returned one may be null.
     */
    fun transformSubject(subject: String?): String?
}

/**
 * Builds the body of a support email from the one the support action suggests.
 */
interface SupportEmailBodyTransformer {
    /**
     * Both the suggested body and the returned one may be null.
     */
    fun transformBody(body: String?): String?
}
