/*
 * Shows three travel-mode buttons (car, transit, walking), each with a time label, and keeps at
 * most one highlighted. onChanged is the entry point: it builds the button set on first use,
 * rewrites the labels from TransitTimes, then selects the given type and stores it as the default.
 * Clicks go through an internal listener that moves the selection and forwards the chosen
 * TransitType to the public listener. All highlighting goes through the currentSelection setter,
 * which restyles every button whenever it is assigned.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.color.MaterialColors
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.widgets.directions.R
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.TransitType
import com.galrotro.android.dayofevent.widgets.directions.dataForType
import com.galrotro.android.dayofevent.widgets.directions.databinding.SgMapWidgetDestinationTimesBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.domain.view.extensions.tintCompat
import com.galrotro.kotlin.extensions.exhaustive

class MapWidgetDestinationTimesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = SgMapWidgetDestinationTimesBinding.inflate(layoutInflater(), this)

    /**
     * Resolved from the theme once, at construction; unselected buttons use this colour, and the
     * selected button uses the highlighted one below.
     */
    private val transitTypeButtonColor =
        MaterialColors.getColor(
            this,
            R.attr.sgColorActionPrimary
        )

    private val transitTypeButtonSelectedColor =
        MaterialColors.getColor(
            this,
            R.attr.sgColorActionPrimaryHighlighted
        )

    var listener: Listener? = null

    /**
     * Any assignment, even of the same button, restyles all buttons: the match is activated and
     * tinted with the highlighted colour, the rest go back to the plain colour, and null leaves
     * every button unselected.
     */
    private var currentSelection: Button? = null
        set(value) {
            field = value
            buttonSet.forEach {
                if (it == field) {
                    selected(it)
                } else {
                    unselected(it)
                }
            }
        }

    /**
     * The selection moves before the outer listener is told, so the highlight is already updated
     * when that callback runs.
     */
    private val listenerInternal: Button.Listener = object : Button.Listener {
        override fun onClick(button: Button) {
            currentSelection = button
            listener?.onClick(button.transitType)
        }
    }

    private val buttonSet: MutableSet<Button> by lazy { mutableSetOf<Button>() }

    /**
     * An empty set marks first use, so the three buttons are built and their click listeners bound
     * only once; later calls pass straight through.
     */
    private fun initIfNotAlready() {
        if (buttonSet.isEmpty()) {
            buttonSet.addAll(
                listOf(
                    Button.Car(
                        button = binding.carButton,
                        text = binding.textCar,
                        icon = binding.imageCar
                    ).bind(listenerInternal),

                    Button.Transit(
                        button = binding.transitButton,
                        text = binding.textTransit,
                        icon = binding.imageTransit
                    ).bind(listenerInternal),

                    Button.Walking(
                        button = binding.walkingButton,
                        text = binding.textWalking,
                        icon = binding.imageWalking
                    ).bind(listenerInternal)
                )
            )
            // defaultType is still CAR on first use, so car is highlighted until onChanged applies
            // its own selection straight after.
            selectType(defaultType)
        }
    }

    var colors: Colors? = null

    /**
     * Written by onChanged after each selection and read only when the buttons are first built.
     */
    private var defaultType: TransitType = TransitType.CAR

    companion object {
        /**
         * Each subclass fixes its TransitType, and selectType and updateTransitTimes find buttons
         * by that type, so a TransitType with no button here is skipped.
         */
        sealed class Button(
            val transitType: TransitType,
        ) {
            abstract val button: GalroTroButton
            abstract val text: TextView
            abstract val icon: ImageView

            data class Car(
                override val button: GalroTroButton,
                override val text: TextView,
                override val icon: ImageView,
            ) : Button(TransitType.CAR)

            data class Walking(
                override val button: GalroTroButton,
                override val text: TextView,
                override val icon: ImageView,
            ) : Button(TransitType.WALKING)

            data class Transit(
                override val button: GalroTroButton,
                override val text: TextView,
                override val icon: ImageView,
            ) : Button(TransitType.PUBLIC_TRANS)

            /**
             * Returns the button itself so building and binding chain inside listOf; a click hands
             * this Button, not the view, to the listener.
             */
            fun bind(listener: Listener): Button {
                button.setOnClickListener {
                    listener.onClick(this)
                }
                return this
            }

            interface Listener {
                fun onClick(button: Button)
            }
        }
    }

    /**
     * isActivated lets state-aware backgrounds show the selection, while the icon and label are
     * tinted by hand.
     */
    private fun selected(button: Button) {
        button.button.isActivated = true
        button.icon.drawable.tintCompat(transitTypeButtonSelectedColor)
        button.text.setTextColor(transitTypeButtonSelectedColor)
    }

    private fun unselected(button: Button) {
        button.button.isActivated = false
        button.icon.drawable.tintCompat(transitTypeButtonColor)
        button.text.setTextColor(transitTypeButtonColor)
    }

    /**
     * Buttons must exist before labels are written or a type is selected, because both search
     * buttonSet and find nothing while it is empty.
     */
    fun onChanged(
        initialSelection: TransitType,
        transitTimes: TransitTimes,
    ) {
        initIfNotAlready()
        updateTransitTimes(transitTimes)
        selectType(initialSelection)
        defaultType = initialSelection
    }

    /**
     * A type with no matching button leaves the current selection as it was rather than clearing
     * it.
     */
    private fun selectType(initialSelection: TransitType) {
        buttonSet.find {
            it.transitType == initialSelection
        }?.let {
            currentSelection = it
        }
    }

    /**
     * The lazy delegates load each string resource only if some label actually needs it.
     */
    private fun updateTransitTimes(transitTimes: TransitTimes) {
        val transitText by lazy {
            context.getString(
                R.string.sg_transit_text
            )
        }

        val notAvailableText by lazy {
            context.getString(
                R.string.sg_not_available_text
            )
        }

        TransitType.values().forEach { type ->
            buttonSet.find { it.transitType == type }?.let {
                val data = transitTimes.dataForType(type)

                it.text.text = when {
                    // Empty data clears the label for car and walking, but public transport shows
                    // the generic transit text instead.
                    data.isEmpty() -> {
                        when (type) {
                            TransitType.PUBLIC_TRANS -> transitText
                            else -> null
                        }
                    }
                    else -> data.orNull()?.let { availableData ->
                        when (availableData) {
                            is TransitTimes.Data.Content -> {
                                // If the duration can't be turned into readable text, the label
                                // keeps whatever it showed before.
                                availableData.duration.toReadableTime() ?: it.text.text
                            }
                            is TransitTimes.Data.Error -> notAvailableText
                        }.exhaustive
                    }
                }
            }
        }
    }

    /**
     * Fires only on user clicks; a selection made through onChanged does not call it.
     */
    fun interface Listener {
        fun onClick(transitType: TransitType)
    }
}
