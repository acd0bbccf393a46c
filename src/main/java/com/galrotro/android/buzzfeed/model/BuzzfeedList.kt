package com.galrotro.android.buzzfeed.model

/**
 * The children of a [BuzzfeedContentList], in the order the api sent them.
 */
abstract class BuzzfeedList {
    /**
     * Children with any type arguments can be mixed in one list.
     */
    abstract val content: List<BuzzfeedContent<*, *>>
}
