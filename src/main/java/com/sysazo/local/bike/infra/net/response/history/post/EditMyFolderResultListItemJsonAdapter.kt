/*
 * Converts EditMyFolderResultListItem to and from a JSON object with Moshi. One String adapter
 * serves the four String properties and a Boolean adapter serves isMergeSuccess. fromJson matches
 * each key to its index in options and clears one bit of a mask for each property found. If all
 * five are found, it calls the public constructor; otherwise it calls Kotlin's synthetic
 * default-argument constructor by reflection, caching it in constructorRef. toJson writes the five
 * keys in a fixed order.
 */
package com.sysazo.local.bike.infra.net.response.history.post

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Result リスト項目のJSONデータを処理する Adapter.
 */
class EditMyFolderResultListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditMyFolderResultListItem>() {

    /**
     * Filled in by fromJson on first need. It is volatile so a lookup done on one thread is seen
     * by others; a race between threads only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<EditMyFolderResultListItem>? = null

    /**
     * The position of each name is the index selectName returns, so this order must match branches
     * 0 to 4 in fromJson and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "registerTime",
        "updateTime",
        "folderName",
        "isMergeSuccess",
        "folderId"
    )

    /**
     * Used for registerTime, updateTime, folderName and folderId alike.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "registerTime"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isMergeSuccess"
    )

    override fun fromJson(reader: JsonReader): EditMyFolderResultListItem {
        reader.beginObject()

        var registerTime: String? = null
        var updateTime: String? = null
        var folderName: String? = null
        var isMergeSuccess: Boolean? = null
        var folderId: String? = null
        // One cleared bit per property read; set bits take the constructor default
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a key not listed in options, selectName returns -1 without consuming the
                // name, so the name and then its whole value are skipped.
                N_ID -> reader.skipName().apply { reader.skipValue() }
                // A repeated key keeps its last value and its bit stays cleared. A key whose value
                // is JSON null still counts as present.
                0 -> {
                    registerTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    folderName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    isMergeSuccess = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    folderId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()

        // -1 with bits 0x01 to 0x10 cleared is -32 (0xFFFFFFE0), meaning every key was seen. If
        // folderId is missing, bit 0x10 stays set, giving -16, and the reflected constructor is
        // used.
        if (mask == -32) {
            return EditMyFolderResultListItem(
                registerTime,
                updateTime,
                folderName,
                isMergeSuccess,
                folderId
            )
        }

        // Not every property was present: use the synthetic constructor that fills in defaults
        val localConstructor = constructorRef
            ?: EditMyFolderResultListItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Set bits in mask tell the synthetic constructor which arguments to replace with their
        // declared defaults, which are all null here. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            registerTime,
            updateTime,
            folderName,
            isMergeSuccess,
            folderId,
            mask,
            null
        )
    }

    /**
     * Every name is written even when its value is null, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: EditMyFolderResultListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("registerTime")
        nullableStringAdapter.toJson(writer, value_.registerTime)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value_.updateTime)
        writer.name("folderName")
        nullableStringAdapter.toJson(writer, value_.folderName)
        writer.name("isMergeSuccess")
        nullableBooleanAdapter.toJson(writer, value_.isMergeSuccess)
        writer.name("folderId")
        nullableStringAdapter.toJson(writer, value_.folderId)
        writer.endObject()
    }

    /**
     * The capacity 48 equals the length of the appended text.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(EditMyFolderResultListItem)")
    }

    private companion object {
        private const val N_ID = -1
    }
}
