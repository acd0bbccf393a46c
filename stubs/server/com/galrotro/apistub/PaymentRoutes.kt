// Stand-in endpoints of the ticketing API for the user's payment methods and the billing address form (part of
// GalroTroApiServer). The card itself goes to the payment vault (its own stand-in, com.galrotro.vaultstub); the API
// stores the method that the vault's token stands for, with its billing address. The first stored method is the
// default; a card already stored (same brand, last four digits and expiry) is refused. The billing address form's
// fields, by country, come from stubs/server/data/billing-info.json.
package com.galrotro.apistub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/** The user's stored payment methods, in the order they were added. */
class PaymentState {
    val methods = mutableListOf<JsonObject>()

    fun method(token: String?) = methods.firstOrNull { it.text("token") == token }
}

private val billingInfo: JsonObject by lazy {
    JsonParser.parseString(File("stubs/server/data/billing-info.json").readText()).asJsonObject
}

/** Registers the endpoints of this file; their state is returned so that a test can read it. */
fun GalroTroApiServer.paymentRoutes(): PaymentState {
    val state = PaymentState()

    route("GET", "/2/me/payment_methods") { paymentMethods(state) }
    route("POST", "/2/me/payment_methods") { call ->
        val method = JsonParser.parseString(call.request.body.readUtf8()).asJsonObject
        val token = method.text("token")
        when {
            token.isNullOrBlank() -> paymentError(422, "payment_method_token", "The card was not stored in the payment vault.")
            state.methods.any { it.sameCard(method) } -> paymentError(422, "card_number", "This card is already saved.")
            else -> {
                method.addProperty("default", state.methods.isEmpty())
                method.remove("sandbox")
                state.methods += method
                paymentMethod(method)
            }
        }
    }
    route("PUT", "/2/me/payment_methods") { call ->
        val changes = JsonParser.parseString(call.request.body.readUtf8()).asJsonObject
        val method = state.method(changes.text("token")) ?: return@route error(404, "No such payment method")
        BILLING_FIELDS.forEach { name -> changes.get(name)?.let { method.add(name, it) } }
        paymentMethod(method)
    }
    route("DELETE", "/2/me/payment_methods/([^/]+)") { call ->
        val method = state.method(call.params[0]) ?: return@route error(404, "No such payment method")
        state.methods -= method
        val wasDefault = method.get("default").asBoolean
        if (wasDefault) state.methods.firstOrNull()?.addProperty("default", true)
        json(JsonObject().apply {
            addProperty("default", wasDefault)
            state.methods.firstOrNull { it.get("default").asBoolean }?.let { add("token", it.get("token")) }
        })
    }
    route("PUT", "/2/me/payment_methods/default") { call ->
        val token = JsonParser.parseString(call.request.body.readUtf8()).asJsonObject.get("token")?.asString
        val chosen = state.method(token) ?: return@route error(404, "No such payment method")
        state.methods.forEach { it.addProperty("default", it === chosen) }
        json(JsonObject().apply { add("meta", JsonObject().apply { addProperty("status", 200) }) })
    }
    route("POST", "/2/me/payment_methods/([^/]+)/recoupment") { call ->
        val chosen = state.method(call.params[0]) ?: return@route error(404, "No such payment method")
        state.methods.forEach { it.addProperty("eligible_for_recoupment", it === chosen) }
        paymentMethods(state)
    }
    route("GET", "/2/billing_info", signedIn = false) { call ->
        val country = call.url.queryParameter("country_code")?.uppercase()
            ?: return@route paymentError(422, "country", "A country is required.")
        json(billingInfo(country))
    }
    return state
}

/** A text field, plain or as the SDK sends a protected one ({"value": text}). */
private fun JsonObject.text(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.let {
    if (it.isJsonObject) it.asJsonObject.get("value")?.asString else it.asString
}

private val BILLING_FIELDS = listOf(
    "first_name", "last_name", "address1", "address2", "city", "state", "zip", "country", "expiration_month", "expiration_year",
)

private fun JsonObject.sameCard(other: JsonObject) =
    listOf("card_type", "last_four_digits", "expiration_month", "expiration_year").all { get(it) == other.get(it) }

private fun GalroTroApiServer.paymentMethods(state: PaymentState) = json(JsonObject().apply {
    add("meta", JsonObject().apply { addProperty("status", 200) })
    add("payment_methods", JsonArray().apply { state.methods.forEach { add(it) } })
})

private fun GalroTroApiServer.paymentMethod(method: JsonObject) = json(JsonObject().apply {
    add("meta", JsonObject().apply { addProperty("status", 200) })
    add("payment_method", method)
})

private fun GalroTroApiServer.paymentError(code: Int, parameter: String, message: String) = json(JsonObject().apply {
    add("meta", JsonObject().apply { addProperty("status", code); addProperty("message", message) })
    add("errors", JsonArray().apply {
        add(JsonObject().apply {
            addProperty("code", code)
            addProperty("category", "payment")
            addProperty("parameter", parameter)
            addProperty("message", message)
        })
    })
}, code)

/** The billing address form of a country: its regions and postal code pattern where the data file knows them. */
private fun billingInfo(country: String): JsonObject {
    val region = billingInfo.getAsJsonObject("regions").getAsJsonObject(country)
    val other = billingInfo.getAsJsonObject("other_region")
    fun field(name: String, label: String, required: Boolean, options: JsonArray? = null) = JsonObject().apply {
        addProperty("required", required)
        addProperty("name", name)
        addProperty("label", label)
        addProperty("type", if (options == null) "text" else "options")
        options?.let { add("options", it) }
    }
    return JsonObject().apply {
        addProperty("country", country)
        add("fields", JsonArray().apply {
            add(field("first_name", "First name", true))
            add(field("last_name", "Last name", true))
            add(field("country", "Country", true, billingInfo.getAsJsonArray("countries")))
            add(field("address1", "Address", true))
            add(field("address2", "Apartment, suite (optional)", false))
            add(field("city", "City", true))
            if (region == null) {
                add(field("state", other.get("label").asString, false))
                add(field("zip", other.get("postal_label").asString, false))
            } else {
                add(field("state", region.get("label").asString, true, region.getAsJsonArray("options")))
                add(field("zip", region.get("postal_label").asString, true).apply {
                    add("validators", JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("type", "regexp")
                            add("data", JsonObject().apply { add("java", region.get("postal_pattern")) })
                            add("error_message", region.get("postal_error"))
                        })
                    })
                })
            }
        })
    }
}
