/*
 * Converts CarSectionDetail to and from JSON with Moshi. fromJson reads the fare map and the
 * fare_season string through two delegate adapters, tracks which keys appeared in a bit mask and
 * skips unknown keys. If a key is missing, construction goes through a cached default-argument
 * constructor. toJson names both keys in a fixed order.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CarSectionDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarSectionDetail>() {
    /**
     * Index 0 is fare and 1 is fare_season, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fare", "fare_season")

    /**
     * Int is requested as its boxed type because a generic Map type argument cannot be a primitive
     * int.
     */
    private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType),
        emptySet(), "fare")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "fareSeason")

    /**
     * Cached after the first lookup, so reflection runs once per adapter instance in the usual
     * case.
     */
    @Volatile
    private var constructorRef: Constructor<CarSectionDetail>? = null

    /**
     * Capacity 38 is exactly the length of GeneratedJsonAdapter(CarSectionDetail).
     */
    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter").append('(').append("CarSectionDetail").append(')')
         }

    public override fun fromJson(reader: JsonReader): CarSectionDetail {
        var fares: Map<String, Int>? = null
        var fareSeason: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fares = nullableMapOfStringIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    fareSeason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 1 and 2 cleared, so both keys were present.
        if (mask0 == -4) {
            return CarSectionDetail(
                fare = fares,
                fareSeason = fareSeason)
        } else {
            // Some fields were absent: use the synthetic constructor that applies the defaults.
            val localConstructor = this.constructorRef ?:
                CarSectionDetail::class.java.getDeclaredConstructor(Map::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Example: a body with only fare_season leaves mask0 at -2, with bit 1 still set, so
            // fare falls back to its null default.
            return localConstructor.newInstance(fares, fareSeason, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CarSectionDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fare")
        nullableMapOfStringIntAdapter.toJson(writer, value_.fare)
        writer.name("fare_season")
        nullableStringAdapter.toJson(writer, value_.fareSeason)
        writer.endObject()
    }
}
