/*
 * Converts MemberInformation to and from a JSON object with two optional strings, an optional
 * Boolean and an optional Int, using Moshi. Reading clears one mask bit per known key found and
 * skips unknown keys. When all four keys appear, the normal constructor is used. Otherwise a
 * cached reflective lookup finds the default-argument constructor, so the fields that were not
 * read get their defaults. Writing emits all four names in a fixed order.
 */
package com.sysazo.local.bike.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MemberInformationJsonAdapter(moshi: Moshi) : JsonAdapter<MemberInformation>() {
    /**
     * Index order here fixes the when branches and the mask bit each field clears.
     */
    private val options = JsonReader.Options.of("courseName", "paymentName", "mileageMember", "mileagePoint")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "courseName")

    /**
     * Caches the reflective constructor; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MemberInformation>? = null

    /**
     * The boxed Boolean type lets JSON null be read as null rather than failing as a primitive
     * would.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "mileageMember")

    /**
     * The boxed Integer type is used for the same reason, so mileagePoint may be null.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "mileagePoint")

    override fun fromJson(reader: JsonReader): MemberInformation {
        var courseName: String? = null
        var paymentName: String? = null
        var mileageMember: Boolean? = null
        var mileagePoint: Int? = null
        // Each key read clears one bit. For example, reading courseName and mileagePoint only
        // gives -1 and not 1, and not 8, which is -10, so paymentName and mileageMember take their
        // defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unrecognized keys are consumed along with their values.
                    reader.skipValue()
                }

                0 -> {
                    courseName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    paymentName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    mileageMember = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    mileagePoint = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read, so no default values are needed.
        if (mask == -16) {
            // -16 means bits 0 to 3 are all cleared, so all four keys were present.
            return MemberInformation(courseName, paymentName, mileageMember, mileagePoint)
        }
        // The parameter types must match the data class's constructor: boxed Boolean and Integer,
        // then the int mask and the marker.
        val localConstructor: Constructor<MemberInformation> = constructorRef ?: MemberInformation::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The marker argument is passed as null.
        return localConstructor.newInstance(courseName, paymentName, mileageMember, mileagePoint, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: MemberInformation?) {
        // Null values are rejected; wrap the adapter with nullSafe() to write them.
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("courseName")
        nullableStringAdapter.toJson(writer, value_.courseName)
        writer.name("paymentName")
        nullableStringAdapter.toJson(writer, value_.paymentName)
        writer.name("mileageMember")
        // The Boolean and Int use their own adapters so that null values go through Moshi's null
        // handling.
        nullableBooleanAdapter.toJson(writer, value_.mileageMember)
        writer.name("mileagePoint")
        nullableIntAdapter.toJson(writer, value_.mileagePoint)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(MemberInformation)") }
}
