/*
 * Declares the membership cards repository as the shared day-of-event repository contract, typed
 * to membership card responses.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepository

public interface MembershipCardsRepository : DayOfEventRepository<MembershipCardsResponse>
