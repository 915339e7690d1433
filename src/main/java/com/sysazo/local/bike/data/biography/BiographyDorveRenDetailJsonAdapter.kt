/*
 * Reads and writes the detail record's JSON through Moshi, with one delegate adapter each for the
 * nested header, the point list and the version string. fromJson walks the object's keys and
 * records in a bit mask which of the three it has seen. It then builds the record either directly
 * or through the class's defaults constructor, so fields that were not seen get their declared
 * defaults. toJson always writes all three keys in a fixed order.
 */
package com.sysazo.local.bike.data.biography

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BiographyDorveRenDetailJsonAdapter(moshi : Moshi) : JsonAdapter<BiographyDorveRenDetail>() {

    /**
     * The index order here (head 0, data 1, version 2) must match the when branches and the mask
     * bits below.
     */
    private val options : JsonReader.Options = JsonReader.Options.of("head", "data", "version")
    private val nullableBiographyDorveRenHeaderAdapter : JsonAdapter<BiographyDorveRenHeader> = moshi.adapter(BiographyDorveRenHeader::class.java, emptySet(), "header")
    private val listOfBiographyDorveRenPointAdapter : JsonAdapter<List<BiographyDorveRenPoint>> = moshi.adapter(Types.newParameterizedType(List::class.java, BiographyDorveRenPoint::class.java), emptySet(), "data")
    private val nullableStringAdapter : JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "version")
    @Volatile
    private var constructorRef : Constructor<BiographyDorveRenDetail>? = null

    override fun toString() : String = StringBuilder(46).apply { append("GeneratedJsonAdapter(").append("BiographyDorveRenDetail").append(')') }.toString()

    override fun fromJson(reader : JsonReader) : BiographyDorveRenDetail {
        reader.beginObject()
        var header : BiographyDorveRenHeader? = null
        var data : List<BiographyDorveRenPoint>? = null
        var travel_version : String? = null
        // All bits start set, and each field that is read clears its own bit, so a bit still set
        // marks a field absent from the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    header = nullableBiographyDorveRenHeaderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null for data fails here; only a missing key falls back to the
                    // empty list.
                    data = listOfBiographyDorveRenPointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    travel_version = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // This value is -1 with the low three bits cleared, meaning all three keys were present
        // and every argument is known.
        if (mask0 == 0xfffffff8.toInt()) {
            return BiographyDorveRenDetail(header, data as List<BiographyDorveRenPoint>, travel_version)
        } else  {
            // Example: if only data is present the mask is 0xfffffffd, so bits 0 and 2 stay set
            // and the defaults constructor uses null for header and version. The constructor is
            // found by reflection on first use and kept in constructorRef.
            val localConstructor : Constructor<BiographyDorveRenDetail> = constructorRef ?: BiographyDorveRenDetail::class.java.getDeclaredConstructor(BiographyDorveRenHeader::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(header, data, travel_version, mask0, null)
        }
    }

    override fun toJson(writer : JsonWriter, value_ : BiographyDorveRenDetail?) {
        // A null record is rejected here; writing null needs the nullSafe wrapper around this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("head")
        nullableBiographyDorveRenHeaderAdapter.toJson(writer, value_.header)
        writer.name("data")
        listOfBiographyDorveRenPointAdapter.toJson(writer, value_.data)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
