package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.api.model.BuzzfeedModel
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Observable

/**
 * Loads one list and owns the controllers of the lists nested in it; calls with another list's id
 * are passed down to the controller of that list.
 */
interface BuzzfeedInternalController<Response : BuzzfeedResponse, Input, State> {
    /**
     * Calls whose listId matches this id act here; other ids go down to nested controllers.
     */
    val id: String

    val model: Observable<BuzzfeedModel<Response, Input, State>>

    fun reload(listId: String)

    fun reload(listId: String, input: Input)

    fun clear(listId: String)

    fun clear(listId: String, input: Input)

    /**
     * overrideError loads even when this list's last load failed.
     */
    fun loadMore(listId: String, overrideError: Boolean = false)

    fun loadMoreVertically(overrideError: Boolean = false)

    fun destroy()
}
