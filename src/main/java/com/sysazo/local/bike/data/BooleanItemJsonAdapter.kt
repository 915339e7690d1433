/*
 * Reads and writes BooleanItem as a JSON object with optional "label" and "value" names. fromJson
 * collects the values it finds and records in a bitmask which names appeared. It then builds the
 * object either through the plain constructor or through a reflective defaults constructor that
 * receives that mask. toJson writes both names in a fixed order.
 */
package com.sysazo.local.bike.data

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import app.text.ViewModelLookup

@Suppress("unused")
public class BooleanItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BooleanItem>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so the
     * order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label",
            "value")

    private val nullableStringAdapter: JsonAdapter<String?> = ViewModelLookup.lookup(moshi, String::class.java,
            "label", "adapter(...)")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = ViewModelLookup.lookup(moshi,
            Boolean::class.javaObjectType, "value", "adapter(...)")

    /**
     * Holds the reflective constructor once it has been looked up, so later partial objects skip
     * the lookup; if two threads race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<BooleanItem>? = null

    public override fun fromJson(reader: JsonReader): BooleanItem = reader.run {
        var label: String? = null
        var value: Boolean? = null
        // Every bit starts set; reading a name clears its bit, bit 0 for label and bit 1 for
        // value, so a bit still set means that argument takes its default.
        var mask0 = -1

        // Begin the object and read its names one by one.
        beginObject()
        while (hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one.
            when (selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
                0 -> {
                    label = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    value = nullableBooleanAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        endObject()
        // Both bits cleared gives 0xfffffffc, meaning every name was present and the plain
        // constructor can be used.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with reflection-compatible signature are present,
            // use the on-stack defaults for the others.
            return@run BooleanItem(
                    label = label,
                    value = value
            )
        } else {
            // With only "label" present, mask0 is 0xfffffffe, and the defaults constructor uses
            // the declared default for value because bit 1 is still set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    BooleanItem::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return@run localConstructor.newInstance(
                    label,
                    value,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Both names are always written, even when their values are null.
     */
    public override fun toJson(writer: JsonWriter, value_: BooleanItem?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("label")
            nullableStringAdapter.toJson(this, value_.label)
            name("value")
            nullableBooleanAdapter.toJson(this, value_.value)
            endObject()
        }
    }

    /**
     * The capacity 33 is the exact length of "GeneratedJsonAdapter(BooleanItem)": 21 + 11 + 1.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BooleanItem").append(')')
    }
}
