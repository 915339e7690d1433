/*
 * Converts a RidersRouteGuideSection to and from a JSON object with Moshi, handing each property
 * to an adapter for its type. fromJson matches keys by their position in options and skips unknown
 * keys. It requires type and records which of the nine optional properties appeared in a bitmask.
 * When all of them appeared it calls the primary constructor; otherwise it looks up the Kotlin
 * default-arguments constructor by reflection, caches it in constructorRef, and passes the mask so
 * absent properties take their declared defaults. toJson writes all ten keys in a fixed order.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class RidersRouteGuideSectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<RidersRouteGuideSection>() {
    /**
     * selectName returns a name's position in this list, so this order must match the branch
     * numbers in fromJson: type is 0 and to_time is 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "coord",
        "name",
        "direction",
        "via",
        "move",
        "time",
        "distance",
        "from_time",
        "to_time",
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val nullableRidersRouteGuideCoordinateAdapter: JsonAdapter<RidersRouteGuideCoordinate?> =
        moshi.adapter(
            RidersRouteGuideCoordinate::class.java,
            emptySet(),
            "coord",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "direction")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "via")

    /**
     * The default-arguments constructor is looked up on first need; concurrent first calls may
     * each look it up, and any of them stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RidersRouteGuideSection>? = null

    override fun fromJson(reader: JsonReader): RidersRouteGuideSection {
        // A cleared bit marks an optional property that was present in the JSON.
        var mask: Int = -1
        reader.beginObject()
        var type: String? = null
        var coord: RidersRouteGuideCoordinate? = null
        var name: String? = null
        var direction: Int? = null
        var via: Boolean? = null
        var move: String? = null
        var time: Int? = null
        var distance: Int? = null
        var fromTime: String? = null
        var toTime: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped along with their values, so extra fields
                    // never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // A type that is present but null fails here, before the rest of the object is
                    // read.
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader,
                        )
                    }
                }

                1 -> {
                    coord = nullableRidersRouteGuideCoordinateAdapter.fromJson(reader)
                    // Each optional key clears its own bit, from coord at bit 1 (0x2) up to
                    // to_time at bit 9 (0x200); bit 0 belongs to type and is never cleared.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    direction = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    via = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    move = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    time = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    distance = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    fromTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    toTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                else -> Unit
            }
        }
        reader.endObject()
        // -1 with bits 1 to 9 cleared is -1 - 0x3FE = -1023, meaning every optional key was
        // present. If via was absent, bit 4 (16) stays set and mask is -1007, which falls through
        // to the reflective path.
        if (mask == -1023) {
            // type never appeared in the object, and a missing required key fails the parse.
            if (type == null) {
                throw Util.missingProperty(
                    "type",
                    "type",
                    reader,
                )
            }
            return RidersRouteGuideSection(
                type = type,
                coord = coord,
                name = name,
                direction = direction,
                via = via,
                move = move,
                time = time,
                distance = distance,
                fromTime = fromTime,
                toTime = toTime,
            )
        }
        // Some optional properties were absent: the synthetic constructor applies their defaults.
        val constructor: Constructor<RidersRouteGuideSection> =
            this.constructorRef
                ?: RidersRouteGuideSection::class.java.getDeclaredConstructor(
                    String::class.java,
                    RidersRouteGuideCoordinate::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    // Caching means getDeclaredConstructor runs only until one lookup succeeds;
                    // its parameters are the ten property types, an Int mask of properties to
                    // default, and Moshi's marker type for the synthetic constructor.
                    this.constructorRef = it
                }
        // type is checked again because only the all-present path above tested it.
        if (type == null) {
            throw Util.missingProperty(
                "type",
                "type",
                reader,
            )
        }
        // Set bits in mask tell the constructor which arguments to ignore and replace with
        // defaults; the trailing null fills the marker parameter.
        val localInstance: RidersRouteGuideSection = constructor.newInstance(
            type,
            coord,
            name,
            direction,
            via,
            move,
            time,
            distance,
            fromTime,
            toTime,
            mask,
            null,
        )
        return localInstance
    }

    override fun toJson(writer: JsonWriter, value_: RidersRouteGuideSection?) {
        // This adapter rejects null; Moshi's nullSafe wrapper is the way to write a nullable
        // section.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its property is null; whether null values appear in the
        // output depends on the writer's serializeNulls setting.
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("coord")
        nullableRidersRouteGuideCoordinateAdapter.toJson(writer, value_.coord)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("direction")
        nullableIntAdapter.toJson(writer, value_.direction)
        writer.name("via")
        nullableBooleanAdapter.toJson(writer, value_.via)
        writer.name("move")
        nullableStringAdapter.toJson(writer, value_.move)
        writer.name("time")
        nullableIntAdapter.toJson(writer, value_.time)
        writer.name("distance")
        nullableIntAdapter.toJson(writer, value_.distance)
        writer.name("from_time")
        nullableStringAdapter.toJson(writer, value_.fromTime)
        writer.name("to_time")
        nullableStringAdapter.toJson(writer, value_.toTime)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(")
            append("RidersRouteGuideSection")
            append(')')
        }
}
