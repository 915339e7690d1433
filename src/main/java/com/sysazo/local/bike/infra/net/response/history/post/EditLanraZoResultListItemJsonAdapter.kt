/*
 * Turns one JSON object into an EditLanraZoResultListItem and back, matching keys against a fixed
 * name table. Each key's position in that table is also its when-branch index and its mask bit
 * number. fromJson fills fourteen locals and clears one bit of mask0 for each key it sees. It then
 * calls either the plain constructor or, when some key was absent, the Kotlin defaults
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes every
 * property in table order through the same two delegate adapters, which each adapter instance
 * fetches once.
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

/**
 * Reads and writes EditLanraZoResultListItem as one JSON object with fourteen named properties, all
 * of them nullable.
 */
public class EditLanraZoResultListItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EditLanraZoResultListItem>() {
    /**
     * Position in this table is the contract: index i picks the when-branch that reads the value
     * and the bit 1 shl i in mask0, so "lat" at index 12 maps to 4096. Reordering names without
     * moving their branches and bits would mix up properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("note", "address", "registerTime", "spotId", "lon", "updateTime", "isMergeSuccess", "folderId",
            "dispList", "name", "tel", "provId", "lat", "key",)

    /**
     * One delegate, fetched through ViewModelLookup.adapter, serves all thirteen String
     * properties; "note" is only the name passed along with the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        ViewModelLookup.adapter(moshi, String::class.java, "note", "adapter(...)")

    /**
     * javaObjectType asks for java.lang.Boolean, so a JSON null can land in the Boolean? local and
     * the type matches the reflective constructor signature below.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        ViewModelLookup.adapter(moshi, Boolean::class.javaObjectType, "isMergeSuccess",
            "adapter(...)")

    /**
     * Filled lazily on the first input that lacks a key. Volatile makes the cached constructor
     * visible to other threads, and if two threads race, both look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EditLanraZoResultListItem>? = null

    /**
     * Reads the object key by key. A key given twice overwrites the earlier value, and an explicit
     * JSON null still counts as present and stores null.
     */
    override fun fromJson(reader: JsonReader): EditLanraZoResultListItem {
        var note: String? = null
        var address: String? = null
        var registerTime: String? = null
        var spotId: String? = null
        var lon: String? = null
        var updateTime: String? = null
        var isMergeSuccess: Boolean? = null
        var folderId: String? = null
        var dispList: String? = null
        var name: String? = null
        var tel: String? = null
        var provId: String? = null
        var lat: String? = null
        var key: String? = null
        // Starts with every bit set (-1). Each recognised key clears its bit, so a bit still set
        // afterwards means the key was not in the input.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index for a known key, or -1 without consuming the
            // name for any other key.
            when (reader.selectName(this.options)) {
                0 -> {
                    note = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    address = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    registerTime = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    spotId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    lon = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    updateTime = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    isMergeSuccess = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    folderId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    dispList = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    tel = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    provId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    lat = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    key = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                -1 -> {
                    // An unknown key must drop both its name and its value, so the reader is left
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read when all mask bits are cleared; otherwise the defaults constructor fills the rest
        if (mask0 == -16384) {
            // Reached only when mask0 is -16384, the value left after the fourteen low bits are
            // cleared. For example, an object with only "note" and "key" ends at -1 - 1 - 8192 =
            // -8194 and takes the else branch.
            return EditLanraZoResultListItem(
                note,
                address,
                registerTime,
                spotId,
                lon,
                updateTime,
                isMergeSuccess,
                folderId,
                dispList,
                name,
                tel,
                provId,
                lat,
                key,
            )
        } else {
            // This is the signature of the Kotlin synthetic defaults constructor: the fourteen
            // property types, then the int mask and the marker type.
            val constructorRef = this.constructorRef ?: EditLanraZoResultListItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // For each position whose bit is still set in mask0, the constructor uses the class's
            // declared default instead of the value passed; the trailing null fills the marker
            // parameter.
            val result = constructorRef.newInstance(
                note,
                address,
                registerTime,
                spotId,
                lon,
                updateTime,
                isMergeSuccess,
                folderId,
                dispList,
                name,
                tel,
                provId,
                lat,
                key,
                mask0,
                null
            )
            return result
        }
    }

    /**
     * Refuses a null item with NullPointerException, leaving null handling to a nullSafe wrapper.
     * Otherwise it writes all fourteen names in table order and hands each value, null or not, to
     * its delegate.
     */
    override fun toJson(writer: JsonWriter, `value`: EditLanraZoResultListItem?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("note")
        this.nullableStringAdapter.toJson(writer, `value`.note)
        writer.name("address")
        this.nullableStringAdapter.toJson(writer, `value`.address)
        writer.name("registerTime")
        this.nullableStringAdapter.toJson(writer, `value`.registerTime)
        writer.name("spotId")
        this.nullableStringAdapter.toJson(writer, `value`.spotId)
        writer.name("lon")
        this.nullableStringAdapter.toJson(writer, `value`.lon)
        writer.name("updateTime")
        this.nullableStringAdapter.toJson(writer, `value`.updateTime)
        writer.name("isMergeSuccess")
        this.nullableBooleanAdapter.toJson(writer, `value`.isMergeSuccess)
        writer.name("folderId")
        this.nullableStringAdapter.toJson(writer, `value`.folderId)
        writer.name("dispList")
        this.nullableStringAdapter.toJson(writer, `value`.dispList)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, `value`.name)
        writer.name("tel")
        this.nullableStringAdapter.toJson(writer, `value`.tel)
        writer.name("provId")
        this.nullableStringAdapter.toJson(writer, `value`.provId)
        writer.name("lat")
        this.nullableStringAdapter.toJson(writer, `value`.lat)
        writer.name("key")
        this.nullableStringAdapter.toJson(writer, `value`.key)
        writer.endObject()
    }

    /**
     * Returns a label naming the adapter's target type, built through
     * TextBuilder.newStringWithCapacity.
     */
    public override fun toString(): String =
        TextBuilder.newStringWithCapacity(46, "GeneratedJsonAdapter(EditLanraZoResultListItem)")
}
