/*
 * Reads and writes HistoryPostResult as a JSON object with one key, "result", whose value is
 * handed to a Result adapter. With a single property the mask has only two outcomes. If the key
 * was seen, the primary constructor runs; if it was missing, a defaults constructor runs, found
 * once by reflection and then cached.
 */
package com.sysazo.local.bike.infra.net.response.history.post

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.text.ViewModelLookup
import app.text.TextBuilder

public class HistoryPostResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HistoryPostResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * Obtained once through ViewModelLookup.adapter and used both to read and to write the nested
     * value.
     */
    private val nullableResultAdapter: JsonAdapter<Result?> =
        ViewModelLookup.adapter(moshi, Result::class.java, "result", "adapter(...)")

    @Volatile
    private var constructorRef: Constructor<HistoryPostResult>? = null

    override fun fromJson(reader: JsonReader): HistoryPostResult {
        var result: Result? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    result = this.nullableResultAdapter.fromJson(reader)
                    // Assigning -2 directly equals clearing bit 0 from -1, and it stays -2 if the
                    // key repeats.
                    mask0 = -2
                }
                -1 -> {
                    // Other keys are skipped, name and value alike, so an object without "result"
                    // leaves mask0 at -1.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask bit is cleared once "result" was read; otherwise the defaults constructor fills it
        if (mask0 == -2) {
            return HistoryPostResult(
                result,
            )
        } else {
            val constructorRef =
                this.constructorRef ?: HistoryPostResult::class.java.getDeclaredConstructor(
                    Result::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // With mask0 at -1, the result argument is ignored and the declared default, null, is
            // used.
            val result = constructorRef.newInstance(
                result,
                mask0,
                null
            )
            return result
        }
    }

    /**
     * Refuses a null HistoryPostResult. For a present one it writes the "result" name and hands
     * the value, null or not, to the delegate.
     */
    override fun toJson(writer: JsonWriter, `value`: HistoryPostResult?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        this.nullableResultAdapter.toJson(writer, `value`.result)
        writer.endObject()
    }

    public override fun toString(): String =
        TextBuilder.newStringWithCapacity(39, "GeneratedJsonAdapter(HistoryPostResult)")
}
