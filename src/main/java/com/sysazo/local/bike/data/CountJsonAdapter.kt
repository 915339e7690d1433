/*
 * Converts Count to and from JSON with one Int adapter shared by total, offset and limit. fromJson
 * clears one mask bit for each key it finds. A full set of keys uses the primary constructor. If
 * any key is missing, a reflected defaults constructor, cached in a volatile field, is used, so
 * absent counters become Int.MAX_VALUE.
 */
package com.sysazo.local.bike.data

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class CountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Count>() {

    /**
     * Positions in this list are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "total",
        "offset",
        "limit"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    override fun toString(): String = "GeneratedJsonAdapter(Count)"

    override fun fromJson(reader: JsonReader): Count {
        // The zero placeholders only reach the constructor together with a set mask bit, which
        // makes it use the default instead.
        var total: Int? = 0
        var offset: Int? = 0
        var limit: Int? = 0
        // total, offset and limit use bits 0, 1 and 2 of the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than these three are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    total = intAdapter.fromJson(reader)
                // A literal null is an error, not a request for the default.
                if (total == null) throw unexpectedNull("total", "total",
                    reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    offset = intAdapter.fromJson(reader)
                if (offset == null) throw unexpectedNull("offset", "offset",
                    reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    limit = intAdapter.fromJson(reader)
                if (limit == null) throw unexpectedNull("limit", "limit",
                    reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // When all keys are present, -1 with bits 0 to 2 cleared equals 0xfffffff8.
        if (mask0 == 0xfffffff8.toInt()) {
            return Count(
                total = total!!,
                offset = offset!!,
                limit = limit!!
            )
        } else {
            // For example, {"total":5} leaves the mask at 0xfffffffe, so bits 1 and 2 are set.
            // offset and limit then default to Int.MAX_VALUE, while total is 5.
            @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            return (this.constructorRef ?:
                  @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                  Count::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                    it }).newInstance(total, offset, limit, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Count?) {
        // A null value is rejected, and the output always contains all three keys.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Count>? = null
}
