/*
 * Converts SpotDetail to and from a JSON object whose snake_case keys map to its fifteen
 * properties. Reading matches each key against the options table by index, hands the value to a
 * per-type delegate adapter obtained from Moshi once at construction, and records which keys
 * appeared in a bitmask. When every key appeared the regular constructor is called; otherwise the
 * Kotlin synthetic defaults constructor is looked up by reflection, cached in constructorRef, and
 * given the mask so SpotDetail's own defaults fill the gaps. Writing emits all fifteen keys in a
 * fixed order.
 */
package com.sysazo.local.bike.data

import com.sysazo.local.bike.data.parking.Parking
import com.sysazo.local.bike.data.parking.ParkingStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpotDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpotDetail>() {
    /**
     * Key order matters: selectName returns the position in this list, and the when branches in
     * fromJson use it both to pick the property and to pick the mask bit (index n clears bit 1 shl
     * n). Adding or reordering a key means updating both, and toJson, which spells the names out
     * again.
     */
    private val options = JsonReader.Options.of(
        "provider",
        "provider_spot_id",
        "texts",
        "dates",
        "copies",
        "urls",
        "images",
        "review_count",
        "parking",
        "parking_status",
        "fuel_price",
        "annotations",
        "open24h",
        "opening_hours",
        "flags"
    )

    private val nullableProviderAdapter: JsonAdapter<Provider?> =
        moshi.adapter(Provider::class.java, emptySet(), "provider")

    /**
     * Shared by providerSpotId and opening_hours, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "providerSpotId")

    /**
     * Reused for texts, dates, copies and urls, which all hold List<TextItem>.
     */
    private val nullableListOfTextItemAdapter: JsonAdapter<List<TextItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TextItem::class.java), emptySet(), "texts")

    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(), "images")

    /**
     * Non-null Int adapter; fromJson turns a null from it for review_count into an exception
     * rather than accepting it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "reviewCount")

    private val nullableParkingAdapter: JsonAdapter<Parking?> =
        moshi.adapter(Parking::class.java, emptySet(), "parking")

    private val nullableParkingStatusAdapter: JsonAdapter<ParkingStatus?> =
        moshi.adapter(ParkingStatus::class.java, emptySet(), "parkingStatus")

    private val nullableFuelPriceAdapter: JsonAdapter<FuelPrice?> =
        moshi.adapter(FuelPrice::class.java, emptySet(), "fuelPrice")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "annotations")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can be read as null for open24h.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "open24h")

    private val nullableListOfBooleanItemAdapter: JsonAdapter<List<BooleanItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BooleanItem::class.java), emptySet(), "flags")

    @Volatile
    private var constructorRef: Constructor<SpotDetail>? = null

    override fun fromJson(reader: JsonReader): SpotDetail {
        // Starts with all 32 bits set; each key read clears its own bit, so a set bit among the
        // low 15 means that property was absent. With all fifteen keys present the value is
        // 0xFFFF8000, with only bits 15 to 31 left.
        var mask0 = -1

        var provider: Provider? = null
        var providerSpotId: String? = null
        var texts: List<TextItem>? = null
        var dates: List<TextItem>? = null
        var copies: List<TextItem>? = null
        var urls: List<TextItem>? = null
        var images: List<Image>? = null
        // Starts at 0 rather than null because the reflective call unboxes it into a primitive int
        // parameter; when review_count is absent its bit stays set and the defaults constructor
        // uses SpotDetail's default instead of this 0.
        var reviewCount: Int? = 0
        var parking: Parking? = null
        var parkingStatus: ParkingStatus? = null
        var fuelPrice: FuelPrice? = null
        var annotations: List<String>? = null
        var open24h: Boolean? = null
        var openingHours: String? = null
        var flags: List<BooleanItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, nested objects
                    // included, so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key simply overwrites the earlier value; its bit is already
                    // clear.
                    provider = this.nullableProviderAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    providerSpotId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    texts = this.nullableListOfTextItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    dates = this.nullableListOfTextItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    copies = this.nullableListOfTextItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    urls = this.nullableListOfTextItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    images = this.nullableListOfImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    reviewCount = this.intAdapter.fromJson(reader)
                    if (reviewCount == null) {
                        // Builds an exception naming both the Kotlin property and the JSON key,
                        // along with the reader's position.
                        throw Util.unexpectedNull("reviewCount", "review_count", reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    parking = this.nullableParkingAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    parkingStatus = this.nullableParkingStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    fuelPrice = this.nullableFuelPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    annotations = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    open24h = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    openingHours = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    flags = this.nullableListOfBooleanItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // Example: a body with only provider and review_count leaves mask0 = 0xFFFFFF7E, with bits
        // 0 and 7 cleared. That differs from 0xFFFF8000, so the reflective branch runs and every
        // other property takes its declared default.
        return if (mask0 == 0xFFFF8000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SpotDetail(
                provider,
                providerSpotId,
                texts,
                dates,
                copies,
                urls,
                images,
                reviewCount!!,
                parking,
                parkingStatus,
                fuelPrice,
                annotations,
                open24h,
                openingHours,
                flags
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SpotDetail> = this.constructorRef ?: SpotDetail::class.java.getDeclaredConstructor(
                Provider::class.java,
                String::class.java,
                List::class.java, // texts
                List::class.java, // dates
                List::class.java, // copies
                List::class.java, // urls
                List::class.java, // images
                Int::class.javaPrimitiveType, // reviewCount
                Parking::class.java,
                ParkingStatus::class.java,
                FuelPrice::class.java,
                List::class.java, // annotations
                Boolean::class.javaObjectType, // open24h
                String::class.java,
                List::class.java, // flags
                Int::class.javaPrimitiveType, // mask0
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
                .also { this.constructorRef = it }
            // Argument order and types must match the getDeclaredConstructor list above: the
            // fifteen properties, then the mask, then null for the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                provider,
                providerSpotId,
                texts,
                dates,
                copies,
                urls,
                images,
                reviewCount,
                parking,
                parkingStatus,
                fuelPrice,
                annotations,
                open24h,
                openingHours,
                flags,
                mask0,
                null,
            )
        }
    }

    /**
     * Mirrors fromJson: writes every property under its JSON key in options order, delegating each
     * value to the same adapter used for reading, so null values are handed to the writer as they
     * are.
     */
    override fun toJson(writer: JsonWriter, value_: SpotDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider")
        this.nullableProviderAdapter.toJson(writer, value_.provider)
        writer.name("provider_spot_id")
        this.nullableStringAdapter.toJson(writer, value_.providerSpotId)
        writer.name("texts")
        this.nullableListOfTextItemAdapter.toJson(writer, value_.texts)
        writer.name("dates")
        this.nullableListOfTextItemAdapter.toJson(writer, value_.dates)
        writer.name("copies")
        this.nullableListOfTextItemAdapter.toJson(writer, value_.copies)
        writer.name("urls")
        this.nullableListOfTextItemAdapter.toJson(writer, value_.urls)
        writer.name("images")
        this.nullableListOfImageAdapter.toJson(writer, value_.images)
        writer.name("review_count")
        this.intAdapter.toJson(writer, value_.reviewCount)
        writer.name("parking")
        this.nullableParkingAdapter.toJson(writer, value_.parking)
        writer.name("parking_status")
        this.nullableParkingStatusAdapter.toJson(writer, value_.parkingStatus)
        writer.name("fuel_price")
        this.nullableFuelPriceAdapter.toJson(writer, value_.fuelPrice)
        writer.name("annotations")
        this.nullableListOfStringAdapter.toJson(writer, value_.annotations)
        writer.name("open24h")
        this.nullableBooleanAdapter.toJson(writer, value_.open24h)
        writer.name("opening_hours")
        this.nullableStringAdapter.toJson(writer, value_.openingHours)
        writer.name("flags")
        this.nullableListOfBooleanItemAdapter.toJson(writer, value_.flags)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact length of the text: 21 for "GeneratedJsonAdapter(", 10 for
     * SpotDetail and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SpotDetail").append(')')
    }
}
