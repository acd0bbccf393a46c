package com.galrotro.android.dayofevent.membershipcards

/**
 * Analytics of the membership card sheet; the host app decides what it records.
 */
interface MembershipCardAnalytics
