// Stand-in endpoints of the ticketing API for selling tickets and for payout methods (part of GalroTroApiServer).
// A ticket group's prelist info prices a sale: the seller fee (the data file's "sale" rate) comes out of each ticket's
// price, and the line items show the price, the fee, the payout per ticket and the total payout. A listing takes
// tickets of its group off sale to other listings until it is closed; an existing listing's prelist info keeps its own
// tickets, with no seat choice. A listing needs an active payout method; a sale offers the payout methods of the
// event's "eligible_payout_methods" (a bank account where the data file names none) and picks a stored one of them. Payout methods are kept in memory: a bank method needs the
// payment vault's token, a 9-digit routing number that passes its checksum and an owner of 18 or more; a Venmo method
// pays to the owner's email (or phone). The events in the "sale" settings' recoupment_required_events and
// verified_phone_required_events ask a seller for a payment method (recoupment) and a verified phone; an event's
// tickets can be listed on its "partner_marketplaces" and on GalroTro.
package com.galrotro.apistub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import okhttp3.mockwebserver.MockResponse

/** The user's payout methods and listings, in the order they were made. */
class SaleState(server: GalroTroApiServer) {
    val payoutMethods = mutableListOf<JsonObject>()
    val listings = mutableListOf<JsonObject>()
    private val sale: JsonObject = server.data.getAsJsonObject("sale") ?: JsonObject()
    val feeRate: BigDecimal = sale.get("fee_rate")?.asBigDecimal ?: BigDecimal("0.10")
    private var nextId = 1

    fun newId() = nextId++

    /** The price the API recommends for a ticket of [eventId]. */
    fun recommendedPrice(eventId: String): BigDecimal =
        sale.getAsJsonObject("recommended_prices")?.get(eventId)?.asBigDecimal ?: BigDecimal("40.00")

    /** Whether a sale of [eventId]'s tickets needs a payment method for recoupment (the data file's "recoupment_required_events"). */
    fun recoupmentRequired(eventId: String) = eventId in events("recoupment_required_events")

    /** Whether a seller of [eventId]'s tickets needs a verified phone (the data file's "verified_phone_required_events"). */
    fun verifiedPhoneRequired(eventId: String) = eventId in events("verified_phone_required_events")

    private fun events(key: String) = sale.getAsJsonArray(key)?.map { it.asString }.orEmpty()

    /** The payout methods that a sale of [eventId]'s tickets can pay out to: the data file's "eligible_payout_methods" of the event, else a bank account. */
    fun eligiblePayoutMethods(eventId: String): JsonArray = sale.getAsJsonObject("eligible_payout_methods")?.getAsJsonArray(eventId)
        ?: JsonArray().apply {
            add(JsonObject().apply {
                addProperty("type", "bank")
                addProperty("display_name", "Bank account")
                addProperty("description", "Direct deposit to your bank")
            })
        }

    /** Whether a sale of [eventId]'s tickets can pay out to [method]: Venmo pays to an email or a phone too. */
    fun eligible(eventId: String, method: JsonObject): Boolean {
        val types = eligiblePayoutMethods(eventId).map { it.asJsonObject.get("type").asString }
        val type = method.getAsJsonObject("funding").get("type").asString
        return type in types || "venmo" in types && type in listOf("email", "phone")
    }

    /** The marketplaces that [eventId]'s tickets can be listed on: the data file's "partner_marketplaces" of the event, then GalroTro. */
    fun marketplaces(eventId: String): List<JsonObject> =
        sale.getAsJsonObject("partner_marketplaces")?.getAsJsonArray(eventId)?.map { it.asJsonObject }.orEmpty() + galroTro

    /** A marketplace by its id: the data file's partners, or GalroTro (whose open marketplace carries its name too). */
    fun marketplace(id: String): JsonObject = sale.getAsJsonObject("partner_marketplaces")?.entrySet().orEmpty()
        .flatMap { it.value.asJsonArray.map { marketplace -> marketplace.asJsonObject } }.firstOrNull { it.get("id").asString == id }
        ?: galroTro.deepCopy().apply { addProperty("id", id) }

    private val galroTro = JsonObject().apply { addProperty("id", "galrotro"); addProperty("name", "GalroTro"); addProperty("short_name", "GalroTro") }

    fun openListings() = listings.filter { it.get("status").asString == "open" }

    fun listing(id: String) = listings.firstOrNull { it.get("id").asString == id }

    fun payoutMethod(id: String?) = payoutMethods.firstOrNull { it.get("id").asString == id }
}

/** The seller's side of one ticket's price, in cents: the fee is the rate's share of the price. */
internal class SalePrice(price: BigDecimal, rate: BigDecimal) {
    val price: BigDecimal = price.setScale(2, RoundingMode.HALF_UP)
    val fee: BigDecimal = this.price.multiply(rate).setScale(2, RoundingMode.HALF_UP)
    val payout: BigDecimal = this.price - fee

    fun totalPayout(quantity: Int): BigDecimal = payout.multiply(BigDecimal(quantity))
}

/** Registers the endpoints of this file; their state is returned so that a test can read it. */
fun GalroTroApiServer.saleRoutes(): SaleState {
    val state = SaleState(this)

    route("GET", "/2/ticket_groups/([^/]+)/prelist_info") { call ->
        val (event, group) = ticketGroup(call.params[0]) ?: return@route error(404, "No ticket group ${call.params[0]}")
        val listing = call.url.queryParameter("listing_id")?.let { state.listing(it) }
        // an existing listing's quantity is fixed: it keeps its own tickets, so there are no seats to choose
        val available = listing?.getAsJsonArray("ticket_ids")?.map { it.asString } ?: availableTickets(state, group)
        val quantity = call.url.queryParameter("quantity")?.toIntOrNull() ?: listing?.get("quantity")?.asInt ?: available.size
        val eventId = event.get("event_id").asString
        val recommended = state.recommendedPrice(eventId)
        val price = call.url.queryParameter("price_per_ticket")?.toBigDecimalOrNull() ?: recommended
        val eligible = state.payoutMethods.filter { state.eligible(eventId, it) }
        val payout = state.payoutMethod(call.url.queryParameter("payout_method_id"))?.takeIf { it in eligible }
            ?: eligible.firstOrNull { it.get("status").asString == "active" } ?: eligible.firstOrNull()
        json(JsonObject().apply {
            add("meta", JsonObject().apply { addProperty("status", 200) })
            add("prelist_info", prelistInfo(state, eventId, available, quantity, price, recommended, payout))
        })
    }
    route("POST", "/2/marketplace_listings") { call ->
        val request = JsonParser.parseString(call.request.body.readUtf8()).asJsonObject
        val (event, group) = ticketGroup(request.get("ticket_group_id").asString)
            ?: return@route listingError(4006, "ticket_group_id", "These tickets could not be found.")
        val available = availableTickets(state, group)
        val quantity = request.get("quantity").asInt
        val price = request.get("price_per_ticket").asBigDecimal
        val payout = state.payoutMethod(request.get("payout_method_id")?.takeIf { !it.isJsonNull }?.asString)
        when {
            quantity < 1 || quantity > available.size -> listingError(4001, "quantity", "Choose between 1 and ${available.size} tickets.")
            price.signum() <= 0 -> listingError(4002, "price_per_ticket", "Enter a price above \$0.")
            payout == null -> listingError(4007, "payout_method", "Add a payout method to list these tickets.")
            payout.get("status").asString != "active" -> listingError(4007, "payout_method", "Your payout method is suspended.")
            else -> {
                val chosen = request.getAsJsonArray("ticket_ids")?.map { it.asString }.orEmpty().filter { it in available }
                val tickets = (chosen + available.filter { it !in chosen }).take(quantity)
                val listing = JsonObject().apply {
                    addProperty("id", "l-${state.newId()}")
                    addProperty("status", "open")
                    addProperty("quantity", quantity)
                    addProperty("price_per_ticket", price)
                    addProperty("price_per_ticket_mode", request.get("price_per_ticket_mode")?.asString ?: "shown_price")
                    addProperty("created_at", now())
                    addProperty("made", made())
                    add("split_type", request.get("split_type") ?: JsonNull.INSTANCE)
                    add("user_marketplace_ids", request.getAsJsonArray("user_marketplace_ids") ?: JsonArray().apply { add("galrotro") })
                    addProperty("ticket_group_id", group.get("id").asString)
                    addProperty("event_id", event.get("event_id").asString)
                    addProperty("payout_method_id", payout.get("id").asString)
                    add("ticket_ids", JsonArray().apply { tickets.forEach { add(it) } })
                }
                state.listings += listing
                json(JsonObject().apply { add("listing", listingJson(listing)) })
            }
        }
    }
    route("PUT", "/2/marketplace_listings/([^/]+)/pricing") { call ->
        val listing = state.listing(call.params[0])?.takeIf { it.get("status").asString == "open" }
            ?: return@route listingError(4006, "listing_id", "This listing could not be found.")
        val strategy = JsonParser.parseString(call.request.body.readUtf8()).asJsonObject.getAsJsonObject("pricing_strategy")
        val price = strategy?.get("price_per_ticket")?.asBigDecimal
        if (price == null || price.signum() <= 0) return@route listingError(4002, "price_per_ticket", "Enter a price above \$0.")
        listing.addProperty("price_per_ticket", price)
        strategy.get("price_per_ticket_mode")?.let { listing.add("price_per_ticket_mode", it) }
        json(JsonObject().apply { add("pricing_strategy", pricingStrategy(listing)) })
    }
    route("POST", "/2/marketplace_listings/([^/]+)/close") { call ->
        val listing = state.listing(call.params[0]) ?: return@route listingError(4006, "listing_id", "This listing could not be found.")
        if (listing.get("status").asString != "open") return@route listingError(4005, "listing_id", "This listing is already closed.")
        listing.addProperty("status", "closed")
        listing.addProperty("closed_at", now())
        json(JsonObject().apply { add("listing", listingJson(listing)) })
    }
    route("PUT", "/2/marketplace_listings/([^/]+)/marketplaces") { call ->
        val listing = state.listing(call.params[0])?.takeIf { it.get("status").asString == "open" }
            ?: return@route listingError(4006, "listing_id", "This listing could not be found.")
        val ids = JsonParser.parseString(call.request.body.readUtf8()).asJsonObject.getAsJsonArray("user_marketplace_ids")
        listing.add("user_marketplace_ids", JsonArray().apply { ids?.map { it.asString }?.distinct()?.forEach { add(it) } })
        json(JsonObject().apply { add("user_marketplace_ids", listing.get("user_marketplace_ids")) })
    }
    route("GET", "/2/me/marketplace_listings") { call ->
        val perPage = call.url.queryParameter("per_page")?.toIntOrNull() ?: 20
        val page = call.url.queryParameter("page")?.toIntOrNull() ?: 1
        json(JsonObject().apply {
            addProperty("per_page", perPage)
            addProperty("page", page)
            addProperty("total", state.listings.size)
            add("listings", JsonArray().apply { state.listings.drop((page - 1) * perPage).take(perPage).forEach { add(listingJson(it)) } })
        })
    }

    route("GET", "/2/me/payout_methods") { json(JsonObject().apply { add("payout_methods", JsonArray().apply { state.payoutMethods.forEach { add(it) } }) }) }
    route("POST", "/2/me/payout_methods") { call ->
        val request = JsonParser.parseString(call.request.body.readUtf8()).asJsonObject
        invalidPayout(request) ?: run {
            val method = payoutMethodJson("pm-${state.newId()}", request)
            state.payoutMethods += method
            json(JsonObject().apply { add("payout_method", method) })
        }
    }
    route("PUT", "/2/me/payout_methods/([^/]+)") { call ->
        val old = state.payoutMethod(call.params[0]) ?: return@route error(404, "No payout method ${call.params[0]}")
        val request = JsonParser.parseString(call.request.body.readUtf8()).asJsonObject
        invalidPayout(request) ?: run {
            val method = payoutMethodJson(call.params[0], request)
            state.payoutMethods[state.payoutMethods.indexOf(old)] = method
            json(JsonObject().apply { add("payout_method", method) })
        }
    }
    return state
}

/** The sell action of a ticket group (its tickets' actions) while any of its tickets is on no open listing. */
fun GalroTroApiServer.sellActions(groupId: String): JsonArray = JsonArray().apply {
    val group = ticketGroup(groupId)?.second ?: return@apply
    if (availableTickets(sales, group).isNotEmpty()) add(JsonObject().apply { addProperty("type", "sell"); addProperty("text", "Sell") })
}

/** The marketplaces that a ticket group of [eventId] can be listed on (EventTicketGroup's user_marketplaces). */
fun GalroTroApiServer.userMarketplaces(eventId: String): JsonArray = JsonArray().apply { sales.marketplaces(eventId).forEach { add(it) } }

/** The event's open listings as its tickets show them (EventTicketListings), with their edit and delist actions. */
fun GalroTroApiServer.eventListings(eventId: String): JsonObject? {
    val open = sales.openListings().filter { it.get("event_id").asString == eventId }
    if (open.isEmpty()) return null
    return JsonObject().apply {
        addProperty("header", "Your listings")
        add("data", JsonArray().apply {
            open.forEach { listing ->
                val id = listing.get("id").asString
                val price = listing.get("price_per_ticket").asBigDecimal
                val quantity = listing.get("quantity").asInt
                add(JsonObject().apply {
                    addProperty("listing_id", id)
                    addProperty("header", "Listed for \$${price.setScale(2)} each")
                    addProperty("description", "$quantity ${if (quantity == 1) "ticket" else "tickets"}")
                    addProperty("ticket_group_id", listing.get("ticket_group_id").asString)
                    ticketGroup(listing.get("ticket_group_id").asString)?.second?.let { group ->
                        add("ticket_meta", JsonArray().apply {
                            add(JsonObject().apply { addProperty("type", "section"); addProperty("label", "Sec"); add("value", group.get("section")) })
                            add(JsonObject().apply { addProperty("type", "row"); addProperty("label", "Row"); add("value", group.get("row")) })
                        })
                    }
                    addProperty("quantity", quantity)
                    add("price_per_ticket", JsonObject().apply { addProperty("value", price); addProperty("currency_code", "USD") })
                    add("total", JsonObject().apply { addProperty("value", price.multiply(BigDecimal(quantity))); addProperty("currency_code", "USD") })
                    listing.get("split_type")?.takeIf { !it.isJsonNull }?.let { add("split_option", listedSplit(it.asString)) }
                    add("current_user_marketplaces", JsonArray().apply {
                        listing.getAsJsonArray("user_marketplace_ids").forEach { add(sales.marketplace(it.asString)) }
                    })
                    add("actions", JsonArray().apply {
                        add(JsonObject().apply { addProperty("type", "edit"); addProperty("text", "Edit") })
                        add(JsonObject().apply {
                            addProperty("type", "delist"); addProperty("text", "Delist")
                            add("meta", JsonObject().apply { addProperty("path", "marketplace_listings/$id/close") })
                        })
                    })
                })
            }
        })
    }
}

private fun GalroTroApiServer.ticketGroup(id: String): Pair<JsonObject, JsonObject>? =
    events.map { it.asJsonObject }.firstNotNullOfOrNull { event ->
        event.getAsJsonArray("ticket_groups").map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }?.let { event to it }
    }

/** The group's tickets that no open listing or pending transfer holds. */
private fun GalroTroApiServer.availableTickets(state: SaleState, group: JsonObject): List<String> {
    val held = state.openListings().flatMap { listing -> listing.getAsJsonArray("ticket_ids").map { it.asString } }
    return group.getAsJsonArray("tickets").map { it.asJsonObject.get("id").asString }.filter { it !in held && transferOf(transfers, it) == null }
}

private fun prelistInfo(
    state: SaleState,
    eventId: String,
    available: List<String>,
    quantity: Int,
    price: BigDecimal,
    recommended: BigDecimal,
    payout: JsonObject?,
) = JsonObject().apply {
    addProperty("min_quantity", 1)
    addProperty("max_quantity", available.size)
    addProperty("default_quantity", available.size)
    addProperty("header_text", "You set the price")
    addProperty("detail_text", "Buyers pay your listing price. A ${state.feeRate.movePointRight(2).stripTrailingZeros().toPlainString()}% seller fee comes out of each ticket's payout.")
    add("price_recommendation", JsonObject().apply { addProperty("status", "available"); addProperty("price", recommended) })
    addProperty("price_per_ticket_mode", "shown_price")
    add("line_items", JsonArray().apply {
        if (price.signum() > 0) {
            val sale = SalePrice(price, state.feeRate)
            add(lineItem("item", "Listing price per ticket", sale.price))
            add(lineItem("fees", "Seller fee per ticket", sale.fee.negate()))
            add(lineItem("item", "Your payout per ticket", sale.payout))
            add(lineItem("total", "Total payout for $quantity", sale.totalPayout(quantity)))
        }
    })
    add("split_options", JsonArray().apply {
        if (quantity > 1) {
            add(splitOption("any", "Any quantity", "Buyers may buy any number of these tickets.", true))
            add(splitOption("all", "All together", "Buyers must buy all $quantity tickets.", false))
        }
    })
    add("seat_selection", JsonObject().apply {
        addProperty("selection_enabled", quantity in 1 until available.size)
        add("available_selections", JsonArray().apply {
            if (quantity >= 1) available.windowed(quantity).forEach { seats -> add(JsonArray().apply { seats.forEach { add(it) } }) }
        })
    })
    addProperty("recoupment_required", state.recoupmentRequired(eventId))
    addProperty("verified_phone_required", state.verifiedPhoneRequired(eventId))
    add("payout_method_status", JsonObject().apply {
        when {
            payout == null -> { addProperty("status", "no_payout"); addProperty("message", "Add a payout method to get paid.") }
            payout.get("status").asString != "active" -> {
                addProperty("status", "needs_update"); addProperty("message", "Your payout method is suspended. Update it to sell.")
            }
            else -> { addProperty("status", "ok"); addProperty("message", "") }
        }
        addProperty("display_name", payout?.get("display_name")?.asString)
    })
    addProperty("payout_method_id", payout?.get("id")?.asString)
    add("payout_methods", JsonArray().apply { state.payoutMethods.forEach { add(it) } })
    add("eligible_payout_methods", state.eligiblePayoutMethods(eventId))
}

private fun lineItem(role: String, label: String, amount: BigDecimal) = JsonObject().apply {
    addProperty("role", role)
    addProperty("label", label)
    addProperty("unit_price", amount)
}

private fun splitOption(type: String, label: String, description: String, default: Boolean) = JsonObject().apply {
    addProperty("type", type)
    addProperty("label", label)
    addProperty("description", description)
    addProperty("short_description", label)
    addProperty("default", default)
}

private fun listedSplit(type: String) = splitOption(type, if (type == "all") "All together" else "Any quantity", "", true)

/** The listing as the API shows it (MarketplaceListing), with its event and its ticket group's listed tickets. */
internal fun GalroTroApiServer.listingJson(listing: JsonObject) = JsonObject().apply {
    listOf("id", "status", "quantity", "price_per_ticket", "price_per_ticket_mode", "created_at", "closed_at", "user_marketplace_ids")
        .forEach { name -> listing.get(name)?.let { add(name, it) } }
    add("pricing_strategy", pricingStrategy(listing))
    listing.get("split_type")?.takeIf { !it.isJsonNull }?.let { add("split_option", listedSplit(it.asString)) }
    val (event, group) = ticketGroup(listing.get("ticket_group_id").asString)!!
    add("event", eventJson(event))
    add("ticket_group", historyGroupJson(group, listing.getAsJsonArray("ticket_ids").map { it.asString }, "available").apply { add("event", eventJson(event)) })
}

private fun pricingStrategy(listing: JsonObject) = JsonObject().apply {
    addProperty("type", "static")
    add("price_per_ticket", listing.get("price_per_ticket"))
    add("price_per_ticket_mode", listing.get("price_per_ticket_mode"))
}

private val birthDates = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC"); isLenient = false }

/** The API's answer to a payout method it refuses, or null when the request is complete and valid. */
private fun GalroTroApiServer.invalidPayout(request: JsonObject): MockResponse? {
    fun text(name: String): String? = request.get(name)?.takeIf { !it.isJsonNull }?.let { value ->
        if (value.isJsonObject) value.asJsonObject.get("value")?.asString else value.asString
    }
    listOf("first_name" to "first name", "last_name" to "last name", "email" to "email", "address1" to "address", "city" to "city",
        "state" to "state", "zip" to "ZIP code").forEach { (name, label) ->
        if (text(name).isNullOrBlank()) return payoutError("identity", name, "Enter your $label.")
    }
    val born = text("date_of_birth")?.let { runCatching { synchronized(birthDates) { birthDates.parse(it) } }.getOrNull() }
        ?: return payoutError("identity", "date_of_birth", "Enter your date of birth.")
    val adult = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { add(Calendar.YEAR, -18) }.time
    if (born.after(adult)) return payoutError("identity", "date_of_birth", "You must be 18 or older to get paid.")
    if (text("funding_type") == "bank") {
        val routing = text("bank_routing_number").orEmpty()
        if (!validRoutingNumber(routing)) return payoutError("bank", "bank_routing_number", "Enter a valid 9-digit routing number.")
        if (!Regex("\\d{4,17}").matches(text("bank_account_number").orEmpty())) {
            return payoutError("bank", "bank_account_number", "Enter a valid account number.")
        }
        if (text("token").isNullOrBlank()) return payoutError("bank", "bank_account_number", "The bank account was not stored in the payment vault.")
    } else if (text("funding_type") !in listOf("venmo", "email", "phone")) {
        return payoutError("funding", "funding_type", "Choose how you get paid.")
    } else if (text("funding_type") == "phone" && text("phone").isNullOrBlank()) {
        return payoutError("venmo", "phone", "Enter your phone number.")
    }
    return null
}

/** A routing number is 9 digits whose weighted sum (3, 7, 1, repeated) is a multiple of 10. */
internal fun validRoutingNumber(routing: String): Boolean {
    if (!Regex("\\d{9}").matches(routing)) return false
    val weights = intArrayOf(3, 7, 1)
    return routing.mapIndexed { index, digit -> (digit - '0') * weights[index % 3] }.sum() % 10 == 0
}

private fun payoutMethodJson(id: String, request: JsonObject) = JsonObject().apply {
    fun copy(name: String) = request.get(name)?.let { add(name, it) }
    val type = request.get("funding_type").asString
    addProperty("id", id)
    addProperty("status", "active")
    add("funding", JsonObject().apply { addProperty("type", type) })
    val account = request.get("bank_account_number")?.takeIf { it.isJsonObject }?.asJsonObject?.get("value")?.asString
    addProperty("display_name", if (type == "bank") "Bank account" else "Venmo")
    addProperty("description", account?.let { "Checking ••${it.takeLast(4)}" } ?: request.get(if (type == "phone") "phone" else "email")?.asString)
    listOf("first_name", "last_name", "email", "phone", "date_of_birth").forEach(::copy)
    add("address", JsonObject().apply {
        listOf("address1", "address2", "city", "state", "zip", "country").forEach { name -> request.get(name)?.let { add(name, it) } }
    })
}

private fun GalroTroApiServer.listingError(code: Int, parameter: String, message: String): MockResponse =
    apiErrors(422, JsonObject().apply {
        addProperty("code", code)
        addProperty("parameter", parameter)
        addProperty("message", message)
    })

private fun GalroTroApiServer.payoutError(category: String, parameter: String, message: String): MockResponse =
    apiErrors(422, JsonObject().apply {
        addProperty("code", 422)
        addProperty("category", category)
        addProperty("parameter", parameter)
        addProperty("message", message)
    })

private fun GalroTroApiServer.apiErrors(status: Int, vararg errors: JsonElement) = json(JsonObject().apply {
    add("meta", JsonObject().apply { addProperty("status", status); addProperty("message", errors.first().asJsonObject.get("message").asString) })
    add("errors", JsonArray().apply { errors.forEach { add(it) } })
}, status)
