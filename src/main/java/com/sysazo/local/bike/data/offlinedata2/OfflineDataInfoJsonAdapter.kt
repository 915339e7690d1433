/*
 * Reads and writes OfflineDataInfo as a JSON object with the keys type, data_size and file_name.
 * fromJson matches each key to an index through options, decodes it with the shared string or long
 * adapter, and clears one mask bit for each key it finds. Unknown keys are skipped, and an
 * explicit JSON null throws. When all three keys are present it calls the primary constructor.
 * Otherwise it looks up the defaults constructor once, caches it in constructorRef, and passes the
 * mask so that missing fields take their declared defaults.
 */
package com.sysazo.local.bike.data.offlinedata2

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OfflineDataInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OfflineDataInfo>() {

    /**
     * Index order here fixes the when branches below: 0 is type, 1 is data_size and 2 is
     * file_name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "data_size", "file_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "size",
    )

    /**
     * Volatile, so a constructor found on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OfflineDataInfo>? = null

    override fun fromJson(reader: JsonReader): OfflineDataInfo {
        var type: String? = null
        // Starts at 0L because this value goes to a primitive long parameter even when data_size
        // is absent and the mask tells the constructor to ignore it.
        var size: Long? = 0L
        var fileName: String? = null
        // Every bit starts set; bits 0, 1 and 2 are cleared as type, data_size and file_name
        // arrive.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    // Clears bit 0; a repeated key clears it again and the last value wins.
                    mask = mask and 1.inv()
                }
                1 -> {
                    size = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("size", "data_size", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    fileName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fileName", "file_name", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Bits still set in the mask mark absent properties, which take their default values.
        if (mask == -8) {
            // Reaching here means mask is ~7 (-8), so no field is null and the casts hold.
            return OfflineDataInfo(
                type = type as String,
                size = size!!,
                fileName = fileName as String,
            )
        } else {
            // Example: only type and file_name present gives -1 & ~1 & ~4 = -6; bit 1 is still
            // set, so size takes its default.
            val localConstructor: Constructor<OfflineDataInfo> = constructorRef ?: OfflineDataInfo::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null fills the marker parameter that tells the defaults constructor
            // apart from the primary one.
            return localConstructor.newInstance(
                type,
                size,
                fileName,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OfflineDataInfo?) {
        // A null value is refused here; callers that need to write null must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data_size")
        longAdapter.toJson(writer, value_.size)
        writer.name("file_name")
        stringAdapter.toJson(writer, value_.fileName)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(OfflineDataInfo)"
}
