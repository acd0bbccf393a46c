package com.galrotro.android.support.ui

/**
 * Analytics of the contact method screen; the screen records nothing yet.
 */
interface SupportSelectContactMethodAnalytics
