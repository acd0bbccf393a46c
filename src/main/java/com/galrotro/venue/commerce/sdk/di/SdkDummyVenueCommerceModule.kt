/*
 * Provides Dagger bindings that keep venue commerce inert in the SDK. Dispatched messages are
 * ignored, and the props stream completes at once without emitting a value, so a subscriber
 * waiting for a first value never receives one. Availability responses map to no directive and to
 * no menu buttons.
 */
package com.galrotro.venue.commerce.sdk.di

import com.galrotro.domain.common.model.venue.commerce.RemoteControlledMenuItem
import com.galrotro.domain.common.model.venue.commerce.VenueCommerceDirective
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig
import com.galrotro.venue.commerce.api.galrotro.VenueNextAvailabilityResponse
import com.galrotro.venue.commerce.domain.boundary.VenueNextAvailabilityResponseMapper
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher
import com.galrotro.venue.commerce.domain.presentation.mvi.PropsObservableFactory
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

/**
 * The SDK has no venue commerce partner: messages are dropped, no props are ever emitted, and no
 * directive or menu button comes out of an availability response.
 */
@Module
class SdkDummyVenueCommerceModule {
    /**
     * Unscoped, so each injection gets a new object; every one of them behaves the same because
     * none of them holds state.
     */
    @Provides
    fun providesMessageDispatcher(): MessageDispatcher<VenueCommercePresentation.Message> =
        object : MessageDispatcher<VenueCommercePresentation.Message> {
            override fun invoke(message: VenueCommercePresentation.Message) {
                // no-op
            }
        }

    @Provides
    fun providesPropsFactory(): PropsObservableFactory<VenueCommercePresentation.Props> =
        object : PropsObservableFactory<VenueCommercePresentation.Props> {
            // A getter, so each read builds a new Observable.empty, and each of these completes as
            // soon as it is subscribed to.
            override val props: Observable<VenueCommercePresentation.Props>
                get() = Observable.empty()
        }

    @Provides
    fun providesVenueNextAvailabilityResponseMapper(): VenueNextAvailabilityResponseMapper =
        object : VenueNextAvailabilityResponseMapper {
            // Returns null for any directive, including a null one.
            override fun mapExternalDirectiveToInternalDirective(
                directive: VenueNextConfig.Directive?,
            ): VenueCommerceDirective? = null

            // Always an empty list, so this mapper never produces a remote-controlled menu item.
            override fun mapToButtons(
                response: VenueNextAvailabilityResponse,
            ): List<RemoteControlledMenuItem> = emptyList()
        }
}
