/*
 * A disk cache of membership card responses, one per event id, with an in-memory copy.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCache

interface MembershipCardsDiskCache : DayOfEventDiskCache<MembershipCardsResponse>
