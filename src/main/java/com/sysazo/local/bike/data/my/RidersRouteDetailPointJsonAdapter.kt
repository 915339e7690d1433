/*
 * Converts RidersRouteDetailPoint to and from a JSON object with eight snake_case keys, handing
 * each value to one of four nullable element adapters. fromJson records in a bitmask which keys
 * appeared. When all eight appear it calls the primary constructor. Otherwise it calls the class's
 * defaults constructor, looked up by reflection once and cached, so absent keys take their Kotlin
 * defaults. toJson writes every key in the same fixed order.
 */
package com.sysazo.local.bike.data.my

import app.text.TextBuilder
import app.text.ViewModelLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class RidersRouteDetailPointJsonAdapter(moshi: Moshi) : JsonAdapter<RidersRouteDetailPoint>() {
    /**
     * The position of each name here is the case number in fromJson's when and the bit it clears,
     * so reordering entries means renumbering both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "coordinate",
            "node",
            "spot",
            "road_category",
            "voice_guidance",
            "individual_priority",
            "intersection_id",
        )

    /**
     * Shared by name, node, spot and intersection_id; the Int adapter below likewise serves both
     * road_category and individual_priority.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        ViewModelLookup.adapter(moshi, String::class.java, "name", "adapter(...)")

    private val nullableRidersRouteDetailCoordinateAdapter: JsonAdapter<RidersRouteDetailCoordinate?> =
        ViewModelLookup.adapter(moshi, RidersRouteDetailCoordinate::class.java, "coordinate", "adapter(...)")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        ViewModelLookup.adapter(moshi, Int::class.javaObjectType, "roadCategory", "adapter(...)")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        ViewModelLookup.adapter(moshi, Boolean::class.javaObjectType, "voiceGuidance", "adapter(...)")

    /**
     * Filled on the first object that lacks a key; two threads may both look it up, and either
     * stored result is an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RidersRouteDetailPoint>? = null

    override fun toString(): String = TextBuilder.newStringWithCapacity(44, "GeneratedJsonAdapter(RidersRouteDetailPoint)")

    override fun fromJson(reader: JsonReader): RidersRouteDetailPoint {
        reader.beginObject()
        // Each bit cleared marks a property read from JSON; set bits fall back to constructor defaults.
        var mask = -1
        var name: String? = null
        var coordinate: RidersRouteDetailCoordinate? = null
        var node: String? = null
        var spot: String? = null
        var roadCategory: Int? = null
        var voiceGuidance: Boolean? = null
        var individualPriority: Int? = null
        var intersectionId: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values; a repeated key
            // overwrites the earlier value and leaves its bit cleared.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, so the property ends up null
                    // rather than taking its default.
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    coordinate = nullableRidersRouteDetailCoordinateAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    node = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    spot = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    roadCategory = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    voiceGuidance = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    individualPriority = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    intersectionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // -256 is the inverse of 0xFF, meaning all eight low bits were cleared and every key was
        // present. For example, an object holding only name and node leaves mask at -6, so it
        // takes the reflective path below.
        if (mask == -256) {
            return RidersRouteDetailPoint(
                name,
                coordinate,
                node,
                spot,
                roadCategory,
                voiceGuidance,
                individualPriority,
                intersectionId,
            )
        }
        // The parameter list matches the synthetic defaults constructor: the eight property types,
        // then the int mask, then the marker type; it has to track the class's property list
        // exactly or the lookup fails.
        val localConstructor: Constructor<RidersRouteDetailPoint> =
            this.constructorRef
                ?: RidersRouteDetailPoint::class.java.getDeclaredConstructor(
                    String::class.java,
                    RidersRouteDetailCoordinate::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
        // Set bits in mask tell the constructor which arguments to replace with defaults, and the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            name,
            coordinate,
            node,
            spot,
            roadCategory,
            voiceGuidance,
            individualPriority,
            intersectionId,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RidersRouteDetailPoint?,
    ) {
        // A null value is rejected outright; callers that need to write nulls wrap this adapter
        // with nullSafe(), as the message says.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // A name is emitted for every property, null or not, using the JSON names from options
        // rather than the camelCase property names; each value goes through the same adapter used
        // for reading it.
        writer.name("name")
        nullableStringAdapter.toJson(
            writer,
            value_.name,
        )
        writer.name("coordinate")
        nullableRidersRouteDetailCoordinateAdapter.toJson(
            writer,
            value_.coordinate,
        )
        writer.name("node")
        nullableStringAdapter.toJson(
            writer,
            value_.node,
        )
        writer.name("spot")
        nullableStringAdapter.toJson(
            writer,
            value_.spot,
        )
        writer.name("road_category")
        nullableIntAdapter.toJson(
            writer,
            value_.roadCategory,
        )
        writer.name("voice_guidance")
        nullableBooleanAdapter.toJson(
            writer,
            value_.voiceGuidance,
        )
        writer.name("individual_priority")
        nullableIntAdapter.toJson(
            writer,
            value_.individualPriority,
        )
        writer.name("intersection_id")
        nullableStringAdapter.toJson(
            writer,
            value_.intersectionId,
        )
        writer.endObject()
    }
}
