/*
 * Models one event as parsed by Gson from snake_case JSON and carried between Android components
 * as a Parcelable. Gson fills the constructor properties through the SerializedName keys, and two
 * UTC date fields use a dedicated date adapter. Derived values, such as the main category, the
 * primary performer, the schedule state and the price, are read from those properties on demand.
 * The parcel constructor reads fields in exactly the order writeToParcel writes them, and each
 * nested Parcelable type keeps the same rule for its own fields. Any field added, removed or
 * reordered must change both sides together, or every later read is misaligned.
 */
package com.galrotro.domain.common.model.event

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import com.galrotro.android.gson.exclusion.SerializeExclude
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.Link
import com.galrotro.domain.common.model.ListingStats
import com.galrotro.domain.common.model.Map
import com.galrotro.domain.common.model.SimilarEvents
import com.galrotro.domain.common.model.Taxonomy
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.social.SocialData
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.domain.common.model.venue.config.VenueConfig
import java.math.BigDecimal
import java.util.Date

/**
 * Every property has a default, so an Event can be built empty or partly filled; the nullable
 * lists default to empty lists, but JSON or a parcel can still set them to null.
 */
@Suppress("ParcelAsResult")
data class Event(
    @JvmField
    var id: Long = 0,
    @JvmField
    var title: String = "",
    @SerializedName(value = "short_title")
    var shortTitle: String? = null,
    var type: String? = null,
    var taxonomies: List<Taxonomy> = emptyList(),
    @JvmField
    var url: String = "",
    var score: Double = 0.0,
    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    @SerializedName(value = "datetime_utc")
    var datetimeUTC: Date? = null,
    @SerializedName(value = "date_tbd")
    var isDateTBD: Boolean = false,
    @SerializedName(value = "time_tbd")
    var isTimeTBD: Boolean = false,
    @SerializedName(value = "datetime_tbd")
    var isDateAndTimeTDB: Boolean = false,
    @SerializedName(value = "concierge_available")
    var isConciergeAvailable: Boolean = false,
    var venue: Venue? = null,
    @SerializedName(value = "venue_config")
    val venueConfig: VenueConfig? = null,
    var performers: List<Performer>? = emptyList(),
    var map: Map? = null,
    @SerializedName(value = "general_admission")
    var isGeneralAdmission: Boolean = false,
    var links: List<Link>? = emptyList(),
    @JvmField
    var stats: ListingStats = ListingStats(),
    @SerializedName(value = "datetime_local")
    var datetimeLocal: Date? = null,
    @JvmField
    var near: Boolean = false,
    @JvmField
    @SerializedName(value = "announce_date")
    var announceDate: Date? = null,
    @JvmField
    @SerializedName(value = "announcements")
    var announcements: Announcements? = null,
    @JvmField
    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    @SerializedName(value = "visible_until_utc")
    var visibleUntilUtc: Date? = null,
    @JvmField
    @SerializedName(value = "similar_events")
    var similarEvents: SimilarEvents? = null,
    @JvmField
    @SerializedName(value = "is_open")
    var isOpenEvent: Boolean = false,
    @JvmField
    @SerializedName(value = "social_data")
    var socialDataList: List<SocialData>? = emptyList(),
    @JvmField
    @SerializedName(value = "event_promotion")
    val promotion: Promotion? = null,
    @JvmField
    @SerializedName(value = "sale_modes")
    val saleModes: List<LegacyEventSaleMode>? = emptyList(),
    @SerializedName(value = "is_hybrid")
    val isHybrid: Boolean = false
) : Parcelable {
    // The value is computed on first access and cached for this instance. It is excluded from both
    // Gson serialization and Java serialization, so it is never read from JSON and is rebuilt per
    // object, including on each copy().
    @delegate:SerializeExclude
    @delegate:Transient
    val taxonomy: Long by lazy { calculateTaxonomy() }

    // Prefers a top-level category (music festival, sports, concert, theater) found on a taxonomy or its parent
    private fun calculateTaxonomy(): Long {
        // With no taxonomies there is no first entry to fall back on, so -1 marks "no category"
        // for isTheater, isConcert, isMusicFestival and isSport.
        if (taxonomies.isEmpty()) {
            return -1
        }

        // Entries are checked in list order, and each entry's own id is tested before its parent.
        // A match on the parent of an earlier entry therefore wins over a direct match on a later
        // entry.
        for (taxonomy in taxonomies) {
            // Example: taxonomies = [{id = 42, parentId = CONCERT}, {id = SPORT}] returns CONCERT
            // from the first entry's parent, and the second entry is never examined.
            if (taxonomy.id == Taxonomy.MUSIC_FESTIVAL ||
                taxonomy.id == Taxonomy.SPORT ||
                taxonomy.id == Taxonomy.CONCERT ||
                taxonomy.id == Taxonomy.THEATER
            ) {
                return taxonomy.id
            }

            if (taxonomy.parentId == Taxonomy.MUSIC_FESTIVAL ||
                taxonomy.parentId == Taxonomy.SPORT ||
                taxonomy.parentId == Taxonomy.CONCERT ||
                taxonomy.parentId == Taxonomy.THEATER
            ) {
                return taxonomy.parentId
            }
        }

        // No entry or parent is one of the four categories, so the first entry's own id is used,
        // even though no is* flag will match it.
        return taxonomies[0].id
    }

    // These venue accessors return null when venue is null, so callers need no separate venue
    // check.
    fun getVenueCity(): String? {
        return venue?.city
    }

    fun getVenueId(): Long? {
        return venue?.id
    }

    fun getVenueName(): String? {
        return venue?.name
    }

    fun getVenueState(): String? {
        return venue?.state
    }

    fun getVenueDisplayLocation(): String? {
        return venue?.displayLocation
    }

    fun getPrimaryPerformer(): Performer? {
        // Picks the first performer flagged primary, then falls back to the first performer in the
        // list. It returns null only when performers is null or empty.
        return performers?.firstOrNull { it.primary } ?: performers?.firstOrNull()
    }

    fun getPrimaryPerformerId(): Long? {
        return getPrimaryPerformer()?.id
    }

    fun getPrimaryPerformerName(): String? {
        return getPrimaryPerformer()?.name
    }

    fun getPrimaryPerformerTypeString(): String? {
        return getPrimaryPerformer()?.rawType
    }

    // Both image overloads resolve the image from the primary performer chosen by
    // getPrimaryPerformer. They yield null when there is no performer.
    fun getImage(size: Image.SquarishSize): String? {
        val performer = getPrimaryPerformer()
        return performer?.getImage(size)
    }

    fun getImage(size: Image.LandscapeSize): String? {
        val performer = getPrimaryPerformer()
        return performer?.getImage(size)
    }

    // Each flag compares the cached taxonomy, so at most one of the four can be true for a given
    // event.
    val isTheater: Boolean get() = taxonomy == Taxonomy.THEATER
    val isConcert: Boolean get() = taxonomy == Taxonomy.CONCERT
    val isMusicFestival: Boolean get() = taxonomy == Taxonomy.MUSIC_FESTIVAL
    val isSport: Boolean get() = taxonomy == Taxonomy.SPORT

    fun getDateLocal(): Date? {
        return datetimeLocal
    }

    fun getStats(): ListingStats {
        return stats
    }

    // The map is created fresh on each call, so callers may add keys without changing the event.
    // eventType can be null because type is nullable.
    fun getTrackingData(): MutableMap<String, String?> {
        return mutableMapOf(
            "eventId" to id.toString(),
            "eventTitle" to title,
            "eventType" to type
        )
    }

    // Data-class copy() copies property references, so the lists, venue and other nested objects
    // are shared with the original rather than duplicated.
    fun makeCopy(): Event {
        return copy()
    }

    // Parcel layout: a 0 or 1 presence int, then the disclosures payload only when that int is 1.
    data class Announcements(
        @SerializedName(value = "checkout_disclosures")
        val checkoutDisclosures: CheckoutDisclosures? = null
    ) : Parcelable {
        /**
         * The presence int must be read before the payload; on 0 nothing more is read, which
         * matches the writer skipping the payload when null.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else CheckoutDisclosures.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (checkoutDisclosures == null) 0 else 1)
            checkoutDisclosures?.let { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Announcements> {
            override fun createFromParcel(parcel: Parcel) = Announcements(parcel)

            override fun newArray(size: Int): Array<Announcements?> = arrayOfNulls(size)
        }

        /**
         * Parcel layout: a message count followed by that many Message payloads. An empty list
         * writes just a count of 0.
         */
        data class CheckoutDisclosures(
            val messages: List<Message> = emptyList()
        ) : Parcelable {
            /**
             * The count read first drives repeat, so a count of 0 yields an empty list and no
             * further reads.
             */
            constructor(parcel: Parcel) : this(
                mutableListOf<Message>().also { list ->
                    repeat(parcel.readInt()) { _ ->
                        list.add(Message.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(messages.size)
                messages.forEach { message ->
                    message.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<CheckoutDisclosures> {
                override fun createFromParcel(parcel: Parcel) = CheckoutDisclosures(parcel)

                override fun newArray(size: Int): Array<CheckoutDisclosures?> = arrayOfNulls(size)
            }

            /**
             * The text is always written as a non-null string, and the reader asserts non-null
             * with !!.
             */
            data class Message(
                val text: String = ""
            ) : Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(text)
                }

                override fun describeContents(): Int = 0

                companion object CREATOR : Parcelable.Creator<Message> {
                    override fun createFromParcel(parcel: Parcel) = Message(parcel)

                    override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
                }
            }
        }
    }

    // Evaluates to false both when saleModes is null and when the list lacks BEST_AVAILABLE.
    val isInBestAvailableMode: Boolean
        get() = saleModes?.contains(LegacyEventSaleMode.BEST_AVAILABLE) == true

    // Maps the TBD flags and datetimeLocal onto one of the three DateTime cases; isDateTBD on its
    // own is not consulted.
    val eventDateTime: DateTime
        get() = when {
            // A missing local datetime is treated as fully undetermined even when all flags are
            // false, which also makes the !! below unreachable with null.
            isDateAndTimeTDB || datetimeLocal == null -> DateTime.DateTbdTimeTbd
            // When only the time is undetermined, the local date is kept so callers can still show
            // the day.
            isTimeTBD -> DateTime.TimeTbd(datetimeLocal!!)
            else -> DateTime.ScheduledDateTime(datetimeLocal!!)
        }

    // Returns null when ListingStats reports no positive lowest price; otherwise the amount is
    // wrapped with the currency code fixed to "USD".
    val eventPrice: Price?
        get() = stats.lowestPriceOrNullIfZero?.let {
            Price(
                value = it,
                currencyCode = "USD",
            )
        }

    // A closed set of schedule states, so a when over eventDateTime can cover all three cases
    // without an else branch.
    sealed class DateTime {
        data class ScheduledDateTime(val dateTime: Date) : DateTime()
        data class TimeTbd(val date: Date) : DateTime()
        object DateTbdTimeTbd : DateTime()
    }

    data class Price(
        val value: BigDecimal,
        val currencyCode: String
    )

    // headline and images are required. additionalInfo is the only nullable field and is written
    // with writeString, which carries null through the parcel.
    data class Promotion(
        val headline: String,
        @SerializedName("additional_info")
        val additionalInfo: String? = null,
        val images: Images,
    ) : Parcelable {
        /**
         * Images is read directly, with no presence int, because writeToParcel always writes it.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            Images.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(headline)
            parcel.writeString(additionalInfo)
            images.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Promotion> {
            override fun createFromParcel(parcel: Parcel) = Promotion(parcel)

            override fun newArray(size: Int): Array<Promotion?> = arrayOfNulls(size)
        }

        /**
         * All three image strings are required. The JSON keys differ from the property names, and
         * the reader expects them in the order icon, png@2x, png@3x.
         */
        data class Images(
            @SerializedName("icon")
            val svgIcon: String,
            @SerializedName("png@2x")
            val png2x: String,
            @SerializedName("png@3x")
            val png3x: String,
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(svgIcon)
                parcel.writeString(png2x)
                parcel.writeString(png3x)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Images> {
                override fun createFromParcel(parcel: Parcel) = Images(parcel)

                override fun newArray(size: Int): Array<Images?> = arrayOfNulls(size)
            }
        }
    }

    // Each argument reads one field in writeToParcel order. Nullable objects begin with a 0/1
    // presence int, and nullable lists add a count after that int. Booleans travel as ints, with
    // non-zero meaning true.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        mutableListOf<Taxonomy>().also { list ->
            repeat(parcel.readInt()) { list.add(Taxonomy.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readSerializable() as Date?,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else Venue.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else VenueConfig.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { hasPerformers ->
            if (hasPerformers == 0) {
                null
            } else {
                // The count follows the presence int, matching the writer's order of flag, then
                // size, then items.
                val performerCount = parcel.readInt()

                val list = mutableListOf<Performer>()
                repeat(performerCount) {
                    list.add(Performer.CREATOR.createFromParcel(parcel))
                }

                list
            }
        },
        parcel.readInt().let { hasMap -> if (hasMap == 0) null else Map.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readInt().let { hasLinks ->
            if (hasLinks == 0) {
                null
            } else {
                // Only reached when the presence int is non-zero; the count then controls how many
                // Link payloads are read.
                val InsightsLinkCount = parcel.readInt()
                mutableListOf<Link>().also { list ->
                    repeat(InsightsLinkCount) { list.add(Link.CREATOR.createFromParcel(parcel)) }
                }
            }
        },
        ListingStats.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as Date?,
        parcel.readInt() != 0,
        parcel.readSerializable() as Date?,
        parcel.readInt().let { if (it == 0) null else Announcements.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as Date?,
        parcel.readInt().let { if (it == 0) null else SimilarEvents.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readInt().let { hasSocialData ->
            if (hasSocialData == 0) {
                null
            } else {
                val socialDataCount = parcel.readInt()

                val list = mutableListOf<SocialData>()
                repeat(socialDataCount) {
                    list.add(SocialData.CREATOR.createFromParcel(parcel))
                }

                list
            }
        },
        parcel.readInt().let { hasPromotion -> if (hasPromotion == 0) null else Promotion.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
            .let { hasSaleModes ->
                if (hasSaleModes != 0) {
                    // Sale modes travel as enum names. valueOf throws IllegalArgumentException if
                    // the name has no matching constant in LegacyEventSaleMode.
                    val saleModesCount = parcel.readInt()

                    val list = mutableListOf<LegacyEventSaleMode>()
                    repeat(saleModesCount) {
                        list.add(LegacyEventSaleMode.valueOf(parcel.readString()!!))
                    }

                    list
                } else null
            },
        parcel.readInt() != 0,
    )

    // The write order here is the contract for the parcel constructor, so both lists must change
    // together.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(shortTitle)
        parcel.writeString(type)
        // taxonomies is non-null, so only a size is written with no presence int. An empty list
        // writes 0 and no items.
        parcel.writeInt(taxonomies.size)
        taxonomies.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(url)
        parcel.writeDouble(score)
        parcel.writeSerializable(datetimeUTC)
        parcel.writeInt(if (isDateTBD) 1 else 0)
        parcel.writeInt(if (isTimeTBD) 1 else 0)
        parcel.writeInt(if (isDateAndTimeTDB) 1 else 0)
        parcel.writeInt(if (isConciergeAvailable) 1 else 0)
        // The presence int is written even when the object is null, so the reader can tell whether
        // a payload follows.
        parcel.writeInt(if (venue == null) 0 else 1)
        venue?.let { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (venueConfig == null) 0 else 1)
        venueConfig?.let { it.writeToParcel(parcel, flags) }
        // For performers the layout is presence int, size, then items. A non-null empty list
        // writes 1 then 0, so it reads back as an empty list rather than null.
        parcel.writeInt(if (performers == null) 0 else 1)
        performers?.let {
            parcel.writeInt(it.size)
            it.forEach { performer -> performer.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (map == null) 0 else 1)

        map?.let { it.writeToParcel(parcel, flags) }

        parcel.writeInt(if (isGeneralAdmission) 1 else 0)

        parcel.writeInt(if (links == null) 0 else 1)
        links?.let {
            parcel.writeInt(it.size)
            it.forEach { link -> link.writeToParcel(parcel, flags) }
        }

        // stats is non-null and always written without a presence int; the reader calls
        // ListingStats.CREATOR directly at this position.
        stats.writeToParcel(parcel, flags)

        parcel.writeSerializable(datetimeLocal)
        parcel.writeInt(if (near) 1 else 0)
        parcel.writeSerializable(announceDate)
        parcel.writeInt(if (announcements == null) 0 else 1)
        announcements?.let { it.writeToParcel(parcel, flags) }
        parcel.writeSerializable(visibleUntilUtc)
        parcel.writeInt(if (similarEvents == null) 0 else 1)
        similarEvents?.let { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isOpenEvent) 1 else 0)

        // Same presence, size and items layout as performers; a null list and an empty list stay
        // distinct after a round trip.
        parcel.writeInt(
            if (socialDataList == null) {
                0
            } else {
                1
            }
        )
        socialDataList?.let {
            parcel.writeInt(it.size)
            it.forEach { socialData ->
                socialData.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(
            if (promotion == null) {
                0
            } else {
                1
            }
        )
        promotion?.let {
            it.writeToParcel(parcel, flags)
        }
        // Writes the presence int, then the count, then each mode's name string. Names stay valid
        // only while LegacyEventSaleMode keeps those constants.
        parcel.writeInt(
            if (saleModes == null) {
                0
            } else {
                1
            }
        )
        saleModes?.let {
            parcel.writeInt(it.size)
            it.forEach { legacyEventSaleMode ->
                parcel.writeString(legacyEventSaleMode.name)
            }
        }
        // isHybrid is the final field, and it matches the last readInt in the parcel constructor.
        parcel.writeInt(if (isHybrid) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android uses this creator to rebuild Events from a parcel and to size arrays of them.
    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel) = Event(parcel)

        override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
    }
}

/**
 * Returns false when there is no primary performer; otherwise it defers to that performer's own
 * check.
 */
fun Event.hasImage(): Boolean = getPrimaryPerformer()?.hasImage() ?: false

/**
 * Compares visibleUntilUtc with the current time at each access. Callers must only use it when
 * visibleUntilUtc is set, because the !! throws NullPointerException on null.
 */
inline val Event.isExpired : Boolean
  get() = visibleUntilUtc!!.before(Date())
