/*
 * Converts KFDataSelectedSpot objects to and from JSON objects with snake_case keys using Moshi.
 * fromJson matches each key against a fixed name table and hands the value to an adapter for its
 * type. It also tracks in a bit mask whether the two defaulted parameters, service and os, were
 * read. It then builds the object with the normal constructor when both were present, or otherwise
 * through a reflective synthetic constructor that is cached in constructorRef. toJson writes all
 * eleven keys back in the same fixed order.
 */
package com.sysazo.local.bike.analytics.data.kinesis

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [KFDataSelectedSpot] のJsonAdapter.
 */
class KFDataSelectedSpotJsonAdapter(moshi: Moshi) : JsonAdapter<KFDataSelectedSpot>() {

    /**
     * The index of each name here is the number that selectName returns, and it picks the branch
     * in fromJson, so reordering or inserting names must be mirrored in those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "word",
        "word_cnt",
        "rank",
        "tab",
        "poi",
        "selected_datetime",
        "coord",
        "kind",
        "uuid",
        "service",
        "os"
    )

    /**
     * Shared by word, coord and kind, so these three accept a JSON null and stay null when their
     * key is absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "word")

    /**
     * Shared by word_cnt and rank; a null from it is turned into an unexpectedNull error by the
     * caller.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "wordCount")

    /**
     * Used for every non-null string field (tab, selected_datetime, uuid, service, os).
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tab")

    private val kFDataPoiAdapter: JsonAdapter<KFDataPoi> = moshi.adapter(KFDataPoi::class.java, emptySet(), "poi")

    /**
     * Filled on the first call that needs the defaults path and reused afterwards; volatile makes
     * the stored reference visible across threads, and two threads racing on the first call only
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<KFDataSelectedSpot>? = null

    override fun toString(): String = "GeneratedJsonAdapter(KFDataSelectedSpot)"

    override fun fromJson(reader: JsonReader): KFDataSelectedSpot {
        var word: String? = null
        var wordCount: Int? = null
        var rank: Int? = null
        var tab: String? = null
        var poi: KFDataPoi? = null
        var selectedDatetime: String? = null
        var coord: String? = null
        var kind: String? = null
        var uuid: String? = null
        var service: String? = null
        var os: String? = null
        // All bits start set; a set bit means "use the default" for that parameter position, and
        // only bits 9 (service) and 10 (os) are ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the matching index in options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // parsing resumes at the next key.
                    reader.skipValue()
                }

                0 -> word = nullableStringAdapter.fromJson(reader)
                1 -> {
                    // An explicit JSON null fails here at once, while a key that never appears is
                    // reported later as missingProperty when the object is built.
                    wordCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wordCount", "word_cnt", reader)
                }

                2 -> {
                    rank = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rank", "rank", reader)
                }

                3 -> {
                    tab = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tab", "tab", reader)
                }

                4 -> {
                    poi = kFDataPoiAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("poi", "poi", reader)
                }

                5 -> {
                    selectedDatetime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selectedDatetime", "selected_datetime", reader)
                }

                6 -> coord = nullableStringAdapter.fromJson(reader)
                7 -> kind = nullableStringAdapter.fromJson(reader)
                8 -> {
                    uuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                }

                9 -> {
                    service = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("service", "service", reader)
                    // Clearing bit 9 records that service was read; for example, -1 becomes
                    // 0xFFFFFDFF. A repeated key simply overwrites the value and leaves the bit
                    // cleared.
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    os = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("os", "os", reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        // 0xFFFFF9FF is -1 with bits 9 and 10 both cleared, so the check below passes only when
        // both service and os were read.
        reader.endObject()
        // All parameters with default values are present.
        if (mask0 == 0xFFFFF9FF.toInt()) {
            // The casts of service and os cannot fail here, because each bit is cleared only right
            // after a non-null value has been assigned.
            return KFDataSelectedSpot(
                word = word,
                wordCount = wordCount ?: throw Util.missingProperty("wordCount", "word_cnt", reader),
                rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
                tab = tab ?: throw Util.missingProperty("tab", "tab", reader),
                poi = poi ?: throw Util.missingProperty("poi", "poi", reader),
                selectedDatetime = selectedDatetime ?: throw Util.missingProperty(
                    "selectedDatetime", "selected_datetime",
                    reader
                ),
                coord = coord,
                kind = kind,
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                service = service as String,
                os = os as String,
            )
        } else {
            // Use the synthetic constructor that fills in the missing defaults.
            val localConstructor: Constructor<KFDataSelectedSpot> = this.constructorRef
                ?: KFDataSelectedSpot::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    KFDataPoi::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask and the null marker go in the last two slots. For example, if only service
            // was read, mask0 is 0xFFFFFDFF; bit 10 is still set, so the constructor ignores the
            // null os argument and uses its default. Required fields are checked before the call,
            // so a missing one throws missingProperty.
            val result = localConstructor.newInstance(
                word,
                wordCount ?: throw Util.missingProperty("wordCount", "word_cnt", reader),
                rank ?: throw Util.missingProperty("rank", "rank", reader),
                tab ?: throw Util.missingProperty("tab", "tab", reader),
                poi ?: throw Util.missingProperty("poi", "poi", reader),
                selectedDatetime ?: throw Util.missingProperty("selectedDatetime", "selected_datetime", reader),
                coord,
                kind,
                uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                service,
                os,
                mask0,
                null
            )
            return result
        }
    }

    /**
     * A null value throws rather than writing JSON null, which keeps the adapter non-null unless
     * it is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: KFDataSelectedSpot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written under the same key that options reads, so output from toJson
        // parses back through fromJson.
        writer.beginObject()
        writer.name("word")
        nullableStringAdapter.toJson(writer, value_.word)
        writer.name("word_cnt")
        intAdapter.toJson(writer, value_.wordCount)
        writer.name("rank")
        intAdapter.toJson(writer, value_.rank)
        writer.name("tab")
        stringAdapter.toJson(writer, value_.tab)
        writer.name("poi")
        kFDataPoiAdapter.toJson(writer, value_.poi)
        writer.name("selected_datetime")
        stringAdapter.toJson(writer, value_.selectedDatetime)
        writer.name("coord")
        nullableStringAdapter.toJson(writer, value_.coord)
        writer.name("kind")
        nullableStringAdapter.toJson(writer, value_.kind)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("service")
        stringAdapter.toJson(writer, value_.service)
        writer.name("os")
        stringAdapter.toJson(writer, value_.os)
        writer.endObject()
    }
}
