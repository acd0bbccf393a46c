/*
 * Binds one row of a generic list from RowItemData: a title, an optional subtitle, an optional
 * image loaded through Picasso, and at most one secondary control, which is either a tracking
 * heart or a link. The owner sets contentContext, listener and data, then calls onChanged to
 * rebind. onUnbind disposes the two Rx subscriptions that onChanged creates. Row clicks and
 * secondary actions are forwarded to the listener, and heart toggles also call track or untrack on
 * DayOfEventTracking.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.jakewharton.rxbinding2.view.RxView
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData.SecondaryAction
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.dayofevent.widgets.genericlist.R
import com.galrotro.android.dayofevent.widgets.genericlist.viewInjector
import com.galrotro.android.dayofevent.widgets.genericlist.util.toDisplayString
import com.galrotro.android.dayofevent.widgets.genericlist.util.toMaskedImageViewMask
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.android.ui.view.MaskedImageView
import com.galrotro.android.ui.view.TrackingHeartButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction.Action
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction.Action.Meta.TrackingItem.EventTrackingItem
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction.Action.Track
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemImage.Image
import com.sebchlan.picassocompat.CallbackCompat
import com.sebchlan.picassocompat.PicassoCompat
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GenericListRowItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ForegroundConstraintLayout(context, attrs, defStyleAttr), GenericContentActionView {

    /**
     * Both must be assigned before onChanged runs, because the click and track handlers read them
     * when they fire.
     */
    override lateinit var contentContext: GenericContentContext
    override lateinit var listener: GenericContentActionView.Listener

    @Inject
    lateinit var dayOfEventFeatureSwitch: DayOfEventFeatureSwitch

    @Inject
    lateinit var picasso: PicassoCompat

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var dayOfEventTracking: DayOfEventTracking

    /**
     * Must be set before each onChanged call, which reads every part of it again.
     */
    lateinit var data: RowItemData

    private val title: GalroTroTextView by findViewLazy(R.id.title)
    private val subTitle: GalroTroTextView by findViewLazy(R.id.sub_title)
    private val trackingHeart: TrackingHeartButton by findViewLazy(R.id.track_button)
    private val secondaryLink: GalroTroTextView by findViewLazy(R.id.secondary_link)
    internal val rowImage: MaskedImageView by findViewLazy(R.id.row_image)

    /**
     * Holds the isTracked observation for the current row, while clickSubscription holds the
     * debounced row clicks. Both are replaced on each rebind.
     */
    private var subscription: Disposable? = null 
    private var clickSubscription: Disposable? = null

    /**
     * Each image load gets its own callback holding that image's mask and accessibility text. The
     * error path clears the mask so a reused view keeps no stale mask.
     */
    private val imageLoadCallback = { mask: Image.Mask?, accessibilityText: String? ->
        object : CallbackCompat {
            override fun onSuccess() {
                rowImage.isVisible = true
                rowImage.contentDescription = accessibilityText
                rowImage.setMask(mask.toMaskedImageViewMask())
            }

            override fun onError() {
                rowImage.isGone = true
                rowImage.setMask(MaskedImageView.Companion.Mask.NONE)
            }
        }
    }

    init {
        inflate(context, R.layout.sg_generic_list_row_item_view, this)

        // In the layout editor the injector is skipped, so injected fields stay unset there.
        if (!isInEditMode) {
            context.viewInjector.inject(this)
        }
    }

    fun onChanged() {
        title.text = data.primaryTitle.toDisplayString()

        // Disposing before subscribing again stops a recycled row from firing clicks or tracking
        // updates for its previous data.
        clickSubscription?.dispose()
        subscription?.dispose()

        val action = data.action
        if (action != null) {
            setForegroundCompat(DrawableUtil.getDefaultRipple(context, false))
            // debounce emits only after one second with no further clicks, so a burst of three
            // taps produces one onClick, a second after the last tap. observeOn moves it back to
            // the main thread, because debounce emits on a background scheduler.
            clickSubscription =
                RxView.clicks(this)
                    .debounce(CLICK_DEBOUNCE_TIME_S, TimeUnit.SECONDS)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe { listener.onClick(contentContext, action) }
        } else {
            setForegroundCompat(null)
            // Removes any click handler left on the row, so a row without an action does nothing
            // when tapped.
            setOnClickListener(null)
        }

        // A null secondaryTitle passes null here.
        subTitle.setTextOrGoneIfEmpty(data.secondaryTitle?.let { secondaryTitle -> secondaryTitle.toDisplayString() })

        // When there is an image, the callback decides its visibility. Otherwise a pending request
        // is cancelled so an earlier load cannot later show a stale image.
        data.image?.let { image ->
            picasso
                .load(image.url)
                .into(rowImage, imageLoadCallback(image.mask, image.accessibilityText))
        } ?: run {
            picasso.cancelRequest(rowImage)
            rowImage.isGone = true
        }

        // Both secondary controls are reset to hidden with no listeners. The branches below show
        // at most one of them, and a secondaryAction that is not a TrackAction leaves both hidden.
        secondaryLink.isGone = true
        secondaryLink.setOnClickListener(null)

        trackingHeart.isGone = true
        trackingHeart.setOnTrackChangedListener(null)

        val secondaryAction = data.secondaryAction
        if (secondaryAction is SecondaryAction.TrackAction) {
            when (secondaryAction.action?.type) {
                null -> {
                    trackingHeart.isGone = true
                    secondaryLink.isGone = true
                }
                Action.Type.TRACK -> {
                    // With the switch off, a TRACK action leaves both controls hidden.
                    if (dayOfEventFeatureSwitch.supportsEventTracking) {
                        secondaryLink.isGone = true
                        trackingHeart.isVisible = true

                        // Null unless the action is a Track with a meta item. If the item is not
                        // an EventTrackingItem, the heart is shown but neither bound nor observed.
                        val trackingAction = secondaryAction.getTrackingAction()

                        if (trackingAction is EventTrackingItem) {
                            // Keeps the heart in step with the stored tracking state, including
                            // changes made outside this row.
                            subscription =
                                dayOfEventTracking.isTracked(trackingAction.id, EntityType.EVENT)
                                    .observeOn(rxSchedulerFactory.main())
                                    .subscribe { isTracked -> trackingHeart.setTracking(isTracked) }

                            // On a toggle, the listener is notified first, then the event is
                            // tracked or untracked by its id and name.
                            trackingHeart.setOnTrackChangedListener { _, isTracked ->
                                listener.onTrackClick(contentContext, isTracked)

                                if (isTracked) {
                                    dayOfEventTracking.track(
                                        trackingAction.id,
                                        trackingAction.name,
                                        EntityType.EVENT,
                                        null
                                    )
                                } else {
                                    dayOfEventTracking.untrack(
                                        trackingAction.id,
                                        trackingAction.name,
                                        EntityType.EVENT,
                                        null
                                    )
                                }
                            }
                        }
                    }
                }
                // Every other action type shows the link, which forwards the secondary action on
                // click.
                Action.Type.ENABLE_NOTIFICATIONS,
                Action.Type.COPY,
                Action.Type.FAQ,
                Action.Type.LINK,
                Action.Type.ROUTE,
                Action.Type.SHARE,
                Action.Type.VENUE_NEXT,
                Action.Type.WEBVIEW -> {
                    trackingHeart.isGone = true
                    secondaryLink.isVisible = true
                    secondaryLink.setOnClickListener { listener.onClick(contentContext, secondaryAction.action) }
                }
            }
        }
    }

    /**
     * Leaves click listeners and any pending Picasso request in place.
     */
    fun onUnbind() {
        subscription?.dispose()
        clickSubscription?.dispose()
    }

    private fun SecondaryAction.getTrackingAction() = when (val action = action) {
        is Track -> action.meta?.item
        else -> null
    }

    companion object {
        private const val CLICK_DEBOUNCE_TIME_S = 1L
    }
}
