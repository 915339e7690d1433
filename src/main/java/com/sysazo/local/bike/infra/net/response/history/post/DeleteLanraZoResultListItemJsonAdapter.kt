/*
 * One delete-result entry: string coordinates, a merge flag and a key, all defaulting to null.
 */
package com.sysazo.local.bike.infra.net.response.history.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Converts DeleteLanraZoResultListItem to and from JSON objects through Moshi. fromJson matches
 * each field name against the options table and reads its value with one of two shared nullable
 * adapters. It records in a bit mask which of the four parameters appeared. If all four appeared,
 * it calls the normal constructor; otherwise it calls the Kotlin defaults constructor through
 * reflection, which is looked up once and cached in constructorRef. toJson writes the four fields
 * back in a fixed order.
 */
class DeleteLanraZoResultListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteLanraZoResultListItem>() {

    /**
     * The position of each name in this list is the branch number in the when of fromJson, so
     * reordering the list without reordering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lon",
        "isMergeSuccess",
        "lat",
        "key"
    )

    /**
     * One instance reads and writes lon, lat and key alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "lon"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isMergeSuccess"
    )

    /**
     * Filled the first time an object arrives with some fields missing. Two threads may both look
     * it up, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DeleteLanraZoResultListItem>? = null

    override fun fromJson(`reader`: JsonReader): DeleteLanraZoResultListItem {
        `reader`.beginObject();
        var lon: String? = null
        var isMergeSuccess: Boolean? = null
        var lat: String? = null
        var key: String? = null
        // Each cleared bit marks a parameter that was read from the JSON.
        var `mask0` = -1
        while (`reader`.hasNext()) {
            when (`reader`.selectName(options)) {
                -1 -> {
                    // -1 means the name is not in options, so both the name and its value are
                    // consumed to keep the reader aligned on the next name.
                    `reader`.skipName();
                    `reader`.skipValue();
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the field counts as present
                    // and holds null.
                    lon = nullableStringAdapter.fromJson(`reader`);
                    `mask0` = `mask0` and 0xfffffffe.toInt();
                }
                1 -> {
                    isMergeSuccess = nullableBooleanAdapter.fromJson(`reader`);
                    `mask0` = `mask0` and 0xfffffffd.toInt();
                }
                2 -> {
                    lat = nullableStringAdapter.fromJson(`reader`);
                    `mask0` = `mask0` and 0xfffffffb.toInt();
                }
                3 -> {
                    key = nullableStringAdapter.fromJson(`reader`);
                    `mask0` = `mask0` and 0xfffffff7.toInt();
                }
                else -> Unit
            }
        }
        `reader`.endObject();
        // The mask equals 0xfffffff0 only when bits 0 to 3 are all cleared, that is, when every
        // field appeared. For example, if only lon and key are present, bits 0 and 3 are cleared,
        // the mask is 0xfffffff6, and the reflective path runs instead.
        if (`mask0` == 0xfffffff0.toInt()) {
            return DeleteLanraZoResultListItem(
                lon = lon,
                isMergeSuccess = isMergeSuccess,
                lat = lat,
                key = key
            )
        }
        // Missing values are filled in by the synthetic defaults constructor.
        val constructorRef = this.constructorRef ?:
                DeleteLanraZoResultListItem::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Each set bit tells the defaults constructor to use that parameter's default, which is
        // null for every field here. The trailing null fills the marker parameter.
        return constructorRef.newInstance(lon, isMergeSuccess,
                            lat, key, `mask0`, null)
    }

    override fun toJson(writer: JsonWriter, value_: DeleteLanraZoResultListItem?) {
        // A null object is rejected instead of being written as JSON null.
        val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject();
        // Names go out in the same order every time. Whether a pair with a null value appears
        // depends on the writer's serializeNulls setting.
        writer.name("lon");
        nullableStringAdapter.toJson(writer, value_.lon);
        writer.name("isMergeSuccess");
        nullableBooleanAdapter.toJson(writer, value_.isMergeSuccess);
        writer.name("lat");
        nullableStringAdapter.toJson(writer, value_.lat);
        writer.name("key");
        nullableStringAdapter.toJson(writer, value_.key);
        writer.endObject();
    }

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("DeleteLanraZoResultListItem").append(')') }
}
