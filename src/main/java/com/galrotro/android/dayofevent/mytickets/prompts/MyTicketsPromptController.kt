/*
 * Tracks which prompts the user has accepted or dismissed so that observers can hide them. Each
 * accept or dismiss adds the prompt id to a set held in a BehaviorRelay, which subscribers read
 * through removedPromptIds(). A reload empties that set. Accept launches the prompt's deep links
 * through the caller's listener, and dismiss reports to the prompt client.
 */
package com.galrotro.android.dayofevent.mytickets.prompts

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient
import com.galrotro.android.dayofevent.mytickets.api.model.Action
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import io.reactivex.Observable
import javax.inject.Inject

class MyTicketsPromptController @Inject constructor(
    val analytics: MyTicketsPromptControllerAnalytics,
    val promptClient: DayOfEventCompatPromptClient
) {
    private val removedPromptIds = BehaviorRelay.createDefault<Set<String>>(emptySet())

    fun removedPromptIds(): Observable<Set<String>> = removedPromptIds

    fun onReload() {
        removedPromptIds.accept(emptySet())
    }

    fun onPromptAccept(
        data: MyTicketsBuzzfeedContentPrompt,
        listener: Listener
    ) {
        // Only actions of type AFFIRMATIVE that have a non-null url are launched, in list order. A
        // null action list launches nothing, but the prompt id is still added to the removed set.
        data.data.actions
            ?.filter { it.type == Action.Type.AFFIRMATIVE }
            ?.mapNotNull { action -> action.url }
            ?.forEach { url ->
                listener.launchDeeplink(url)
            }

        analytics.promptAccept(data = data)
        // Adding an id that is already in the set leaves the set unchanged, but the relay still
        // emits it again.
        removedPromptIds.value?.let { removedPromptIds.accept(it + data.id) }
    }

    fun onPromptDismiss(data: MyTicketsBuzzfeedContentPrompt) {
        promptClient.dismiss(data.id, null)
        analytics.promptDismiss(data = data)
        removedPromptIds.value?.let { removedPromptIds.accept(it + data.id) }
    }

    interface Listener {
        fun launchDeeplink(url: String)
    }
}
