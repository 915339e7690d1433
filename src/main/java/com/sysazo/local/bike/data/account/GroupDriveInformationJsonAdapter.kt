/*
 * Converts GroupDriveInformation to and from a JSON object whose only known key is "apikey", using
 * Moshi. Unknown keys are skipped. If the key is missing, the Kotlin default-argument constructor
 * is found by reflection and cached, so the property gets its declared default. Writing always
 * emits the single key.
 */
package com.sysazo.local.bike.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupDriveInformationJsonAdapter(moshi: Moshi) : JsonAdapter<GroupDriveInformation>() {
    /**
     * The JSON name is "apikey", which differs from the property name apiKey.
     */
    private val options = JsonReader.Options.of("apikey")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "apiKey")

    @Volatile
    private var constructorRef: Constructor<GroupDriveInformation>? = null

    override fun fromJson(reader: JsonReader): GroupDriveInformation {
        var apiKey: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    apiKey = nullableStringAdapter.fromJson(reader)
                    // With one field, the mask is set straight to -1 with bit 0 cleared, instead
                    // of being cleared step by step.
                    mask = -2
                }
            }
        }
        reader.endObject()
        // Every property was read, so no default values are needed.
        if (mask == -2) {
            // If the key never appeared, mask stays -1 and control falls through to the default
            // constructor.
            return GroupDriveInformation(apiKey)
        }
        // Signature: the string, the int mask, and a marker passed as null; the lookup is cached
        // after first use.
        val localConstructor: Constructor<GroupDriveInformation> = constructorRef ?: GroupDriveInformation::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(apiKey, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: GroupDriveInformation?) {
        // A null value throws here; use nullSafe() to allow null.
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("apikey")
        nullableStringAdapter.toJson(writer, value_.apiKey)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(GroupDriveInformation)") }
}
