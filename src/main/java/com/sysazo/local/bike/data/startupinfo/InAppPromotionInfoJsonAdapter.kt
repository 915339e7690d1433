/*
 * Converts InAppPromotionInfo to and from JSON objects with the keys "goal", "route" and "drawer".
 * fromJson reads each known key into a local and records in a bit mask which keys appeared. When
 * every key was present it calls the plain constructor; otherwise it uses a cached reflective
 * constructor that fills absent properties with their defaults. toJson writes all three keys in a
 * fixed order.
 */
package com.sysazo.local.bike.data.startupinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class InAppPromotionInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InAppPromotionInfo>() {
    /**
     * The index order here is the contract for the when branches in fromJson: 0 is "goal", 1 is
     * "route" and 2 is "drawer".
     */
    private val options = JsonReader.Options.of("goal", "route", "drawer")
    /**
     * One nullable String adapter serves all three properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "goalUrl")

    /**
     * Looked up the first time it is needed and reused after that; if two threads race, each
     * stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<InAppPromotionInfo>? = null

    override fun fromJson(reader: JsonReader): InAppPromotionInfo {
        var goalUrl: String? = null
        var routeUrl: String? = null
        var drawerUrl: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    goalUrl = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0. A key given as JSON null still counts as present, and a
                    // repeated key overwrites the earlier value.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    routeUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    drawerUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown names make selectName return -1, and they are skipped together with
                    // their value, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three low bits cleared the mask is 0xfffffff8, meaning every key was present.
        // Example: a body with only "goal" leaves 0xfffffffe, so the else branch runs with bits 1
        // and 2 set, and route and drawer take their defaults.
        if (mask == 0xfffffff8.toInt()) {
            return InAppPromotionInfo(goalUrl, routeUrl, drawerUrl)
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor.
            val localConstructor: Constructor<InAppPromotionInfo> =
                this.constructorRef
                    ?: InAppPromotionInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    ).also {
                        this.constructorRef = it
                    }
            // The arguments are the three values, then the mask telling which of them to replace
            // with defaults, then null for the marker parameter.
            return localConstructor.newInstance(
                goalUrl,
                routeUrl,
                drawerUrl,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InAppPromotionInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written every time; whether a null value appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("goal")
        nullableStringAdapter.toJson(writer, value_.goalUrl)
        writer.name("route")
        nullableStringAdapter.toJson(writer, value_.routeUrl)
        writer.name("drawer")
        nullableStringAdapter.toJson(writer, value_.drawerUrl)
        writer.endObject()
    }

    /**
     * The capacity of 40 is exactly the length of the text.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(InAppPromotionInfo)") }
}
