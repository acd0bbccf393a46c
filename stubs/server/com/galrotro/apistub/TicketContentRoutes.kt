// Stand-in fields and endpoints of the ticketing API for what an event's tickets show (part of GalroTroApiServer).
// A ticket group of the data file may name its "display_mode" (barcode_square, barcode_rectangle, screenshot, pdf,
// ...), its "notes" (label and text, sent as the group's additional notes) and its "pdf" (a file in the data file's
// files/ folder, sent to the signed-in user at ticket_groups/ID/pdf); a ticket may name its screenshot "image" (a file
// there, served at /files/NAME without sign-in, as an image host would); an event's "calendar" adds the helpful link
// that adds the event to the user's calendar.
package com.galrotro.apistub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/** Registers the endpoints of this file. */
fun GalroTroApiServer.ticketContentRoutes() {
    route("GET", "/files/([^/]+)", signedIn = false) { call ->
        file(call.params[0]) ?: error(404, "No file ${call.params[0]}")
    }
    route("GET", "/2/ticket_groups/([^/]+)/pdf") { call ->
        val group = events.flatMap { it.asJsonObject.getAsJsonArray("ticket_groups").map { group -> group.asJsonObject } }
            .firstOrNull { it.get("id").asString == call.params[0] }
        group?.get("pdf")?.asString?.let { file(it) } ?: error(404, "No PDF of ticket group ${call.params[0]}")
    }
}

/** Adds what [group] shows to its answer [into]: its display mode, its PDF and its notes. */
fun GalroTroApiServer.groupContent(group: JsonObject, into: JsonObject) {
    group.get("display_mode")?.let { into.add("display_mode", it) }
    if (group.has("pdf")) {
        into.add("pdf", JsonObject().apply { addProperty("url", url("/2/ticket_groups/${group.get("id").asString}/pdf")) })
    }
    group.getAsJsonArray("notes")?.let { notes ->
        into.add("additional_notes", JsonArray().apply {
            notes.map { it.asJsonObject }.forEach { note ->
                add(JsonObject().apply {
                    addProperty("type", "label_value_multiline")
                    addProperty("data_type", "string")
                    addProperty("label", note.get("label").asString)
                    addProperty("value", note.get("text").asString)
                    addProperty("raw_value", note.get("text").asString)
                })
            }
        })
    }
}

/** Adds the screenshot of [ticket] to its answer [into]. */
fun GalroTroApiServer.ticketContent(ticket: JsonObject, into: JsonObject) {
    ticket.get("image")?.asString?.let { name -> into.add("image", JsonObject().apply { addProperty("url", url("/files/$name")) }) }
}

/** The helpful link that adds [event] to the calendar, at its venue; null when the data file gives the event none. */
fun GalroTroApiServer.calendarLink(event: JsonObject): JsonObject? = event.getAsJsonObject("calendar")?.let { calendar ->
    JsonObject().apply {
        addProperty("type", "calendar")
        addProperty("text", calendar.get("text").asString)
        add("meta", JsonObject().apply { add("location", venue(event)) })
    }
}

/** A file of the data file's files/ folder, or null when there is none of that name. */
private fun GalroTroApiServer.file(name: String): MockResponse? {
    val file = File(dataDir, "files/$name").takeIf { it.isFile } ?: return null
    val type = when (file.extension) {
        "pdf" -> "application/pdf"
        "png" -> "image/png"
        else -> "application/octet-stream"
    }
    return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(file.readBytes()))
}
