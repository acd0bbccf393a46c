package com.galrotro.android.dayofevent.repository.util

/**
 * The item has no image url to load.
 */
class NoTicketImageAvailableException : Exception()
