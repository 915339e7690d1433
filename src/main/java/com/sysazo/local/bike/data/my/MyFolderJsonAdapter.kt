/*
 * Converts MyFolder to and from JSON with Moshi. Reading matches each key against a fixed name
 * table, passes values to shared nullable String and Boolean adapters, and records which keys
 * appeared in a bitmask. Writing emits all six keys in a fixed order, nulls included. When every
 * key was present, the plain constructor builds the result; otherwise a reflective defaults
 * constructor is looked up once and cached.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyFolderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyFolder>() {

    /**
     * selectName returns positions in this table, so its order must match the branches in
     * fromJson.
     */
    private val options = JsonReader.Options.of(
        "registerTime",
        "updateTime",
        "folderName",
        "isMergeSuccess",
        "folderId",
        "dispIcon"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "registerTime"
    )

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "isMergeSuccess"
    )

    /**
     * Cached reflective constructor, volatile so a lookup made on one thread is seen by others; at
     * worst, concurrent first calls each look it up once.
     */
    @Volatile
    private var constructorRef: Constructor<MyFolder>? = null

    override fun fromJson(reader: JsonReader): MyFolder {
        var registerTime: String? = null
        var updateTime: String? = null
        var folderName: String? = null
        var isMergeSuccess: Boolean? = null
        var folderId: String? = null
        var dispIcon: String? = null

        // A bit still set marks a property missing from the JSON, which then takes its default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // Unknown keys give -1 and are skipped together with their values, so extra
                    // JSON fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // Each branch clears its own bit even when the JSON value is null, so an explicit
                // null counts as present.
                0 -> registerTime = nullableStringAdapter.fromJson(reader).also { mask = mask and 1.inv() }
                1 -> updateTime = nullableStringAdapter.fromJson(reader).also { mask = mask and 2.inv() }
                2 -> folderName = nullableStringAdapter.fromJson(reader).also { mask = mask and 4.inv() }
                3 -> isMergeSuccess = nullableBooleanAdapter.fromJson(reader).also { mask = mask and 8.inv() }
                4 -> folderId = nullableStringAdapter.fromJson(reader).also { mask = mask and 0x10.inv() }
                5 -> dispIcon = nullableStringAdapter.fromJson(reader).also { mask = mask and 0x20.inv() }

            }
        }

        reader.endObject()

        // All six properties were present
        if (mask == -64) {
            // Clearing bits 0 to 5 of -1 leaves -64; if folderId was absent, bit 0x10 stays set
            // and the mask is -48, which falls through to the defaults constructor below.
            return MyFolder(
                registerTime,
                updateTime,
                folderName,
                isMergeSuccess,
                folderId,
                dispIcon
            )
        }

        // The signature is the Kotlin defaults constructor: the six properties, then the int mask,
        // then the marker parameter.
        val constructor = constructorRef ?: MyFolder::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The trailing null fills the marker parameter; each parameter whose mask bit is set takes
        // its declared default, which is null for every property here.
        return constructor.newInstance(
            registerTime,
            updateTime,
            folderName,
            isMergeSuccess,
            folderId,
            dispIcon,
            mask,
            null
        )

    }

    override fun toJson(writer: JsonWriter, value_: MyFolder?) {

        // A null MyFolder is rejected here; callers that must write nulls wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        with(writer) {

            name("registerTime")
            nullableStringAdapter.toJson(this, value_.registerTime)

            name("updateTime")
            nullableStringAdapter.toJson(this, value_.updateTime)

            name("folderName")
            nullableStringAdapter.toJson(this, value_.folderName)

            name("isMergeSuccess")
            nullableBooleanAdapter.toJson(this, value_.isMergeSuccess)

            name("folderId")
            nullableStringAdapter.toJson(this, value_.folderId)

            name("dispIcon")
            nullableStringAdapter.toJson(this, value_.dispIcon)

        }

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) { append("GeneratedJsonAdapter(").append("MyFolder").append(')') }
    }

}
