package com.galrotro.android.dayofevent

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportTopic.Action
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.CALL
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.CHAT
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.EMAIL
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PhoneNumber

/**
 * Duplicate contact methods collapse because the result is a Set, so list order is not preserved
 * as a guarantee.
 */
fun actionsToContactMethods(
    actions: List<Action>,
    emailAddressTransformer: SupportEmailAddressTransformer,
    emailSubjectTransformer: SupportEmailSubjectTransformer,
    emailBodyTransformer: SupportEmailBodyTransformer,
): Set<ContactMethod> {
    // Actions without a type are dropped; any remaining action missing its text throws
    // NullPointerException.
    return actions
        .filterNot { action -> action.type == null }
        .map { action ->
            val text = action.text!!
            when (action.type!!) {
                // CALL requires meta and a phone number; either being null throws.
                CALL -> ContactMethod.CallContactMethod(text, PhoneNumber(action.meta!!.phoneNumber!!))
                // EMAIL requires meta and an email address; subject and body may be null and are
                // passed to the transformers as they are.
                EMAIL -> ContactMethod.EmailContactMethod(
                    text = text,
                    address = emailAddressTransformer.transformEmail(EmailAddress(action.meta!!.email!!)),
                    subject = action.meta!!.emailSubject.run(emailSubjectTransformer::transformSubject),
                    body = action.meta!!.emailBody.run(emailBodyTransformer::transformBody)
                )
                // CHAT requires meta, but its notes and tags are passed through without a null
                // check.
                CHAT -> ContactMethod.ChatContactMethod(text, action.meta!!.zendeskNotes, action.meta!!.zendeskChatTags)
            }
        }
        .toSet()
}
