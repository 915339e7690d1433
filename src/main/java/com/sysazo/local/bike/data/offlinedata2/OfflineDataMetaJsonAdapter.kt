/*
 * Reads and writes OfflineDataMeta as a JSON object with the keys type and request_info. fromJson
 * matches each key to an index through options, decodes it with the string adapter or the list
 * adapter, and clears one mask bit for each key it finds. Unknown keys are skipped, and explicit
 * nulls throw. When both keys are present the primary constructor runs. Otherwise a cached
 * defaults constructor receives the mask so that the missing fields get their defaults.
 */
package com.sysazo.local.bike.data.offlinedata2

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OfflineDataMetaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OfflineDataMeta>() {

    /**
     * Index 0 is type and index 1 is request_info; the when branches in fromJson rely on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "request_info")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    /**
     * Element decoding goes through whatever adapter the given Moshi supplies for
     * OfflineDataRequestInfo.
     */
    private val listOfOfflineDataRequestInfoAdapter: JsonAdapter<List<OfflineDataRequestInfo>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OfflineDataRequestInfo::class.java),
        emptySet(),
        "requestInfoList",
    )

    /**
     * Shared across threads; the first call that needs defaults fills this in.
     */
    @Volatile
    private var constructorRef: Constructor<OfflineDataMeta>? = null

    override fun fromJson(reader: JsonReader): OfflineDataMeta {
        var type: String? = null
        var requestInfoList: List<OfflineDataRequestInfo>? = null
        // Bit 0 is cleared when type is seen and bit 1 when request_info is seen.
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
                    mask = mask and 1.inv()
                }
                1 -> {
                    requestInfoList = listOfOfflineDataRequestInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("requestInfoList", "request_info", reader)
                    // A present but empty array still clears bit 1 and keeps the empty list.
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Bits still set in the mask mark absent properties, which take their default values.
        if (mask == -4) {
            // Here mask equals ~3 (-4), so both values were read and the casts cannot fail.
            return OfflineDataMeta(
                type = type as String,
                requestInfoList = requestInfoList as List<OfflineDataRequestInfo>,
            )
        } else {
            // Example: a body with only type gives mask -1 & ~1 = -2; bit 1 remains set, so
            // requestInfoList falls back to emptyList().
            val localConstructor: Constructor<OfflineDataMeta> = constructorRef ?: OfflineDataMeta::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // A null requestInfoList is passed as is; the set mask bit makes the constructor
            // ignore it.
            return localConstructor.newInstance(
                type,
                requestInfoList,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OfflineDataMeta?) {
        // A null value throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("request_info")
        // Writes every entry of the list in order, writing an empty array when the list is empty.
        listOfOfflineDataRequestInfoAdapter.toJson(writer, value_.requestInfoList)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(OfflineDataMeta)"
}
