/*
 * Reports the user accepting or dismissing a prompt, given the whole prompt item.
 */
package com.galrotro.android.dayofevent.mytickets.prompts

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt

interface MyTicketsPromptControllerAnalytics {
    fun promptAccept(data: MyTicketsBuzzfeedContentPrompt)

    fun promptDismiss(data: MyTicketsBuzzfeedContentPrompt)
}
