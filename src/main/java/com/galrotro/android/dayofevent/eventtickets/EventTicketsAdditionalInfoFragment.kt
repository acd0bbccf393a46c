/*
 * Renders a list of additional ticket information items passed in through the fragment arguments.
 * newInstance packs the items and the display mode into a bundle. Each onStart logs an analytics
 * event, converts the items to Epoxy models off the main thread and hands them to the inherited
 * epoxy controller.
 */
package com.galrotro.android.dayofevent.eventtickets

import androidx.core.os.bundleOf
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.domain.common.model.content.GenericContent
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EventTicketsAdditionalInfoFragment : BaseOrderStatusDetailsDialogFragment() {

    /**
     * Read once, on first access. requireArguments throws if the fragment has no arguments, so the
     * fragment must be built through newInstance.
     */
    private val ticketGroupDisplayType: String? by lazy {
        requireArguments().getString(EXTRA_TICKET_GROUP_DISPLAY_TYPE)
    }

    override fun onStart() {
        super.onStart()
        analytics.onAdditionalNotesShown(eventId, ticketGroupId, ticketGroupDisplayType)

        // This runs on every start, so the event is logged and the models are rebuilt each time.
        // AutoDispose disposes the subscription at the lifecycle event that matches onStart, which
        // is the stop event.
        Observable.fromCallable { getDetailItems() }
            .map { items ->
                val spaceModel = SpaceEpoxyModel_()
                    .height(16.dpToPx(requireContext()))
                    .id("additional_notes_space")
                val epoxyModels = GenericContentEpoxyTransformer.convert(
                    GenericContentContext.AdditionalInfo(),
                    items.asList(),
                    listener = itemsListener,
                )
                // The spacer always comes first, so the controller gets at least one model even
                // when there are no items.
                listOf(spaceModel) + epoxyModels
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(epoxyController::setModels)
    }

    /**
     * Returns an empty array when the arguments are missing or hold no array under the key. Every
     * element is cast to GenericContent.Item.
     */
    private fun getDetailItems(): Array<GenericContent.Item> {
        return arguments?.getParcelableArray(EXTRA_DETAIL_ITEMS)
            ?.map { it as GenericContent.Item }
            ?.toTypedArray() ?: arrayOf()
    }

    companion object {

        private const val EXTRA_DETAIL_ITEMS = "EXTRA_DETAIL_ITEMS"
        private const val EXTRA_TICKET_GROUP_DISPLAY_TYPE = "EXTRA_TICKET_GROUP_DISPLAY_TYPE"

        fun newInstance(
            items: Array<GenericContent.Item>?,
            eventId: String?,
            ticketGroupId: String?,
            ticketGroupDisplayMode: EventTicketGroup.DisplayMode,
        ): EventTicketsAdditionalInfoFragment {
            return EventTicketsAdditionalInfoFragment().apply {
                // The item array and the serialized display mode go in this bundle, and
                // applyArguments combines it with the event and ticket group ids.
                arguments = applyArguments(
                    bundleOf(
                        EXTRA_DETAIL_ITEMS to items,
                        EXTRA_TICKET_GROUP_DISPLAY_TYPE to ticketGroupDisplayMode.serializedName,
                    ),
                    eventId,
                    ticketGroupId,
                    null,
                    null,
                )
            }
        }
    }
}
