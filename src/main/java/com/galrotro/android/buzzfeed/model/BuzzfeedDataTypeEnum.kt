package com.galrotro.android.buzzfeed.model

/**
 * Implemented by the enum that buckets a feed's raw `data_type` values.
 */
interface BuzzfeedDataTypeEnum
