/*
 * Returns a copy of the map data with only lyftData replaced by the held value; a null held value
 * becomes a default LyftData, so the result never carries null.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class UpdateLyftData(
    private val lyftData: EventTicketsViewModel.MapData.LyftData?
) : (EventTicketsViewModel.MapData) -> EventTicketsViewModel.MapData {
    override fun invoke(data: EventTicketsViewModel.MapData): EventTicketsViewModel.MapData {
        return data.copy(lyftData = lyftData ?: EventTicketsViewModel.MapData.LyftData())
    }
}
