package com.galrotro.android.buzzfeed.model

import android.os.Parcelable
import androidx.annotation.CallSuper
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * All parts of a api response are built from one of these sub classes.
 */
abstract class BuzzfeedContent<DataType : BuzzfeedDataTypeEnum, StyleType : BuzzfeedStyleTypeEnum> {
    
    /**
     * The `data_type` to give context for the general category of what type of objects we see in [BuzzfeedContent]
     * This helps clients know how to downcast the `data` node to some other class to obtain
     * more type-specific information
     */
    abstract val rawDataType: String?
    
    /**
     * `styleType` is a better indication of what your rendering our UI should look like.  This is like `type`, but more specific.
     */
    abstract val rawStyleType: String?
    
    /**
     * The bucketed `data_type` for this object.  Ideally only used internally for logic branching
     */
    val dataType: DataType
        get() = parseToDataType(rawDataType)
    
    /**
     * The bucketed `styleType` for this object.  Ideally only used internally for logic branching
     */
    val styleType: StyleType
        get() = parseToStyleType(rawStyleType)
    
    /**
     * Unique id of this piece of content
     */
    abstract val id: String
    
    /**
     * the `type` field from the json output.
     */
    abstract val type: String?
    
    /**
     * transforms the raw `data_type` into its [DataType]
     */
    abstract fun parseToDataType(dataType: String?): DataType
    
    /**
     * transforms the raw `style_type` into its [StyleType]
     */
    abstract fun parseToStyleType(styleType: String?): StyleType
    
    /**
     * @see [LocalMetadata]
     */
    abstract var localMetadata: LocalMetadata?
    
    /**
     * Downstream classes that have sub types may override this method.
     *
     * By default, content that is a [BuzzfeedContentList] assigns the types of its contents; other content does nothing
     */
    @CallSuper
    open fun assignTypes() {
        // The default only descends into content that is also a BuzzfeedContentList, so overriders
        // must call super to keep children annotated.
        if(this is BuzzfeedContentList<*, *>) {
            assignContentTypes()
        }
    }
    
    /**
     * @see [LocalMetadata.rankWithinParent]
     */
    val rankWithinParent: Int
        get() = localMetadata?.rankWithinParent ?: -1
    
    /**
     * @see [LocalMetadata.totalParentSize]
     */
    val totalParentSize: Int
        get() = localMetadata?.totalParentSize ?: 0
    
    /**
     * If this piece of content is the last thing in its parent.
     */
    val isLastInParent: Boolean
        get() = (rankWithinParent == totalParentSize - 1)
    
    /**
     * [BuzzfeedContentList] fields that enable children to know their parent list, their rank within it and the
     * parent's size. None of these fields are parceled.
     */
    @Parcelize
    @Suppress("ParcelCreator")
    class LocalMetadata : Parcelable {
        // Parent links are transient and skipped on parcel, so after unparceling the rank is -1,
        // the size 0 and parentList null until assignTypes runs again.
        @IgnoredOnParcel
        @Transient
        internal var parentList: BuzzfeedContentList<*, *>? = null

        @IgnoredOnParcel
        @Transient
        var totalParentSize: Int = 0

        @IgnoredOnParcel
        @Transient
        var rankWithinParent: Int = -1

        // All LocalMetadata instances compare equal and hash alike, so the parent back-reference
        // never makes content equality or hashing recurse into the parent list.
        override fun equals(other: Any?): Boolean {
            return other is LocalMetadata
        }

        override fun hashCode(): Int {
            return 0
        }

        // The parent list is left out of the text, so printing content never prints the whole
        // parent tree.
        override fun toString(): String {
            return "LocalMetadata{REMOVED}"
        }
    }
    
    /**
     * Helper method to obtain the parent list of the content, if applicable
     */
    val parentList: BuzzfeedContentList<*, *>?
        get() = localMetadata?.parentList
    
    /**
     * Subclasses must define equality themselves; localMetadata adds nothing to it because all
     * metadata compare equal.
     */
    abstract override fun equals(other: Any?): Boolean
    
    abstract override fun hashCode(): Int
}
