// Stand-in for the ticketing SDK's REST API (the SDK's base URL, version 2) and its sign-in page, on loopback. It
// answers the SDK's Retrofit calls (GalroTroEnterpriseApi) from state kept in memory, loaded from its data file (the
// clients, the user, their events and tickets), so that what a call changes shows in the next answer. Sign-in is a
// stand-in: the authorize page signs the data file's user in at once and sends the browser to the redirect URI with
// a code, which the token endpoint exchanges (checking the PKCE verifier) for a token of that user.
// Later features add their endpoints with route(); see the route groups below.
package com.galrotro.apistub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class GalroTroApiServer(dataFile: File = File("stubs/server/data/galrotro-api.json")) {

    /** One request to the API, with the path's parameters and the user that its token signs in. */
    class Call(val request: RecordedRequest, val url: HttpUrl, val params: List<String>, val userId: Long?) {
        val form: Map<String, String> by lazy {
            request.body.readUtf8().split('&').filter { it.contains('=') }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
        }
    }

    private class Route(val method: String, val path: Regex, val signedIn: Boolean, val answer: (Call) -> MockResponse)

    private class Grant(val clientId: String, val redirectUri: String, val challenge: String, val method: String)

    private val gson = Gson()
    private val server = MockWebServer()
    private val routes = mutableListOf<Route>()
    val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject

    /** The folder of the data file, whose files/ the API's file URLs serve (TicketContentRoutes.kt). */
    val dataDir: File = dataFile.absoluteFile.parentFile

    /** The state that the API's calls read and change. */
    val user: JsonObject = data.getAsJsonObject("user")
    val events: JsonArray = data.getAsJsonArray("events")
    private val grants = mutableMapOf<String, Grant>()
    private val tokens = mutableMapOf<String, Long>()

    /** The transfers, suggestions, support and phone verification state (TransferRoutes.kt). */
    val transfers: TransferState

    /** The user's payment methods and the billing address form (PaymentRoutes.kt). */
    val payments: PaymentState

    /** The user's payout methods and ticket listings (SaleRoutes.kt). */
    val sales: SaleState

    init {
        signInRoutes()
        userRoutes()
        ticketRoutes()
        transfers = transferRoutes()
        payments = paymentRoutes()
        sales = saleRoutes()
        membershipRoutes()
        ticketContentRoutes()
        widgetRoutes()
    }

    /** Starts the server; returns the SDK's base URL on it (version 2 of the API). */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = synchronized(this@GalroTroApiServer) { answer(request) }
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
        return server.url("/2/").toString()
    }

    fun shutdown() = server.shutdown()

    /** The absolute URL of [path] on this server. */
    fun url(path: String): String = server.url(path).toString()

    /**
     * What the browser does with the sign-in page that the SDK opens (its host stands for this server): the page
     * signs the user in and sends the browser on to the redirect URI with a code. Returns that redirect.
     */
    fun signIn(authorizeUrl: String): String {
        val page = authorizeUrl.toHttpUrl()
        val url = server.url(page.encodedPath).newBuilder().encodedQuery(page.encodedQuery).build()
        val client = OkHttpClient.Builder().followRedirects(false).build()
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            return response.header("Location") ?: error("the sign-in page did not redirect: ${response.code}")
        }
    }

    /** Adds an endpoint; [path] is a pattern of the URL's path whose groups are the call's params. */
    fun route(method: String, path: String, signedIn: Boolean = true, answer: (Call) -> MockResponse) {
        routes += Route(method, Regex(path), signedIn, answer)
    }

    fun json(body: JsonElement, code: Int = 200): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    fun error(code: Int, message: String): MockResponse =
        json(JsonObject().apply { add("meta", JsonObject().apply { addProperty("status", code); addProperty("message", message) }) }, code)

    fun event(eventId: String): JsonObject? = events.map { it.asJsonObject }.firstOrNull { it.get("event_id").asString == eventId }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, "no URL")
        val userId = request.getHeader("Authorization")?.removePrefix("token ")?.let { tokens[it] }
        for (route in routes) {
            val match = route.path.matchEntire(url.encodedPath) ?: continue
            if (route.method != request.method) continue
            if (route.signedIn && userId == null) return error(401, "Invalid access token")
            return route.answer(Call(request, url, match.groupValues.drop(1), userId))
        }
        return error(404, "No endpoint for ${request.method} ${url.encodedPath}")
    }

    // Sign-in: the authorize page, and the code's exchange for a token

    private fun signInRoutes() {
        route("GET", "/oauth2", signedIn = false) { call ->
            val clientId = call.url.queryParameter("client_id")
            val redirectUri = call.url.queryParameter("redirect_uri")
            val client = data.getAsJsonArray("clients").map { it.asJsonObject }.firstOrNull {
                it.get("client_id").asString == clientId && it.get("redirect_uri").asString == redirectUri
            }
            val challenge = call.url.queryParameter("code_challenge")
            if (client == null || redirectUri == null || challenge == null || call.url.queryParameter("response_type") != "code") {
                error(400, "Unknown client or redirect URI")
            } else {
                val code = UUID.randomUUID().toString()
                grants[code] = Grant(clientId!!, redirectUri, challenge, call.url.queryParameter("code_challenge_method") ?: "plain")
                MockResponse().setResponseCode(302).setHeader("Location", "$redirectUri?code=$code")
            }
        }
        route("POST", "/2/oauth2/token", signedIn = false) { call ->
            val grant = call.form["code"]?.let { grants.remove(it) }
            val verifier = call.form["code_verifier"].orEmpty()
            if (grant == null || grant.clientId != call.url.queryParameter("client_id") || !grant.verifies(verifier)) {
                error(401, "Invalid authorization code")
            } else {
                val token = UUID.randomUUID().toString()
                val userId = user.get("id").asLong
                tokens[token] = userId
                json(JsonObject().apply {
                    addProperty("user_id", userId)
                    addProperty("access_token", token)
                })
            }
        }
    }

    private fun Grant.verifies(verifier: String): Boolean = when (method) {
        "S256" -> Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))) == challenge
        else -> verifier == challenge
    }

    // The user

    private fun userRoutes() {
        route("GET", "/2/me") { json(user) }
    }

    // Tickets: My Tickets (the feed at the API's root) and an event's tickets

    /** How many events a page of My Tickets holds (null: all on one page); a page names the next in its next_url. */
    var myTicketsPageSize: Int? = null

    private fun ticketRoutes() {
        route("GET", "/2/") { call -> json(myTickets(call.url.queryParameter("page")?.toInt() ?: 1)) }
        route("GET", "/2/events/([^/]+)/tickets") { call ->
            event(call.params[0])?.let { json(eventTickets(it)) } ?: error(404, "No event ${call.params[0]}")
        }
    }

    private fun myTickets(page: Int): JsonObject {
        val content = JsonArray()
        val owned = events.map { it.asJsonObject }.filter { event -> event.getAsJsonArray("ticket_groups").any { it.asJsonObject.getAsJsonArray("tickets").size() > 0 } }
        val size = myTicketsPageSize ?: owned.size.coerceAtLeast(1)
        if (page == 1) content.addAll(membershipCardItems())
        owned.drop((page - 1) * size).take(size)
            .forEach { event ->
                content.add(JsonObject().apply {
                    addProperty("id", "event_tickets_pointer_${event.get("event_id").asString}")
                    addProperty("type", "event_tickets_pointer")
                    addProperty("data_type", "event_tickets_pointer")
                    addProperty("style_type", "compact")
                    add("meta", JsonObject().apply { addProperty("cache", false); add("experiments", JsonArray()) })
                    add("data", JsonObject().apply {
                        addProperty("prefetch", true)
                        addProperty("event_id", event.get("event_id").asString)
                        add("schedule", schedule(event))
                        add("display_info", JsonObject().apply { add("title", title(event)) })
                        add("venue", venue(event))
                    })
                })
            }
        if (owned.size <= page * size) content.addAll(incomingTransferItems())
        return JsonObject().apply {
            add("data", JsonObject().apply {
                addProperty("id", "my_tickets")
                addProperty("type", "list")
                addProperty("data_type", "list")
                addProperty("style_type", "list_vertical")
                add("meta", JsonObject().apply {
                    addProperty("cache", false)
                    add("experiments", JsonArray())
                    addProperty("head_url", "")
                    if (owned.size > page * size) addProperty("next_url", "?page=${page + 1}") else add("next_url", JsonNull.INSTANCE)
                })
                add("data", JsonObject().apply {
                    add("content", content)
                    add("display_info", JsonObject().apply { addProperty("header", "My Tickets") })
                })
            })
            add("meta", JsonObject().apply { addProperty("status", 200) })
        }
    }

    private fun eventTickets(event: JsonObject): JsonObject {
        val eventId = event.get("event_id").asString
        val groups = JsonArray()
        event.getAsJsonArray("ticket_groups").map { it.asJsonObject }.forEach { group ->
            val tickets = JsonArray()
            group.getAsJsonArray("tickets").map { it.asJsonObject }.forEach { ticket ->
                tickets.add(JsonObject().apply {
                    addProperty("id", ticket.get("id").asString)
                    add("barcode", JsonObject().apply {
                        addProperty("value", ticket.get("barcode").asString)
                        addProperty("display_value", ticket.get("barcode").asString)
                    })
                    add("ticket_meta", JsonArray().apply {
                        add(meta("section", "Sec", group.get("section").asString))
                        add(meta("row", "Row", group.get("row").asString))
                        add(meta("seat", "Seat", ticket.get("seat").asString))
                    })
                    ticketContent(ticket, this)
                })
            }
            groups.add(JsonObject().apply {
                addProperty("id", group.get("id").asString)
                addProperty("event_id", eventId)
                addProperty("quantity", tickets.size().toString())
                add("tickets", tickets)
                add("actions", sellActions(group.get("id").asString).apply { addAll(sendActions(group.get("id").asString)) })
                add("user_marketplaces", userMarketplaces(eventId))
                add("ticket_meta", JsonArray().apply {
                    add(meta("section", "Sec", group.get("section").asString))
                    add(meta("row", "Row", group.get("row").asString))
                })
                groupContent(group, this)
            })
        }
        return JsonObject().apply {
            addProperty("id", "event_tickets_$eventId")
            addProperty("event_id", eventId)
            add("meta", JsonObject().apply { addProperty("status", 200); addProperty("cache", false) })
            add("display_info", JsonObject().apply { add("title", title(event)) })
            add("schedule", schedule(event))
            add("ticket_groups", JsonObject().apply {
                add("data", groups)
                addProperty("display_mode", "single")
                addProperty("header", "Your tickets")
            })
            add("venue", venue(event))
            add("notifications", eventNotifications(event))
            add("actions", helpfulLinks(event))
            event.get("order_statuses")?.let { add("order_statuses", it) }
            eventListings(eventId)?.let { add("listings", it) }
            transferInitiationTransfers(eventId)?.let { add("transfer_initiation_transfers", it) }
        }
    }

    /** The screen's helpful links: directions to the event's venue, and the data file's ways to reach support. */
    private fun helpfulLinks(event: JsonObject) = JsonArray().apply {
        add(JsonObject().apply {
            addProperty("type", "directions")
            addProperty("text", "Get directions")
            add("meta", JsonObject().apply { add("location", venue(event)) })
        })
        data.getAsJsonObject("event_support")?.let { support ->
            add(JsonObject().apply {
                addProperty("type", "support")
                addProperty("text", "Get help")
                add("meta", support)
            })
        }
        calendarLink(event)?.let { add(it) }
    }

    private fun title(event: JsonObject) = JsonObject().apply {
        addProperty("primary", event.get("title").asString)
        addProperty("secondary", event.get("subtitle")?.asString)
    }

    private fun schedule(event: JsonObject) = JsonObject().apply {
        addProperty("event_date_tbd", false)
        addProperty("event_time_tbd", false)
        addProperty("event_start_utc", event.get("start_utc").asString)
    }

    fun venue(event: JsonObject): JsonObject {
        val venue = event.getAsJsonObject("venue")
        return JsonObject().apply {
            addProperty("name", venue.get("name").asString)
            add("address_lines", venue.get("address_lines"))
            add("coordinates", JsonObject().apply { addProperty("lat", venue.get("lat").asDouble); addProperty("lon", venue.get("lon").asDouble) })
        }
    }

    private fun meta(type: String, label: String, value: String) = JsonObject().apply {
        addProperty("type", type)
        addProperty("label", label)
        addProperty("value", value)
    }
}
