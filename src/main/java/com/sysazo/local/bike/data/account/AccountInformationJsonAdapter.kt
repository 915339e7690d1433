/*
 * Converts AccountInformation to and from a JSON object of nine keys: four flags go through a
 * nullable Boolean adapter and five texts through a nullable String adapter. fromJson walks the
 * object once, storing each known key and clearing that key's bit in a mask. It then builds the
 * object directly, or, when any key was absent, through a reflective constructor that fills the
 * gaps from the data class defaults. That constructor is cached in a field after its first lookup.
 * toJson writes all nine properties in declaration order.
 */
package com.sysazo.local.bike.data.account

import java.lang.reflect.Constructor
import app.text.TextBuilder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountInformationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountInformation>() {
    /**
     * The position of each name here is the index selectName returns, matched one-to-one by the
     * when branches below and by the mask bits 1 to 256.
     */
    private val options = JsonReader.Options.of(
        "courseName",
        "hasNewIcon",
        "hasLoginMailAddress",
        "subtitle",
        "title",
        "paymentName",
        "freePeriod",
        "usePlusCourse",
        "hasMailAddress",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "courseName")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasNewIcon")
    /**
     * fromJson writes this after the first reflective lookup and reads it on later calls; Volatile
     * makes a stored reference visible to other threads sharing the adapter.
     */
    @Volatile
    private var constructorRef: Constructor<AccountInformation>? = null

    override fun fromJson(reader: JsonReader): AccountInformation {
        reader.beginObject()
        // Starts with all bits set, and each key read clears bit 2^index, so an object containing
        // all nine keys ends with the low nine bits cleared, which is -512.
        var mask = -1
        var courseName: String? = null
        var hasNewIcon: Boolean? = null
        var hasLoginMailAddress: Boolean? = null
        var subtitle: String? = null
        var title: String? = null
        var paymentName: String? = null
        var freePeriod: String? = null
        var usePlusCourse: Boolean? = null
        var hasMailAddress: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    courseName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    hasNewIcon = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    hasLoginMailAddress = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    paymentName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    freePeriod = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    usePlusCourse = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    hasMailAddress = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()
        // Example: {"courseName":"A","title":"B"} leaves mask -18, so the else branch runs and
        // hasNewIcon becomes false and subtitle null from the defaults; an explicit
        // "hasNewIcon":null instead clears its bit and keeps null.
        if (mask == -512) {
            return AccountInformation(
                courseName = courseName,
                hasNewIcon = hasNewIcon,
                hasLoginMailAddress = hasLoginMailAddress,
                subtitle = subtitle,
                title = title,
                paymentName = paymentName,
                freePeriod = freePeriod,
                usePlusCourse = usePlusCourse,
                hasMailAddress = hasMailAddress,
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor
            val constructor = this.constructorRef ?: AccountInformation::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

            // Parameter types and argument order follow the property order of AccountInformation,
            // then the Int mask and a null marker; reordering or retyping a property there makes
            // the lookup fail or assigns values to the wrong properties.
            return constructor.newInstance(
                courseName,
                hasNewIcon,
                hasLoginMailAddress,
                subtitle,
                title,
                paymentName,
                freePeriod,
                usePlusCourse,
                hasMailAddress,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccountInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Nulls are passed through to the value adapters, so whether a null property appears in
        // the output is left to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("courseName")
        nullableStringAdapter.toJson(writer, value_.courseName)
        writer.name("hasNewIcon")
        nullableBooleanAdapter.toJson(writer, value_.hasNewIcon)
        writer.name("hasLoginMailAddress")
        nullableBooleanAdapter.toJson(writer, value_.hasLoginMailAddress)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("paymentName")
        nullableStringAdapter.toJson(writer, value_.paymentName)
        writer.name("freePeriod")
        nullableStringAdapter.toJson(writer, value_.freePeriod)
        writer.name("usePlusCourse")
        nullableBooleanAdapter.toJson(writer, value_.usePlusCourse)
        writer.name("hasMailAddress")
        nullableBooleanAdapter.toJson(writer, value_.hasMailAddress)
        writer.endObject()
    }

    override fun toString(): String =
        TextBuilder.newStringWithCapacity(40, "GeneratedJsonAdapter(AccountInformation)")
}
