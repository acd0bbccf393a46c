// The local notifications that an event's tickets carry (part of GalroTroApiServer's event tickets), from the
// data file's per-event `notifications`. Their conditions are given there relative to the event: an exact time
// (`minutes_before_start` or `minutes_after_start`), a time window (`minutes_before_start` to
// `minutes_after_start`) or the venue's geofence (`radius` around the venue's coordinates); the times are worked out
// from the event's start.
package com.galrotro.apistub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private val utc = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

private fun iso(time: LocalDateTime) = utc.format(time) + "Z"

/** The notifications of [event], as the event's tickets send them. */
fun eventNotifications(event: JsonObject) = JsonArray().apply {
    val start = LocalDateTime.parse(event.get("start_utc").asString)
    val before = { condition: JsonObject -> start.minusMinutes(condition.get("minutes_before_start")?.asLong ?: 0) }
    val after = { condition: JsonObject -> start.plusMinutes(condition.get("minutes_after_start")?.asLong ?: 0) }
    event.getAsJsonArray("notifications")?.map { it.asJsonObject }?.forEach { notification ->
        val conditions = notification.getAsJsonArray("conditions").map { it.asJsonObject }
        add(JsonObject().apply {
            add("id", notification.get("id"))
            add("type", notification.get("type"))
            add("conditions", JsonArray().apply {
                conditions.forEach { condition ->
                    add(JsonObject().apply {
                        val type = condition.get("type").asString
                        addProperty("type", type)
                        when (type) {
                            "exact_time" -> addProperty("time_utc", iso(if (condition.has("minutes_after_start")) after(condition) else before(condition)))
                            "time_window" -> {
                                addProperty("start_utc", iso(before(condition)))
                                addProperty("end_utc", iso(after(condition)))
                            }
                            "geofence" -> {
                                val venue = event.getAsJsonObject("venue")
                                add("radius", condition.get("radius"))
                                add("coordinates", JsonObject().apply { add("lat", venue.get("lat")); add("lon", venue.get("lon")) })
                            }
                        }
                    })
                }
            })
            add("content", JsonObject().apply {
                add("text", notification.get("text"))
                add("link", notification.get("link"))
            })
            addProperty("expire", utc.format(start.plusDays(1)))
            add("meta", JsonObject().apply {
                add("channel_id", notification.get("channel_id"))
                add("channel_name", notification.get("channel_name"))
            })
        })
    }
}
