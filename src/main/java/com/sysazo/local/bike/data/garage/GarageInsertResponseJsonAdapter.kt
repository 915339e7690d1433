/*
 * Reads and writes GarageInsertResponse as a JSON object with the keys result and resultBean. Each
 * value is handed to a child adapter resolved from Moshi at construction: one for GarageResult and
 * one for a List of GarageModifyResultItem. While reading, a bitmask records which keys appeared.
 * When both appeared, the primary constructor is used. Otherwise a reflective default-arguments
 * constructor, cached in the volatile constructorRef, fills in the missing fields. Writing always
 * emits both names in the same order.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GarageInsertResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GarageInsertResponse>() {
    /**
     * Positions 0 and 1 here are the selectName results handled by the when in fromJson, so
     * reordering these names would swap the fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("result", "resultBean")

    private val nullableGarageResultAdapter: JsonAdapter<GarageResult?> =
        moshi.adapter<GarageResult?>(GarageResult::class.java, emptySet(), "result")

    /**
     * Resolved as List<GarageModifyResultItem>; MutableList::class.java is java.util.List, the
     * same raw type used in the reflective constructor lookup below.
     */
    private val nullableListOfGarageModifyResultItemAdapter:
            JsonAdapter<List<GarageModifyResultItem>?> =
        moshi.adapter<List<GarageModifyResultItem>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                GarageModifyResultItem::class.java
            ),
            emptySet(),
            "resultBean"
        )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(GarageInsertResponse)")
    }

    override fun fromJson(reader: JsonReader): GarageInsertResponse {
        var result: GarageResult? = null
        var resultBean: List<GarageModifyResultItem>? = null
        reader.beginObject()
        // Each bit corresponds to one constructor parameter. A set bit means that parameter's key
        // was not found.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skip both the name and its value.
                    reader.skipName()
                    // Skipping the value too keeps the reader aligned on the next name.
                    reader.skipValue()
                }

                0 -> {
                    result = this.nullableGarageResultAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }

                1 -> {
                    resultBean =
                        this.nullableListOfGarageModifyResultItemAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
            }
        }
        reader.endObject()
        // Equal to 0xfffffffc only when both bits 0 and 1 were cleared, meaning result and
        // resultBean were both read.
        return if (mask0 == (0xfffffffc).toInt()) {
            GarageInsertResponse(result, resultBean)
        } else {
            // The constructor is fetched once and then reused from constructorRef.
            var localConstructor: Constructor<GarageInsertResponse>? = this.constructorRef
            if (localConstructor == null) {
                val localConstructorValue =
                    GarageInsertResponse::class.java.getDeclaredConstructor(
                        GarageResult::class.java,
                        MutableList::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                localConstructor = localConstructorValue
                this.constructorRef = localConstructorValue
            }
            // The trailing null fills the marker parameter. The set bits in mask0 make absent
            // fields fall back to their declared null defaults. For example, a missing result
            // leaves bit 0 set.
            localConstructor!!.newInstance(result, resultBean, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GarageInsertResponse?) {
        // Writing a null value is refused outright rather than emitting JSON null.
        if (value_ == null) throw NullPointerException(
            "value_ was null! " + "Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("result")
        this.nullableGarageResultAdapter.toJson(writer, value_.result)
        writer.name("resultBean")
        this.nullableListOfGarageModifyResultItemAdapter.toJson(writer, value_.resultBean)
        writer.endObject()
    }

    /**
     * Read and written by fromJson without locking. Volatile publishes the cached constructor to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<GarageInsertResponse>? = null
}
