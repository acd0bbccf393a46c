/*
 * Pairs a membership card's header with its additional notes for display.
 */
package com.galrotro.android.dayofevent.membershipcards

import com.galrotro.domain.common.model.content.GenericContent

data class MembershipCardUiModel(
    val headerUiModel: MembershipCardHeaderUiModel,
    val additionalNotes: List<GenericContent.Item>,
)
