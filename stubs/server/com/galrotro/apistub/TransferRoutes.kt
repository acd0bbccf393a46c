// Stand-in endpoints of the ticketing API for transfers, people suggestions, support, phone verification and the
// transaction history (part of GalroTroApiServer). Transfers are kept in memory: sending one marks the tickets
// pending with the recipient, cancelling frees them, accepting an incoming transfer moves its tickets into the user's
// event, and every transfer shows in the transaction history, with the transfers that the data file's
// "sent_transfers" says the user sent before and the user's listings, newest first.
package com.galrotro.apistub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong
import okhttp3.mockwebserver.MockResponse

/** What the transfer endpoints keep between calls. */
class TransferState(val server: GalroTroApiServer) {
    val transfers = mutableListOf<JsonObject>()
    val verificationCodes = mutableMapOf<String, String>()
    private var nextId = 9001L
    private val random = SecureRandom()

    fun newId() = nextId++

    fun newSignature(): String = (1..16).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")

    fun newCode(): String = (1..6).map { '0' + random.nextInt(10) }.joinToString("")

    /** A transfer of the data file's [seed], made now under a new id and signature. */
    private fun seeded(seed: JsonElement, direction: String, status: String): JsonObject = seed.asJsonObject.deepCopy().apply {
        addProperty("id", newId())
        addProperty("signature", newSignature())
        addProperty("direction", direction)
        addProperty("status", status)
        addProperty("created_at", now())
        addProperty("made", made())
    }

    init {
        server.data.getAsJsonArray("incoming_transfers")?.forEach { seed -> transfers += seeded(seed, "incoming", "pending") }
        // Tickets that the user sent earlier and that their recipients accepted: no longer in the user's events
        server.data.getAsJsonArray("sent_transfers")?.forEach { seed ->
            transfers += seeded(seed, "outgoing", "accepted").apply {
                add("sender", server.user.deepCopy())
                add("ticket_ids", strings(getAsJsonObject("ticket_group").getAsJsonArray("tickets").map { it.asJsonObject.get("id").asString }))
            }
        }
    }
}

private val dates = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

internal fun now(): String = synchronized(dates) { dates.format(Date()) }

private val madeCount = AtomicLong()

/** The order in which transfers and listings were made, as their dates keep whole seconds alone. */
internal fun made(): Long = madeCount.incrementAndGet()

/** Registers the endpoints of this file; their state is returned so that a test can read it. */
fun GalroTroApiServer.transferRoutes(): TransferState {
    val state = TransferState(this)

    route("GET", "/2/transfers/events/(\\d+)") { call ->
        event(call.params[0])?.let { json(transfersEvent(state, it)) } ?: error(404, "No event ${call.params[0]}")
    }
    route("GET", "/2/transfers/events/(\\d+)/summary") { call ->
        val event = event(call.params[0]) ?: return@route error(404, "No event ${call.params[0]}")
        val chosen = call.url.queryParameterValues("ticket_ids[]").filterNotNull()
        val available = chosen.filter { id -> ticketOf(event, id) != null && transferOf(state, id) == null }
        if (available.isEmpty()) return@route error(422, "None of these tickets can be sent")
        json(JsonObject().apply {
            add("event", eventJson(event))
            add("quantity_options", JsonArray().apply {
                (1..available.size).forEach { quantity ->
                    add(JsonObject().apply {
                        addProperty("quantity", quantity)
                        add("ticket_ids", strings(available.take(quantity)))
                    })
                }
            })
        })
    }
    route("POST", "/2/transfers") { call -> sendTransfer(state, JsonParser.parseString(call.request.body.readUtf8()).asJsonObject) }
    route("GET", "/2/transfers") { call ->
        val status = call.url.queryParameter("status")
        val matching = state.transfers.filter { status == null || it.get("status").asString == status }
        json(JsonObject().apply {
            add("meta", paginated(1, matching.size, matching.size))
            add("transfers", JsonArray().apply { matching.forEach { add(transferJson(it)) } })
        })
    }
    route("POST", "/2/transfers/(\\d+)/cancel") { call ->
        val transfer = state.transfers.firstOrNull { it.get("id").asString == call.params[0] && it.get("direction").asString == "outgoing" }
            ?: return@route error(404, "No transfer ${call.params[0]}")
        if (transfer.get("status").asString != "pending") return@route error(422, "This transfer can no longer be canceled")
        transfer.addProperty("status", "canceled")
        transfer.addProperty("status_date", now())
        json(JsonObject().apply { add("meta", meta()); add("transfer", transferJson(transfer)) })
    }
    route("POST", "/2/transfers/(\\d+)/(accept|decline)") { call -> answerIncoming(state, call) }
    route("GET", "/2/users/suggestions") { call -> json(suggestions(call.url.queryParameter("q").orEmpty())) }
    route("GET", "/2/support") { call ->
        val source = call.url.queryParameter("source")
        data.getAsJsonObject("support")?.get(source)?.let { json(JsonObject().apply { add("support", it) }) }
            ?: error(404, "No support for source $source")
    }
    route("POST", "/2/me/phone/resend") { call ->
        val phone = call.form["mobile_phone"].orEmpty()
        if (phone.isBlank()) return@route error(422, "A phone number is needed")
        state.verificationCodes[phone] = state.newCode()
        json(JsonObject())
    }
    route("POST", "/2/me/phone/verify") { call ->
        val phone = call.form["mobile_phone"].orEmpty()
        if (state.verificationCodes[phone] == null || state.verificationCodes[phone] != call.form["code"]) {
            // The app reads this answer's own message (VerifyPhoneResponse)
            return@route json(JsonObject().apply {
                add("meta", JsonObject().apply { addProperty("status", 422) })
                addProperty("message", "That code is not right.")
            }, 422)
        }
        state.verificationCodes.remove(phone)
        user.addProperty("phone_number", phone)
        // The number is the user's verified phone from now on
        val verified = user.getAsJsonObject("verified_contact_methods") ?: JsonObject().also { user.add("verified_contact_methods", it) }
        val phones = verified.getAsJsonArray("phones") ?: JsonArray().also { verified.add("phones", it) }
        if (phones.none { it.asString == phone }) phones.add(phone)
        json(user)
    }
    route("PATCH", "/2/users/(\\d+)") { call ->
        if (call.params[0] != user.get("id").asString) return@route error(403, "Not this user")
        val changes = JsonParser.parseString(call.request.body.readUtf8()).asJsonObject
        changes.get("mobile_phone")?.let { user.add("phone_number", it) }
        changes.entrySet().filter { it.key != "mobile_phone" }.forEach { user.add(it.key, it.value) }
        json(user)
    }
    // The history's rows name the market of a listing or sale; none is listed here.
    route("GET", "/2/markets") { json(JsonObject().apply { add("meta", meta()); add("markets", JsonArray()) }) }
    route("GET", "/2/me/transactions") { call ->
        val perPage = call.url.queryParameter("per_page")?.toIntOrNull() ?: 10
        val page = call.url.queryParameter("page")?.toIntOrNull() ?: 1
        // The transfers sent or accepted and the listings made, newest first
        val done = (state.transfers.filter { it.get("direction").asString == "outgoing" || it.get("status").asString == "accepted" } + sales.listings)
            .sortedWith(compareByDescending<JsonObject> { it.get("created_at").asString }.thenByDescending { it.get("made").asLong })
        json(JsonObject().apply {
            add("meta", paginated(page, perPage, done.size))
            add("transactions", JsonArray().apply {
                done.drop((page - 1) * perPage).take(perPage).forEach { entry ->
                    val listing = entry in sales.listings
                    add(JsonObject().apply {
                        addProperty("id", entry.get("id").asString)
                        addProperty("type", if (listing) "listing" else "transfer")
                        add("data", if (listing) listingJson(entry) else transferJson(entry))
                    })
                }
            })
        })
    }
    return state
}

/** My Tickets' cards of the incoming transfers still open (transfer_incoming items, at the root feed's end), with their accept and decline actions. */
fun GalroTroApiServer.incomingTransferItems(): JsonArray = JsonArray().apply {
    transfers.transfers.filter { it.get("direction").asString == "incoming" && it.get("status").asString == "pending" }.forEach { transfer ->
        val id = transfer.get("id").asString
        val signature = transfer.get("signature").asString
        val event = event(transfer.get("event_id").asString) ?: return@forEach
        val group = transfer.getAsJsonObject("ticket_group")
        val tickets = group.getAsJsonArray("tickets").map { it.asJsonObject }
        val price = transfer.get("price_per_ticket")?.takeUnless { it.isJsonNull }?.asBigDecimal
        val sender = transfer.getAsJsonObject("sender").get("full_name").asString
        fun action(type: String, text: String) = JsonObject().apply {
            addProperty("type", type)
            addProperty("text", text)
            add("meta", JsonObject().apply { addProperty("url", "transfers/$id/$type?signature=$signature") })
        }
        fun money(value: BigDecimal) = JsonObject().apply { addProperty("value", value); addProperty("currency_code", "USD") }
        add(JsonObject().apply {
            addProperty("id", "transfer_incoming_$id")
            addProperty("type", "transfer_incoming")
            addProperty("data_type", "transfer_incoming")
            add("meta", JsonObject().apply { addProperty("cache", false); add("experiments", JsonArray()) })
            add("data", JsonObject().apply {
                add("display_info", JsonObject().apply {
                    add("title", JsonObject().apply {
                        addProperty("primary", "$sender sent you ${tickets.size} ${if (tickets.size == 1) "ticket" else "tickets"}")
                        price?.let { addProperty("secondary", "\$${it.setScale(2)} each") }
                    })
                })
                add("event", JsonObject().apply {
                    addProperty("event_id", event.get("event_id").asString)
                    add("display_info", JsonObject().apply {
                        add("title", JsonObject().apply {
                            addProperty("primary", event.get("title").asString)
                            addProperty("secondary", event.get("subtitle")?.asString)
                        })
                        add("ticket_meta", JsonArray().apply {
                            add(JsonObject().apply { addProperty("label", "Sec"); addProperty("value", group.get("section").asString) })
                            add(JsonObject().apply { addProperty("label", "Row"); addProperty("value", group.get("row").asString) })
                            add(JsonObject().apply {
                                addProperty("label", if (tickets.size == 1) "Seat" else "Seats")
                                addProperty("value", tickets.joinToString(", ") { it.get("seat").asString })
                            })
                        })
                    })
                    add("schedule", JsonObject().apply {
                        addProperty("event_date_tbd", false)
                        addProperty("event_time_tbd", false)
                        addProperty("event_start_utc", event.get("start_utc").asString)
                    })
                })
                addProperty("transfer_id", id)
                add("actions", JsonArray().apply { add(action("accept", "Accept")); add(action("decline", "Decline")) })
                addProperty("ticket_group_id", group.get("id").asString)
                add("acknowledgements", transfer.get("acknowledgements") ?: JsonArray())
                addProperty("type", if (price == null) "free" else "paid")
                addProperty("sender", sender)
                price?.let {
                    add("payment", JsonObject().apply {
                        add("price_per_ticket", money(it))
                        add("total", money(it.multiply(BigDecimal(tickets.size))))
                        addProperty("quantity", tickets.size.toString())
                    })
                }
                addProperty("signature", signature)
            })
        })
    }
}

/** An event's ticket group offers to send its tickets while some are in no pending transfer. */
fun GalroTroApiServer.sendActions(groupId: String): JsonArray = JsonArray().apply {
    val group = events.flatMap { it.asJsonObject.getAsJsonArray("ticket_groups") }.map { it.asJsonObject }
        .firstOrNull { it.get("id").asString == groupId } ?: return@apply
    if (group.getAsJsonArray("tickets").any { transferOf(transfers, it.asJsonObject.get("id").asString) == null }) {
        add(JsonObject().apply { addProperty("type", "send"); addProperty("text", "Send") })
    }
}

/**
 * The transfers that the user sent of an event's tickets, pending or accepted, newest first, as its tickets show them
 * (transfer_initiation_transfers): one row a transfer, under the ticket group its tickets came from. Null when none.
 */
fun GalroTroApiServer.transferInitiationTransfers(eventId: String): JsonObject? {
    val event = event(eventId) ?: return null
    val sent = transfers.transfers.filter {
        it.get("direction").asString == "outgoing" && it.get("event_id").asString == eventId && it.get("status").asString in setOf("pending", "accepted")
    }.reversed()
    if (sent.isEmpty()) return null
    val groups = linkedMapOf<String, JsonObject>()
    sent.forEach { transfer ->
        val ids = transfer.getAsJsonArray("ticket_ids").map { it.asString }
        val group = sourceGroup(transfer)
        val seats = group.getAsJsonArray("tickets").map { it.asJsonObject }.filter { it.get("id").asString in ids }.map { it.get("seat").asString }
        val pending = transfer.get("status").asString == "pending"
        val statusText = if (pending) "Sent, waiting for the recipient" else "Accepted"
        val recipient = recipientName(transfer)
        val row = groups.getOrPut(group.get("id").asString) { transferGroupJson(group, 0).apply { add("tickets", JsonArray()) } }
        fun detail(label: String, value: String) = JsonObject().apply {
            addProperty("type", "label_value")
            addProperty("data_type", "string")
            addProperty("label", label)
            addProperty("value", value)
        }
        listOf("ownership_quantity", "total_quantity").forEach { row.addProperty(it, row.get(it).asInt + ids.size) }
        row.getAsJsonArray("tickets").add(JsonObject().apply {
            addProperty("id", transfer.get("id").asString)
            addProperty("label", if (seats.size == 1) "Seat" else "Seats")
            addProperty("value", seats.joinToString(", "))
            addProperty("section", group.get("section").asString)
            addProperty("row", group.get("row").asString)
            addProperty("user", recipient)
            transfer.get("price_per_ticket")?.takeUnless { it.isJsonNull }?.let { add("price", it) }
            addProperty("status", transfer.get("status").asString)
            addProperty("status_text", statusText)
            add("ticket_ids", strings(ids))
            addProperty("transfer_id", transfer.get("id").asString)
            addProperty("is_owner", true)
            add("content", JsonObject().apply {
                add("details", JsonArray().apply {
                    add(detail("Sent to", recipient))
                    add(detail("Tickets", "Sec ${group.get("section").asString}, Row ${group.get("row").asString}, ${if (seats.size == 1) "Seat" else "Seats"} ${seats.joinToString(", ")}"))
                    add(detail("Status", statusText))
                })
            })
        })
    }
    return JsonObject().apply {
        add("event", eventJson(event))
        add("ticket_groups", JsonArray().apply { groups.values.forEach { add(it) } })
    }
}

private fun GalroTroApiServer.ticketOf(event: JsonObject, ticketId: String): JsonObject? =
    event.getAsJsonArray("ticket_groups").flatMap { it.asJsonObject.getAsJsonArray("tickets") }.map { it.asJsonObject }
        .firstOrNull { it.get("id").asString == ticketId }

/** The tickets that [transfer] moves. */
private fun transferredIds(transfer: JsonObject): List<String> = (transfer.getAsJsonArray("ticket_ids")
    ?: JsonArray().apply { transfer.getAsJsonObject("ticket_group").getAsJsonArray("tickets").forEach { add(it.asJsonObject.get("id")) } })
    .map { it.asString }

/** The data file's ticket group that [transfer]'s tickets come from: its own (sent earlier, or incoming), else the event's group holding them. */
private fun GalroTroApiServer.sourceGroup(transfer: JsonObject): JsonObject = transfer.getAsJsonObject("ticket_group")
    ?: event(transfer.get("event_id").asString)!!.getAsJsonArray("ticket_groups").map { it.asJsonObject }
        .first { group -> group.getAsJsonArray("tickets").any { it.asJsonObject.get("id").asString == transferredIds(transfer).first() } }

/** [group] as the transaction history shows it: its section and row, and of its tickets those of [ids], each in [status]. */
internal fun historyGroupJson(group: JsonObject, ids: List<String>, status: String) = transferGroupJson(group, ids.size).apply {
    add("tickets", JsonArray().apply {
        group.getAsJsonArray("tickets").map { it.asJsonObject }.filter { it.get("id").asString in ids }.forEach { add(ticketJson(group, it, status)) }
    })
}

/** A ticket of [group] as the transfer screens and the history show it, in [status]. */
private fun ticketJson(group: JsonObject, ticket: JsonObject, status: String) = JsonObject().apply {
    addProperty("id", ticket.get("id").asString)
    addProperty("label", "Seat")
    addProperty("value", ticket.get("seat").asString)
    addProperty("section", group.get("section").asString)
    addProperty("row", group.get("row").asString)
    addProperty("status", status)
}

/** A ticket group of the data file as the transfer screens show it, holding [quantity] of its tickets. */
private fun transferGroupJson(group: JsonObject, quantity: Int) = JsonObject().apply {
    addProperty("id", group.get("id").asString)
    addProperty("label", "Section ${group.get("section").asString}, Row ${group.get("row").asString}")
    addProperty("section", group.get("section").asString)
    addProperty("row", group.get("row").asString)
    addProperty("electronic", true)
    addProperty("general_admission", false)
    addProperty("ownership_quantity", quantity)
    addProperty("total_quantity", quantity)
}

/** The pending transfer that a ticket is in, if any. */
internal fun transferOf(state: TransferState, ticketId: String): JsonObject? = state.transfers.firstOrNull { transfer ->
    transfer.get("direction").asString == "outgoing" && transfer.get("status").asString == "pending" &&
        transfer.getAsJsonArray("ticket_ids").any { it.asString == ticketId }
}

private fun GalroTroApiServer.transfersEvent(state: TransferState, event: JsonObject) = JsonObject().apply {
    add("header", JsonObject().apply {
        addProperty("primary", "Send your tickets")
        addProperty("secondary", "Choose a ticket to send it to a friend.")
    })
    add("event", eventJson(event))
    add("ticket_groups", JsonArray().apply {
        event.getAsJsonArray("ticket_groups").map { it.asJsonObject }.forEach { group ->
            val tickets = group.getAsJsonArray("tickets").map { it.asJsonObject }
            add(transferGroupJson(group, tickets.size).apply {
                add("tickets", JsonArray().apply {
                    tickets.forEach { ticket ->
                        val transfer = transferOf(state, ticket.get("id").asString)
                        add(ticketJson(group, ticket, if (transfer == null) "available" else "pending").apply {
                            addProperty("status_text", if (transfer == null) "Ready to send" else "Sent, waiting for the recipient")
                            addProperty("ticket_numbers", ticket.get("barcode").asString)
                            add("ticket_ids", strings(listOf(ticket.get("id").asString)))
                            addProperty("is_owner", true)
                            if (transfer != null) {
                                addProperty("transfer_id", transfer.get("id").asString)
                                addProperty("user", recipientName(transfer))
                                transfer.get("price_per_ticket")?.takeUnless { it.isJsonNull }?.let { add("price", it) }
                            }
                        })
                    }
                })
            })
        }
    })
}

private fun GalroTroApiServer.sendTransfer(state: TransferState, request: JsonObject): MockResponse {
    val ticketIds = request.getAsJsonArray("ticket_ids")?.map { it.asString }.orEmpty()
    if (ticketIds.isEmpty()) return apiError(422, "ticket_ids", "Choose the tickets to send.")
    val event = events.map { it.asJsonObject }.firstOrNull { event -> ticketIds.all { ticketOf(event, it) != null } }
        ?: return apiError(422, "ticket_ids", "These tickets are not yours to send.")
    if (ticketIds.any { transferOf(state, it) != null }) return apiError(422, "ticket_ids", "These tickets were already sent.")
    val recipient = JsonObject()
    when {
        request.has("recipient_id") && !request.get("recipient_id").isJsonNull -> {
            val person = people().firstOrNull { it.get("id").asLong == request.get("recipient_id").asLong }
                ?: return apiError(422, "recipient_id", "No such user.")
            person.entrySet().forEach { recipient.add(it.key, it.value) }
        }
        request.has("recipient_email") && !request.get("recipient_email").isJsonNull ->
            recipient.addProperty("email", request.get("recipient_email").asString)
        request.has("recipient_mobile_phone") && !request.get("recipient_mobile_phone").isJsonNull ->
            recipient.addProperty("mobile_phone", request.get("recipient_mobile_phone").asString)
        else -> return apiError(422, "recipient", "Choose who gets the tickets.")
    }
    val price = request.get("price_per_ticket")?.takeUnless { it.isJsonNull }?.asBigDecimal
    val transfer = JsonObject().apply {
        addProperty("id", state.newId())
        addProperty("direction", "outgoing")
        addProperty("status", "pending")
        addProperty("signature", state.newSignature())
        addProperty("created_at", now())
        addProperty("made", made())
        addProperty("event_id", event.get("event_id").asString)
        add("ticket_ids", strings(ticketIds))
        add("sender", user.deepCopy())
        add("recipient", recipient)
        price?.let { addProperty("price_per_ticket", it) }
    }
    state.transfers += transfer
    return json(JsonObject().apply { add("meta", meta()); add("transfer", transferJson(transfer)) })
}

/** Accepts or declines an incoming transfer; a paid one is accepted only with a payment method. */
private fun GalroTroApiServer.answerIncoming(state: TransferState, call: GalroTroApiServer.Call): MockResponse {
    val transfer = state.transfers.firstOrNull { it.get("id").asString == call.params[0] && it.get("direction").asString == "incoming" }
        ?: return error(404, "No transfer ${call.params[0]}")
    if (transfer.get("signature").asString != call.url.queryParameter("signature")) return error(403, "Wrong signature")
    if (transfer.get("status").asString != "pending") return apiError(422, "transfer", "This transfer is no longer open.")
    if (call.params[1] == "decline") {
        transfer.addProperty("status", "declined")
        transfer.addProperty("status_date", now())
    } else {
        val body = call.request.body.readUtf8().takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject }
        val paid = transfer.get("price_per_ticket")?.takeUnless { it.isJsonNull }?.asBigDecimal?.signum() == 1
        val token = body?.get("payment_method_token")?.takeUnless { it.isJsonNull }?.asString
        if (paid && token.isNullOrBlank()) return apiError(422, "payment_method_token", "Choose a payment method.")
        transfer.addProperty("status", "accepted")
        transfer.addProperty("status_date", now())
        transfer.addProperty("payment_method_token", token)
        val event = event(transfer.get("event_id").asString) ?: return error(404, "No event ${transfer.get("event_id").asString}")
        event.getAsJsonArray("ticket_groups").add(transfer.getAsJsonObject("ticket_group").deepCopy())
    }
    return json(JsonObject().apply { add("meta", meta()); add("transfer", transferJson(transfer)) })
}

private fun GalroTroApiServer.transferJson(transfer: JsonObject) = JsonObject().apply {
    val quantity = transferredIds(transfer).size
    val price = transfer.get("price_per_ticket")?.takeUnless { it.isJsonNull }?.asBigDecimal
    addProperty("id", transfer.get("id").asLong)
    addProperty("created_at", transfer.get("created_at").asString)
    addProperty("quantity", quantity)
    addProperty("price_per_ticket", price ?: BigDecimal.ZERO)
    addProperty("total", (price ?: BigDecimal.ZERO).multiply(BigDecimal(quantity)))
    add("sender", transfer.get("sender"))
    add("recipient", transfer.get("recipient") ?: user.deepCopy())
    addProperty("signature", transfer.get("signature").asString)
    event(transfer.get("event_id").asString)?.let { add("event", eventJson(it)) }
    val status = transfer.get("status").asString
    add("ticket_group", historyGroupJson(sourceGroup(transfer), transferredIds(transfer), if (status in setOf("pending", "accepted")) status else "available"))
    add("status", JsonObject().apply {
        addProperty("type", status)
        addProperty("date_utc", (transfer.get("status_date") ?: transfer.get("created_at")).asString)
    })
    add("acknowledgements", transfer.get("acknowledgements") ?: JsonArray())
}

internal fun GalroTroApiServer.eventJson(event: JsonObject) = JsonObject().apply {
    val venue = event.getAsJsonObject("venue")
    addProperty("id", event.get("event_id").asLong)
    addProperty("title", event.get("title").asString)
    addProperty("short_title", event.get("title").asString)
    addProperty("datetime_utc", event.get("start_utc").asString)
    addProperty("datetime_local", event.get("start_utc").asString)
    add("venue", JsonObject().apply {
        addProperty("name", venue.get("name").asString)
        addProperty("city", venue.get("city")?.asString ?: "Cleveland")
        addProperty("state", venue.get("state")?.asString ?: "OH")
    })
}

private fun recipientName(transfer: JsonObject): String {
    val recipient = transfer.getAsJsonObject("recipient")
    return listOf("full_name", "email", "mobile_phone").firstNotNullOfOrNull { recipient.get(it)?.takeUnless(JsonElement::isJsonNull)?.asString }
        ?: ""
}

private fun GalroTroApiServer.people(): List<JsonObject> = data.getAsJsonArray("people")?.map { it.asJsonObject }.orEmpty()

/** Friends first, then others; a blank query suggests the friends alone. */
private fun GalroTroApiServer.suggestions(query: String): JsonObject {
    val q = query.trim().lowercase(Locale.US)
    val matching = people().filter { person ->
        q.isEmpty() && person.get("friend").asBoolean ||
            q.isNotEmpty() && listOf("full_name", "username").any { person.get(it)?.asString?.lowercase(Locale.US)?.contains(q) == true }
    }
    fun users(friends: Boolean) = JsonArray().apply {
        matching.filter { it.get("friend").asBoolean == friends }.forEach { person ->
            add(person.deepCopy().apply { remove("friend") })
        }
    }
    return JsonObject().apply {
        add("suggestions", JsonObject().apply { add("friends", users(true)); add("strangers", users(false)) })
    }
}

private fun GalroTroApiServer.apiError(code: Int, parameter: String, message: String) = json(JsonObject().apply {
    add("meta", JsonObject().apply { addProperty("status", code); addProperty("message", message) })
    add("errors", JsonArray().apply {
        add(JsonObject().apply {
            addProperty("parameter", parameter)
            addProperty("message", message)
            addProperty("description", message)
        })
    })
}, code)

private fun meta() = JsonObject().apply { addProperty("status", 200) }

private fun paginated(page: Int, perPage: Int, total: Int) = JsonObject().apply {
    addProperty("status", 200)
    addProperty("page", page)
    addProperty("per_page", perPage)
    addProperty("total", total)
}

private fun strings(values: List<String>) = JsonArray().apply { values.forEach { add(it) } }

