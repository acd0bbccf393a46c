/*
 * Turns acknowledgement screen state into a RecyclerView model list: an optional error banner
 * first, then one row for each known acknowledgement in list order. Explicit rows get their
 * checkbox state and the required-error flag, and report toggles back through the listener, which
 * also opens links. Implicit rows only show text and links. Callers pass a new ViewModel as data
 * to rebuild the list.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.android.epoxy.view.EpoxyErrorMessageViewModel_
import com.galrotro.android.ui.navigation.LinkLauncher
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

class TransferAcceptAcknowledgementsEpoxyController(
    val listener: Listener
) : TypedEpoxyController<TransferAcceptAcknowledgementsEpoxyController.ViewModel>() {

    data class ViewModel(
        val acknowledgements: List<Acknowledgement>,
        val acknowledgementStates: Map<String, Boolean>,
        val showRequiredErrors: Boolean,
        val error: String?
    )

    interface Listener : TransferAcceptExplicitAcknowledgementView.OnAcknowledgementChangeListener,
        LinkLauncher

    /**
     * Grows across every build and is never reset, so spacer ids stay unique within and between
     * builds.
     */
    private var spacerId = 0

    override fun buildModels(viewModel: ViewModel) {
        viewModel.error?.let { errorText ->
            EpoxyErrorMessageViewModel_()
                .id("error-view")
                .errorText(errorText)
                .addTo(this)
        }

        var previousAcknowledgement: Acknowledgement? = null

        viewModel.acknowledgements.forEach { acknowledgement ->
            when (acknowledgement) {
                is Acknowledgement.Explicit -> {
                    // A locally recorded toggle in acknowledgementStates wins over the server
                    // value. For example, isAcknowledged false with a map entry of true renders
                    // the row checked.
                    val acknowledged = viewModel.acknowledgementStates[acknowledgement.id]
                        ?: acknowledgement.isAcknowledged

                    TransferAcceptExplicitAcknowledgementViewModel_()
                        .id(acknowledgement.id)
                        .linkLauncher(listener)
                        .listener(listener)
                        .data(acknowledgement)
                        .showRequiredError(viewModel.showRequiredErrors)
                        .acknowledged(acknowledged)
                        .addTo(this)
                }

                is Acknowledgement.Implicit -> {
                    // A spacer goes only between two consecutive implicit rows. For Implicit,
                    // Implicit, Explicit, Implicit there is one 16dp spacer, placed before the
                    // second item.
                    if (previousAcknowledgement is Acknowledgement.Implicit) {
                        SpaceEpoxyModel_()
                            .id("spacer-${spacerId++}")
                            .heightDp(16)
                            .addTo(this)
                    }

                    TransferAcceptImplicitAcknowledgementViewModel_()
                        .id(acknowledgement.id)
                        .linkLauncher(listener)
                        .data(acknowledgement)
                        .addTo(this)
                }

                Acknowledgement.Unknown -> {
                    // Don't explode
                }
            }

            // Updated for every type, including Unknown, so an Unknown between two implicit rows
            // suppresses the spacer.
            previousAcknowledgement = acknowledgement
        }
    }
}
