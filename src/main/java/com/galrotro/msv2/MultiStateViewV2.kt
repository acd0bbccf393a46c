package com.galrotro.msv2

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxrelay.BehaviorRelay
import rx.Observable
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class MultiStateViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface ResetToContentListener {
        fun onResetToContent(contentView: View?) {}
    }

    var resetToContentListener: ResetToContentListener? = null

    /**
     * The relay holds the ID of the most recently fronted cached view, or View.NO_ID when the
     * fronted view has no cache entry, and replays it to new subscribers.
     */
    private val viewAtFrontRelay = BehaviorRelay.create<Int>()
    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    private val viewCache = HashMap<String, ViewHolder>()

    var isShowingContent: Boolean = false

    private var contentView: View? = null

    private var baseInsets: Any? = null
    private var shouldDispatchWindowInsets = false

    private val currentViewId: Int?
        get() = viewAtFrontRelay.value

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MultiStateViewV2, defStyleAttr, 0)
            .apply {
                shouldDispatchWindowInsets =
                    getBoolean(R.styleable.MultiStateViewV2_dispatchWindowInsets, false)
                recycle()
            }
    }

    /**
     * Override to gain easy access to [WindowInsets] when applied to FrameLayout views
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // When dispatching is enabled, a copy of the insets is kept for later children, and the
        // system window insets are consumed. This lets children added later receive them through
        // dispatchWindowInsetsIfEnabled.
        return if (shouldDispatchWindowInsets && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            baseInsets = WindowInsets(insets)
            insets.consumeSystemWindowInsets()
        } else {
            super.onApplyWindowInsets(insets)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // At most one child can be declared in XML, and that child becomes the content view. With
        // no child, contentView stays null.
        if (childCount > 1) {
            throw InflateException("this view does not support more than one child")
        }

        contentView = if (childCount == 1) {
            getChildAt(0)
        } else {
            null
        }
    }

    /**
     * Inflates a number of non-content views in the background so that the user can be transitioned
     * to them without an expensive view inflate on the UI thread.
     *
     * @param layoutIds The list of layout IDs to pre-inflate
     */
    fun warmUp(@LayoutRes vararg layoutIds: Int) {
        layoutIds.forEach { warmUp<View>(it) }
    }

    /**
     * Inflates a non-content view in the background so that the user can be transitioned
     * to them without an expensive view inflate on the UI thread.
     *
     * @param layoutId The ID of the layout resource to inflate
     */
    fun warmUp(@LayoutRes layoutId: Int) {
        warmUp<View>(layoutId, null)
    }

    /**
     * Creates a non-content view in the background through the given factory so that the user
     * can be transitioned to it without an expensive view creation on the UI thread.
     *
     * @param id The ID under which the view is stored
     * @param viewFactory A factory that will instantiate view and return it.
     */
    fun warmUp(id: Int, viewFactory: () -> View) {
        warmUp(id, viewFactory, null)
    }

    /**
     * Inflates a non-content view in the background so that the user can be transitioned
     * to them without an expensive view inflate on the UI thread.
     *
     * This overload of warmUp uses view binding and exposes the same callbacks as [ViewBindingListener]
     *
     * @param layoutId The ID of the layout resource to inflate
     * @param listener Usually unused, a listener for exposing [ViewBindingListener.onInflated] and other callbacks
     * @param viewBindingFactory A lambda which accepts a [LayoutInflater] and [ViewGroup] and inflates a [ViewBinding]
     */
    fun <ViewBindingType : ViewBinding> warmUp(
        layoutId: Int,
        listener: ViewBindingListener<ViewBindingType>? = null,
        viewBindingFactory: (LayoutInflater, ViewGroup) -> ViewBindingType
    ) {
        // Layout IDs are stored under their decimal string, and custom String IDs use the same
        // map. A custom ID such as "2131492" therefore shares the entry for layout 2131492.
        // Warming up the same key again replaces the previous holder.
        val key = layoutId.toString()
        viewCache[key] = ViewBindingViewHolder(layoutId, viewBindingFactory, listener)
            .apply { inflateInBackground(layoutInflater, this@MultiStateViewV2) }
    }

    /**
     * Inflates a non-content view in the background so that the user can be transitioned
     * to them without an expensive view inflate on the UI thread.
     *
     * This overload of warmUp uses factory method to construct the ViewType
     *
     * @param layoutId The ID of the layout resource to inflate
     * @param viewFactory A factory that will instantiate view and return it.
     * @param listener Usually unused, a listener for exposing [ViewListener.onInflated] and other callbacks
     */
    fun <ViewType : View> warmUp(
        layoutId: Int,
        viewFactory: () -> ViewType,
        listener: ViewListener<ViewType>?
    ) {
        val key = layoutId.toString()
        viewCache[key] = CustomViewHolder(layoutId, viewFactory, listener)
            .apply { inflateInBackground(layoutInflater, this@MultiStateViewV2) }
    }

    /**
     * Inflates a non-content view in the background so that the user can be transitioned
     * to them without an expensive view inflate on the UI thread.
     *
     * This overload of warmUp exposes callbacks via the [ViewListener]
     *
     * @param layoutId The ID of the layout resource to inflate
     * @param listener Usually unused, a listener for exposing [ViewListener.onInflated] and other callbacks
     */
    fun <ViewType : View> warmUp(
        @LayoutRes layoutId: Int,
        listener: ViewListener<ViewType>? = null
    ) {
        val key = layoutId.toString()
        viewCache[key] = ResourceViewHolder(layoutId, listener)
            .apply { inflateInBackground(layoutInflater, this@MultiStateViewV2) }
    }

    /**
     * Get a [View] if it has been previously inflated from calling [warmUp],
     * then return null if it has not been inflated
     *
     * @param layoutId The ID of the layout resource to retrieve
     */
    fun getView(@LayoutRes layoutId: Int): View? = getCustomView(layoutId)

    /**
     * Get a [View] if it has been previously inflated from calling [warmUp] or via any
     * of the transitionTo methods, then return null if it has not been inflated
     *
     * @param layoutId The ID of the layout resource to retrieve
     */
    fun getCustomView(@LayoutRes layoutId: Int): View? {
        val key = layoutId.toString()
        return viewCache[key]?.view
    }

    /**
     * Inflates the non-content [View] registered under the given custom ID if it has not been
     * inflated yet, and fails if no view has been registered under that ID
     *
     * @param id The unique key under which the view has been registered
     */
    fun <ViewType : View> getCustomView(id: String) {
        // A String ID must have been registered through warmUp beforehand, otherwise this throws
        // IllegalStateException.
        viewCache[id]?.let { viewHolder ->
            viewHolder.getOrInflateView(layoutInflater, this@MultiStateViewV2)
        } ?: throw IllegalStateException("getCustomView() was called for custom ID $id which has not been registered")
    }

    /**
     * Attempts to retrieve a [View] from cache using the supplied layout ID.
     * If the the View is not already created, then inflation occurs on the main thread.
     *
     * @param layoutId   The layout ID used to store/retrieve a [View]
     */
    @JvmOverloads
    fun <ViewType : View> getOrInflateView(
        @LayoutRes layoutId: Int,
        listener: ViewListener<ViewType>? = null
    ): ViewType {
        val key = layoutId.toString()
        // The first lookup of an unknown layout registers a ResourceViewHolder. A listener passed
        // on later calls is ignored once an entry exists. The cast to ViewType is unchecked, so a
        // wrong type fails at the caller's use site.
        return viewCache.getOrPut(key) { ResourceViewHolder(layoutId, listener) }
            .getOrInflateView(layoutInflater, this@MultiStateViewV2) as ViewType
    }

    /**
     * Gets the child view currently on top (visible) inside of the MultiStateView layout
     * and returns that [View] or null if no children are visible.
     */
    fun getViewOnTop(): View? = (childCount - 1 downTo 0)
        .map { getChildAt(it) }
        .firstOrNull { it.visibility == View.VISIBLE && it.alpha > 0F }

    /**
     * Calls the onBeforeShown listener again for already-inflated views.
     */
    fun rebind(@LayoutRes vararg layoutIds: Int) {
        // Unknown IDs and views that are not inflated yet are skipped without error. Holders
        // ignore the callback while their view is null.
        layoutIds
            .map(Int::toString)
            .mapNotNull(viewCache::get)
            .forEach { viewHolder -> viewHolder.onBeforeShown() }
    }

    /**
     * Shows a set of inflated non-content views in this MultiStateView identified by their layout res IDs
     *
     * @param layoutIds a list of views that will be shown, hiding all others and triggering
     * the onBeforeShown and onAfterHidden callbacks
     */
    fun transitionTo(vararg layoutIds: Int) = transitionTo(
        showContent = false,
        transition = MsvBaseTransition(),
        layoutIds = *layoutIds
    )

    /**
     * Shows a set of inflated non-content views in this MultiStateView identified by their layout res IDs
     *
     * @param showContent - determines whether to show the content view, pass true to show content view
     * Defaults to false.
     *
     * @param layoutIds a list of views that will be shown, hiding all others and triggering
     * the onBeforeShown and onAfterHidden callbacks
     */
    fun transitionTo(showContent: Boolean = false, vararg layoutIds: Int) = transitionTo(
        showContent = showContent,
        transition = MsvBaseTransition(),
        layoutIds = *layoutIds
    )

    /**
     * Shows a set of inflated non-content views in this MultiStateView identified by their custom IDs
     *
     * @param showContent - determines whether to show the content view, pass true to show content view.
     * Defaults to false.
     *
     * @param ids a list of views that will be shown, hiding all others and triggering
     * the onBeforeShown and onAfterHidden callbacks
     */
    fun transitionTo(showContent: Boolean = false, vararg ids: String) = transitionTo(
        showContent = showContent,
        transition = MsvBaseTransition(),
        ids = *ids
    )

    /**
     * Shows a set of inflated non-content views in this MultiStateView identified by their custom IDs
     *
     * @param ids a list of views that will be shown, hiding all others and triggering
     * the onBeforeShown and onAfterHidden callbacks
     */
    fun transitionTo(vararg ids: String) = transitionTo(
        transition = MsvBaseTransition(),
        ids = *ids
    )

    /**
     * Shows a set of inflated non-content views in this MultiStateView identified by their layout res IDs
     *
     * @param transition a MsvBaseTransition representing the desired animation for making the transition
     *
     * @param layoutIds a list of views that will be shown, hiding all others and triggering
     * the onBeforeShown and onAfterHidden callbacks
     */
    fun transitionTo(
        transition: MsvBaseTransition,
        vararg layoutIds: Int
    ) = transitionTo(
        showContent = false,
        transition = transition,
        layoutIds = *layoutIds
    )

    /**
     * Shows a set of inflated non-content views in this MultiStateView identified by their layout res IDs
     *
     * @param showContent - determines whether to show the content view, pass true to show content view.
     * Defaults to false.
     *
     * @param transition a MsvBaseTransition representing the desired animation for making the transition
     *
     * @param layoutIds a list of views that will be shown, hiding all others and triggering
     * the onBeforeShown and onAfterHidden callbacks
     */
    fun transitionTo(
        showContent: Boolean = false,
        transition: MsvBaseTransition,
        vararg layoutIds: Int
    ) = transitionTo(
        showContent = showContent,
        transition = transition,
        views = *layoutIds.map { layoutId ->
            getOrInflateView<View>(layoutId)
        }.toTypedArray()
    )

    /**
     * Shows a set of inflated non-content views in this MultiStateView identified by their custom IDs
     *
     * @param transition a MsvBaseTransition representing the desired animation for making the transition
     *
     * @param ids a list of views that will be shown, hiding all others and triggering
     * the onBeforeShown and onAfterHidden callbacks
     */
    fun transitionTo(
        transition: MsvBaseTransition,
        vararg ids: String
    ) = transitionTo(
        showContent = false,
        transition = transition,
        ids = *ids
    )

    /**
     * Shows a set of inflated non-content views in this MultiStateView identified by their custom IDs
     *
     * @param showContent - determines whether to show the content view, pass true to show content view.
     * Defaults to false.
     *
     * @param transition a MsvBaseTransition representing the desired animation for making the transition
     *
     * @param ids a list of views that will be shown, hiding all others and triggering
     * the onBeforeShown and onAfterHidden callbacks
     */
    fun transitionTo(
        showContent: Boolean = false,
        transition: MsvBaseTransition,
        vararg ids: String
    ) = transitionTo(
        showContent = showContent,
        transition = transition,
        views = *ids.map { customId ->
            viewCache[customId]?.getOrInflateView(layoutInflater, this@MultiStateViewV2)
                ?: throw IllegalStateException("transitionTo() was called for custom ID $customId which has not been registered")
        }.toTypedArray()
    )

    /**
     * Hides all presently shown views (Loading, Error, Empty, content, etc.)
     */
    fun clear() = transitionTo(null)

    /**
     * Perform any necessary state changes for the MSV to reset to its original state
     * (e.g. clearing views or scrollviews and resetting scroll position)
     */
    fun resetToContent() {
        // contentView is passed as a view, so the private overload is used with showContent false.
        // isShowingContent is set to true only after the listener runs. With no inflated child,
        // contentView is null and this behaves like clear().
        transitionTo(contentView)
        resetToContentListener?.onResetToContent(contentView)
        isShowingContent = true
    }

    /**
     * An RxJava 1.x [Observable] which emits when a View has been
     * brought to the front and passes its ID as a parameter
     */
    fun viewBroughtToFront(): Observable<Int> = viewAtFrontRelay.asObservable()

    /**
     * Gets the [View] tracked at the time this accessor is called.
     *
     * @return The currently tracked view.
     */
    fun currentView(): View? = viewCache.values
        .find { it.id == currentViewId }
        ?.view

    // views is Array<out View>
    private fun transitionTo(vararg views: View?) = transitionTo(
        showContent = false,
        transition = MsvBaseTransition(),
        views = *views
    )

    // views is Array<out View>
    private fun transitionTo(
        showContent: Boolean = false,
        vararg views: View?
    ) = transitionTo(
        showContent = showContent,
        transition = MsvBaseTransition(),
        views = *views
    )

    // views vararg is Array<out View>, make sure you pass us an Array<View>
    private fun transitionTo(
        showContent: Boolean = false,
        transition: MsvBaseTransition,
        vararg views: View?
    ) {
        isShowingContent = showContent
        // The listeners are installed before beginDelayedTransition, so they are attached when the
        // transition starts running.
        transition.setListeners(
            onBeforeShown = { child ->
                viewCache.values.find { viewHolder -> child == viewHolder.view }?.onBeforeShown()
            },
            onAfterHidden = { child ->
                viewCache.values.find { viewHolder -> child == viewHolder.view }?.onAfterHidden()
            }
        )
        // Any running transition is ended first, so its end state is applied before the new
        // delayed transition records the starting values.
        TransitionManager.endTransitions(this)
        TransitionManager.beginDelayedTransition(this, transition)
        // Converting to a set drops duplicate views, so no view is added or brought to front
        // twice. When showContent is true, a null contentView is added as null and then skipped by
        // filterNotNull below.
        val filteredResults = views.toMutableSet().apply {
            if (showContent) add(contentView)
        }
        // Views that are not part of the target state stay attached and are only faded to alpha 0.
        // This keeps them cached as children, so showing them again does not re-add them.
        children
            .filterNot { child -> child in filteredResults }
            .forEach { child -> child.alpha = 0F }

        filteredResults
            .filterNotNull()
            .forEach { backgroundView ->
                if (indexOfChild(backgroundView) == -1) {
                    viewCache.values.find { viewHolder -> backgroundView == viewHolder.view }?.onBeforeShown()
                    addView(backgroundView, 0)
                }
                bringChildToFront(backgroundView)
                // This updates viewBroughtToFront asynchronously. Views without a cache entry,
                // such as the content view, pass View.NO_ID, so currentView() returns null.
                passToRelay(backgroundView)
                backgroundView.visibility = VISIBLE
                backgroundView.alpha = 1F
                dispatchWindowInsetsIfEnabled(backgroundView)
            }
    }

    private fun dispatchWindowInsetsIfEnabled(backgroundView: View) {
        // Insets are replayed only to children that set fitsSystemWindows, and only after this
        // view has received insets at least once.
        if (shouldDispatchWindowInsets && baseInsets != null && ViewCompat.getFitsSystemWindows(
                backgroundView
            )
        ) {
            backgroundView.dispatchApplyWindowInsets(baseInsets as WindowInsets)
        }
    }

    private fun passToRelay(backgroundView: View) {
        // The lookup and the relay update both run on the main thread, in the order the views
        // were brought to front.
        Single.fromCallable {
            viewCache.values.find { backgroundView == it.view }
        }.flatMap {
            if (it != null) {
                Single.just(it.id)
            } else {
                Single.just(View.NO_ID)
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewAtFrontRelay.call(it as Int) }, {})
    }

    interface ViewHolder {
        val id: Int
        val view: View?

        fun onBeforeShown()

        fun onAfterHidden()

        fun getOrInflateView(layoutInflater: LayoutInflater, parent: ViewGroup): View
    }

    private class ViewBindingViewHolder<ViewBindingType : ViewBinding>(
        override val id: Int,
        private val viewBindingFactory: (LayoutInflater, ViewGroup) -> ViewBindingType,
        private val viewBindingListener: ViewBindingListener<ViewBindingType>?
    ) : ViewHolder {
        private var viewBinding: ViewBindingType? = null
        override val view: View?
            get() = viewBinding?.root

        private var subscription: Subscription? = null

        @CallSuper
        override fun onBeforeShown() {
            viewBinding?.let { viewBinding ->
                viewBindingListener?.onBeforeShown(viewBinding)
            }
        }

        @CallSuper
        override fun onAfterHidden() {
            viewBinding?.let { viewBinding ->
                viewBindingListener?.onAfterHidden(viewBinding)
            }
        }

        fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBindingType {
            return viewBindingFactory.invoke(layoutInflater, parent)
        }

        override fun getOrInflateView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
            // Same rule as the other holders: pending background work is cancelled and the binding
            // is inflated on the calling thread.
            return viewBinding?.root ?: run {
                subscription?.unsubscribe()
                inflate(
                    layoutInflater = layoutInflater,
                    parent = parent
                ).also {
                    viewBinding = it
                    viewBindingListener?.onInflated(it)
                }.root
            }
        }

        /**
         * Inflates the [View] pointed to by this [ViewHolder] on a background thread, then executes callbacks on the main thread
         */
        fun inflateInBackground(layoutInflater: LayoutInflater, parent: ViewGroup) {
            // Only the first call starts a background inflation, because later calls see the
            // stored subscription and do nothing. If getOrInflateView inflates first, it
            // unsubscribes this work, so the view is not inflated a second time.
            subscription ?: Single.fromCallable { inflate(layoutInflater, parent) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewBinding ->
                    viewBinding.root.apply {
                        // A prepared view starts invisible and fully transparent, so it never
                        // shows before a transition adds it and sets it visible.
                        alpha = 0F
                        visibility = INVISIBLE
                    }
                    this.viewBinding = viewBinding
                    viewBindingListener?.onInflated(viewBinding)
                }, {
                    // Failures are only passed to the optional logger. The binding stays null, so
                    // getOrInflateView will inflate on demand.
                    logger?.invoke("Unable to inflate view")
                })
                .also { subscription = it }
        }
    }

    private abstract class InternalViewHolder<ViewType : View>(
        override val id: Int,
        val listener: ViewListener<ViewType>?
    ) : ViewHolder {
        private var subscription: Subscription? = null
        override var view: ViewType? = null

        @CallSuper
        override fun onBeforeShown() {
            view?.let { view ->
                listener?.onBeforeShown(view)
            }
        }

        @CallSuper
        override fun onAfterHidden() {
            view?.let { view ->
                listener?.onAfterHidden(view)
            }
        }

        abstract fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup): ViewType

        open fun logError() {
            logger?.invoke("Unable to inflate view")
        }

        override fun getOrInflateView(layoutInflater: LayoutInflater, parent: ViewGroup): ViewType {
            // A view that is still inflating in the background is not waited for. Its pending work
            // is cancelled and the view is inflated on the calling thread, so the result is
            // available when this returns.
            return view ?: run {
                subscription?.unsubscribe()
                inflate(layoutInflater, parent).also {
                    view = it
                    listener?.onInflated(it)
                }
            }
        }

        /**
         * Inflates the [View] pointed to by this [ViewHolder] on a background thread, then executes callbacks on the main thread
         */
        fun inflateInBackground(layoutInflater: LayoutInflater, parent: ViewGroup) {
            // Only the first call starts a background inflation, because later calls see the
            // stored subscription and do nothing. If getOrInflateView inflates first, it
            // unsubscribes this work, so no second view replaces the one already returned.
            subscription ?: Single.fromCallable { inflate(layoutInflater, parent) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.apply {
                        // A prepared view starts invisible and fully transparent, so it never
                        // shows before a transition adds it and sets it visible.
                        alpha = 0F
                        visibility = INVISIBLE
                    }
                    view = it
                    listener?.onInflated(it)
                }, { logError() })
                .also { subscription = it }
        }
    }

    private class CustomViewHolder<ViewType : View>(
        override val id: Int,
        private val viewFactory: () -> ViewType,
        listener: ViewListener<ViewType>? = null
    ) : InternalViewHolder<ViewType>(id, listener) {
        override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup): ViewType {
            return viewFactory.invoke()
        }
    }

    private class ResourceViewHolder<ViewType : View>(
        override val id: Int,
        listener: ViewListener<ViewType>? = null
    ) : InternalViewHolder<ViewType>(id, listener) {
        override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup): ViewType {
            val layoutId = id
            // Passing attachToRoot as false gives the view layout params from this parent without
            // adding it. The transition adds it later.
            return layoutInflater.inflate(layoutId, parent, false) as ViewType
        }

        override fun logError() {
            logger?.invoke("MSV2 unable to inflate view of resource ID $id")
        }
    }

    /**
     * An abstract class that represents a block of callbacks
     *
     * Use for executing blocks of code at various points along the view lifecycle
     */
    abstract class ViewListener<in ViewType : View> {
        /**
         * Called when a [ViewType] is inflated. There is no guarantee that the type [ViewType]
         * has been bound to the inflated view before this callback
         */
        open fun onInflated(view: ViewType) {}

        /**
         * Called when a [View] tracked by this [ViewListener] is about to be shown
         */
        open fun onBeforeShown(view: ViewType) {}

        /**
         * Called after transition from a [View] tracked by this [ViewListener]
         */
        open fun onAfterHidden(view: ViewType) {}
    }


    /**
     * An abstract class that represents a block of callbacks used in conjunction with view binding
     *
     * Use for executing blocks of code at various points along the view lifecycle
     */
    abstract class ViewBindingListener<in ViewBindingType : ViewBinding> {
        /**
         * Called when a [ViewBindingType] is inflated.
         */
        open fun onInflated(binding: ViewBindingType) {}

        /**
         * Called when a [ViewBindingType] tracked by this [ViewBindingListener] is about to be shown
         */
        open fun onBeforeShown(binding: ViewBindingType) {}

        /**
         * Called after transition from a [ViewBindingType] tracked by this [ViewBindingListener]
         */
        open fun onAfterHidden(binding: ViewBindingType) {}
    }

    companion object {
        private val TAG: String = MultiStateViewV2::class.java.simpleName
        /**
         * When no logger is set, inflation errors are dropped silently.
         */
        private var logger: ((String) -> Unit)? = null
    }
}
