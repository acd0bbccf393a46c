/*
 * Turns a My Tickets buzzfeed output into a flat list of Epoxy models by handing a listener to the
 * generic BuzzfeedEpoxyTransformer and calling its buildModels. The transformer calls back into
 * startVerticalList, addModel and endVerticalList: the first can add a header, the second maps
 * each content item to one view model or to nothing, and the last appends a footer for the list.
 * The footer's state comes from the stream state and from whether the list is last in its parent.
 * That state is computed with ListSectionUtils and pushed into the shared footerHelper before the
 * footer model is built. Footer actions, load-more triggers and every view callback go back to the
 * outer Listener, with list ids used for paging.
 */
package com.galrotro.android.dayofevent.mytickets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.ui.BuzzfeedEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentDefault
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentNotice
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedStyleType
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedBannerViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalViewModel_
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAcknowledgementsEpoxyController
import com.galrotro.android.dayofevent.ui.view.isCustomTicket
import com.galrotro.android.ui.list.ListSectionFooterHelper
import com.galrotro.android.ui.list.ListSectionFooterView
import com.galrotro.android.ui.list.ListSectionState
import com.galrotro.android.ui.list.ListSectionUtils
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

/**
 * Holds one caller-supplied Listener for the lifetime of the instance. Every model built by
 * convert, and both footer callback objects, route their events to this Listener.
 */
class MyTicketsEpoxyTransformer(
    context: Context,
    private val listener: Listener,
) {
    /**
     * Callbacks for the views and footers built here. The three onClick overloads are told apart
     * by the type of view that was clicked, so a view has to be passed with its own concrete type
     * to reach the right handler.
     */
    interface Listener {
        fun onClick(view: MyTicketsBuzzfeedCardView)
        /**
         * isCustomTicket carries the flag of the clicked pointer, so a handler does not have to
         * read it back from the view's data.
         */
        fun onClick(view: MyTicketsBuzzfeedEventTicketsPointerCompactView, isCustomTicket: Boolean)
        fun onClick(view: MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView, isCustomTicket: Boolean)
        fun onPromptDismiss(data: MyTicketsBuzzfeedContentPrompt)
        fun onPromptAccept(data: MyTicketsBuzzfeedContentPrompt)
        fun onIngestionDismiss(view: MyTicketsBuzzfeedIngestionView)
        fun onTransferVerify(view: MyTicketsBuzzfeedTransferIncomingNormalView)
        fun onTransferAccept(view: MyTicketsBuzzfeedTransferIncomingNormalView)
        fun onTransferDecline(view: MyTicketsBuzzfeedTransferIncomingNormalView)
        /**
         * Reached through the acknowledgements listener attached to each incoming-transfer model,
         * which adds the transfer content to the acknowledgement and the new checkbox value.
         */
        fun onAcknowledgementChanged(
            transfer: MyTicketsBuzzfeedContentTransferIncoming,
            acknowledgement: Acknowledgement.Explicit,
            newValue: Boolean
        )

        fun onLinkClicked(url: String)

        /**
         * loadMore is called by the footer helper's automatic load-more action; loadMoreManually
         * is called by the error retry action and by the footer's first button. Both receive the
         * list id.
         */
        fun loadMore(id: String)
        fun loadMoreManually(id: String)
    }

    /**
     * Builds a new generic transformer on every call, so pendingAccepts, pendingDeclines, the
     * acknowledgement states and the error flag are captured fresh each time. Transfer rows are
     * matched against these by transferId, while exclusion is checked by content id against the
     * set the generic transformer passes to addModel.
     */
    fun convert(
        output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
        pendingAccepts: List<String>,
        pendingDeclines: List<String>,
        transferAcknowledgementStates: Map<String, Map<String, Boolean>>,
        showAcknowledgementErrors: Boolean,
        excludedContentIds: Set<String>,
    ): List<EpoxyModel<*>> {
        return BuzzfeedEpoxyTransformer<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>(
            listener = object : BuzzfeedEpoxyTransformer.Listener<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
                override fun startVerticalList(
                    models: MutableList<EpoxyModel<*>>,
                    rootResponseContent: BuzzfeedContentList<*, *>,
                    output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
                ): Boolean {
                    // This smart-cast throws ClassCastException for any other list type, so every
                    // vertical root reaching this transformer must be a
                    // MyTicketsBuzzfeedContentList.
                    rootResponseContent as MyTicketsBuzzfeedContentList

                    // Add a header item if the response has one set
                    rootResponseContent.data.displayInfo?.header?.let {
                        // A null or blank header such as "  " adds no header row.
                        if (it.isNotBlank()) {
                            // Adding the class-name suffix to the id keeps the header distinct
                            // from the row and footer models that are also keyed on the same
                            // content id.
                            models.add(
                                MyTicketsBuzzfeedListVerticalHeaderViewModel_()
                                    .data(rootResponseContent)
                                    .id(rootResponseContent.id, "MyTicketsBuzzfeedListVerticalHeaderViewModel_")
                                    .onBind { _, v, _ ->
                                        v.layoutParams = StaggeredGridLayoutManager.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        ).apply {
                                            // Makes the header span every column of the staggered
                                            // grid instead of occupying a single cell.
                                            isFullSpan = true
                                        }
                                    }
                            )
                        }
                    }

                    return false
                }

                // Flattens the content of every top-level response in the inner output into one
                // list. That list is the footer's result set, so the footer sees all loaded items
                // and not just one page.
                override fun endVerticalList(
                    models: MutableList<EpoxyModel<*>>,
                    buzzfeedContentList: BuzzfeedContentList<*, *>,
                    innerOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
                ) {
                    buildMetadataModelForVerticalList(
                        content = buzzfeedContentList as MyTicketsBuzzfeedContentList,
                        innerContent = innerOutput.topLevelResponses.flatMap { it.data.data.content },
                        state = innerOutput.state
                    )?.let {
                        models.add(it)
                    }
                }

                // Adds at most one model per content item; a null from getModel means the item
                // renders nothing.
                override fun addModel(
                    rootOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
                    excludedContentIds: Set<String>,
                    models: MutableList<EpoxyModel<*>>,
                    innerOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?,
                    content: BuzzfeedContent<*, *>
                ) {
                    getModel(
                        rootOutput = rootOutput,
                        excludedContentIds = excludedContentIds,
                        models = models,
                        innerOutput = innerOutput,
                        content = content
                    )?.run {
                        models.add(this)
                    }
                }

                // Returns null for anything that is not My Tickets content, for an excluded id,
                // for container and default content, and for cards whose style is not season
                // ticketholder.
                private fun getModel(
                    rootOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
                    excludedContentIds: Set<String>,
                    models: MutableList<EpoxyModel<*>>,
                    innerOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?,
                    content: BuzzfeedContent<*, *>
                ): EpoxyModel<out View>? {
                    return when {
                        content !is MyTicketsBuzzfeedContent -> {
                            null // ignore other types of content
                        }
                        // skip content that has been excluded by id
                        content.id in excludedContentIds -> {
                            null
                        }
                        else -> {
                            // Any branch that returns null here leaves the item with no row.
                            when (content) {
                                is MyTicketsBuzzfeedContentList,
                                is MyTicketsBuzzfeedContentDefault -> {
                                    // Lists and default content produce no row of their own here.
                                    null
                                }

                                is MyTicketsBuzzfeedContentIngestion -> {
                                    MyTicketsBuzzfeedIngestionViewModel_()
                                        .listener(listener)
                                        .data(content)
                                        .id(content.id)
                                }

                                is MyTicketsCard -> {
                                    // This when is an expression over the enum, so it must be
                                    // exhaustive, and adding a style type stops compilation until
                                    // it is handled here. Only SEASON_TICKETHOLDER renders a card.
                                    when (content.styleType) {
                                        MyTicketsBuzzfeedStyleType.SEASON_TICKETHOLDER -> {
                                            MyTicketsBuzzfeedCardViewModel_()
                                                .listener(listener)
                                                .id(content.id)
                                                .data(content)
                                        }

                                        MyTicketsBuzzfeedStyleType.LIST_VERTICAL,
                                        MyTicketsBuzzfeedStyleType.UNKNOWN,
                                        MyTicketsBuzzfeedStyleType.COMPACT,
                                        MyTicketsBuzzfeedStyleType.FEATURED,
                                            -> null
                                    }
                                }

                                is MyTicketsBuzzfeedContentTransferIncoming -> {
                                    // The acknowledgement map is looked up by transferId and falls
                                    // back to an empty map when no state is recorded. The row
                                    // state comes from the pending lists: a transferId that is in
                                    // both lists gets PENDING_ACCEPT, because that list is checked
                                    // first.
                                    MyTicketsBuzzfeedTransferIncomingNormalViewModel_()
                                        .listener(listener)
                                        .acknowledgementsListener(
                                            object : TransferAcceptAcknowledgementsEpoxyController.Listener {
                                                override fun launchLink(url: String) {
                                                    listener.onLinkClicked(url)
                                                }

                                                // Captures this transfer's content, so the outer
                                                // Listener learns which transfer the acknowledgement
                                                // belongs to.
                                                override fun onAcknowledgementChange(acknowledgement: Acknowledgement.Explicit, newValue: Boolean) {
                                                    listener.onAcknowledgementChanged(
                                                        transfer = content,
                                                        acknowledgement = acknowledgement,
                                                        newValue = newValue
                                                    )
                                                }
                                            }
                                        )
                                        .acknowledgementStates(
                                            transferAcknowledgementStates[content.data.transferId] ?: emptyMap()
                                        )
                                        .showAcknowledgementErrors(showAcknowledgementErrors)
                                        .data(content)
                                        .id(content.id)
                                        .state(
                                            when (content.data.transferId) {
                                                in pendingAccepts -> MyTicketsBuzzfeedTransferIncomingNormalView.State.PENDING_ACCEPT
                                                in pendingDeclines -> MyTicketsBuzzfeedTransferIncomingNormalView.State.PENDING_DECLINE
                                                else -> MyTicketsBuzzfeedTransferIncomingNormalView.State.NONE
                                            }
                                        )
                                }

                                is MyTicketsBuzzfeedContentNotice -> {
                                    // The banner gets only the notice's data and no listener, so
                                    // notices send no callbacks.
                                    MyTicketsBuzzfeedBannerViewModel_()
                                        .data(content.data)
                                        .id(content.id)
                                }

                                is MyTicketsBuzzfeedContentPrompt -> {
                                    // The prompt model gets the Listener, which lets
                                    // onPromptDismiss and onPromptAccept receive this prompt's
                                    // content.
                                    MyTicketsBuzzfeedPromptNormalViewModel_()
                                        .listener(listener)
                                        .data(content)
                                        .id(content.id)
                                }

                                is MyTicketsBuzzfeedContentEventTicketsPointer -> {
                                    // Shared by the COMPACT branch and the fallback branch, so
                                    // both always build an identical compact model.
                                    fun buildCompact(): EpoxyModel<out View> {
                                        return MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_()
                                            .listener(listener)
                                            .data(content)
                                            .id(content.id)
                                    }

                                    when (content.styleType) {
                                        MyTicketsBuzzfeedStyleType.FEATURED -> {
                                            // A featured pointer uses the custom-tickets featured
                                            // variant when its content is a custom ticket, and the
                                            // standard featured model otherwise.
                                            if (content.isCustomTicket) {
                                                MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_()
                                                    .listener(listener)
                                                    .data(content)
                                                    .id(content.id)
                                            } else {
                                                MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_()
                                                    .listener(listener)
                                                    .data(content)
                                                    .id(content.id)
                                            }
                                        }

                                        MyTicketsBuzzfeedStyleType.COMPACT -> {
                                            buildCompact()
                                        }

                                        else -> {
                                            // Covers SEASON_TICKETHOLDER, LIST_VERTICAL and
                                            // UNKNOWN, so every pointer style other than FEATURED
                                            // renders compact.
                                            buildCompact()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        ).buildModels(output, excludedContentIds)
    }

    /**
     * Connects the footer helper's actions to the Listener. A result with a null id triggers
     * nothing.
     */
    private val listSectionDelegate: ListSectionFooterHelper.Delegate = object : ListSectionFooterHelper.Delegate {
        override fun runErrorActionOne(result: ListSectionUtils.ListSectionResult) {
            result.id?.let { listener.loadMoreManually(it) }
        }

        // The second error action has no behavior on this screen.
        override fun runErrorActionTwo(result: ListSectionUtils.ListSectionResult) {}

        override fun runLoadMoreAction(result: ListSectionUtils.ListSectionResult) {
            result.id?.let { listener.loadMore(it) }
        }

        override fun getErrorMessageFor(result: ListSectionUtils.ListSectionResult): String? {
            return null // we don't have custom messaging on my tickets list
        }
    }

    /**
     * Kotlin initializes properties in declaration order, so this must stay below
     * listSectionDelegate; moving it above would hand the helper a delegate that is still null.
     */
    private val footerHelper = ListSectionFooterHelper(
        context = context,
        delegate = listSectionDelegate
    )

    /**
     * At the top level of a vertical response, add a full-span footer for the current list
     */
    private fun buildMetadataModelForVerticalList(
        content: MyTicketsBuzzfeedContentList,
        innerContent: List<MyTicketsBuzzfeedContent>,
        state: MyTicketsBuzzfeedState
    ): EpoxyModel<*>? {
        // Builds a wrap-height footer at position 0. If the helper returns null, the list ends
        // without a footer.
        return buildMetadataModelForList(
            content = content,
            innerContent = innerContent,
            state = state
        ) { position, listener ->
            footerHelper
                .buildWrapHeightFooter(position, listener)
                ?.onBind { _, v, _ ->
                    v.layoutParams = StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Makes the footer span every column of the staggered grid, like the
                        // header.
                        isFullSpan = true
                    }
                }
        }
    }

    /**
     * Computes the section state for this list and builds its footer model
     */
    private fun buildMetadataModelForList(
        content: MyTicketsBuzzfeedContentList,
        innerContent: List<MyTicketsBuzzfeedContent>,
        state: MyTicketsBuzzfeedState,
        modelFunction: (Int, ListSectionFooterView.Listener) -> EpoxyModel<*>?,
    ): EpoxyModel<*>? {
        // Holds a single metadata entry, so the calculated section results describe only this
        // list, and the helper's position 0 refers to it.
        val listState = listOf(
            ListSectionUtils.ListSectionMetadata(
                id = content.id,
                listState = getListState(state, content),
                result = innerContent
            )
        )

        // generate the states for this list
        val sectionResults = ListSectionUtils.calculateHeaderFooterState(listState)

        // push states into the footer helper
        footerHelper.setSectionResults(sectionResults)

        // Must run after setSectionResults, because the helper builds the footer from the results
        // stored there. The ("footer", content.id) id keeps footers of different lists distinct.
        return modelFunction(0, listSectionFooterViewListener)
            ?.id("footer", content.id)
    }

    /**
     * Maps the stream state and the list's position in its parent to a list section state
     */
    private fun getListState(
        state: MyTicketsBuzzfeedState,
        content: MyTicketsBuzzfeedContentList
    ): ListSectionState {
        // For example, None on a list that is not last gives LoadMore, while Complete on the last
        // list gives Complete. NoMoreNext always gives Complete, whatever the list's position, and
        // both error states give Error.
        return when (state) {
            is MyTicketsBuzzfeedState.None -> {
                if (content.isLastInParent) {
                    ListSectionState.None(id = content.id)
                } else {
                    ListSectionState.LoadMore(id = content.id)
                }
            }

            is MyTicketsBuzzfeedState.Loading -> {
                ListSectionState.Loading(id = content.id)
            }

            is MyTicketsBuzzfeedState.Complete -> {
                if (content.isLastInParent) {
                    ListSectionState.Complete(id = content.id)
                } else {
                    ListSectionState.LoadMore(id = content.id)
                }
            }

            is MyTicketsBuzzfeedState.ErrorLoadingMore,
            is MyTicketsBuzzfeedState.ErrorReloading,
                -> {
                ListSectionState.Error(id = content.id)
            }

            is MyTicketsBuzzfeedState.NoMoreNext -> {
                ListSectionState.Complete(id = content.id)
            }
        }
    }

    /**
     * Handles button presses on the rendered footer view, while listSectionDelegate handles
     * actions the helper triggers. Both map action one to loadMoreManually with the state's id.
     * This property is declared after footerHelper but is only read inside method calls, so it is
     * initialized by the time those calls run.
     */
    private val listSectionFooterViewListener = object : ListSectionFooterView.Listener {
        override fun onClickActionOne(state: ListSectionFooterView.State) {
            state.id?.let { listener.loadMoreManually(it) }
        }

        // The footer's second button does nothing on this screen.
        override fun onClickActionTwo(state: ListSectionFooterView.State) {}
    }
}
