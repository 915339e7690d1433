/*
 * Converts EventSpot objects to and from JSON objects whose snake_case keys map onto its 22
 * properties. fromJson walks the object key by key and routes each known key through options to a
 * per-type delegate adapter. It also records in a bit mask which keys appeared. toJson writes all
 * 22 keys back in a fixed order. When any key is absent, the object is built through a reflective
 * constructor that fills the missing properties with EventSpot's own defaults, and that
 * constructor is looked up once and then cached.
 */
package com.sysazo.local.bike.data.event

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Image
import com.sysazo.local.bike.data.Provider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi is used only while the fields below are initialised, to obtain the delegate adapters; it
 * is not kept afterwards, so each adapter is built once per EventSpotJsonAdapter and reused on
 * every call.
 */
class EventSpotJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventSpot>() {
    /**
     * The position of each name here is the index selectName returns, so this order must stay in
     * step with the when branches and the mask bits in fromJson; inserting or reordering a key
     * without renumbering both would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event_id",
        "code",
        "name",
        "ruby",
        "address_code",
        "address_name",
        "coord",
        "postal_code",
        "phone",
        "fax",
        "caption",
        "message",
        "detail",
        "access",
        "open",
        "period",
        "date_from",
        "date_to",
        "parking",
        "images",
        "charge",
        "provider",
    )

    /**
     * This one String adapter serves all seventeen string properties; the third argument is only a
     * property name Moshi can use when describing errors, so "eventId" has no effect on how the
     * other string fields are read or written.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "eventId",
    )

    private val nullableCoordAdapter: JsonAdapter<Coord?> = moshi.adapter(
        Coord::class.java,
        emptySet(),
        "coord",
    )

    private val nullableEventParkingAdapter: JsonAdapter<EventParking?> = moshi.adapter(
        EventParking::class.java,
        emptySet(),
        "parking",
    )

    /**
     * Types.newParameterizedType keeps Image as the element type, which List::class.java alone
     * would lose to erasure, so Moshi can choose an adapter for each element of the list.
     */
    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Image::class.java),
        emptySet(),
        "images",
    )

    private val nullableEventChargeAdapter: JsonAdapter<EventCharge?> = moshi.adapter(
        EventCharge::class.java,
        emptySet(),
        "charge",
    )

    private val nullableProviderAdapter: JsonAdapter<Provider?> = moshi.adapter(
        Provider::class.java,
        emptySet(),
        "provider",
    )

    @Volatile
    private var constructorRef: Constructor<EventSpot>? = null

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value; a key whose
     * JSON value is null still counts as present, so it stores null instead of letting the default
     * apply.
     */
    override fun fromJson(reader: JsonReader): EventSpot {
        var eventId: String? = null
        var code: String? = null
        var name: String? = null
        var ruby: String? = null
        var addressCode: String? = null
        var addressName: String? = null
        var coord: Coord? = null
        var postalCode: String? = null
        var phone: String? = null
        var fax: String? = null
        var caption: String? = null
        var message: String? = null
        var detail: String? = null
        var access: String? = null
        var open: String? = null
        var period: String? = null
        var dateFrom: String? = null
        var dateTo: String? = null
        var parking: EventParking? = null
        var images: List<Image>? = null
        var charge: EventCharge? = null
        var provider: Provider? = null
        // mask0 starts with all 32 bits set; each key read clears its own bit, so after the loop a
        // bit still set among the low 22 marks a property that never appeared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventId = nullableStringAdapter.fromJson(reader)
                    // Bit i matches option index i: 0xfffffffe clears bit 0 for event_id,
                    // 0xfffffffd clears bit 1 for code, and so on up to 0xffdfffff clearing bit 21
                    // for provider.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    ruby = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    addressCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    addressName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    coord = nullableCoordAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    fax = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    detail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    access = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    open = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    period = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    dateFrom = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    dateTo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    parking = nullableEventParkingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    images = nullableListOfImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    charge = nullableEventChargeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    provider = nullableProviderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                -1 -> {
                    // selectName gives -1 for a key not in options; the name and its whole value,
                    // nested objects included, are both consumed so the next hasNext starts at the
                    // following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffc00000 is -1 with exactly bits 0 to 21 cleared, meaning all 22 keys were seen, so
        // the plain constructor can take every value. If only event_id and code arrive, mask0 ends
        // as 0xfffffffc and the else branch runs instead.
        if (mask0 == 0xffc00000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return EventSpot(
                eventId = eventId,
                code = code,
                name = name,
                ruby = ruby,
                addressCode = addressCode,
                addressName = addressName,
                coord = coord,
                postalCode = postalCode,
                phone = phone,
                fax = fax,
                caption = caption,
                message = message,
                detail = detail,
                access = access,
                open = open,
                period = period,
                dateFrom = dateFrom,
                dateTo = dateTo,
                parking = parking,
                images = images,
                charge = charge,
                provider = provider,
            )
        } else {
            // The lookup matches a constructor taking the 22 properties in declaration order, then
            // an int mask whose set bits select the arguments to replace with defaults, then a
            // marker parameter; the also block stores it so later calls skip
            // getDeclaredConstructor.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<EventSpot> = constructorRef ?:
                    EventSpot::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Coord::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        EventParking::class.java,
                        List::class.java,
                        EventCharge::class.java,
                        Provider::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // The trailing null fills the marker parameter. With mask0 = 0xfffffffc, event_id and
            // code keep the values read, and the other twenty properties take their defaults in
            // place of the nulls passed for them.
            return localConstructor.newInstance(
                eventId,
                code,
                name,
                ruby,
                addressCode,
                addressName,
                coord,
                postalCode,
                phone,
                fax,
                caption,
                message,
                detail,
                access,
                open,
                period,
                dateFrom,
                dateTo,
                parking,
                images,
                charge,
                provider,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EventSpot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All 22 keys are written in options order on every call; whether a null property appears
        // as JSON null or is dropped along with its name depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("event_id")
        nullableStringAdapter.toJson(writer, value_.eventId)

        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("ruby")
        nullableStringAdapter.toJson(writer, value_.ruby)

        writer.name("address_code")
        nullableStringAdapter.toJson(writer, value_.addressCode)

        writer.name("address_name")
        nullableStringAdapter.toJson(writer, value_.addressName)

        writer.name("coord")
        nullableCoordAdapter.toJson(writer, value_.coord)

        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, value_.postalCode)

        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)

        writer.name("fax")
        nullableStringAdapter.toJson(writer, value_.fax)

        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.name("detail")
        nullableStringAdapter.toJson(writer, value_.detail)

        writer.name("access")
        nullableStringAdapter.toJson(writer, value_.access)

        writer.name("open")
        nullableStringAdapter.toJson(writer, value_.open)

        writer.name("period")
        nullableStringAdapter.toJson(writer, value_.period)

        writer.name("date_from")
        nullableStringAdapter.toJson(writer, value_.dateFrom)

        writer.name("date_to")
        nullableStringAdapter.toJson(writer, value_.dateTo)

        writer.name("parking")
        nullableEventParkingAdapter.toJson(writer, value_.parking)

        writer.name("images")
        nullableListOfImageAdapter.toJson(writer, value_.images)

        writer.name("charge")
        nullableEventChargeAdapter.toJson(writer, value_.charge)

        writer.name("provider")
        nullableProviderAdapter.toJson(writer, value_.provider)

        writer.endObject()
    }

    /**
     * The capacity 31 equals the length of the appended text, so the builder never has to grow.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(EventSpot)") }
}
