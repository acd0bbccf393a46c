// Stand-in endpoint of the ticketing API for an event's widgets (part of GalroTroApiServer), made from the event in
// the data file: the weather at the game from its "forecast" (the hours around the start: the hour nearest the start
// is the game's, the range of the hours' temperatures its high and low), the directions to its venue with the ride
// of its "ride" (the ride service's client, its header and description, dropping off at the venue), the image card
// of its "image_card" (its image a file of files/, its button opening its link) and the list of its "guide" (each
// row's title, text and link). An event without any of these has no widgets.
package com.galrotro.apistub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.ZoneOffset

/** Registers the endpoints of this file. */
fun GalroTroApiServer.widgetRoutes() {
    route("GET", "/2/events/([^/]+)/widgets") { call ->
        val event = event(call.params[0]) ?: return@route error(404, "No event ${call.params[0]}")
        json(JsonObject().apply {
            add("widgets", JsonArray().apply {
                event.getAsJsonObject("forecast")?.let { add(weather(event, it)) }
                if (event.has("ride")) add(directions(event, event.getAsJsonObject("ride")))
                event.getAsJsonObject("image_card")?.let { add(imageCard(event, it)) }
                event.getAsJsonObject("guide")?.let { add(guide(event, it)) }
            })
            add("meta", JsonObject().apply { addProperty("status", 200); addProperty("cache", false) })
        })
    }
}

private fun widget(type: String, event: JsonObject, body: JsonObject.() -> Unit) = JsonObject().apply {
    addProperty("id", "${type}_${event.get("event_id").asString}")
    addProperty("widget_type", type)
    addProperty("version", "1")
    body()
}

private fun weather(event: JsonObject, forecast: JsonObject) = widget("weather", event) {
    val start = event.get("start_utc").asString
    val hours = forecast.getAsJsonArray("hours").map { it.asJsonObject }
    val game = hours.minByOrNull { hour -> minutesApart(hour.get("time").asString, start) }!!
    val temps = hours.map { it.get("temp").asInt }
    add("data", JsonObject().apply {
        addProperty("temp_unit", forecast.get("temp_unit").asString)
        add("title", JsonObject().apply {
            addProperty("text", "Weather at ${event.getAsJsonObject("venue").get("name").asString}")
            addProperty("datetime_local_postfix", start)
        })
        add("main", JsonObject().apply {
            addProperty("summary", forecast.get("summary").asString)
            add("primary", JsonObject().apply {
                addProperty("date", start)
                addProperty("icon", game.get("icon").asString)
                addProperty("icon_text", game.get("text").asString)
                addProperty("temp_primary", temps.maxOrNull())
                addProperty("temp_secondary", temps.minOrNull())
            })
        })
        add("hourly", JsonObject().apply {
            add("data", JsonArray().apply {
                hours.forEach { hour ->
                    add(JsonObject().apply {
                        addProperty("date", hour.get("time").asString)
                        addProperty("temp", hour.get("temp").asInt)
                        addProperty("icon", hour.get("icon").asString)
                        addProperty("icon_text", hour.get("text").asString)
                    })
                }
            })
        })
    })
}

/** How far apart two of the API's UTC times ("2027-01-16T00:00:00") are, in minutes. */
private fun minutesApart(a: String, b: String): Long {
    fun minutes(time: String) = LocalDateTime.parse(time).toEpochSecond(ZoneOffset.UTC) / 60
    return Math.abs(minutes(a) - minutes(b))
}

private fun GalroTroApiServer.directions(event: JsonObject, ride: JsonObject) = widget("directions", event) {
    val venue = venue(event)
    add("data", JsonObject().apply {
        add("title", JsonObject().apply {
            addProperty("primary", "Directions to ${venue.get("name").asString}")
            addProperty("secondary", venue.getAsJsonArray("address_lines").joinToString(", ") { it.asString })
        })
        add("location", venue)
        add("lyft", JsonObject().apply {
            listOf("client_id", "token", "header", "description", "coupon").forEach { key -> ride.get(key)?.let { add(key, it) } }
            add("location", JsonObject().apply {
                add("name", venue.get("name"))
                add("coordinates", venue.get("coordinates"))
            })
        })
    })
}

private fun GalroTroApiServer.imageCard(event: JsonObject, card: JsonObject) = widget("generic_image_card", event) {
    add("data", JsonObject().apply {
        add("background", JsonObject().apply {
            add("color", card.get("color"))
            addProperty("image", url("/files/${card.get("image").asString}"))
        })
        add("header", card.get("header"))
        add("description", card.get("description"))
        add("buttons", JsonArray().apply {
            card.getAsJsonObject("button")?.let { button -> add(linkItem(button.get("text").asString, button.get("url").asString)) }
        })
    })
}

private fun guide(event: JsonObject, guide: JsonObject) = widget("generic_list", event) {
    add("banner", JsonObject().apply {
        add("value", JsonObject().apply {
            add("primary_title", titles(guide.get("title")))
            add("secondary_title", titles(guide.get("subtitle")))
        })
    })
    add("items", JsonArray().apply {
        guide.getAsJsonArray("items").map { it.asJsonObject }.forEach { item ->
            add(JsonObject().apply {
                addProperty("type", "row")
                add("value", JsonObject().apply {
                    add("primary_title", titles(item.get("title")))
                    add("secondary_title", titles(item.get("text")))
                    add("action", linkItem(item.get("title").asString, item.get("url").asString).get("value"))
                })
            })
        }
    })
}

private fun titles(text: JsonElement) = JsonArray().apply { add(JsonObject().apply { add("text", text) }) }

/** A content item whose action opens [url]. */
private fun linkItem(text: String, url: String) = JsonObject().apply {
    addProperty("type", "button")
    addProperty("data_type", "action")
    addProperty("label", text)
    add("value", JsonObject().apply {
        addProperty("type", "link")
        addProperty("text", text)
        add("meta", JsonObject().apply { addProperty("button_type", "primary"); addProperty("url", url) })
    })
}
