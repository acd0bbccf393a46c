/*
 * Keeps the current section results and turns the result at a position into a footer state and
 * Epoxy model. On a footer click, it finds the result again by the state's id and calls the
 * matching delegate action. setSectionResults must come before building footers; until then,
 * builds return null and clicks are ignored.
 */
package com.galrotro.android.ui.list

import android.content.Context
import com.galrotro.android.ui.R

/**
 * Builds the footer models of paged list sections from their [ListSectionUtils.ListSectionResult]s,
 * and sends footer clicks to a [Delegate].
 */
class ListSectionFooterHelper(
    private val context: Context,
    private val delegate: Delegate,
) {

    interface Delegate {
        fun runErrorActionOne(result: ListSectionUtils.ListSectionResult)

        fun runErrorActionTwo(result: ListSectionUtils.ListSectionResult)

        fun runLoadMoreAction(result: ListSectionUtils.ListSectionResult)

        /**
         * Null shows no message.
         */
        fun getErrorMessageFor(result: ListSectionUtils.ListSectionResult): String?
    }

    private var sectionResults: List<ListSectionUtils.ListSectionResult> = emptyList()

    /**
     * Footer clicks go to the delegate action for the clicked section's footer.
     */
    private val delegateListener = object : ListSectionFooterView.Listener {
        override fun onClickActionOne(state: ListSectionFooterView.State) {
            // A click whose state id matches no stored result, for example after the list was
            // replaced, is ignored.
            val result = resultFor(state) ?: return
            // Action one retries on Error and loads more on LoadMore; a Loading footer has no
            // action.
            when (state) {
                is ListSectionFooterView.State.Error -> delegate.runErrorActionOne(result)
                is ListSectionFooterView.State.LoadMore -> delegate.runLoadMoreAction(result)
                is ListSectionFooterView.State.Loading -> Unit
            }
        }

        override fun onClickActionTwo(state: ListSectionFooterView.State) {
            val result = resultFor(state) ?: return
            // Action two exists only for Error footers; on other states it does nothing.
            if (state is ListSectionFooterView.State.Error) {
                delegate.runErrorActionTwo(result)
            }
        }
    }

    fun setSectionResults(sectionResults: List<ListSectionUtils.ListSectionResult>) {
        this.sectionResults = sectionResults
    }

    /**
     * The footer of the section at [position] as a full-width model, or null when that section
     * shows no footer.
     */
    fun buildWrapHeightFooter(
        position: Int,
        listener: ListSectionFooterView.Listener = delegateListener,
    ): ListSectionFooterViewModel_? {
        // An out-of-range position gives null instead of throwing.
        val result = sectionResults.getOrNull(position) ?: return null
        val state = footerState(result) ?: return null
        return ListSectionFooterViewModel_()
            .state(state)
            .listener(listener)
    }

    /**
     * Each state carries the result id, so resultFor can map a click back to its section.
     */
    private fun footerState(result: ListSectionUtils.ListSectionResult): ListSectionFooterView.State? =
        when (result.footer) {
            ListSectionUtils.Footer.NONE -> null
            ListSectionUtils.Footer.LOADING -> ListSectionFooterView.State.Loading(id = result.id)
            // LoadMore uses the load-more string as its button text, and Error uses the retry
            // string for button one.
            ListSectionUtils.Footer.LOAD_MORE -> ListSectionFooterView.State.LoadMore(
                id = result.id,
                buttonText = context.getString(R.string.sg_load_more),
            )
            ListSectionUtils.Footer.ERROR -> ListSectionFooterView.State.Error(
                id = result.id,
                message = delegate.getErrorMessageFor(result),
                buttonTextOneRes = R.string.sg_retry,
            )
        }

    /**
     * If two results share an id, the first one wins.
     */
    private fun resultFor(state: ListSectionFooterView.State): ListSectionUtils.ListSectionResult? =
        sectionResults.firstOrNull { it.id == state.id }
}
