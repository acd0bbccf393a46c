package com.galrotro.android.buzzfeed.model

/**
 * Implemented by the enum that buckets a feed's raw `style_type` values.
 */
interface BuzzfeedStyleTypeEnum
