/*
 * Reads and writes ContractorInfo. Because contractorName has a default, fromJson records whether
 * the key appeared at all. When it did not, fromJson builds the object through the synthetic
 * default-arguments constructor, which is looked up by reflection and cached.
 */
package com.sysazo.local.bike.data.emergencycall

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContractorInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContractorInfo>() {

    private val options = JsonReader.Options.of("contractorName")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "contractorName")

    override fun toString(): String = "GeneratedJsonAdapter(ContractorInfo)"

    override fun fromJson(reader: JsonReader): ContractorInfo {
        reader.beginObject()
        var contractorName: String? = null
        // A cleared bit marks a property read from JSON; set bits take the constructor default
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    contractorName = nullableStringAdapter.fromJson(reader)
                    // If the key is present, mask0 becomes 0xfffffffe even when the value is null,
                    // so the direct constructor below keeps that explicit null.
                    mask0 = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return ContractorInfo(contractorName = contractorName)
        } else {
            // If the key is absent, mask0 stays -1. The synthetic constructor then takes the
            // argument, this bitmask and a marker, and applies the declared default. The
            // reflective lookup is stored in constructorRef so it runs once.
            val defaultConstructorResult: Constructor<ContractorInfo> = this.constructorRef ?: ContractorInfo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return defaultConstructorResult.newInstance(contractorName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ContractorInfo?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("contractorName")
        nullableStringAdapter.toJson(writer, value.contractorName)
        writer.endObject()
    }

    /**
     * Volatile makes the cached constructor visible across threads. Two threads racing here may
     * both perform the lookup, but they get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ContractorInfo>? = null
}
