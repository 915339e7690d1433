/*
 * Converts KFDataSearchResultCount to and from a JSON object with Moshi, mapping snake_case keys
 * such as count_all and is_around_search onto the Kotlin properties. fromJson matches each key
 * against a prebuilt options table and decodes its value with one of three shared delegate
 * adapters. It also tracks in a bit mask which of the two defaulted properties, service and os,
 * appeared. Depending on that mask it calls either the primary constructor or a default-argument
 * constructor found by reflection, which is cached after its first lookup. toJson writes all
 * eleven keys in a fixed order and rejects a null value.
 */
package com.sysazo.local.bike.analytics.data.kinesis

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * The delegate adapters are requested from the given Moshi once, when this adapter is constructed,
 * so every later read and write reuses them instead of looking them up again.
 */
class KFDataSearchResultCountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KFDataSearchResultCount>() {
    /**
     * selectName in fromJson returns the position of a key in this list, and each when branch is
     * numbered by that position, so reordering or inserting names requires renumbering the
     * branches; a key not listed here yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "word",
            "count_all",
            "count_spot",
            "count_station",
            "count_address",
            "count_intersection",
            "search_datetime",
            "is_around_search",
            "uuid",
            "service",
            "os",)

    /**
     * One adapter serves all five String properties (word, search_datetime, uuid, service and os),
     * not only the one named in the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "word",
        )

    /**
     * Serves all five count properties; it is requested as the primitive int type, matching the
     * Int constructor parameters.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "countAll",
        )

    /**
     * Used only for is_around_search.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "isAroundSearch",
        )

    @Volatile
    private var constructorRef: Constructor<KFDataSearchResultCount>? = null

    /**
     * Expects the reader to be positioned at the start of an object. It consumes the whole object
     * and returns a new instance, or throws when a known key holds null or a required key is
     * absent.
     */
    override fun fromJson(reader: JsonReader): KFDataSearchResultCount {
        reader.beginObject()

        // Bit 9 (service) and bit 10 (os) are cleared when those defaulted properties are read
        var mask0 = -1
        // Each property starts as null, so after the loop null means the key never appeared;
        // required keys are then reported through missingProperty, and service or os are left to
        // their defaults.
        var word: String? = null
        var countAll: Int? = null
        var countSpot: Int? = null
        var countStation: Int? = null
        var countAddress: Int? = null
        var countIntersection: Int? = null
        var searchDatetime: String? = null
        var isAroundSearch: Boolean? = null
        var uuid: String? = null
        var service: String? = null
        var os: String? = null

        // Keys may arrive in any order. A repeated key overwrites the earlier value, and clearing
        // an already cleared mask bit a second time changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole value, so extra fields in
                    // the input are tolerated rather than treated as errors.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for any known key is rejected at once with unexpectedNull, which
                // names both the Kotlin property and the JSON key; this applies even to the
                // defaulted service and os.
                0 ->
                    word =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "word",
                                "word",
                                reader,
                            )

                1 ->
                    countAll =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "countAll",
                                "count_all",
                                reader,
                            )

                2 ->
                    countSpot =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "countSpot",
                                "count_spot",
                                reader,
                            )

                3 ->
                    countStation =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "countStation",
                                "count_station",
                                reader,
                            )

                4 ->
                    countAddress =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "countAddress",
                                "count_address",
                                reader,
                            )

                5 ->
                    countIntersection =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "countIntersection",
                                "count_intersection",
                                reader,
                            )

                6 ->
                    searchDatetime =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "searchDatetime",
                                "search_datetime",
                                reader,
                            )

                7 ->
                    isAroundSearch =
                        booleanAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "isAroundSearch",
                                "is_around_search",
                                reader,
                            )

                8 ->
                    uuid =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "uuid",
                                "uuid",
                                reader,
                            )

                9 -> {
                    service =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "service",
                                "service",
                                reader,
                            )
                    // Worked example: starting from -1 (all bits set), clearing bit 9 gives -1 and
                    // ~512 = -513.
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    os =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "os",
                                "os",
                                reader,
                            )
                    // If service was also read, clearing bit 10 as well takes -513 to -513 and
                    // ~1024 = -1537.
                    mask0 = mask0 and (1 shl 10).inv()
                }
            }
        }
        // The required-key checks below run only after the closing brace has been consumed, so a
        // key is counted as present wherever it appeared in the object.
        reader.endObject()
        // ((1 shl 9) or (1 shl 10)).inv() is -1537, the mask left when both service and os were
        // read; any other value means at least one was absent. In this branch the casts service as
        // String and os as String hold, because each bit is cleared only after a non-null value
        // has been assigned.
        if (mask0 == ((1 shl 9) or (1 shl 10)).inv()) {
            // All defaulted properties were present, so the primary constructor is used directly
            return KFDataSearchResultCount(
                word = word ?: throw missingProperty("word", "word", reader),
                countAll =
                    countAll
                        ?: throw missingProperty(
                            "countAll",
                            "count_all",
                            reader,
                        ),
                countSpot =
                    countSpot
                        ?: throw missingProperty(
                            "countSpot",
                            "count_spot",
                            reader,
                        ),
                countStation =
                    countStation
                        ?: throw missingProperty(
                            "countStation",
                            "count_station",
                            reader,
                        ),
                countAddress =
                    countAddress
                        ?: throw missingProperty(
                            "countAddress",
                            "count_address",
                            reader,
                        ),
                countIntersection =
                    countIntersection
                        ?: throw missingProperty(
                            "countIntersection",
                            "count_intersection",
                            reader,
                        ),
                searchDatetime =
                    searchDatetime
                        ?: throw missingProperty(
                            "searchDatetime",
                            "search_datetime",
                            reader,
                        ),
                isAroundSearch =
                    isAroundSearch
                        ?: throw missingProperty(
                            "isAroundSearch",
                            "is_around_search",
                            reader,
                        ),
                uuid = uuid ?: throw missingProperty("uuid", "uuid", reader),
                service = service as String,
                os = os as String,)
        }
        // Missing defaulted properties are filled in by the synthetic constructor using the mask
        val localConstructor: Constructor<KFDataSearchResultCount> =
            this.constructorRef
                ?: KFDataSearchResultCount::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // The arguments follow the looked-up parameter list: first the eleven property values,
        // then mask0, whose still-set bits 9 and 10 mark service or os as missing so their
        // defaults are used, and finally null for the marker parameter. For example, if only os
        // was absent, mask0 is -513, service is passed as read, and os is passed as null to be
        // replaced by its default.
        return localConstructor.newInstance(
            word ?: throw missingProperty("word", "word", reader),
            countAll
                ?: throw missingProperty(
                    "countAll",
                    "count_all",
                    reader,
                ),
            countSpot
                ?: throw missingProperty(
                    "countSpot",
                    "count_spot",
                    reader,
                ),
            countStation
                ?: throw missingProperty(
                    "countStation",
                    "count_station",
                    reader,
                ),
            countAddress
                ?: throw missingProperty(
                    "countAddress",
                    "count_address",
                    reader,
                ),
            countIntersection
                ?: throw missingProperty(
                    "countIntersection",
                    "count_intersection",
                    reader,
                ),
            searchDatetime
                ?: throw missingProperty(
                    "searchDatetime",
                    "search_datetime",
                    reader,
                ),
            isAroundSearch
                ?: throw missingProperty(
                    "isAroundSearch",
                    "is_around_search",
                    reader,
                ),
            uuid ?: throw missingProperty("uuid", "uuid", reader),
            service,
            os,
            mask0,
            null,)
    }

    /**
     * Every property is written, including service and os when they hold default values, so the
     * output always has all eleven keys, in the same order as options.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: KFDataSearchResultCount?,
    ) {
        // Only non-null objects can be written here; the message points callers to nullSafe(),
        // which makes Moshi emit JSON null for a null value instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("word")
        stringAdapter.toJson(writer, value_.word)
        writer.name("count_all")
        intAdapter.toJson(writer, value_.countAll)
        writer.name("count_spot")
        intAdapter.toJson(writer, value_.countSpot)
        writer.name("count_station")
        intAdapter.toJson(writer, value_.countStation)
        writer.name("count_address")
        intAdapter.toJson(writer, value_.countAddress)
        writer.name("count_intersection")
        intAdapter.toJson(writer, value_.countIntersection)
        writer.name("search_datetime")
        stringAdapter.toJson(writer, value_.searchDatetime)
        writer.name("is_around_search")
        booleanAdapter.toJson(writer, value_.isAroundSearch)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("service")
        stringAdapter.toJson(writer, value_.service)
        writer.name("os")
        stringAdapter.toJson(writer, value_.os)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(KFDataSearchResultCount)"
}
