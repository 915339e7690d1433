/*
 * Reads and writes CallingAt with Moshi's streaming API. fromJson maps each key to an option index
 * and reads the value through one of two delegate adapters. It also clears that key's bit in a
 * presence mask and skips unknown keys. If all keys appeared, the plain constructor runs;
 * otherwise a cached reflective default-argument constructor receives the mask.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CallingAtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CallingAt>() {
    /**
     * The order fixes selectName's indices, 0 for node_id through 4 for from_time.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("node_id", "name", "node_types", "to_time", "from_time")

    /**
     * The label says nodeId, but this adapter also serves name, toTime and fromTime.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(), "nodeId"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "nodeTypes")

    /**
     * Set on the first parse that lacks a key, so the reflective lookup is normally done once;
     * volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<CallingAt>? = null

    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter").append('(').append("CallingAt").append(')')
         }

    public override fun fromJson(reader: JsonReader): CallingAt {
        var nodeId: String? = null
        var name: String? = null
        var nodeTypes: List<String>? = null
        var toTime: String? = null
        var fromTime: String? = null
        // All bits start set; reading a key clears its bit (1, 2, 4, 8 or 16), and a bit still set
        // tells the constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nodeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    nodeTypes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    toTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    fromTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // selectName left the unknown name unread, so both the name and its value are
                    // skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every key appeared, even if its value
        // was JSON null.
        if (mask0 == -32) {
            return CallingAt(
                nodeId = nodeId,
                name = name,
                nodeTypes = nodeTypes,
                toTime = toTime,
                fromTime = fromTime)
        } else {
            // Some fields were absent: use the synthetic constructor that applies the defaults.
            val localConstructor = this.constructorRef ?:
                CallingAt::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        List::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Example: with only node_id and name present, mask0 is -4, so nodeTypes, toTime and
            // fromTime get their null defaults; the final null fills the marker parameter.
            return localConstructor.newInstance(
                nodeId,
                name,
                nodeTypes,
                toTime,
                fromTime,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CallingAt?) {
        // A null value throws instead of writing JSON null; after that, each key is named in fixed
        // order whatever its field holds.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("node_id")
        nullableStringAdapter.toJson(writer, value_.nodeId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("node_types")
        nullableListOfStringAdapter.toJson(writer, value_.nodeTypes)
        writer.name("to_time")
        nullableStringAdapter.toJson(writer, value_.toTime)
        writer.name("from_time")
        nullableStringAdapter.toJson(writer, value_.fromTime)
        writer.endObject()
    }
}
