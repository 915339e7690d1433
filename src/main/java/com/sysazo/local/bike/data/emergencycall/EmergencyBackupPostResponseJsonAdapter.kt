/*
 * Converts EmergencyBackupPostResponse to and from a JSON object whose snake_case keys map to the
 * camelCase properties. One String adapter from Moshi serves both fields. Reading gathers values
 * into nullable locals and ignores unknown keys. The response is constructed only once the object
 * ends, so both keys must be present with non-null strings.
 */
package com.sysazo.local.bike.data.emergencycall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EmergencyBackupPostResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EmergencyBackupPostResponse>() {
    /**
     * Index 0 is transfer_code and index 1 is expired_datetime, matching the when branches, so
     * reordering these strings would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transfer_code", "expired_datetime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, setOf(), "transferCode"
    )

    public override fun fromJson(reader: JsonReader): EmergencyBackupPostResponse {
        var transferCode: String? = null
        var expiredDatetime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Errors name both the Kotlin property and the JSON key, for example transferCode
                // and transfer_code.
                0 -> transferCode = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("transferCode", "transfer_code", reader)
                1 -> expiredDatetime = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("expiredDatetime", "expired_datetime", reader)
                -1 -> {
                    // selectName does not consume an unknown name, so the name and its value are
                    // skipped explicitly.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EmergencyBackupPostResponse(
            transferCode = transferCode ?: throw missingProperty("transferCode", "transfer_code", reader),
            expiredDatetime = expiredDatetime ?: throw missingProperty("expiredDatetime", "expired_datetime", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: EmergencyBackupPostResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transfer_code")
        this.stringAdapter.toJson(writer, value_.transferCode)
        writer.name("expired_datetime")
        this.stringAdapter.toJson(writer, value_.expiredDatetime)
        writer.endObject()
    }

    /**
     * 49 is 21 characters for the prefix, plus 27 for the class name, plus 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("EmergencyBackupPostResponse").append(')')
    }
}
