/*
 * Converts EmergencyCallRequest to and from a JSON object whose only known key is "EmergencyCall".
 * The list contents go to an adapter for List<EmergencyCallItem> that is built once in the
 * constructor. Reading requires that key with a non-null value, and writing always emits it.
 */
package com.sysazo.local.bike.data.emergencycall

import app.text.ViewModelTypeLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EmergencyCallRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EmergencyCallRequest>() {
    /**
     * Index 0 of these options is the only key that is read; selectName returns -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("EmergencyCall")

    private val listOfEmergencyCallItemAdapter: JsonAdapter<List<EmergencyCallItem>> =
        ViewModelTypeLookup.adapter(
            moshi,
            Types.newParameterizedType(List::class.java, EmergencyCallItem::class.java),
            "emergencyCall",
            "adapter(...)"
        )

    override fun fromJson(reader: JsonReader): EmergencyCallRequest {
        reader.beginObject()
        var emergencyCall: List<EmergencyCallItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, and if the key appears twice the later value
                // wins.
                0 -> emergencyCall = listOfEmergencyCallItemAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "emergencyCall",
                    "EmergencyCall",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves the local null, so the failure comes only now, after the whole
        // object has been consumed.
        return EmergencyCallRequest(emergencyCall ?: throw missingProperty("emergencyCall", "EmergencyCall", reader))
    }

    override fun toJson(writer: JsonWriter, value_: EmergencyCallRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("EmergencyCall")
        listOfEmergencyCallItemAdapter.toJson(writer, value_.emergencyCall)
        writer.endObject()
    }

    /**
     * A capacity of 42 is the exact length: 21 characters of prefix, 20 of type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("EmergencyCallRequest")
        append(')')
    }
}
