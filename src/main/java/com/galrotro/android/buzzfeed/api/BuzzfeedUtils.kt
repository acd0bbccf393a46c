/*
 * Helpers over the BuzzfeedOutput tree. walkDown visits a node's top-level responses before
 * recursing into its inners, walkDownContent and content() expose the content items in that order,
 * and assignTypesAndRank assigns types and then ranks. Ranks run on across a node's top-level
 * responses and are copied onto matching inner responses.
 */
package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Observable

fun <Response : BuzzfeedResponse, Input, State> BuzzfeedOutput<Response, Input, State>.assignTypesAndRank(): BuzzfeedOutput<Response, Input, State> {
    // Types are assigned across the whole tree before any ranking starts.
    walkDown { it.data.assignTypes() }
    assignRankWithinParent()
    return this
}

private fun <Response : BuzzfeedResponse, Input, State> BuzzfeedOutput<Response, Input, State>.assignRankWithinParent(): BuzzfeedOutput<Response, Input, State> {
    // fold carries a running offset. If two top-level responses hold 3 and 2 items, their ranks
    // are 0,1,2 and then 3,4, yet totalParentSize is each item's own list size, 3 or 2.
    topLevelResponses.fold(0) { startingIndex, response ->
        val content = response.data.data.content
        content
            .forEachIndexed { index, item ->
                item.localMetadata?.rankWithinParent = index + startingIndex
                item.localMetadata?.totalParentSize = content.size
                // Every inner top-level response whose data id equals this item's id gets the
                // item's rank. All inners are scanned again for each item.
                innersResponses
                    .asSequence()
                    .flatMap { it.topLevelResponses.asSequence() }
                    .filter { it.data.id == item.id }
                    .map { it.data }
                    .filterIsInstance<BuzzfeedContent<*, *>>()
                    .forEach {
                        it.localMetadata?.rankWithinParent = item.rankWithinParent
                    }
            }

        startingIndex + content.size
    }

    // Recursion runs after the parent pass, so each inner output starts its own ranks again from
    // 0.
    innersResponses.forEach {
        it.assignRankWithinParent()
    }

    return this
}

/**
 * Walk down the output call [callback] for every data item in the tree
 */
fun <Response : BuzzfeedResponse, Input, State> BuzzfeedOutput<Response, Input, State>.walkDown(callback: (BuzzfeedResponse) -> Unit) {
    topLevelResponses.forEach {
        callback(it)
    }

    innersResponses.forEach {
        it.walkDown(callback)
    }
}

/**
 * Walk down the output call [callback] for each content item
 */
fun <Response : BuzzfeedResponse, Input, State> BuzzfeedOutput<Response, Input, State>.walkDownContent(callback: (BuzzfeedContent<*, *>) -> Unit) {
    walkDown {
        it.data.data.content.forEach {
            callback(it)
        }
    }
}

fun <Response : BuzzfeedResponse, Input, State> Observable<BuzzfeedOutput<Response, Input, State>>.content(): Observable<BuzzfeedContent<*, *>> {
    return this.flatMap {
        val content = mutableListOf<BuzzfeedContent<*, *>>()
        it.walkDownContent {
            content.add(it)
        }
        // Each output emits its collected items in walk order; an output with no content emits
        // nothing.
        Observable.fromArray(*content.toTypedArray())
    }
}
