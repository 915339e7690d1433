/*
 * Converts EditSpotHistoryResultListItem to and from a JSON object with five keys, two Boolean and
 * three String, all nullable. fromJson tracks which keys it has seen in mask0 and builds the item
 * through either the primary constructor or the cached Kotlin defaults constructor. toJson emits
 * the keys in table order. Because every property of the data class defaults to null, an absent
 * key and a key set to JSON null both end up as null.
 */
package com.sysazo.local.bike.infra.net.response.history.post

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.text.ViewModelLookup
import app.text.TextBuilder

public class EditSpotHistoryResultListItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EditSpotHistoryResultListItem>() {
    /**
     * Option index i selects the when-branch and the mask bit 1 shl i, so "lat" at index 3 clears
     * bit 8.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("isDeleteAll", "lon", "isMergeSuccess", "lat", "key",)

    /**
     * Shared by isDeleteAll and isMergeSuccess. The boxed Boolean type lets null through and
     * matches the reflective constructor parameters.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        ViewModelLookup.adapter(moshi, Boolean::class.javaObjectType, "isDeleteAll",
            "adapter(...)")

    /**
     * Shared by lon, lat and key for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        ViewModelLookup.adapter(moshi, String::class.java, "lon", "adapter(...)")

    /**
     * Cached after the first partial input. Volatile publishes it to other threads, and a race at
     * worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EditSpotHistoryResultListItem>? = null

    override fun fromJson(reader: JsonReader): EditSpotHistoryResultListItem {
        var isDeleteAll: Boolean? = null
        var lon: String? = null
        var isMergeSuccess: Boolean? = null
        var lat: String? = null
        var key: String? = null
        // All bits set means nothing has been read yet. A repeated key rewrites its local and
        // clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    isDeleteAll = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    lon = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    isMergeSuccess = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    lat = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    key = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // Any key outside the table is consumed together with its value, whatever the
                    // value's type.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read when all mask bits are cleared; otherwise the defaults constructor fills the rest
        if (mask0 == -32) {
            // Reached only when mask0 is -32, after the five low bits are cleared. Input with only
            // "lat" and "key" leaves -1 - 8 - 16 = -25, so the defaults constructor runs instead.
            return EditSpotHistoryResultListItem(
                isDeleteAll,
                lon,
                isMergeSuccess,
                lat,
                key,
            )
        } else {
            val constructorRef =
                this.constructorRef ?: EditSpotHistoryResultListItem::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Positions whose mask bit is still set get the declared null default instead of the
            // value passed; the trailing null fills the marker parameter.
            val result = constructorRef.newInstance(
                isDeleteAll,
                lon,
                isMergeSuccess,
                lat,
                key,
                mask0,
                null
            )
            return result
        }
    }

    /**
     * Refuses a null item with NullPointerException. Otherwise it writes all five names in table
     * order and passes the nullable values straight to the delegates.
     */
    override fun toJson(writer: JsonWriter, `value`: EditSpotHistoryResultListItem?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isDeleteAll")
        this.nullableBooleanAdapter.toJson(writer, `value`.isDeleteAll)
        writer.name("lon")
        this.nullableStringAdapter.toJson(writer, `value`.lon)
        writer.name("isMergeSuccess")
        this.nullableBooleanAdapter.toJson(writer, `value`.isMergeSuccess)
        writer.name("lat")
        this.nullableStringAdapter.toJson(writer, `value`.lat)
        writer.name("key")
        this.nullableStringAdapter.toJson(writer, `value`.key)
        writer.endObject()
    }

    /**
     * Label built through TextBuilder.newStringWithCapacity that names this adapter's target type.
     */
    public override fun toString(): String =
        TextBuilder.newStringWithCapacity(51, "GeneratedJsonAdapter(EditSpotHistoryResultListItem)")
}
