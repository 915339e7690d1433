/*
 * Reads and writes Address as a JSON object with Moshi. code, name and level are required strings,
 * and ruby is an optional string with a default. fromJson collects values by key and tracks in
 * mask0 whether ruby appeared. It then builds the object directly, or through the Kotlin defaults
 * constructor cached in constructorRef when ruby is absent. toJson writes the four keys in a fixed
 * order.
 */
package com.sysazo.local.bike.data.address

import app.text.ViewModelLookup
import app.text.TextBuilder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Address>() {

    /**
     * The order here sets the indices matched by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "name",
        "level",
        "ruby"
    )

    /**
     * Shared by code, name and level, each of which rejects JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = ViewModelLookup.adapter(
        moshi,
        String::class.java,
        "code",
        "adapter(...)"
    )

    /**
     * Used only for ruby, which may be null in both the JSON and the object.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = ViewModelLookup.adapter(
        moshi,
        String::class.java,
        "ruby",
        "adapter(...)"
    )

    @Volatile
    private var constructorRef: Constructor<Address>? = null

    override fun toString(): String =
        TextBuilder.newStringWithCapacity(29, "GeneratedJsonAdapter(Address)")

    override fun fromJson(reader: JsonReader): Address {
        // Each cleared bit in mask0 marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        // The required locals stay null until their key is read, which lets construction report an
        // absent key with missingProperty.
        var code: String? = null
        var name: String? = null
        var level: String? = null
        var ruby: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    code = this.stringAdapter.fromJson(reader)
                    if (code == null) throw Util.unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                }

                1 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }

                2 -> {
                    level = this.stringAdapter.fromJson(reader)
                    if (level == null) throw Util.unexpectedNull(
                        "level",
                        "level",
                        reader
                    )
                }

                3 -> {
                    ruby = this.nullableStringAdapter.fromJson(reader)
                    // Bit 0x08 belongs to ruby, the fourth parameter. It is cleared even for
                    // "ruby": null, so an explicit null is kept, while an absent key gets the
                    // class default.
                    mask0 = mask0 and 0x08.inv()
                }

                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With ruby present, mask0 is 0x08.inv(), which is -9, and the plain constructor runs.
        // With ruby absent, mask0 stays -1, and the defaults constructor applies the default. That
        // constructor is looked up as four Strings followed by an int mask and the marker, and the
        // null passed for the marker is what the Kotlin defaults constructor expects.
        return if (mask0 == 0x08.inv()) {
            Address(
                code = code ?: throw Util.missingProperty(
                    "code", "code", reader
                ),
                name = name ?: throw Util.missingProperty(
                    "name", "name", reader
                ),
                level = level ?: throw Util.missingProperty(
                    "level", "level", reader
                ),
                ruby = ruby
            )
        } else {
            // Some defaulted properties were absent, so the synthetic defaults constructor fills them in.
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?: Address::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }).newInstance(
                /* code = */code ?: throw Util.missingProperty(
                    "code", "code", reader
                ),
                /* name = */name ?: throw Util.missingProperty(
                    "name", "name", reader
                ),
                /* level = */level ?: throw Util.missingProperty(
                    "level", "level", reader
                ),
                /* ruby = */ruby,
                /* p4 = */mask0,
                /* p5 = */null
            )
        }
    }

    /**
     * A null value throws; nullable Address values need the adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Address?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            // Always writes all four keys in the same order, including ruby.
            writer.beginObject()
            writer.name("code")
            this.stringAdapter.toJson(writer, value_.code)
            writer.name("name")
            this.stringAdapter.toJson(writer, value_.name)
            writer.name("level")
            this.stringAdapter.toJson(writer, value_.level)
            writer.name("ruby")
            this.nullableStringAdapter.toJson(writer, value_.ruby)
            writer.endObject()
        }
    }
}
