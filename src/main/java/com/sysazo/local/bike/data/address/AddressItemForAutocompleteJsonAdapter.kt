/*
 * Converts AddressItemForAutocomplete to and from a JSON object with Moshi, using one delegate
 * adapter per property type. fromJson matches each key against options and hands its value to the
 * matching delegate. A bit mask records whether the defaulted "old" key was seen. The object is
 * then built with the primary constructor, or, when "old" is absent, with the Kotlin defaults
 * constructor found by reflection and cached in constructorRef. toJson writes all five keys in a
 * fixed order through the same delegates.
 */
package com.sysazo.local.bike.data.address

import app.text.ViewModelLookup
import app.text.TextBuilder
import app.text.ViewModelTypeLookup
import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressItemForAutocompleteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressItemForAutocomplete>() {

    /**
     * The position of each string is the index selectName returns in fromJson, so reordering these
     * keys means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "code",
        "coord",
        "address",
        "old"
    )

    /**
     * Serves both the name and the code keys, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = ViewModelLookup.adapter(
        moshi,
        String::class.java,
        "name",
        "adapter(...)"
    )

    private val coordAdapter: JsonAdapter<Coord> = ViewModelLookup.adapter(
        moshi,
        Coord::class.java,
        "coord",
        "adapter(...)"
    )

    private val listOfAddressAdapter: JsonAdapter<List<Address>> = ViewModelTypeLookup.adapter(
        moshi,
        Types.newParameterizedType(
            List::class.java, Address::class.java
        ), "address", "adapter(...)"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = ViewModelLookup.adapter(
        moshi,
        Boolean::class.java,
        "old",
        "adapter(...)"
    )

    @Volatile
    private var constructorRef: Constructor<AddressItemForAutocomplete>? = null

    override fun toString(): String = TextBuilder.newStringWithCapacity(
        48,
        "GeneratedJsonAdapter(AddressItemForAutocomplete)"
    )

    override fun fromJson(reader: JsonReader): AddressItemForAutocomplete {
        // Each cleared bit in mask0 marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        // The four required locals start null so that an absent key can be told apart from a
        // present one and reported by missingProperty at construction; old starts false, but that
        // value is replaced by the class default whenever its key is absent.
        var name: String? = null
        var code: String? = null
        var coord: Coord? = null
        var address: List<Address>? = null
        var old: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching key or -1 for any other key; a key
            // repeated in the JSON simply overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> {
                    name = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required property is rejected here with
                    // unexpectedNull, which is a different error from the missingProperty raised
                    // later for an absent key.
                    if (name == null) throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }

                1 -> {
                    code = this.stringAdapter.fromJson(reader)
                    if (code == null) throw Util.unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                }

                2 -> {
                    coord = this.coordAdapter.fromJson(reader)
                    if (coord == null) throw Util.unexpectedNull(
                        "coord",
                        "coord",
                        reader
                    )
                }

                3 -> {
                    address = this.listOfAddressAdapter.fromJson(reader)
                    if (address == null) throw Util.unexpectedNull(
                        "address",
                        "address",
                        reader
                    )
                }

                4 -> {
                    old = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("old", "old", reader)
                    // Bit 0x10 is the position of old, the fifth constructor parameter; once it is
                    // cleared, mask0 equals 0x10.inv(), which is -17.
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra fields in the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // True only when old was read, so every argument is known and the ordinary constructor
        // runs. If old was absent, mask0 stays -1 with bit 0x10 still set, and the defaults
        // constructor lets the class supply its own value for old.
        return if (mask0 == 0x10.inv()) {
            AddressItemForAutocomplete(
                name = name ?: throw Util.missingProperty(
                    "name", "name", reader
                ),
                code = code ?: throw Util.missingProperty(
                    "code", "code", reader
                ),
                coord = coord ?: throw Util.missingProperty(
                    "coord", "coord", reader
                ),
                address = address ?: throw Util.missingProperty(
                    "address", "address", reader
                ),
                old = old
            )
        } else {
            // Some defaulted properties were absent, so the synthetic defaults constructor fills them in.
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?: AddressItemForAutocomplete::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Coord::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }).newInstance(
                /* name = */name ?: throw Util.missingProperty(
                    "name", "name", reader
                ),
                /* code = */code ?: throw Util.missingProperty(
                    "code", "code", reader
                ),
                /* coord = */coord ?: throw Util.missingProperty(
                    "coord", "coord", reader
                ),
                /* address = */address ?: throw Util.missingProperty(
                    "address", "address", reader
                ),
                /* old = */old,
                /* p5 = */mask0,
                /* p6 = */null
            )
        }
    }

    /**
     * A null value throws instead of producing JSON null; callers that need nulls wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AddressItemForAutocomplete?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("name")
            this.stringAdapter.toJson(writer, value_.name)
            writer.name("code")
            this.stringAdapter.toJson(writer, value_.code)
            writer.name("coord")
            this.coordAdapter.toJson(writer, value_.coord)
            writer.name("address")
            this.listOfAddressAdapter.toJson(writer, value_.address)
            writer.name("old")
            this.booleanAdapter.toJson(writer, value_.old)
            writer.endObject()
        }
    }
}
