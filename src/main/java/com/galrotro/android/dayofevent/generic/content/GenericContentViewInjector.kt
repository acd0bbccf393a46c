/*
 * Declares the injection component for generic content views. Each inject overload supplies the
 * dependencies of one view class. Because it extends the two Picasso injector interfaces, the same
 * object also provides their image loaders. Views find it at runtime through a Context, using
 * COMPONENT_NAME as the lookup key.
 */
package com.galrotro.android.dayofevent.generic.content

import com.galrotro.android.dayofevent.generic.content.view.GenericContentButtonView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentHeadlineView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelValueView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemNormalView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemTotalView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentParagraphView
import com.galrotro.android.dayofevent.repository.image.DayOfEventPicassoInjector
import com.galrotro.android.dayofevent.repository.image.DefaultPicassoInjector

interface GenericContentViewInjector : DefaultPicassoInjector, DayOfEventPicassoInjector {
    /**
     * The static type of the argument picks the overload, so a view class without its own overload
     * here cannot be injected through this interface.
     */
    fun inject(view: GenericContentLabelValueView)
    fun inject(view: GenericContentLabelView)
    fun inject(view: GenericContentParagraphView)
    fun inject(view: GenericContentHeadlineView)
    fun inject(view: GenericContentKeylineView)
    fun inject(view: GenericContentButtonView)
    fun inject(view: GenericContentLineItemNormalView)
    fun inject(view: GenericContentLineItemTotalView)
    fun inject(view: GenericContentImageView)

    companion object {
        // Key used to find this component through GalroTroDaggerUtils; canonicalName is non-null
        // for a named top-level interface, which is why the !! holds.
        @JvmField
        val COMPONENT_NAME: String = GenericContentViewInjector::class.java.canonicalName!!
    }
}
