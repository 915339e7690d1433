/*
 * Converts a GarageListUpdateResponse to and from a JSON object with an optional "result" key.
 * Reading records in a bit mask whether the key was seen. If it was, the constructor is called
 * directly with the parsed value, which may be null. If not, a cached reflective constructor
 * receives the mask so that the declared default applies. Writing always emits "result", as JSON
 * null when the value is null.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GarageListUpdateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GarageListUpdateResponse>() {
    @Volatile
    private var constructorRef: Constructor<GarageListUpdateResponse>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("result")

    private val nullableGarageResultAdapter: JsonAdapter<GarageResult?> =
        moshi.adapter(GarageResult::class.java, emptySet(), "result")

    public override fun fromJson(reader: JsonReader): GarageListUpdateResponse {
        var result: GarageResult? = null
        // All bits set means no parameter has been supplied yet; reading "result" clears bit 0,
        // turning -1 into -2.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = nullableGarageResultAdapter.fromJson(reader)
                    case1Cleared@ mask0 = -2
                }
            }
        }
        reader.endObject()
        // -2 means the key was read, so no default is needed; an explicit JSON null also ends up
        // here and gives a null result.
        if(mask0 == -2) {
             return GarageListUpdateResponse(result)
        } else {
            // Absent properties are left to the synthetic constructor that applies the defaults.
            val localConstructor: Constructor<GarageListUpdateResponse> = this.constructorRef ?: GarageListUpdateResponse::class.java.getDeclaredConstructor(GarageResult::class.java, kotlin.Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it
                }
            // Bit 0 is still set in the mask, which tells the constructor to use the default for
            // result; the trailing null fills the marker parameter.
            return localConstructor.newInstance(result, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: GarageListUpdateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableGarageResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    public override fun toString(): String = StringBuilder(46).apply{append("GeneratedJsonAdapter(");append("GarageListUpdateResponse");append(')')}.toString()
}
