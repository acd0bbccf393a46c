package com.galrotro.domain.common.model.content

import com.galrotro.android.gson.GalroTroGson
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction.Action.Meta
import org.junit.Assert.assertEquals
import org.junit.Test

/** Actions whose meta the API types by its base class or whose tracking item is sealed, as the API sends them. */
class GenericContentActionsFromJsonTest {

    @Test
    fun aTrackedEventAndANotificationsMetaAreReadFromTheirJsonFields() {
        // Read as the base Item type, so each element's own fields pick the subclass, action and
        // meta.
        val items = GalroTroGson.standardGson.fromJson(
            """[
              {"type": "button", "data_type": "action", "label": "Follow", "value": {"type": "track", "text": "Follow",
                "meta": {"button_type": "light", "tracking_item": {"type": "event", "id": 5301, "name": "Monsters vs. Americans"}}}},
              {"type": "button", "data_type": "action", "label": "Alerts", "value": {"type": "enable_notifications", "text": "Turn on alerts",
                "meta": {"button_type": "primary", "url": "yc://feature/GALROTRO"}}}
            ]""",
            Array<GenericContent.Item>::class.java
        ).map { (it as ItemAction).action }

        // A tracking item of type "event" reads as EventTrackingItem, with its id and name.
        assertEquals(
            Meta.TrackingItem.EventTrackingItem(Meta.TrackingItem.ItemType.EVENT, 5301, "Monsters vs. Americans"),
            (items[0] as ItemAction.Action.Track).meta?.item
        )
        // The notifications meta reads as the base ActionMeta. The field absent from its JSON is
        // null.
        assertEquals(Meta.ActionMeta(Meta.ButtonType.PRIMARY, null, "yc://feature/GALROTRO"), (items[1] as ItemAction.Action.EnableNotifications).meta)
    }
}
