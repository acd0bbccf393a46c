package com.galrotro.android.buzzfeed.model

/**
 * A [BuzzfeedContentList] is an object with noted dataTypes and styleTypes as well
 * as and underlying [BuzzfeedList] object that describes the contents and stats for the data
 */
interface BuzzfeedContentList<DataType : BuzzfeedDataTypeEnum, StyleType : BuzzfeedStyleTypeEnum> {
    /**
     * The `data_type` to give context for the general category of what type of objects we see in `data`
     * This helps clients know how to downcast the `data` node
     */
    val dataType: DataType

    /**
     * `styleType` is a better indication of what your rendering our UI should look like.  This is like `type`, but more specific.
     * See [BuzzfeedStyleTypeEnum] for more info
     */
    val styleType: StyleType

    /**
     * Unique id of this piece of content
     */
    val id: String

    /**
     * the `type` field from the json output.
     */
    val type: String?

    /**
     * The list holding the contents of this content list
     */
    val data: BuzzfeedList

    /**
     * @see [BuzzfeedContent.localMetadata]
     */
    var localMetadata: BuzzfeedContent.LocalMetadata?


    /**
     * Helper function for determining if children of this content should be displayed vertically or horizontally
     */
    fun isVerticalList(): Boolean

    /**
     * @see [BuzzfeedContent.assignTypes]
     */
    fun assignTypes()

    /**
     * Helper method that gives every child a [BuzzfeedContent.LocalMetadata] pointing at this list, calls
     * [assignContentTypes] on the children that are [BuzzfeedContentList]s and [assignTypes] on all children.
     */
    fun assignContentTypes() {
        // Children that already carry metadata keep the same object, with its parent, rank and
        // parent size refreshed, so running this twice assigns the same values again.
        data.content.forEachIndexed { index, content ->
            val metadata = (content.localMetadata ?: BuzzfeedContent.LocalMetadata()).apply {
                parentList = this@BuzzfeedContentList
                // Rank is zero-based, so with 3 children the last has rank 2 and isLastInParent
                // holds because 2 == 3 - 1.
                rankWithinParent = index
                totalParentSize = data.content.size
            }
            content.localMetadata = metadata
            // Nested lists are walked here as well as by their own assignTypes, so a nested list
            // may be visited more than once; refreshing the same values above keeps repeat visits
            // from changing anything.
            if(content is BuzzfeedContentList<*, *>) {
                content.assignContentTypes()
            }
            content.assignTypes()
        }
    }

    /**
     * Handling for paginated data 
     */
    fun shouldAutoPaginate(): Boolean
}
