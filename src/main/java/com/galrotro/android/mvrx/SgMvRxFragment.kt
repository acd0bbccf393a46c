package com.galrotro.android.mvrx

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.withState

/**
 * An MvRx fragment that draws the UI model of its [SgMvRxViewModel] into the recycler view
 * [recyclerViewId] through the Epoxy controller that [buildEpoxyController] makes.
 */
abstract class SgMvRxFragment(@IdRes private val recyclerViewId: Int) : BaseMvRxFragment() {

    /**
     * Star-projected because the fragment never needs S or U; invalidate casts it back to read the
     * UI model.
     */
    abstract val viewModel: SgMvRxViewModel<*, *>

    /**
     * The controller that [buildEpoxyController] made; set from the first time the view exists.
     */
    protected var epoxyController: EpoxyController? = null
        /**
         * Only onViewCreated assigns this, and never back to null, so it outlives each view of the
         * fragment.
         */
        private set

    abstract fun buildEpoxyController(): EpoxyController

    /**
     * Called with each new UI model, before the list is rebuilt from it.
     */
    open fun onNewUiModel(uiModel: Async<*>) = Unit

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // Built once per fragment instance: a view recreated from the back stack reuses the same
        // controller and its models.
        if (epoxyController == null) {
            epoxyController = buildEpoxyController()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the old RecyclerView go while the fragment keeps the
        // controller; the view is still there before super runs.
        view?.findViewById<RecyclerView>(recyclerViewId)?.adapter = null
        super.onDestroyView()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invalidate() {
        // Unchecked but sound: buildUiModel gets the state that this same view model holds.
        val model = viewModel as SgMvRxViewModel<MvRxState, Any?>
        withState(model) { state ->
            val uiModel = model.buildUiModel(state)
            // Runs before the list is rebuilt, so a subclass sees each model first.
            onNewUiModel(uiModel)
            // A typed controller is handed the model as its data; any other controller just
            // rebuilds and must read state itself.
            when (val controller = epoxyController) {
                is TypedEpoxyController<*> -> (controller as TypedEpoxyController<Async<*>>).setData(uiModel)
                // No controller yet means there is no view, so there is nothing to draw.
                null -> Unit
                else -> controller.requestModelBuild()
            }
        }
    }

    /**
     * A controller that shows the models [modelsFor] builds from each UI model.
     */
    protected fun <U> defaultSgMvRxEpoxyController(modelsFor: (Async<U>) -> List<EpoxyModel<*>>): EpoxyController =
        object : TypedEpoxyController<Async<U>>() {
            // Called with each model passed to setData from invalidate.
            override fun buildModels(data: Async<U>) {
                add(modelsFor(data))
            }
        }
}
