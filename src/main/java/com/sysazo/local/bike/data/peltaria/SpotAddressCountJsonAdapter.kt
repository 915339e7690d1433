/*
 * Converts SpotAddressCount to and from a JSON object with the keys address and count, passing
 * each value to an adapter taken from the given Moshi. Reading matches keys by their index in the
 * options table and skips unknown keys. It throws if a value is null or a key is absent. Writing
 * rejects a null object.
 */
package com.sysazo.local.bike.data.peltaria

import com.sysazo.local.bike.data.address.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpotAddressCountJsonAdapter(moshi: Moshi) : JsonAdapter<SpotAddressCount>() {

    /**
     * The order here sets the indexes selectName returns: 0 for address, 1 for count.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "count"
    )

    private val addressAdapter: JsonAdapter<Address> =
        moshi.adapter(Address::class.java, emptySet(), "address")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "count")

    override fun fromJson(reader: JsonReader): SpotAddressCount {
        // These stay null until their key is read; a repeated key overwrites the earlier value.
        var address: Address? = null
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "address", "address", reader
                    )
                }
                1 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "count", "count", reader
                    )
                }
            }
        }
        reader.endObject()

        // These checks run after endObject, so a missing key is reported only once the whole
        // object has been read.
        if (address == null) {
            throw Util.missingProperty("address", "address", reader)
        }
        if (count == null) {
            throw Util.missingProperty("count", "count", reader)
        }
        return SpotAddressCount(address, count)
    }

    /**
     * Writes address first and count second every time.
     */
    override fun toJson(writer: JsonWriter, value_: SpotAddressCount?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(SpotAddressCount)").toString()
    }
}
