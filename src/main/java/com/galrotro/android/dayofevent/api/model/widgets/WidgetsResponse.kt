/*
 * Decodes a widgets response and carries it through Android Parcels. Gson picks each Widget
 * subclass from the JSON "widget_type" value via PolymorphicTypeAdapterFactories, and list items
 * and secondary actions are split into subclasses the same way. Because Gson can leave non-null
 * Kotlin properties null, each widget's validate() checks the fields it needs, with
 * hasNoAccidentalNulls testing list elements. Each data class writes its fields in a fixed order
 * in writeToParcel and reads them back in that order in its private Parcel constructor, which
 * CREATOR calls; nullable parts carry a 0/1 flag, lists a size, enums their constant name.
 */
package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import com.galrotro.api.gson.ColorIntTypeAdapter
import com.galrotro.api.gson.PolymorphicTypeAdapterFactories
import com.galrotro.api.gson.registerSubtypes
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.content.GenericContent
import java.math.BigDecimal

/**
 * Fields are parcelled as widgets, meta, eventId by writeToParcel near the end of the class and
 * read back in that order by CREATOR. The empty-string default for eventId applies only to
 * constructor calls that leave it out.
 */
@Suppress("ArrayInDataClass")
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val eventId: String = "",
) : Parcelable {

    /**
     * Every widget parcels id, then widgetType by enum constant name, then version, then its own
     * body. validate() reports whether the widget has the fields it needs. The Kotlin types alone
     * cannot guarantee this, because Gson can leave non-null properties null when JSON omits them.
     * The JSON "widget_type" picks the subclass; an unknown or missing one is read as
     * [NotImplemented].
     */
    @JsonAdapter(Widget.AdapterFactory::class)
    sealed class Widget : Parcelable {

        /**
         * Delegates all of TypeAdapterFactory to a polymorphic factory keyed on the JSON
         * "widget_type" field. The when is exhaustive over Type, so a new Type constant will not
         * compile until it is mapped to a class here, and registerDefaultSubtype names
         * NotImplemented as the default subtype.
         */
        internal class AdapterFactory : TypeAdapterFactory by (
            PolymorphicTypeAdapterFactories.create<Widget, Type>("widget_type")
            .registerSubtypes { type ->
                when (type) {
                    // Each Type constant maps to one subclass, and the class chosen here decides
                    // which constructor properties Gson fills.
                    Type.WEATHER -> Weather::class.java
                    Type.DIRECTIONS -> Directions::class.java
                    Type.GENERIC -> Generic::class.java
                    Type.GENERIC_LIST -> GenericList::class.java
                    Type.GENERIC_IMAGE_CARD -> GenericImageCard::class.java
                    Type.NOT_IMPLEMENTED -> NotImplemented::class.java
                }
            }
            .registerDefaultSubtype(NotImplemented::class.java)
        )

        /**
         * Each subclass stores this from the JSON value. In the parcel it is written as the
         * constant name and read back with Type.valueOf, so the stored name must match a current
         * constant.
         */
        abstract val widgetType: Type
        abstract val id: String
        abstract val version: String

        /**
         * Reports whether the fields this subclass needs are present. It is needed because the
         * declared non-null types do not hold after Gson decoding; NotImplemented returns false
         * unconditionally.
         */
        abstract fun validate(): Boolean

        /**
         * Declared abstract so every subclass has to supply equality; the data class subclasses do
         * so with their generated equals and hashCode over the constructor properties.
         */
        abstract override fun equals(other: Any?): Boolean

        abstract override fun hashCode(): Int

        /**
         * Widget that carries a plain list of shared GenericContent items and nothing else.
         */
        data class Generic(
            override val id: String,
            @SerializedName("widget_type")
            override val widgetType: Type,
            override val version: String,
            val items: List<GenericContent.Item>,
        ) : Widget() {
            /**
             * Mirrors writeToParcel: id, type name, version, item count, then that many items. The
             * !! calls throw if a string was written as null.
             */
            private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!.let { Type.valueOf(it) },
                parcel.readString()!!,
                mutableListOf<GenericContent.Item?>().apply {
                    repeat(parcel.readInt()) {
                        // readParcelable can return null, so the list is typed with nullable
                        // elements and then cast; the cast is unchecked and keeps any null that
                        // was read.
                        this += parcel.readParcelable<GenericContent.Item>(Generic::class.java.classLoader)
                    }
                } as List<GenericContent.Item>
            )

            /**
             * items is compared to null despite its non-null type because Gson can leave it unset.
             * Example: JSON items [a, null] decodes to a two-element list holding a null, so
             * hasNoAccidentalNulls is false and validate returns false; an empty list passes.
             */
            override fun validate() = items != null && hasNoAccidentalNulls(items)

            /**
             * Each item goes through writeParcelable, which also records the item's class, so the
             * constructor can read the items back with readParcelable without knowing their
             * concrete type.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    writeString(id)
                    writeString(widgetType.name)
                    writeString(version)
                    writeInt(items.size)
                    items.forEach { item ->
                        writeParcelable(item, flags)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Generic> {
                    override fun createFromParcel(parcel: Parcel): Generic {
                        return Generic(parcel)
                    }

                    override fun newArray(size: Int): Array<Generic?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Weather widget; all its content lives in data, whose main block is the only part
         * validate requires.
         */
        data class Weather(
            override val id: String,
            @SerializedName("widget_type") override val widgetType: Type,
            override val version: String,
            val data: Data,
        ) : Widget() {

            /**
             * Reads the common id, type and version strings, then hands the rest of the parcel to
             * Data.CREATOR, which must consume exactly what data.writeToParcel wrote.
             */
            private constructor(parcel: Parcel) : this(
                id = parcel.readString()!!,
                widgetType = parcel.readString()!!.let { Type.valueOf(it) },
                version = parcel.readString()!!,
                data = Data.CREATOR.createFromParcel(parcel),
            )

            /**
             * data and data.main are declared non-null yet checked, because Gson can leave them
             * null when the JSON omits them; hourly, title, graph and the other parts may be
             * absent.
             */
            override fun validate(): Boolean {
                return data != null && data.main != null
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(widgetType.name)
                parcel.writeString(version)
                // Data is written inline with no null flag or class name, which matches the
                // unconditional Data.CREATOR read in the constructor.
                data.writeToParcel(parcel, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Weather> {
                    override fun createFromParcel(parcel: Parcel): Weather {
                        return Weather(parcel)
                    }

                    override fun newArray(size: Int): Array<Weather?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Weather payload: five optional parts, then the required main block. The parcel order
             * is hourly, tempUnit, attribution, title, graph, main.
             */
            data class Data(
                val hourly: Hourly?,
                @SerializedName("temp_unit") val tempUnit: TempUnit?,
                val attribution: Attribution?,
                val title: Title?,
                val graph: Graph?,
                val main: Main,
            ) : Parcelable {

                /**
                 * Each optional part starts with a 0/1 flag. Example: with only title and main
                 * set, the parcel holds 0, 0, 0, then 1 and the title body, then 0, then the main
                 * body with no flag.
                 */
                private constructor(parcel: Parcel) : this(
                    hourly = if (parcel.readInt() == 0) null else Hourly.CREATOR.createFromParcel(parcel),
                    tempUnit = if (parcel.readInt() == 0) null else TempUnit.valueOf(parcel.readString()!!),
                    attribution = if (parcel.readInt() == 0) null else Attribution.CREATOR.createFromParcel(parcel),
                    title = if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
                    graph = if (parcel.readInt() != 0) Graph.CREATOR.createFromParcel(parcel) else null,
                    main = Main.CREATOR.createFromParcel(parcel)
                )

                /**
                 * Writes in the order the private constructor reads; inserting or moving a field
                 * here requires the same change there.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.run {
                        hourly.let {
                            if (it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                it.writeToParcel(this, flags)
                            }
                        }
                        tempUnit.let {
                            if (it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeString(it.name)
                            }
                        }
                        attribution.let {
                            if (it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                it.writeToParcel(this, flags)
                            }
                        }
                        title.let {
                            if (it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                it.writeToParcel(this, flags)
                            }
                        }
                        graph.let {
                            if (it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                it.writeToParcel(this, flags)
                            }
                        }
                        // main is written last and without a flag, so reading it never checks for
                        // null.
                        main.writeToParcel(this, flags)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Data> {
                        override fun createFromParcel(parcel: Parcel): Data {
                            return Data(parcel)
                        }

                        override fun newArray(size: Int): Array<Data?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * Chart description: the y range, optional y and x label lists, a required Colors
                 * block, and optional points. minY and maxY are primitive floats, so a value
                 * absent from the JSON stays 0.
                 */
                data class Graph(
                    @SerializedName("min_y")
                    val minY: Float,
                    @SerializedName("max_y")
                    val maxY: Float,
                    @SerializedName("y_labels")
                    val yLabels: List<Label>?,
                    val colors: Colors,
                    @SerializedName("x_labels")
                    val xLabels: List<Label>?,
                    val data: List<GraphPoint>?,

                ) : Parcelable {
                    /**
                     * Reads minY, maxY, then yLabels, colors, xLabels and data. Each list is a
                     * flag, then a count, then that many bodies. For example, yLabels with two
                     * labels reads 1, 2, then two float-and-string pairs, while null reads just 0.
                     */
                    private constructor(parcel: Parcel) : this(
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.let {
                            if (it.readInt() == 0) null
                            else {
                                val list = mutableListOf<Label>()
                                repeat(it.readInt()) {
                                    list += Label.CREATOR.createFromParcel(parcel)
                                }
                                list
                            }
                        },
                        Colors.CREATOR.createFromParcel(parcel),
                        parcel.let {
                            if (it.readInt() == 0) null
                            else {
                                val list = mutableListOf<Label>()
                                repeat(it.readInt()) {
                                    list += Label.CREATOR.createFromParcel(parcel)
                                }
                                list
                            }
                        },
                        parcel.let {
                            // The same flag rule with the present branch first.
                            if (it.readInt() != 0) {
                                val list = mutableListOf<GraphPoint>()
                                repeat(it.readInt()) {
                                    list += GraphPoint.CREATOR.createFromParcel(parcel)
                                }
                                list
                            } else null
                        }
                    )

                    /**
                     * A null list writes only 0, while an empty list writes 1 and 0, so the two
                     * stay distinct after reading back.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.run {
                            writeFloat(minY)
                            writeFloat(maxY)
                            yLabels.let {
                                if (it == null) {
                                    writeInt(0)
                                } else {
                                    writeInt(1)
                                    writeInt(it.size)
                                    it.forEach {
                                        it.writeToParcel(this, flags)
                                    }
                                }
                            }
                            // colors is written without a flag because it is declared non-null,
                            // and the constructor reads it unconditionally between the two label
                            // lists.
                            colors.writeToParcel(this, flags)
                            xLabels.let {
                                if (it == null) {
                                    writeInt(0)
                                } else {
                                    writeInt(1)
                                    writeInt(it.size)
                                    it.forEach {
                                        it.writeToParcel(this, flags)
                                    }
                                }
                            }
                            data.let {
                                if (it == null) {
                                    writeInt(0)
                                } else {
                                    writeInt(1)
                                    writeInt(it.size)
                                    it.forEach {
                                        it.writeToParcel(this, flags)
                                    }
                                }
                            }
                        }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Graph> {
                            override fun createFromParcel(parcel: Parcel): Graph {
                                return Graph(parcel)
                            }

                            override fun newArray(size: Int): Array<Graph?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }

                    /**
                     * Axis label: a position value and optional text, parcelled as a float then a
                     * string.
                     */
                    data class Label(val value: Float, val label: String?) : Parcelable {
                        private constructor(parcel: Parcel) : this(
                            parcel.readFloat(),
                            parcel.readString()
                        )

                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.writeFloat(value)
                            parcel.writeString(label)
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        companion object {
                            @JvmField
                            val CREATOR = object : Parcelable.Creator<Label> {
                                override fun createFromParcel(parcel: Parcel): Label {
                                    return Label(parcel)
                                }

                                override fun newArray(size: Int): Array<Label?> {
                                    return arrayOfNulls(size)
                                }
                            }
                        }
                    }

                    /**
                     * Holds only the fill color string, passed through as text with no parsing
                     * here.
                     */
                    data class Colors(val fill: String?) : Parcelable {
                        private constructor(parcel: Parcel) : this(parcel.readString())

                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.writeString(fill)
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        companion object {
                            @JvmField
                            val CREATOR = object : Parcelable.Creator<Colors> {
                                override fun createFromParcel(parcel: Parcel): Colors {
                                    return Colors(parcel)
                                }

                                override fun newArray(size: Int): Array<Colors?> {
                                    return arrayOfNulls(size)
                                }
                            }
                        }
                    }

                    /**
                     * One chart point with x, y and an error amount, parcelled as three floats in
                     * that order.
                     */
                    data class GraphPoint(val x: Float, val y: Float, val error: Float) : Parcelable {
                        private constructor(parcel: Parcel) : this(
                            parcel.readFloat(),
                            parcel.readFloat(),
                            parcel.readFloat()
                        )

                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.writeFloat(x)
                            parcel.writeFloat(y)
                            parcel.writeFloat(error)
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        companion object {
                            @JvmField
                            val CREATOR = object : Parcelable.Creator<GraphPoint> {
                                override fun createFromParcel(parcel: Parcel): GraphPoint {
                                    return GraphPoint(parcel)
                                }

                                override fun newArray(size: Int): Array<GraphPoint?> {
                                    return arrayOfNulls(size)
                                }
                            }
                        }
                    }

                }

                /**
                 * Headline weather block. primary is optional and flagged in the parcel; summary
                 * is a plain string that may be null.
                 */
                data class Main(
                    val primary: Primary?,
                    val summary: String?,
                ) : Parcelable {
                    private constructor(parcel: Parcel) : this(
                        parcel.let {
                            if (it.readInt() == 0) null else Primary.CREATOR.createFromParcel(it)
                        },
                        parcel.readString()
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.run {
                            primary.let {
                                if (it == null) {
                                    writeInt(0)
                                } else {
                                    writeInt(1)
                                    it.writeToParcel(this, flags)
                                }
                            }
                            writeString(summary)
                        }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Main> {
                            override fun createFromParcel(parcel: Parcel): Main {
                                return Main(parcel)
                            }

                            override fun newArray(size: Int): Array<Main?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }

                    /**
                     * Current conditions. date goes through writeSerializable, which accepts null,
                     * so it needs no flag; the two temperatures and the icon are flagged.
                     */
                    data class Primary(
                        val date: java.util.Date?,
                        @SerializedName("icon_text") val iconText: String?,
                        @SerializedName("temp_primary") val tempPrimary: Int?,
                        @SerializedName("temp_secondary") val tempSecondary: Int?,
                        val icon: WeatherIcon?,
                    ) : Parcelable {
                        private constructor(parcel: Parcel) : this(
                            parcel.readSerializable() as java.util.Date?,
                            parcel.readString(),
                            parcel.let {
                                // The flag tells a missing temperature apart from zero. Example: a
                                // tempPrimary of 0 is written as 1, 0 and reads back as 0, while
                                // null is written as 0 and reads back as null.
                                if (it.readInt() == 0) null else it.readInt()
                            },
                            parcel.let {
                                if (it.readInt() == 0) null else it.readInt()
                            },
                            parcel.let {
                                // The icon is stored by constant name, such as PARTLY_CLOUDY_DAY,
                                // and rebuilt with valueOf; its JSON form uses the hyphenated
                                // names declared in WeatherIcon.
                                if (it.readInt() == 0) null else WeatherIcon.valueOf(it.readString()!!)
                            },
                        )

                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.run {
                                writeSerializable(date)
                                writeString(iconText)
                                tempPrimary.let {
                                    if (it == null) {
                                        writeInt(0)
                                    } else {
                                        writeInt(1)
                                        writeInt(it)
                                    }
                                }
                                tempSecondary.let {
                                    if (it == null) {
                                        writeInt(0)
                                    } else {
                                        writeInt(1)
                                        writeInt(it)
                                    }
                                }
                                icon.let {
                                    if (it == null) {
                                        writeInt(0)
                                    } else {
                                        writeInt(1)
                                        writeString(it.name)
                                    }
                                }
                            }
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        companion object {
                            @JvmField
                            val CREATOR = object : Parcelable.Creator<Primary> {
                                override fun createFromParcel(parcel: Parcel): Primary {
                                    return Primary(parcel)
                                }

                                override fun newArray(size: Int): Array<Primary?> {
                                    return arrayOfNulls(size)
                                }
                            }
                        }

                    }

                }

                enum class WeatherIcon {
                    @SerializedName("clear-day") CLEAR_DAY,
                    @SerializedName("clear-night") CLEAR_NIGHT,

                    @SerializedName("rain") RAIN,
                    @SerializedName("snow") SNOW,
                    @SerializedName("sleet") SLEET,
                    @SerializedName("wind") WIND,
                    @SerializedName("fog") FOG,

                    @SerializedName("cloudy") CLOUDY,
                    @SerializedName("partly-cloudy-day") PARTLY_CLOUDY_DAY,
                    @SerializedName("partly-cloudy-night") PARTLY_CLOUDY_NIGHT,
                    @SerializedName("thunderstorm") THUNDERSTORM,
                }

                /**
                 * Hourly forecast. The list is non-null and is parcelled as a count followed by
                 * that many Item bodies, with no null flag.
                 */
                data class Hourly(
                    val data: List<Item>,
                ) : Parcelable {
                    private constructor(parcel: Parcel) : this(
                        parcel.let {
                            val list = mutableListOf<Item>()
                            repeat(it.readInt()) {
                                // Items are read with Item.CREATOR directly. This matches
                                // writeToParcel, which calls each item's writeToParcel rather than
                                // writeParcelable, so no class name is stored.
                                list += Item.CREATOR.createFromParcel(parcel)
                            }
                            list
                        }
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.run {
                            data.let {
                                writeInt(it.size)
                                it.forEach {
                                    it.writeToParcel(this, flags)
                                }
                            }
                        }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Hourly> {
                            override fun createFromParcel(parcel: Parcel): Hourly {
                                return Hourly(parcel)
                            }

                            override fun newArray(size: Int): Array<Hourly?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }

                    /**
                     * One hourly entry. temp is a primitive int written raw, while date, iconText
                     * and icon may be null.
                     */
                    data class Item(
                        val date: java.util.Date?,
                        @SerializedName("icon_text") val iconText: String?,
                        val temp: Int,
                        val icon: WeatherIcon?,
                    ) : Parcelable {
                        private constructor(parcel: Parcel) : this(
                            date = parcel.readSerializable() as java.util.Date?,
                            iconText = parcel.readString(),
                            temp = parcel.readInt(),
                            icon = parcel.let { if (it.readInt() == 0) null else WeatherIcon.valueOf(it.readString()!!) })

                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.run {
                                writeSerializable(date)
                                writeString(iconText)
                                writeInt(temp)
                                icon.let {
                                    if (it == null) {
                                        writeInt(0)
                                    } else {
                                        writeInt(1)
                                        writeString(it.name)
                                    }
                                }
                            }
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        companion object {
                            @JvmField
                            val CREATOR = object : Parcelable.Creator<Item> {
                                override fun createFromParcel(parcel: Parcel): Item {
                                    return Item(parcel)
                                }

                                override fun newArray(size: Int): Array<Item?> {
                                    return arrayOfNulls(size)
                                }
                            }
                        }
                    }
                }

                /**
                 * Temperature unit; JSON names are lowercase, and parcels hold the constant names.
                 */
                enum class TempUnit {
                    @SerializedName("fahrenheit") FAHRENHEIT,
                    @SerializedName("celsius") CELSIUS,
                }

                /**
                 * Source credit with an optional url and text, parcelled as two strings in that
                 * order.
                 */
                data class Attribution(
                    val url: String?,
                    val text: String?,
                ) : Parcelable {
                    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(url)
                        parcel.writeString(text)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Attribution> {
                            override fun createFromParcel(parcel: Parcel): Attribution {
                                return Attribution(parcel)
                            }

                            override fun newArray(size: Int): Array<Attribution?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }
                }

                /**
                 * Weather heading text and an optional date, parcelled as a string then a
                 * Serializable date, with null allowed for both.
                 */
                data class Title(
                    val text: String?,
                    @SerializedName("datetime_local_postfix")
                    val datetimeLocalPostfix: java.util.Date?,
                ) : Parcelable {
                    private constructor(parcel: Parcel) : this(
                        parcel.readString(),
                        parcel.readSerializable() as java.util.Date?
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.run {
                            writeString(text)
                            writeSerializable(datetimeLocalPostfix)
                        }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Title> {
                            override fun createFromParcel(parcel: Parcel): Title {
                                return Title(parcel)
                            }

                            override fun newArray(size: Int): Array<Title?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }
                }

            }
        }

        /**
         * Widget shown as a card: a background, optional header, description and logo, and a list
         * of action buttons.
         */
        data class GenericImageCard(
            override val id: String,
            @SerializedName("widget_type")
            override val widgetType: Type,
            override val version: String,
            val data: Data,
        ) : Widget() {
            /**
             * Reads id, type name and version, then lets Data.CREATOR consume the rest of the
             * card.
             */
            private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!.let { Type.valueOf(it) },
                parcel.readString()!!,
                Data.CREATOR.createFromParcel(parcel)
            )

            /**
             * data.buttons is checked for null before hasNoAccidentalNulls, because Gson may leave
             * the list unset.
             */
            override fun validate() = data != null && data.background != null && data.buttons != null && hasNoAccidentalNulls(data.buttons)

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    writeString(id)
                    writeString(widgetType.name)
                    writeString(version)
                    data.writeToParcel(this, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<GenericImageCard> {
                    override fun createFromParcel(parcel: Parcel): GenericImageCard {
                        return GenericImageCard(parcel)
                    }

                    override fun newArray(size: Int): Array<GenericImageCard?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * background is required and written first without a flag; buttons are counted, then
             * each one is written with writeParcelable.
             */
            data class Data(
                val background: Background,
                @SerializedName("header")
                val header: String?,
                val description: String?,
                val logo: GenericContent.Item.ItemImage?,
                val buttons: List<GenericContent.Item.ItemAction>
            ) : Parcelable {
                private constructor(parcel: Parcel) : this(
                    Background.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable<GenericContent.Item.ItemImage>(Data::class.java.classLoader),
                    mutableListOf<GenericContent.Item.ItemAction?>().apply {
                        repeat(parcel.readInt()) {
                            // Entries may read back as null, so the list is built with nullable
                            // elements and cast without checking them.
                            this += parcel.readParcelable<GenericContent.Item.ItemAction>(Data::class.java.classLoader)
                        }
                    } as List<GenericContent.Item.ItemAction>
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.run {
                        background.writeToParcel(this, flags)
                        writeString(header)
                        writeString(description)
                        // logo is nullable. writeParcelable stores a null marker for it, which
                        // readParcelable turns back into null, so no separate flag is written.
                        writeParcelable(logo, flags)

                        buttons.let { items ->
                            writeInt(items.size)
                            items.forEach { action ->
                                writeParcelable(action, flags)
                            }
                        }
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Data> {
                        override fun createFromParcel(parcel: Parcel): Data {
                            return Data(parcel)
                        }

                        override fun newArray(size: Int): Array<Data?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * Background color and image strings, both required; the constructor's !! throws
                 * if either was parcelled as null.
                 */
                data class Background(
                    val color: String,
                    val image: String
                ) : Parcelable {
                    private constructor(parcel: Parcel) : this(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.run {
                            writeString(color)
                            writeString(image)
                        }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Background> {
                            override fun createFromParcel(parcel: Parcel): Background {
                                return Background(parcel)
                            }

                            override fun newArray(size: Int): Array<Background?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Widget that points to a venue, with a title, the venue and an optional extra block.
         */
        data class Directions(
            override val id: String,
            @SerializedName("widget_type")
            override val widgetType: Type,
            override val version: String,
            val data: Data,
        ) : Widget() {
            private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!.let { Type.valueOf(it) },
                parcel.readString()!!,
                Data.CREATOR.createFromParcel(parcel)
            )

            /**
             * Requires data, its title, the title's primary text and the location. Each is
             * declared non-null, but Gson can leave any of them null; the optional third field of
             * Data is not checked.
             */
            override fun validate(): Boolean {
                return data != null && data.title != null && data.title.primary != null && data.location != null
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    writeString(id)
                    writeString(widgetType.name)
                    writeString(version)
                    data.writeToParcel(this, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Directions> {
                    override fun createFromParcel(parcel: Parcel): Directions {
                        return Directions(parcel)
                    }

                    override fun newArray(size: Int): Array<Directions?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class Data(
                val title: Title,
                val location: Venue,
                val lyft: Lyft?,
            ) : Parcelable {
                /**
                 * Reads the title body, then the location as a Parcelable with its class name,
                 * then the flagged optional block. The !! on the location means a parcel whose
                 * location was null cannot be read back.
                 */
                private constructor(parcel: Parcel) : this(
                    Title.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable<Venue>(Data::class.java.classLoader)!!,
                    parcel.let {
                        if (it.readInt() == 0) null else Lyft.CREATOR.createFromParcel(
                            it
                        )
                    }
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.run {
                        // title goes first with no flag, matching the unconditional Title.CREATOR
                        // read at the start of the constructor.
                        title.writeToParcel(this, flags)
                        // The Venue is written with writeParcelable, so its own class and CREATOR
                        // decide its layout in the parcel.
                        writeParcelable(location, flags)
                        lyft.let {
                            if (it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                it.writeToParcel(this, flags)
                            }
                        }
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Data> {
                        override fun createFromParcel(parcel: Parcel): Data {
                            return Data(parcel)
                        }

                        override fun newArray(size: Int): Array<Data?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * Heading with required primary text and optional secondary text, parcelled as two
                 * strings.
                 */
                data class Title(
                    val primary: String,
                    val secondary: String?
                ) : Parcelable {
                    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString())

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.run {
                            writeString(primary)
                            writeString(secondary)
                        }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Title> {
                            override fun createFromParcel(parcel: Parcel): Title {
                                return Title(parcel)
                            }

                            override fun newArray(size: Int): Array<Title?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }
                }

                /**
                 * Optional block of four nullable strings, a flagged Location, an image and a
                 * coupon string, in that parcel order.
                 */
                data class Lyft(
                    val token: String?,
                    @SerializedName("client_id")
                    val clientId: String?,
                    val header: String?,
                    val description: String?,
                    val location: Location?,
                    val image: GenericContent.Item.ItemImage?,
                    val coupon: String?
                ) : Parcelable {
                    /**
                     * The four strings come first in token, clientId, header, description order,
                     * before the location flag, and the order must match writeToParcel.
                     */
                    private constructor(parcel: Parcel) : this(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.let {
                            if (it.readInt() == 0) null else Location.CREATOR.createFromParcel(
                                it
                            )
                        },
                        parcel.readParcelable<GenericContent.Item.ItemImage>(Lyft::class.java.classLoader),
                        parcel.readString()
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.run {
                            writeString(token)
                            writeString(clientId)
                            writeString(header)
                            writeString(description)
                            location.let {
                                if (it == null) {
                                    writeInt(0)
                                } else {
                                    writeInt(1)
                                    it.writeToParcel(this, flags)
                                }
                            }
                            writeParcelable(image, flags)
                            writeString(coupon)
                        }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Lyft> {
                            override fun createFromParcel(parcel: Parcel): Lyft {
                                return Lyft(parcel)
                            }

                            override fun newArray(size: Int): Array<Lyft?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }

                    /**
                     * Place details. coordinates and address are written with writeParcelable,
                     * which handles null, while name is a plain string.
                     */
                    data class Location(
                        val name: String?,
                        val coordinates: LatLonLocation?,
                        val address: Venue.Address?
                    ) : Parcelable {
                        private constructor(parcel: Parcel) : this(
                            parcel.readString(),
                            parcel.readParcelable<LatLonLocation>(Location::class.java.classLoader),
                            parcel.readParcelable<Venue.Address>(Location::class.java.classLoader)
                        )

                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.run {
                                writeString(name)
                                writeParcelable(coordinates, flags)
                                writeParcelable(address, flags)
                            }
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        companion object {
                            @JvmField
                            val CREATOR = object : Parcelable.Creator<Location> {
                                override fun createFromParcel(parcel: Parcel): Location {
                                    return Location(parcel)
                                }

                                override fun newArray(size: Int): Array<Location?> {
                                    return arrayOfNulls(size)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Widget with a banner and a list of polymorphic Items, each of which is a ListItem or a
         * RowItem.
         */
        data class GenericList(
            override val id: String,
            @SerializedName("widget_type")
            override val widgetType: Type,
            override val version: String,
            val banner: Banner,
            val items: List<Item>
        ) : Widget() {
            /**
             * After the common strings, the banner body is read unconditionally, then the item
             * count and that many items through readParcelable.
             */
            private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!.let { Type.valueOf(it) },
                parcel.readString()!!,
                Banner.CREATOR.createFromParcel(parcel),
                mutableListOf<Item?>().apply {
                    repeat(parcel.readInt()) {
                        this += parcel.readParcelable<Item>(GenericList::class.java.classLoader)
                    }
                } as List<Item>
            )

            /**
             * Requires a banner whose value has non-empty primary and secondary title lists, and a
             * non-empty items list with no null elements. Example: a banner with one primary title
             * and a null secondaryTitle fails, because isNullOrEmpty is true for null.
             */
            override fun validate() = banner != null
                && banner.value != null
                && !banner.value.primaryTitle.isNullOrEmpty()
                && !banner.value.secondaryTitle.isNullOrEmpty()
                && !items.isNullOrEmpty() && hasNoAccidentalNulls(items)

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    writeString(id)
                    writeString(widgetType.name)
                    writeString(version)
                    // The banner is written inline with no flag, before the item count, matching
                    // the constructor.
                    banner.writeToParcel(this, flags)
                    writeInt(items.size)
                    items.forEach { item ->
                        writeParcelable(item, flags)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<GenericList> {
                    override fun createFromParcel(parcel: Parcel): GenericList {
                        return GenericList(parcel)
                    }

                    override fun newArray(size: Int): Array<GenericList?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Wrapper around one BannerData; its parcel form is exactly the BannerData body with
             * nothing added.
             */
            data class Banner(
                val value: BannerData,
            ) : Parcelable {
                private constructor(parcel: Parcel) : this(BannerData.CREATOR.createFromParcel(parcel))

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    value.writeToParcel(parcel, flags)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Banner> {
                        override fun createFromParcel(parcel: Parcel): Banner {
                            return Banner(parcel)
                        }

                        override fun newArray(size: Int): Array<Banner?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * Banner content: an optional image, a required list of primary titles and an
                 * optional list of secondary titles. The defaults apply only to constructor calls
                 * that leave those arguments out.
                 */
                data class BannerData(
                    val image: ImageData? = null,
                    @SerializedName("primary_title")
                    val primaryTitle: List<Title>,
                    @SerializedName("secondary_title")
                    val secondaryTitle: List<Title>? = null,
                ) : Parcelable {
                    /**
                     * image is flagged; primaryTitle is a bare count plus bodies; secondaryTitle
                     * is a flag, then a count and bodies. Example: no image, one primary title and
                     * no secondary titles reads 0, 1, one Title body, 0.
                     */
                    private constructor(parcel: Parcel) : this(
                        parcel.let {
                            if (it.readInt() == 0) null else ImageData.CREATOR.createFromParcel(
                                it
                            )
                        },
                        mutableListOf<Title>().apply {
                            repeat(parcel.readInt()) {
                                this += Title.CREATOR.createFromParcel(parcel)
                            }
                        },
                        parcel.let {
                            if (it.readInt() == 0) null else mutableListOf<Title>().apply {
                                repeat(parcel.readInt()) {
                                    this += Title.CREATOR.createFromParcel(parcel)
                                }
                            }
                        })

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.run {
                            image.let {
                                if (it == null) {
                                    writeInt(0)
                                } else {
                                    writeInt(1)
                                    it.writeToParcel(this, flags)
                                }
                            }
                            // primaryTitle gets no null flag because it is non-null; only its size
                            // precedes the titles.
                            primaryTitle.let { items ->
                                writeInt(items.size)
                                items.forEach {
                                    it.writeToParcel(this, flags)
                                }
                            }
                            secondaryTitle.let {
                                if (it == null) {
                                    writeInt(0)
                                } else {
                                    writeInt(1)
                                    writeInt(it.size)
                                    it.forEach {
                                        it.writeToParcel(this, flags)
                                    }
                                }
                            }
                        }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<BannerData> {
                            override fun createFromParcel(parcel: Parcel): BannerData {
                                return BannerData(parcel)
                            }

                            override fun newArray(size: Int): Array<BannerData?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }

                    /**
                     * Holds one image. The parcel stores it with writeParcelable, and the
                     * constructor's !! requires it to be present.
                     */
                    data class ImageData(
                        val url: GenericContent.Item.ItemImage.Image
                    ) : Parcelable {
                        private constructor(parcel: Parcel) : this(parcel.readParcelable<GenericContent.Item.ItemImage.Image>(ImageData::class.java.classLoader)!!)

                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.writeParcelable(url, flags)
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        companion object {
                            @JvmField
                            val CREATOR = object : Parcelable.Creator<ImageData> {
                                override fun createFromParcel(parcel: Parcel): ImageData {
                                    return ImageData(parcel)
                                }

                                override fun newArray(size: Int): Array<ImageData?> {
                                    return arrayOfNulls(size)
                                }
                            }
                        }
                    }
                }
            }

            /**
             * One piece of title content: an optional color int, text, money amount and date.
             * ColorIntTypeAdapter decodes color from the JSON into an int.
             */
            data class Title(
                @JsonAdapter(ColorIntTypeAdapter::class)
                val color: Int? = null,
                val text: String? = null,
                val money: Money? = null,
                val date: Date? = null
            ) : Parcelable {
                /**
                 * Parcel order is color, text, money, date. color, money and date each start with
                 * a 0/1 flag, and text is a plain nullable string. Example: text only gives 0, the
                 * text, 0, 0.
                 */
                private constructor(parcel: Parcel) : this(
                    parcel.let {
                        if (it.readInt() == 0) null else {
                            parcel.readInt()
                        }
                    },
                    parcel.readString(),
                    parcel.let {
                        if (it.readInt() == 0) null else Money.CREATOR.createFromParcel(
                            it
                        )
                    },
                    parcel.let {
                        if (it.readInt() != 0) Date.CREATOR.createFromParcel(it) else {
                            null
                        }
                    }
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.run {
                        // The flag keeps a null color apart from a real color value of 0.
                        color.let {
                            if (it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(it)
                            }
                        }
                        writeString(text)
                        money.let {
                            if (it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                it.writeToParcel(this, flags)
                            }
                        }
                        date.let {
                            if (it == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                it.writeToParcel(this, flags)
                            }
                        }
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Title> {
                        override fun createFromParcel(parcel: Parcel): Title {
                            return Title(parcel)
                        }

                        override fun newArray(size: Int): Array<Title?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * A date with a format string. UtcIso8601DateTypeAdapter reads the JSON date, and
                 * the parcel stores the Date as Serializable followed by the format.
                 */
                data class Date(
                    @JsonAdapter(UtcIso8601DateTypeAdapter::class) val value: java.util.Date,
                    val format: String
                ) : Parcelable {
                    private constructor(parcel: Parcel) : this(
                        parcel.readSerializable() as java.util.Date,
                        parcel.readString()!!
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.run {
                            writeSerializable(value)
                            writeString(format)
                        }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Date> {
                            override fun createFromParcel(parcel: Parcel): Date {
                                return Date(parcel)
                            }

                            override fun newArray(size: Int): Array<Date?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }
                }

                /**
                 * An amount and a currency code. The BigDecimal travels as Serializable, so its
                 * exact value and scale are kept across the parcel.
                 */
                data class Money(
                    val value: BigDecimal,
                    @SerializedName("currency_code")
                    val currencyCode: String
                ) : Parcelable {
                    private constructor(parcel: Parcel) : this(
                        parcel.readSerializable() as BigDecimal,
                        parcel.readString()!!
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.run {
                            writeSerializable(value)
                            writeString(currencyCode)
                        }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Money> {
                            override fun createFromParcel(parcel: Parcel): Money {
                                return Money(parcel)
                            }

                            override fun newArray(size: Int): Array<Money?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }
                }
            }

            /**
             * A polymorphic list entry. Parcel reads recover the subtype from the class name
             * written by writeParcelable, and type only mirrors the JSON tag. The JSON "type"
             * picks the subclass.
             */
            @JsonAdapter(Item.AdapterFactory::class)
            sealed class Item : Parcelable {
                /**
                 * Polymorphic factory for list entries. The when covers both Type constants, and
                 * unlike the widget and secondary-action factories, no default subtype is
                 * registered.
                 */
                internal class AdapterFactory : TypeAdapterFactory by (
                    PolymorphicTypeAdapterFactories.create<Item, Type>()
                    .registerSubtypes { type ->
                        when (type) {
                            Type.LIST -> ListItem::class.java
                            Type.ROW -> RowItem::class.java
                        }
                    }
                )

                /**
                 * Nullable in both subclasses; in the parcel it is a flag followed by the constant
                 * name.
                 */
                abstract val type: Type?

                enum class Type {
                    // JSON values are lowercase list and row, while parcels hold LIST or ROW.
                    @SerializedName("list") LIST,
                    @SerializedName("row") ROW,
                }

                /**
                 * A nested list: its items are themselves Items, so a ListItem can hold further
                 * ListItems or RowItems.
                 */
                data class ListItem(
                    override val type: Type?,
                    val items: List<Item>,
                ) : Item() {
                    private constructor(parcel: Parcel) : this(
                        parcel.let { if (it.readInt() == 0) null else Type.valueOf(it.readString()!!) },
                        parcel.let {
                            val list = mutableListOf<Item?>()
                            repeat(it.readInt()) {
                                // Each entry goes through readParcelable, which uses the class
                                // name written by writeParcelable to pick ListItem or RowItem.
                                list += parcel.readParcelable<Item>(ListItem::class.java.classLoader)
                            }
                            // Unchecked cast; any null read from the parcel stays in the list.
                            list as List<Item>
                        }
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.run {
                            type.let { t ->
                                if (t == null) {
                                    writeInt(0)
                                } else {
                                    writeInt(1)
                                    writeString(t.name)
                                }
                            }
                            items.let { list ->
                                writeInt(list.size)
                                list.forEach {
                                    writeParcelable(it, flags)
                                }
                            }
                        }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<ListItem> {
                            override fun createFromParcel(parcel: Parcel): ListItem {
                                return ListItem(parcel)
                            }

                            override fun newArray(size: Int): Array<ListItem?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }
                }

                /**
                 * A single row: an optional type and a required RowItemData, which is written
                 * inline after the type.
                 */
                data class RowItem(
                    override val type: Type?,
                    val value: RowItemData,
                ) : Item() {
                    private constructor(parcel: Parcel) : this(
                        parcel.let { if (it.readInt() == 0) null else Type.valueOf(it.readString()!!) },
                        RowItemData.CREATOR.createFromParcel(parcel)
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.run {
                            type.let { t ->
                                if (t == null) {
                                    writeInt(0)
                                } else {
                                    writeInt(1)
                                    writeString(t.name)
                                }
                            }
                            value.writeToParcel(this, flags)
                        }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<RowItem> {
                            override fun createFromParcel(parcel: Parcel): RowItem {
                                return RowItem(parcel)
                            }

                            override fun newArray(size: Int): Array<RowItem?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }

                    /**
                     * Row content: optional action, image and secondary action, a required primary
                     * title list and an optional secondary title list.
                     */
                    data class RowItemData(
                        val action: GenericContent.Item.ItemAction.Action? = null,
                        val image: GenericContent.Item.ItemImage.Image? = null,
                        @SerializedName("secondary_action")
                        val secondaryAction: SecondaryAction?,
                        @SerializedName("primary_title")
                        val primaryTitle: List<Title>,
                        @SerializedName("secondary_title")
                        val secondaryTitle: List<Title>? = null,
                    ) : Parcelable {
                        /**
                         * The three nullable parcelables are read with readParcelable, which
                         * returns null where writeParcelable stored null. The titles then follow
                         * the same count and flag layout as in BannerData.
                         */
                        private constructor(parcel: Parcel) : this(
                            parcel.readParcelable<GenericContent.Item.ItemAction.Action>(RowItemData::class.java.classLoader),
                            parcel.readParcelable<GenericContent.Item.ItemImage.Image>(RowItemData::class.java.classLoader),
                            parcel.readParcelable<SecondaryAction>(RowItemData::class.java.classLoader),
                            mutableListOf<Title>().apply {
                                repeat(parcel.readInt()) {
                                    this += Title.CREATOR.createFromParcel(
                                        parcel
                                    )
                                }
                            },
                            parcel.let {
                                if (it.readInt() == 0) null else mutableListOf<Title>().apply {
                                    repeat(it.readInt()) {
                                        this += Title.CREATOR.createFromParcel(
                                            parcel
                                        )
                                    }
                                }
                            })

                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.run {
                                writeParcelable(action, flags)
                                writeParcelable(image, flags)
                                writeParcelable(secondaryAction, flags)
                                primaryTitle.let { items ->
                                    writeInt(items.size)
                                    items.forEach {
                                        it.writeToParcel(this, flags)
                                    }
                                }
                                secondaryTitle.let {
                                    if (it == null) {
                                        writeInt(0)
                                    } else {
                                        writeInt(1)
                                        writeInt(it.size)
                                        it.forEach {
                                            it.writeToParcel(this, flags)
                                        }
                                    }
                                }
                            }
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        companion object {
                            @JvmField
                            val CREATOR = object : Parcelable.Creator<RowItemData> {
                                override fun createFromParcel(parcel: Parcel): RowItemData {
                                    return RowItemData(parcel)
                                }

                                override fun newArray(size: Int): Array<RowItemData?> {
                                    return arrayOfNulls(size)
                                }
                            }
                        }

                        /**
                         * The secondary control on a row. TrackAction is the only subclass, and
                         * its action is read from the JSON key "value". The JSON "type" picks the
                         * subclass; an unknown one is read as a [TrackAction] with no type.
                         */
                        @JsonAdapter(SecondaryAction.AdapterFactory::class)
                        sealed class SecondaryAction : Parcelable {
                            /**
                             * Polymorphic factory for secondary actions: TRACK_BUTTON maps to
                             * TrackAction, and TrackAction is also the registered default subtype.
                             */
                            internal class AdapterFactory : TypeAdapterFactory by (
                                PolymorphicTypeAdapterFactories.create<SecondaryAction, Type>()
                                .registerSubtypes { type ->
                                    when (type) {
                                        Type.TRACK_BUTTON -> TrackAction::class.java
                                    }
                                }
                                .registerDefaultSubtype(TrackAction::class.java)
                            )

                            /**
                             * Both properties are nullable, so a secondary action decodes without
                             * either; TrackAction reads its action from its own JSON key.
                             */
                            abstract val type: Type?
                            abstract val action: GenericContent.Item.ItemAction.Action?

                            enum class Type {
                                @SerializedName("track_button") TRACK_BUTTON;
                            }

                            /**
                             * The action comes from the JSON key value. In the parcel, the flagged
                             * type name comes before the action, which is written with
                             * writeParcelable.
                             */
                            data class TrackAction(
                                override val type: Type?,
                                @SerializedName("value")
                                override val action: GenericContent.Item.ItemAction.Action?
                            ) : SecondaryAction() {
                                private constructor(parcel: Parcel) : this(
                                    parcel.let {
                                        if (it.readInt() == 0) null else Type.valueOf(
                                            it.readString()!!
                                        )
                                    },
                                    parcel.readParcelable<GenericContent.Item.ItemAction.Action>(TrackAction::class.java.classLoader)
                                )

                                override fun writeToParcel(parcel: Parcel, flags: Int) {
                                    parcel.run {
                                        type.let { t ->
                                            if (t == null) {
                                                writeInt(0)
                                            } else {
                                                writeInt(1)
                                                writeString(t.name)
                                            }
                                        }
                                        writeParcelable(action, flags)
                                    }
                                }

                                override fun describeContents(): Int {
                                    return 0
                                }

                                companion object {
                                    @JvmField
                                    val CREATOR = object : Parcelable.Creator<TrackAction> {
                                        override fun createFromParcel(parcel: Parcel): TrackAction {
                                            return TrackAction(parcel)
                                        }

                                        override fun newArray(size: Int): Array<TrackAction?> {
                                            return arrayOfNulls(size)
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }

        /**
         * Default widget class registered with the factory, carrying only the common fields. id
         * defaults to not_implemented for constructor calls that leave it out.
         */
        data class NotImplemented(
            override val id: String = "not_implemented",
            @SerializedName("widget_type")
            override val widgetType: Type,
            override val version: String,
        ) : Widget() {
            private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!.let { Type.valueOf(it) },
                parcel.readString()!!
            )

            /**
             * Always false, so this widget never passes a validate check.
             */
            override fun validate(): Boolean {
                return false
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    writeString(id)
                    // widgetType is declared non-null, but Gson can leave it null. Writing
                    // NOT_IMPLEMENTED in that case keeps the constructor's readString()!! and
                    // Type.valueOf from failing on a null name.
                    writeString((widgetType ?: Type.NOT_IMPLEMENTED).name)
                    writeString(version)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<NotImplemented> {
                    override fun createFromParcel(parcel: Parcel): NotImplemented {
                        return NotImplemented(parcel)
                    }

                    override fun newArray(size: Int): Array<NotImplemented?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        enum class Type(val serializedName: String) {
            @SerializedName("weather")
            WEATHER("weather"),

            @SerializedName("directions")
            DIRECTIONS("directions"),

            @SerializedName("generic")
            GENERIC("generic"),

            @SerializedName("generic_list")
            GENERIC_LIST("generic_list"),

            @SerializedName("generic_image_card")
            GENERIC_IMAGE_CARD("generic_image_card"),

            NOT_IMPLEMENTED("not_implemented"),
        }
    }

    /**
     * Response status code and an optional cache flag. cache is parcelled as a presence flag, then
     * 1 or 0: true gives 1, 1; false gives 1, 0; null gives 0.
     */
    data class Meta(
        val status: Int,
        val cache: Boolean?
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.let {
                // Reads the presence flag, then turns the stored int back into a Boolean, with any
                // non-zero value meaning true.
                if (it.readInt() == 0) null else it.readInt() != 0
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeInt(status)
                cache.let {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(if (it) 1 else 0)
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Meta> {
                override fun createFromParcel(parcel: Parcel): Meta {
                    return Meta(parcel)
                }

                override fun newArray(size: Int): Array<Meta?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Widgets are written with writeParcelable so each carries its class name; that is how
     * createFromParcel recovers the right subclass from a list typed as the sealed Widget.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            widgets.let { list ->
                writeInt(list.size)
                list.forEach {
                    writeParcelable(it, flags)
                }
            }
            meta.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
            writeString(eventId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WidgetsResponse> {
            override fun createFromParcel(parcel: Parcel): WidgetsResponse {
                // Reads the count, that many widgets, then the meta flag and body, then eventId,
                // matching writeToParcel. The list is nullable because readParcelable can return
                // null, and the cast to List<Widget> does not check elements.
                val list = mutableListOf<Widget?>()
                repeat(parcel.readInt()) {
                    // The class loader lets readParcelable find each subclass's CREATOR by the
                    // stored class name.
                    list += parcel.readParcelable<Widget>(
                        WidgetsResponse::class.java.classLoader
                    )
                }

                return WidgetsResponse(
                    list as List<Widget>,
                    if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<WidgetsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * True when no element is null, and true for an empty list. Example: listOf(a, null) gives false.
 * It takes List<out Any?> so that lists whose element type claims non-null can still be checked
 * after Gson has filled them.
 */
internal fun hasNoAccidentalNulls(list: List<out Any?>) = list.none { it == null }

/**
 * Checks whether all elements of [List] instance belong to the non-nullable type [T], which type
 * was lost due to type erasure.
 */
@JvmName("listHasNoAccidentalNulls")
fun <T> List<T>.hasNoAccidentalNulls(): Boolean {
    // Gives the same result as the internal function above: true for an empty list, false once any
    // element is null. @JvmName gives it a distinct JVM name, since both functions would otherwise
    // compile to the same static signature in this file's class.
    return all { it != null }
}
