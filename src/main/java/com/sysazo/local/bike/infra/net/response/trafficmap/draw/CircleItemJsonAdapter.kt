/*
 * Converts between JSON objects and CircleItem values using Moshi. The keys id, cx, cy, fill and
 * type are required, while sapa_info and highway_gateway_info are optional nullable lists.
 * fromJson reads keys in any order into local variables and records in a bit mask which optional
 * keys appeared. It then checks the required fields and builds the item through the primary
 * constructor, or through a cached reflective constructor that takes the mask when an optional key
 * was absent. toJson writes all seven keys back in a fixed order through the same delegate
 * adapters.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CircleItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CircleItem>() {
    /**
     * The position of each key here is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "cx",
        "cy",
        "fill",
        "type",
        "sapa_info",
        "highway_gateway_info"
    )

    /**
     * One String adapter handles id, cx, cy and fill; "id" is only the label passed when
     * requesting it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "type"
    )

    /**
     * The declared type is nullable, so a JSON null for sapa_info yields null instead of an
     * exception, unlike the required fields.
     */
    private val nullableListOfSapaInfoItemAdapter: JsonAdapter<List<SapaInfoItem>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SapaInfoItem::class.java), emptySet(), "sapaInfo"
    )

    private val nullableListOfHighwayGatewayInfoAdapter: JsonAdapter<List<HighwayGatewayInfo>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, HighwayGatewayInfo::class.java), emptySet(), "highwayGatewayInfo"
    )

    @Volatile
    private var constructorRef: Constructor<CircleItem>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CircleItem").append(')')
    }

    override fun fromJson(reader: JsonReader): CircleItem {
        reader.beginObject()
        // Bits cleared here mark optional properties that were present in the JSON.
        var mask0 = -1

        var id: String? = null
        var cx: String? = null
        var cy: String? = null
        var fill: String? = null
        var type: List<String>? = null
        var sapaInfo: List<SapaInfoItem>? = null
        var highwayGatewayInfo: List<HighwayGatewayInfo>? = null

        // Keys may arrive in any order; a repeated key overwrites the earlier value, and once an
        // optional key's mask bit is cleared it stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, both name and value, so the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A key present with JSON null fails here; a key that never appears fails
                    // later, in the missing-property checks.
                    if (id == null) { throw Util.unexpectedNull("id", "id", reader) }
                }
                1 -> {
                    cx = stringAdapter.fromJson(reader)
                    if (cx == null) { throw Util.unexpectedNull("cx", "cx", reader) }
                }
                2 -> {
                    cy = stringAdapter.fromJson(reader)
                    if (cy == null) { throw Util.unexpectedNull("cy", "cy", reader) }
                }
                3 -> {
                    fill = stringAdapter.fromJson(reader)
                    if (fill == null) { throw Util.unexpectedNull("fill", "fill", reader) }
                }
                4 -> {
                    type = listOfStringAdapter.fromJson(reader)
                    if (type == null) { throw Util.unexpectedNull("type", "type", reader) }
                }
                5 -> {
                    sapaInfo = nullableListOfSapaInfoItemAdapter.fromJson(reader)
                    // Bit 5 (0x20) matches sapaInfo's position among the constructor parameters,
                    // counting id as position 0.
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    highwayGatewayInfo = nullableListOfHighwayGatewayInfoAdapter.fromJson(reader)
                    // Bit 6 (0x40) likewise matches highwayGatewayInfo's position.
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }

        reader.endObject()

        // All optional properties were present, so the primary constructor can be used directly.
        if (mask0 == -97) {
            // Clearing 0x20 and 0x40 from -1 leaves -1 - 96 = -97, so reaching this point means
            // both optional keys appeared, possibly with null values; the required fields still
            // need checking.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (cx == null) {
                throw Util.missingProperty("cx", "cx", reader)
            }
            if (cy == null) {
                throw Util.missingProperty("cy", "cy", reader)
            }
            if (fill == null) {
                throw Util.missingProperty("fill", "fill", reader)
            }
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }
            @Suppress("UNCHECKED_CAST")
            return CircleItem(
                id,
                cx,
                cy,
                fill,
                type,
                sapaInfo,
                highwayGatewayInfo
            )
        }

        // Otherwise the synthetic defaults constructor fills in the absent properties.
        val constructor = constructorRef ?: CircleItem::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            // Storing the constructor lets later calls skip getDeclaredConstructor.
            this.constructorRef = it
        }

        // These checks run after the constructor lookup, so an object missing a required key still
        // triggers the lookup on the first such call.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (cx == null) {
            throw Util.missingProperty("cx", "cx", reader)
        }
        if (cy == null) {
            throw Util.missingProperty("cy", "cy", reader)
        }
        if (fill == null) {
            throw Util.missingProperty("fill", "fill", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }

        // Kotlin's defaults constructor treats each set bit in mask0 as "use the declared
        // default". For example, if only sapa_info is absent, the mask is -1 with 0x40 cleared, so
        // sapaInfo takes its default while highwayGatewayInfo keeps the value read. The trailing
        // null fills the marker parameter.
        return constructor.newInstance(
            id,
            cx,
            cy,
            fill,
            type,
            sapaInfo,
            highwayGatewayInfo,
            mask0,
            null
        )
    }

    /**
     * A null value is rejected outright; the nullSafe() wrapper is the way to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CircleItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("cx")
        stringAdapter.toJson(writer, value_.cx)

        writer.name("cy")
        stringAdapter.toJson(writer, value_.cy)

        writer.name("fill")
        stringAdapter.toJson(writer, value_.fill)

        writer.name("type")
        listOfStringAdapter.toJson(writer, value_.type)

        // Null lists are passed to the nullable adapter, and whether the key then appears with
        // null depends on the writer's serializeNulls setting.
        writer.name("sapa_info")
        nullableListOfSapaInfoItemAdapter.toJson(writer, value_.sapaInfo)

        writer.name("highway_gateway_info")
        nullableListOfHighwayGatewayInfoAdapter.toJson(writer, value_.highwayGatewayInfo)

        writer.endObject()
    }
}
