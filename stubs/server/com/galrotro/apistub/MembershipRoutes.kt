// Stand-in endpoints of the ticketing API for the user's membership cards (part of GalroTroApiServer). Each card of
// the data file's `membership_cards` (a season ticket card) shows in My Tickets as a card item whose route action
// points at membership_cards/{id}, and that endpoint answers with the card's details: its art and colours, the member
// (the signed-in user), the member id and barcode, and the notes that the card lists under it.
package com.galrotro.apistub

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** Registers the endpoints of this file. */
fun GalroTroApiServer.membershipRoutes() {
    route("GET", "/2/membership_cards/([^/]+)") { call ->
        membershipCard(call.params[0])?.let { json(membershipCardDetails(it)) } ?: error(404, "No membership card ${call.params[0]}")
    }
}

fun GalroTroApiServer.membershipCards(): List<JsonObject> = data.getAsJsonArray("membership_cards")?.map { it.asJsonObject }.orEmpty()

fun GalroTroApiServer.membershipCard(id: String): JsonObject? = membershipCards().firstOrNull { it.get("id").asString == id }

/** My Tickets' items for the user's membership cards: season ticket cards that open the card's details. */
fun GalroTroApiServer.membershipCardItems() = JsonArray().apply {
    membershipCards().forEach { card ->
        val id = card.get("id").asString
        add(JsonObject().apply {
            addProperty("id", "membership_card_$id")
            addProperty("type", "card")
            addProperty("data_type", "card")
            addProperty("style_type", "season_ticketholder")
            add("meta", JsonObject().apply { addProperty("cache", false); add("experiments", JsonArray()) })
            add("data", JsonObject().apply {
                add("logo_url", card.get("logo_url"))
                add("background_image_url", card.get("background_image_url"))
                add("background_color", card.get("background_color"))
                add("tint_color", card.get("tint_color"))
                add("title", labeledValue(card, card.get("season").asString, card.get("title").asString))
                add("subtitle", labeledValue(card, "Member", memberName()))
                add("meta", JsonObject().apply { add("domain_slug", card.get("domain_slug")) })
                add("action", JsonObject().apply {
                    addProperty("type", "route")
                    addProperty("text", card.get("title").asString)
                    add("meta", JsonObject().apply { addProperty("path", "galrotro://membership_cards/$id") })
                })
                addProperty("description", "${card.get("title").asString}, ${memberName()}")
            })
        })
    }
}

private fun GalroTroApiServer.membershipCardDetails(card: JsonObject) = JsonObject().apply {
    val id = card.get("id").asString
    addProperty("id", id)
    addProperty("data_type", "membership_card")
    addProperty("style_type", "card_with_additional_notes")
    add("meta", JsonObject().apply { addProperty("cache_key", id) })
    add("data", JsonObject().apply {
        listOf("domain_slug", "performer_id", "logo_url", "background_image_url", "background_color", "tint_color", "member_id")
            .forEach { add(it, card.get(it)) }
        add("title", JsonObject().apply {
            add("value", card.get("title"))
            add("value_color", card.get("text_color"))
        })
        add("barcode", JsonObject().apply {
            add("value", card.get("barcode"))
            add("display_value", card.get("barcode"))
        })
        addProperty("member_name", memberName())
        add("additional_notes", card.get("additional_notes") ?: JsonArray())
    })
}

private fun GalroTroApiServer.memberName() = "${user.get("first_name").asString} ${user.get("last_name").asString}"

private fun labeledValue(card: JsonObject, label: String, value: String) = JsonObject().apply {
    addProperty("label", label)
    addProperty("value", value)
    add("label_color", card.get("label_color"))
    add("value_color", card.get("text_color"))
}
