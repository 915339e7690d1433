/*
 * Converts DriveLog objects to and from a JSON object with five optional string fields, using
 * Moshi. Reading matches each key against a fixed option list, stores the value, and clears one
 * bit per field found in an int mask. If all five keys appeared, the normal constructor is called.
 * Otherwise the Kotlin default-argument constructor is found by reflection and cached, so absent
 * fields get their declared defaults. Writing emits the same five names in a fixed order.
 */
package com.sysazo.local.bike.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DriveLogJsonAdapter(moshi: Moshi) : JsonAdapter<DriveLog>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches and
     * mask bits below depend on this order.
     */
    private val options = JsonReader.Options.of("gpsSeq", "serviceType", "status", "registerTime", "lastAccessTime")

    /**
     * A single string adapter serves all five properties.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "gpsSeq")

    @Volatile
    private var constructorRef: Constructor<DriveLog>? = null

    override fun fromJson(reader: JsonReader): DriveLog {
        var gpsSeq: String? = null
        var serviceType: String? = null
        var status: String? = null
        var registerTime: String? = null
        var lastAccessTime: String? = null
        // Starts with every bit set; each key read clears its own bit. For example, reading only
        // gpsSeq and status gives -1 and not 1, and not 4, which is -6. Set bits mark parameters
        // the default constructor must fill in.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null still clears the bit, so an explicit null is kept as null rather
                    // than replaced by a default.
                    gpsSeq = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    serviceType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    registerTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    lastAccessTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read, so no default values are needed.
        if (mask == -32) {
            // -32 is -1 with the low five bits cleared, which happens only when all five keys were
            // present.
            return DriveLog(gpsSeq, serviceType, status, registerTime, lastAccessTime)
        }
        // The synthetic constructor takes the five strings, then the mask, then a marker parameter
        // that is passed as null. Bits above the fifth stay set but have no matching parameter.
        val localConstructor: Constructor<DriveLog> = constructorRef ?: DriveLog::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(gpsSeq, serviceType, status, registerTime, lastAccessTime, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: DriveLog?) {
        // Null values are rejected here; callers that need nulls must wrap the adapter with
        // nullSafe().
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("gpsSeq")
        nullableStringAdapter.toJson(writer, value_.gpsSeq)
        writer.name("serviceType")
        nullableStringAdapter.toJson(writer, value_.serviceType)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("registerTime")
        nullableStringAdapter.toJson(writer, value_.registerTime)
        writer.name("lastAccessTime")
        nullableStringAdapter.toJson(writer, value_.lastAccessTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(DriveLog)") }
}
