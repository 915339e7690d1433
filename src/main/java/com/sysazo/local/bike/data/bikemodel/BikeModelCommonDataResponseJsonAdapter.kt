/*
 * Converts BikeModelCommonDataResponse to and from JSON, with version required and both lists
 * optional. fromJson reads keys into locals and records in a bit mask which of the defaulted lists
 * appeared. When both lists appeared, it calls the normal constructor. When either is absent, it
 * calls the Kotlin defaults constructor, which it finds by reflection and caches. toJson writes
 * all three keys in a fixed order.
 */
package com.sysazo.local.bike.data.bikemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BikeModelCommonDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BikeModelCommonDataResponse>() {
    /**
     * The indices 0, 1 and 2 from selectName map to version, engineSizeList and makerList in
     * fromJson, so this order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "engineSizeList",
            "makerList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "version")

    private val nullableListOfEngineSizeValueAdapter: JsonAdapter<List<EngineSizeValue>?> =
        moshi.adapter<List<EngineSizeValue>?>(Types.newParameterizedType(List::class.java, EngineSizeValue::class.java),
            emptySet(), "engineSizeList")

    private val nullableListOfBikeMakerValueAdapter: JsonAdapter<List<BikeMakerValue>?> =
        moshi.adapter<List<BikeMakerValue>?>(Types.newParameterizedType(List::class.java, BikeMakerValue::class.java),
            emptySet(), "makerList")

    /**
     * Holds the defaults constructor after its first reflective lookup, so later reads skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<BikeModelCommonDataResponse>? = null

    override fun fromJson(reader: JsonReader): BikeModelCommonDataResponse {
        var version: Int? = null
        var engineSizeList: List<EngineSizeValue>? = null
        var makerList: List<BikeMakerValue>? = null
        var index: Int
        // All bits start set, meaning "use the default". Bit 1 stands for engineSizeList and bit 2
        // for makerList. Bit 0 belongs to version and is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for version fails here, while a missing version key
                    // fails later with missingProperty.
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "version", "version", reader)
                }
                1 -> {
                    engineSizeList = nullableListOfEngineSizeValueAdapter.fromJson(reader)
                    // Clear the default bit for engineSizeList
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    makerList = nullableListOfBikeMakerValueAdapter.fromJson(reader)
                    // Clear the default bit for makerList
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both lists were present. For
        // example, if only makerList is present, the mask is 0xfffffffb. That differs from
        // 0xfffffff9, so the reflective path runs and engineSizeList gets its default.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BikeModelCommonDataResponse(
                version = version ?: throw Util.missingProperty("version", "version", reader),
                engineSizeList = engineSizeList,
                makerList = makerList
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BikeModelCommonDataResponse> = this.constructorRef ?:
                    BikeModelCommonDataResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the defaults constructor signature: the three fields, then the
            // mask telling it which parameters to default, then a null marker.
            val vararg0 = arrayOfNulls<Any?>(5)
            vararg0[0] = version ?: throw Util.missingProperty("version", "version", reader)
            vararg0[1] = engineSizeList
            vararg0[2] = makerList
            vararg0[3] = mask0
            vararg0[4] = null

            return localConstructor.newInstance(*vararg0)
        }
    }

    override fun toJson(writer: JsonWriter, value: BikeModelCommonDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.name("engineSizeList")
        nullableListOfEngineSizeValueAdapter.toJson(writer, value.engineSizeList)
        writer.name("makerList")
        nullableListOfBikeMakerValueAdapter.toJson(writer, value.makerList)
        writer.endObject()
    }

    /**
     * The capacity of 49 is the length of "GeneratedJsonAdapter(BikeModelCommonDataResponse)": 21
     * + 27 + 1.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("BikeModelCommonDataResponse").append(')')
        }
}
