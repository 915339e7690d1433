/*
 * Reads and writes UserLocationState as a JSON object with the single boolean key isWithIn. While
 * reading, a bit mask records whether the key was seen. If it was, the primary constructor is
 * called directly. Otherwise a reflective constructor that takes the mask lets the Kotlin default
 * of true apply. That constructor is looked up once and cached in a field shared across calls.
 */
package com.sysazo.local.bike.data.userlocation

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserLocationStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserLocationState>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "isWithIn",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isWithIn",
    )

    /**
     * Volatile, so a constructor found on one thread is visible to the others. Two threads racing
     * on it only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserLocationState>? = null

    override fun fromJson(reader: JsonReader): UserLocationState {
        // This false is only a placeholder. When the key is missing, the mask makes the
        // constructor ignore it and use the default.
        var isWithIn: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isWithIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isWithIn",
                        "isWithIn",
                        reader,
                    )
                    // Clear the bit of the parameter that was read so its default is not applied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if isWithIn is present, mask0 goes from -1 (all bits set) to 0xfffffffe with
        // bit 0 cleared, so the direct path runs. If it is absent, mask0 stays -1 and bit 0
        // requests the default.
        if (mask0 == 0xfffffffe.toInt()) {
            return UserLocationState(
                isWithIn = isWithIn as Boolean,
            )
        } else {
            // Use the synthetic default-arguments constructor so missing values get their defaults.
            val localConstructor: Constructor<UserLocationState> = this.constructorRef
                ?: UserLocationState::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that identifies this synthetic
            // constructor.
            return localConstructor.newInstance(
                isWithIn,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserLocationState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isWithIn")
        booleanAdapter.toJson(writer, value_.isWithIn)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserLocationState").append(')')
    }
}
