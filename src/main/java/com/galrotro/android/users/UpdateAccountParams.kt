/*
 * Builds the body for an account update as a flat map of snake_case field names to values. Each
 * setter writes one or more keys and returns the same instance, so calls chain from create() to
 * build(). Setting a field again overwrites its earlier value, and fields never set are left out
 * of the map.
 */
package com.galrotro.android.users

/**
 * The private constructor makes create() the only way to get an instance.
 */
class UpdateAccountParams private constructor() {

    /**
     * Values are Strings, except for the four Booleans written by setEmailPreferences.
     */
    private val map = HashMap<String, Any>()

    fun setFirstName(firstName: String): UpdateAccountParams {
        map.put("first_name", firstName)
        return this
    }

    fun setLastName(lastName: String): UpdateAccountParams {
        map.put("last_name", lastName)
        return this
    }

    fun setCity(city: String): UpdateAccountParams {
        map.put("city", city)
        return this
    }

    fun setState(state: String): UpdateAccountParams {
        map.put("state", state)
        return this
    }

    fun setPostalCode(postalCode: String): UpdateAccountParams {
        map.put("postal_code", postalCode)
        return this
    }

    fun setCountry(country: String): UpdateAccountParams {
        map.put("country", country)
        return this
    }

    fun setLocation(location: String): UpdateAccountParams {
        map.put("location", location)
        return this
    }

    /**
     * All four flags are always set together, so there is no way to send one preference alone.
     */
    fun setEmailPreferences(
        eventAlerts: Boolean,
        ticketAlerts: Boolean,
        productNews: Boolean,
        galrotroSpotlight: Boolean
    ): UpdateAccountParams {
        // Keys are dotted strings in the same flat map, not a nested map, for example
        // "email_preferences.event_alerts" -> true.
        map.put("email_preferences.event_alerts", eventAlerts)
        map.put("email_preferences.ticket_alerts", ticketAlerts)
        map.put("email_preferences.product_news", productNews)
        map.put("email_preferences.galrotro_spotlight", galrotroSpotlight)
        return this
    }

    fun setPromoCode(promoCode: String): UpdateAccountParams {
        map.put("promo_code", promoCode)
        return this
    }

    fun setUsername(username: String): UpdateAccountParams {
        map.put("username", username)
        return this
    }

    fun setMobilePhone(mobilePhone: String): UpdateAccountParams {
        map.put("mobile_phone", mobilePhone)
        return this
    }

    /**
     * Returns a copy, so setters called after build() leave an already built map unchanged.
     */
    fun build(): Map<String, Any> {
        return HashMap(map)
    }

    companion object {
        fun create(): UpdateAccountParams {
            return UpdateAccountParams()
        }
    }
}
