// Stand-in for the payment vault that the SDK's vault client (com.galrotro.spreedly.Spreedly) sends cards and bank
// accounts to, on loopback; the spreedly_base_url system property points the client at it. It checks what a vault
// checks (the environment key; a card's number by its check digit and brand, its expiry, security code and holder's
// name; a bank account's numbers), keeps each stored payment method in memory under a new token, and answers with
// the transaction the client reads: the method as stored, or the method with the errors that kept it out (422).
package com.galrotro.vaultstub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.security.SecureRandom
import java.util.Calendar
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class PaymentVaultServer {

    /** The stored payment methods by token, as the vault answers with them (and the metadata stored with each). */
    val methods = linkedMapOf<String, JsonObject>()

    private val gson = Gson()
    private val server = MockWebServer()
    private val random = SecureRandom()

    /** Starts the server; returns the base URL for the spreedly_base_url setting. */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = synchronized(this@PaymentVaultServer) { answer(request) }
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
        return server.url("/").toString()
    }

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return errors(400, error(null, "The request has no URL."))
        // Any non-blank environment_key, or any Authorization header at all, is accepted here
        // without its value being checked, unlike Spreedly's vault, which authenticates the
        // environment key and access secret it is given.
        if (url.queryParameter("environment_key").isNullOrBlank() && request.getHeader("Authorization") == null) {
            return errors(401, error(null, "Unable to authenticate using the given environment key."))
        }
        val body = request.body.readUtf8().let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject }
        val path = url.encodedPath
        val token = Regex("/v1/payment_methods/([^/]+?)(/recache)?\\.json").matchEntire(path)?.groupValues
        return when {
            request.method == "POST" && path == "/v1/payment_methods.json" -> create(body.obj("payment_method"))
            token == null -> errors(404, error(null, "No such endpoint: ${request.method} $path"))
            methods[token[1]] == null -> errors(404, error(null, "Unable to find the specified payment method."))
            request.method == "PUT" && token[2].isEmpty() -> update(methods.getValue(token[1]), body)
            request.method == "POST" && token[2].isNotEmpty() -> recache(methods.getValue(token[1]), body.obj("credit_card"))
            else -> errors(404, error(null, "No such endpoint: ${request.method} $path"))
        }
    }

    private fun create(request: JsonObject): MockResponse {
        val card = request.obj("credit_card")
        val account = request.obj("bank_account")
        val method = JsonObject()
        val errors = when {
            card.size() > 0 -> storeCard(card, method)
            account.size() > 0 -> storeBankAccount(account, method)
            else -> listOf(error(null, "A credit card or bank account is required."))
        }
        request.get("email")?.let { method.add("email", it) }
        request.get("data")?.let { method.add("data", it) }
        return transaction(method, errors)
    }

    private fun storeCard(card: JsonObject, method: JsonObject): List<JsonObject> {
        val number = card.string("number").filter { !it.isWhitespace() }
        val brand = brandOf(number)
        copy(card, method, "first_name", "last_name", "full_name", "address1", "address2", "city", "state", "zip", "country")
        method.addProperty("payment_method_type", "credit_card")
        brand?.let { method.addProperty("card_type", it.name) }
        if (number.length >= 4) method.addProperty("last_four_digits", number.takeLast(4))
        card.get("month")?.let { method.add("month", it) }
        card.get("year")?.let { method.add("year", it) }

        val errors = mutableListOf<JsonObject>()
        if (card.string("first_name").isBlank()) errors += error("first_name", "First name can't be blank", "can't be blank")
        if (card.string("last_name").isBlank()) errors += error("last_name", "Last name can't be blank", "can't be blank")
        when {
            number.isEmpty() -> errors += error("number", "Number can't be blank", "can't be blank")
            !number.all { it.isDigit() } || !luhn(number) || brand == null || number.length !in brand.lengths ->
                errors += error("number", "Number is invalid", "is invalid")
        }
        errors += expiryErrors(card)
        val code = card.string("verification_value")
        if (code.length != (brand?.codeLength ?: 3) || !code.all { it.isDigit() }) {
            errors += error("verification_value", "Verification value is invalid", "is invalid")
        }
        return errors
    }

    private fun storeBankAccount(account: JsonObject, method: JsonObject): List<JsonObject> {
        copy(account, method, "first_name", "last_name", "address1", "address2", "city", "state", "zip", "email", "phone_number")
        method.addProperty("payment_method_type", "bank_account")
        val routing = account.string("bank_routing_number")
        val number = account.string("bank_account_number")
        if (number.length >= 4) method.addProperty("last_four_digits", number.takeLast(4))

        val errors = mutableListOf<JsonObject>()
        if (routing.length != 9 || !routing.all { it.isDigit() }) errors += error("routing_number", "Routing number is invalid", "is invalid")
        if (number.length !in 4..17 || !number.all { it.isDigit() }) errors += error("account_number", "Account number is invalid", "is invalid")
        return errors
    }

    private fun update(method: JsonObject, changes: JsonObject): MockResponse {
        val changed = method.deepCopy()
        copy(changes, changed, "first_name", "last_name", "address1", "address2", "city", "state", "zip", "country")
        changes.get("month")?.takeIf { !it.isJsonNull }?.let { changed.add("month", it) }
        changes.get("year")?.takeIf { !it.isJsonNull }?.let { changed.add("year", it) }
        val errors = if (changed.has("month")) expiryErrors(changed) else emptyList()
        if (errors.isEmpty()) methods[method.string("token")] = changed
        return transaction(changed, errors, stored = false)
    }

    private fun recache(method: JsonObject, card: JsonObject): MockResponse {
        val code = card.string("verification_value")
        val length = Brand.values().firstOrNull { it.name == method.string("card_type") }?.codeLength ?: 3
        val errors = if (code.length == length && code.all { it.isDigit() }) emptyList()
        else listOf(error("verification_value", "Verification value is invalid", "is invalid"))
        return transaction(method, errors, stored = false)
    }

    /** Stores a new method when there are no errors; answers with the transaction either way. */
    private fun transaction(method: JsonObject, errors: List<JsonObject>, stored: Boolean = true): MockResponse {
        if (errors.isEmpty() && stored) {
            val token = newToken()
            method.addProperty("token", token)
            methods[token] = method
        }
        val answer = method.deepCopy().apply {
            remove("data")
            add("errors", JsonArray().apply { errors.forEach { add(it) } })
        }
        val transaction = JsonObject().apply {
            addProperty("token", newToken())
            addProperty("succeeded", errors.isEmpty())
            add("payment_method", answer)
        }
        return json(if (errors.isEmpty()) 200 else 422, JsonObject().apply { add("transaction", transaction) })
    }

    private fun expiryErrors(card: JsonObject): List<JsonObject> {
        val month = card.int("month")
        val year = card.int("year")
        val now = Calendar.getInstance()
        val errors = mutableListOf<JsonObject>()
        if (month == null || month !in 1..12) errors += error("month", "Month is invalid", "is invalid")
        if (year == null) {
            errors += error("year", "Year is invalid", "is invalid")
        } else if (month != null && year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1) {
            errors += error("year", "The card has expired", "has expired")
        }
        return errors
    }

    /**
     * Only these four brands are recognised here, so a card of any other brand (JCB or Diners
     * Club, for example) is rejected as an invalid number, unlike Spreedly's vault, which accepts
     * those brands.
     */
    private enum class Brand(val prefix: Regex, val lengths: Set<Int>, val codeLength: Int) {
        visa(Regex("4.*"), setOf(13, 16, 19), 3),
        master(Regex("(5[1-5]|2[2-7]).*"), setOf(16), 3),
        american_express(Regex("3[47].*"), setOf(15), 4),
        discover(Regex("(6011|65|64[4-9]).*"), setOf(16, 19), 3),
    }

    private fun brandOf(number: String) = Brand.values().firstOrNull { it.prefix.matches(number) }

    private fun luhn(number: String): Boolean = number.reversed().mapIndexed { index, c ->
        val digit = c - '0'
        if (index % 2 == 0) digit else (digit * 2).let { if (it > 9) it - 9 else it }
    }.sum() % 10 == 0

    private fun newToken(): String = (1..24).map { "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789"[random.nextInt(57)] }.joinToString("")

    private fun error(attribute: String?, errorMessage: String, message: String = errorMessage) = JsonObject().apply {
        attribute?.let { addProperty("attribute", it) }
        addProperty("key", "errors." + message.substringAfterLast(' ').trimEnd('.'))
        addProperty("message", message)
        addProperty("error_message", errorMessage)
    }

    private fun errors(code: Int, vararg errors: JsonObject) =
        json(code, JsonObject().apply { add("errors", JsonArray().apply { errors.forEach { add(it) } }) })

    private fun json(code: Int, body: JsonElement) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun copy(from: JsonObject, to: JsonObject, vararg names: String) = names.forEach { name ->
        from.get(name)?.takeIf { !it.isJsonNull }?.let { to.add(name, it) }
    }

    private fun JsonObject.obj(name: String): JsonObject = get(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    private fun JsonObject.string(name: String): String = get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private fun JsonObject.int(name: String): Int? = get(name)?.takeIf { it.isJsonPrimitive }?.asString?.toIntOrNull()
}
