package com.galrotro.android.location.countrydeterminer

import android.app.Application
import android.location.Address
import android.location.Geocoder
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.payment.SupportedCountry
import com.galrotro.api.model.AuthUser
import com.galrotro.domain.common.model.LatLonLocation
import java.util.Locale
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The country that the payment form defaults to, for a signed-in user whose account holds a location but no
 * country: the SDK's country determiner geocodes it (the device's geocoder first, then the web geocoder).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryFromLocationTest {

    private val stub = SdkOnApiStub(RuntimeEnvironment.getApplication())
    /** The web geocoder's stand-in: answers what a test queues, else 404. */
    private val web = MockWebServer().apply {
        (dispatcher as QueueDispatcher).setFailFast(true)
        start()
        // Points the web geocoder at this server. The trailing slash is dropped so the request
        // path is added to the host.
        System.setProperty("geocoder.host", url("/").toString().removeSuffix("/"))
    }

    @After
    fun tearDown() {
        // Cleared so the address of a server that is about to shut down does not leak into later
        // tests.
        System.clearProperty("geocoder.host")
        web.shutdown()
        stub.shutdown()
    }

    /** The billing country for the signed-in user, once their account gives [lat], [lon]. */
    private fun billingCountryOfUserAt(lat: Double, lon: Double): SupportedCountry? {
        // The determiner exists before the user is set, so the country it gives comes from that
        // update.
        val determiner = stub.sdk.countryDeterminer()
        stub.sdk.authController().setUpdatedUser(AuthUser(id = 4101, location = LatLonLocation(lat, lon)))
        // Null when the country code matches no supported country. blockingFirst waits for the
        // first value.
        return SupportedCountry.matching(determiner.country().blockingFirst())
    }

    @Test
    @Config(shadows = [DeviceGeocoder::class])
    fun deviceGeocoderGivesTheUsersCountry() {
        DeviceGeocoder.addresses = listOf(Address(Locale.CANADA).apply {
            locality = "Montreal"; adminArea = "Quebec"; countryName = "Canada"; countryCode = "CA"
        })
        assertEquals(SupportedCountry.CANADA, billingCountryOfUserAt(45.50, -73.57))
        // No request shows the web geocoder was never asked once the device answered.
        assertEquals(0, web.requestCount)
    }

    /** Robolectric's own geocoder finds nothing: the web geocoder answers. */
    @Test
    fun webGeocoderAnswersWhenTheDeviceFindsNothing() {
        web.enqueue(MockResponse().setBody(
            """{"status":"OK","results":[{"address_components":[{"long_name":"Mexico","short_name":"MX","types":["country","political"]}]}]}"""
        ))

        assertEquals(SupportedCountry.MEXICO, billingCountryOfUserAt(19.43, -99.13))
        // The request path shows that the answer came from the web geocoder.
        assertEquals("/maps/api/geocode/json", web.takeRequest().requestUrl!!.encodedPath)
    }

    /** A device geocoder whose backend knows [addresses] (Robolectric's keeps results per Geocoder instance). */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        @Implementation
        fun getFromLocation(lat: Double, lng: Double, maxResults: Int): List<Address> = addresses.take(maxResults)

        companion object {
            // Kept in the companion so every Geocoder instance the SDK creates sees the same list.
            var addresses: List<Address> = emptyList()

            @JvmStatic
            @Implementation
            fun isPresent() = true
        }
    }
}
