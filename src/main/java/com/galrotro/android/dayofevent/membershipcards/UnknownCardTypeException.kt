package com.galrotro.android.dayofevent.membershipcards

/**
 * The membership card response is of a type this app cannot show.
 */
class UnknownCardTypeException : IllegalStateException("Unknown membership card type")
