/*
 * Maps API sale-mode strings to constants, with null or unrecognised values resolving to UNKNOWN.
 */
package com.galrotro.android.api.listings.model

enum class EventSaleMode(val apiValue: String?) {
	BEST_AVAILABLE("best_available"),
	SEATED("seated"),
	UNKNOWN(null);

	companion object {
		fun getEnumForValue(apiName: String?): EventSaleMode {
			return values().find { it.apiValue == apiName } ?: UNKNOWN
		}
	}
}
