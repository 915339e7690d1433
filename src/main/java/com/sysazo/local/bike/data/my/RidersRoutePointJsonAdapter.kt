/*
 * Converts a RidersRoutePoint to and from a JSON object with fifteen snake_case keys, using one
 * Moshi adapter per value type plus the coordinate adapter for the nested object. fromJson reads
 * each key into a local variable and uses a bit mask to track which optional keys appeared. It
 * then builds the object in one of two ways: through the primary constructor, or, when any
 * optional key was absent, through Kotlin's defaults constructor, which is found by reflection and
 * cached. toJson writes every key in a fixed order.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RidersRoutePointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RidersRoutePoint>() {

    /**
     * Each key's position is the index that selectName returns. For indices 2 to 14, it is also
     * the mask bit that is cleared (1 shl index). Reordering or inserting keys therefore means
     * updating both the branches and the mask values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "coordinate",
        "spot",
        "node",
        "ic",
        "ic_passing_type",
        "sapa",
        "address_code",
        "road_category",
        "stay_time",
        "is_highway",
        "voice_guidance",
        "park_side",
        "intersection_id",
        "individual_priority",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val ridersRoutePointCoordinateAdapter: JsonAdapter<RidersRoutePointCoordinate> = moshi.adapter(
        RidersRoutePointCoordinate::class.java,
        emptySet(),
        "coordinate",
    )

    /**
     * This adapter has the same String type as stringAdapter, but its result is assigned without a
     * null check. A null read for an optional key therefore stays null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "spot",
    )

    /**
     * A single Int? adapter serves road_category, stay_time, park_side and individual_priority.
     * The label passed here only names it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "roadCategory",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isHighway",
    )

    @Volatile
    private var constructorRef: Constructor<RidersRoutePoint>? = null

    override fun fromJson(reader: JsonReader): RidersRoutePoint {
        var name: String? = null
        var coordinate: RidersRoutePointCoordinate? = null

        var spot: String? = null
        var node: String? = null
        var ic: String? = null
        var icPassingType: String? = null
        var sapa: String? = null
        var addressCode: String? = null
        var roadCategory: Int? = null
        var stayTime: Int? = null
        var isHighway: Boolean? = null
        var voiceGuidance: Boolean? = null
        var parkSide: Int? = null
        var intersectionId: String? = null
        var individualPriority: Int? = null

        // Bits still set mark optional properties that were absent and take their defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // name and coordinate have no mask bit because they are required. A JSON null
                    // is rejected here, and an absent key is rejected when the object is built.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }

                1 -> {
                    coordinate = ridersRoutePointCoordinateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinate", "coordinate", reader)
                }

                2 -> {
                    spot = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 2 (value 4) records that "spot" appeared, even as JSON null. An
                    // explicit null is therefore kept instead of being replaced by the property
                    // default.
                    mask = mask and 4.inv()
                }

                3 -> {
                    node = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    ic = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    icPassingType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    sapa = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    addressCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    roadCategory = nullableIntAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    stayTime = nullableIntAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    isHighway = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    voiceGuidance = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }

                12 -> {
                    parkSide = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }

                13 -> {
                    intersectionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }

                14 -> {
                    individualPriority = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }

                -1 -> {
                    // An unknown key is consumed together with its whole value, so the loop stays
                    // on the next name. If a known key is repeated, its last value wins.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All optional properties were present, so the primary constructor can be used directly.
        if (mask == -32765) {
            // -32765 is -1 with bits 2 to 14 cleared (4+8+...+16384 = 32764), meaning all thirteen
            // optional keys were seen. Bits 0, 1 and 15 upward are never cleared.
            return RidersRoutePoint(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                coordinate = coordinate ?: throw Util.missingProperty("coordinate", "coordinate", reader),
                spot = spot,
                node = node,
                ic = ic,
                icPassingType = icPassingType,
                sapa = sapa,
                addressCode = addressCode,
                roadCategory = roadCategory,
                stayTime = stayTime,
                isHighway = isHighway,
                voiceGuidance = voiceGuidance,
                parkSide = parkSide,
                intersectionId = intersectionId,
                individualPriority = individualPriority,
            )
        } else {
            // Reached when an optional key is absent. For example, if only "stay_time" is missing,
            // the mask is -32765 or 512 = -32253. The lookup targets the constructor that takes
            // the fifteen properties, an int mask (the primitive Int) and the marker type. That
            // constructor uses the property default wherever the matching bit is set.
            val localConstructor = this.constructorRef ?: RidersRoutePoint::class.java.getDeclaredConstructor(
                String::class.java,
                RidersRoutePointCoordinate::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

            // The required checks run on this path as well, so a missing name still fails with
            // missingProperty. The mask is passed unchanged, and null fills the marker slot.
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                coordinate ?: throw Util.missingProperty("coordinate", "coordinate", reader),
                spot,
                node,
                ic,
                icPassingType,
                sapa,
                addressCode,
                roadCategory,
                stayTime,
                isHighway,
                voiceGuidance,
                parkSide,
                intersectionId,
                individualPriority,
                mask,
                null,
            )
        }
    }

    /**
     * Writes all fifteen keys in list order, even when an optional value is null. Whether a null
     * actually appears as JSON null depends on the writer's serializeNulls setting. A null
     * RidersRoutePoint is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: RidersRoutePoint?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("coordinate")
        ridersRoutePointCoordinateAdapter.toJson(writer, value_.coordinate)
        writer.name("spot")
        nullableStringAdapter.toJson(writer, value_.spot)
        writer.name("node")
        nullableStringAdapter.toJson(writer, value_.node)
        writer.name("ic")
        nullableStringAdapter.toJson(writer, value_.ic)
        writer.name("ic_passing_type")
        nullableStringAdapter.toJson(writer, value_.icPassingType)
        writer.name("sapa")
        nullableStringAdapter.toJson(writer, value_.sapa)
        writer.name("address_code")
        nullableStringAdapter.toJson(writer, value_.addressCode)
        writer.name("road_category")
        nullableIntAdapter.toJson(writer, value_.roadCategory)
        writer.name("stay_time")
        nullableIntAdapter.toJson(writer, value_.stayTime)
        writer.name("is_highway")
        nullableBooleanAdapter.toJson(writer, value_.isHighway)
        writer.name("voice_guidance")
        nullableBooleanAdapter.toJson(writer, value_.voiceGuidance)
        writer.name("park_side")
        nullableIntAdapter.toJson(writer, value_.parkSide)
        writer.name("intersection_id")
        nullableStringAdapter.toJson(writer, value_.intersectionId)
        writer.name("individual_priority")
        nullableIntAdapter.toJson(writer, value_.individualPriority)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RidersRoutePoint").append(')')
    }
}
