package com.galrotro.android.buzzfeed.ui

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import kotlin.collections.emptySet

/**
 * Special transformer for buzzfeed output into epoxy models.  Its primary value is abstracting how to loop through
 * responses, contents, and their inner model outputs
 */
class BuzzfeedEpoxyTransformer<Response: BuzzfeedResponse, Input, State>(private val listener: Listener<Response, Input, State>) {
    /**
     * Primary method for building out all the models for a given [BuzzfeedOutput]
     *
     * @param[excludedContentIds] a set of ids that would define cards that should be excluded from rendering
     */
    fun buildModels(
        output: BuzzfeedOutput<Response, Input, State>,
        excludedContentIds: Set<String> = emptySet()
        ): List<EpoxyModel<*>> {
        // The listener may append to this same list at any time during the walk, so models end up
        // in the order the walk and callbacks add them.
        val models = mutableListOf<EpoxyModel<*>>()
        buildModels(
            models = models,
            output = output,
            excludedContentIds = excludedContentIds,
            rootOutput = output
        )
        return models
    }
    
    /**
     * Interface to handle each item that iterated through within the developed list of models
     * from the instance of [buildModels]
     *
     * We use this primarily as a way to add models that "wrap" some or all of the content within - a prime example is a
     * list view that contains buzzfeed list representations UNDER the hood, but calling [buildModels] a 2nd time
     * would be wrong because we are already within a model builder and we want to add a model that wraps all or some of
     * the content
     */
    interface Listener<Response: BuzzfeedResponse, Input, State> {
        /**
         * Called for every top level content that is not a vertical list, together with its matching inner output
         * if one exists
         */
        fun addModel(
            rootOutput: BuzzfeedOutput<Response, Input, State>,
            excludedContentIds: Set<String>,
            models: MutableList<EpoxyModel<*>>,
            innerOutput: BuzzfeedOutput<Response, Input, State>?,
            content: BuzzfeedContent<*, *>
        )

        /**
         * Gives the ability to append to the list of [models] a model of some kind before the contents are rendered
         *
         * @return true if the models will be added here without further processing
         */
        fun startVerticalList(
            models: MutableList<EpoxyModel<*>>,
            rootResponseContent: BuzzfeedContentList<*, *>,
            output: BuzzfeedOutput<Response, Input, State>
            ): Boolean

        /**
         * Gives the ability to append to the list of [models] a model of some kind after the contents are rendered
         */
        fun endVerticalList(
            models: MutableList<EpoxyModel<*>>,
            buzzfeedContentList: BuzzfeedContentList<*, *>,
            innerOutput: BuzzfeedOutput<Response, Input, State>
        )
    }
    
    /**
     * An important note is - the [models] list of epoxy models may be added TO by the [listener] implementation.  
     */
    private fun buildModels(
        models: MutableList<EpoxyModel<*>>,
        output: BuzzfeedOutput<Response, Input, State>,
        excludedContentIds: Set<String>,
        rootOutput: BuzzfeedOutput<Response, Input, State>
        ) {
        // Content is visited in response order, then in list order, so the models follow the order
        // of the feed.
        output.topLevelResponses.forEach { responseWrapper ->
            responseWrapper.data.data.content.forEach { topLevelContent ->
                val isVerticalList = (topLevelContent as? BuzzfeedContentList<*, *>)?.isVerticalList() ?: false
                // Only vertical lists are expanded inline; any other content, horizontal lists
                // included, goes to the listener as a single addModel call.
                when {
                    isVerticalList -> {
                        // pull out the associated inner content with this content
                        val innerOutput = output.innersResponses.first {
                            it.topLevelResponses.first().data.id == topLevelContent.id
                        }

                        // The listener may add a header and build the children itself; returning
                        // true skips the recursive pass but endVerticalList is still called.
                        val isDone = listener.startVerticalList(
                            models = models,
                            rootResponseContent = topLevelContent as BuzzfeedContentList<*, *>,
                            output = innerOutput
                        )

                        if(!isDone) {
                            // The recursion keeps the original rootOutput and excluded ids, so
                            // deeply nested content is still reported against the outermost
                            // output.
                            buildModels(
                                models = models,
                                output = innerOutput,
                                excludedContentIds = excludedContentIds,
                                rootOutput = rootOutput
                            )
                        }

                        // Called whether or not the listener handled the children, so opening and
                        // closing models always come in pairs.
                        listener.endVerticalList(
                            models = models,
                            buzzfeedContentList = topLevelContent as BuzzfeedContentList<*, *>,
                            innerOutput = innerOutput
                        )
                    }
                    else -> {
                        // pull out the associated inner content with this content, if its null that is ok
                        val innerOutput = when(topLevelContent) {
                            is BuzzfeedContentList<*, *> -> output.innersResponses.firstOrNull {
                                // first() still throws if a matching inner output has no top-level
                                // responses; firstOrNull only allows the case where nothing
                                // matches.
                                it.topLevelResponses.first().data.id == topLevelContent.id
                            }
                            else -> null
                        }

                        // Excluded ids are only passed on here; this class never filters content
                        // by them.
                        listener.addModel(
                            rootOutput = rootOutput,
                            excludedContentIds = excludedContentIds,
                            models = models,
                            innerOutput = innerOutput,
                            content = topLevelContent
                        )
                    }
                }
            }
        }
    }
}
