package com.galrotro.retrofit

import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.gson.Lenient
import com.galrotro.android.gson.exclusion.SerializeExclude
import io.reactivex.Single
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.GET

class GalroTroConverterTest {

    /**
     * note is read from JSON but left out when writing.
     */
    data class Ticket(val id: Long, val seats: Int?, val section: String?, @SerializeExclude val note: String? = null)

    interface TicketsApi {
        @GET("ticket")
        fun ticket(): Single<Ticket>

        @Lenient
        @GET("ticket")
        fun ticketLeniently(): Single<Ticket>
    }

    private val server = MockWebServer()
    private val api = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GalroTroConverter())
        .build()
        .create(TicketsApi::class.java)

    @After
    fun stop() {
        // The server is shut down after each test so it does not outlive it.
        server.shutdown()
    }

    private fun serve(json: String) {
        server.enqueue(MockResponse().setBody(json))
    }

    @Test
    fun aLenientCallDropsAValueThatDoesNotFitAndKeepsTheRest() {
        serve("""{"id": 7, "seats": "two", "section": "101"}""")

        val ticket = api.ticketLeniently().blockingGet()

        assertEquals(7L, ticket.id)
        // "two" cannot be an Int, so only seats is dropped to null.
        assertNull(ticket.seats)
        assertEquals("101", ticket.section)
    }

    /**
     * The parse failure surfaces from blockingGet as a RuntimeException.
     */
    @Test(expected = RuntimeException::class)
    fun anOrdinaryCallFailsOnAValueThatDoesNotFit() {
        serve("""{"id": 7, "seats": "two", "section": "101"}""")

        api.ticket().blockingGet()
    }

    @Test
    fun excludedFieldsAreReadButNotWritten() {
        val ticket = GalroTroGson.standardGson.fromJson("""{"id": 1, "note": "gate B"}""", Ticket::class.java)

        assertEquals("gate B", ticket.note)
        // Null fields are left out of the output, so with seats, section and the excluded note
        // gone, only id is written.
        assertEquals("""{"id":1}""", GalroTroGson.standardGson.toJson(ticket.copy(seats = null, section = null)))
    }
}
