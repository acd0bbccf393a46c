/*
 * Lists the deal-quality categories a DealQuality can carry, including NONE.
 */
package com.galrotro.android.api.listings.model

enum class DealQualityBucket {

	AMAZING,

	GREAT,

	GOOD,

	OKAY,

	SOSO,

	BAD,

	AWFUL,

	/**
	 * No deal quality
	 */
	NONE,

	PACKAGE,

	PRIME
}
