/*
 * Maps AddressItem to and from a JSON object with Moshi: four required properties and five
 * defaulted ones. Two of them, postalCode and exactCoord, use the snake_case keys postal_code and
 * exact_coord. fromJson stores each recognised value in a local and clears one bit of mask0 for
 * each defaulted key it sees. At the end it uses the primary constructor when all five defaulted
 * keys were present, and the cached reflective defaults constructor otherwise. toJson writes all
 * nine keys through the same delegate adapters.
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

class AddressItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressItem>() {

    /**
     * The index of each string is the branch number in fromJson's when; postal_code and
     * exact_coord are the JSON spellings, not the property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "code",
        "coord",
        "address",
        "old",
        "postal_code",
        "types",
        "forceEnd",
        "exact_coord"
    )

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

    /**
     * Uses the boxed Boolean type because old is nullable, unlike forceEnd, which goes through the
     * primitive booleanAdapter and rejects JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = ViewModelLookup.adapter(
        moshi,
        Boolean::class.javaObjectType,
        "old",
        "adapter(...)"
    )

    /**
     * Same String class as stringAdapter; only the Kotlin nullability differs, so this delegate is
     * the one used for the optional postal_code value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = ViewModelLookup.adapter(
        moshi,
        String::class.java,
        "postalCode",
        "adapter(...)"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = ViewModelTypeLookup.adapter(
        moshi,
        Types.newParameterizedType(
            List::class.java, String::class.java
        ), "types", "adapter(...)"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = ViewModelLookup.adapter(
        moshi,
        Boolean::class.java,
        "forceEnd",
        "adapter(...)"
    )

    private val nullableListOfCoordAdapter: JsonAdapter<List<Coord>?> = ViewModelTypeLookup.adapter(
        moshi,
        Types.newParameterizedType(
            List::class.java, Coord::class.java
        ), "exactCoord", "adapter(...)"
    )

    /**
     * Defaults constructor looked up lazily in fromJson and cached; volatile so that a reference
     * stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<AddressItem>? = null

    override fun toString(): String = TextBuilder.newStringWithCapacity(
        33,
        "GeneratedJsonAdapter(AddressItem)"
    )

    override fun fromJson(reader: JsonReader): AddressItem {
        // Each cleared bit in mask0 marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        var name: String? = null
        var code: String? = null
        var coord: Coord? = null
        var address: List<Address>? = null
        // Like every defaulted local, old is passed on as read only when its mask bit was cleared;
        // otherwise the defaults constructor ignores it and applies the class default.
        var old: Boolean? = null
        var postalCode: String? = null
        var types: List<String>? = null
        var forceEnd: Boolean = false
        var exactCoord: List<Coord>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    name = this.stringAdapter.fromJson(reader)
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
                    // A JSON null is accepted here and still clears bit 0x10, so "old": null
                    // yields a null old, whereas a missing "old" key yields the class default.
                    old = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    postalCode = this.nullableStringAdapter.fromJson(reader)
                    // Bit 0x20 marks postalCode, the sixth parameter; the bits for the later
                    // defaulted parameters continue as 0x40, 0x80 and 0x100.
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    types = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    forceEnd = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("forceEnd", "forceEnd", reader)
                    // forceEnd is a non-null Boolean: a JSON null throws above, before bit 0x80 is
                    // cleared.
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    exactCoord = this.nullableListOfCoordAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                -1 -> {
                    // Unknown keys and their values are skipped entirely, so added server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0x1f0 is the union of the five defaulted bits 0x10, 0x20, 0x40, 0x80 and 0x100. For
        // example, if only "types" is missing, mask0 ends as 0x1b0.inv() with bit 0x40 still set.
        // The comparison then fails, and the defaults constructor supplies the default for types
        // while taking the other eight values as read. Its parameter class list must match the
        // declared parameter order exactly, or getDeclaredConstructor throws.
        return if (mask0 == 0x1f0.inv()) {
            AddressItem(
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
                old = old,
                postalCode = postalCode,
                types = types,
                forceEnd = forceEnd,
                exactCoord = exactCoord
            )
        } else {
            // Some defaulted properties were absent, so the synthetic defaults constructor fills them in.
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?: AddressItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Coord::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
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
                /* postalCode = */postalCode,
                /* types = */types,
                /* forceEnd = */forceEnd,
                /* exactCoord = */exactCoord,
                /* p9 = */mask0,
                /* p10 = */null
            )
        }
    }

    /**
     * Throws on a null value rather than writing JSON null; wrap with nullSafe() when nulls must
     * be written.
     */
    override fun toJson(writer: JsonWriter, value_: AddressItem?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            // Keys are written in declaration order, with the snake_case names for postalCode and
            // exactCoord, so the output matches the keys fromJson accepts.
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
            this.nullableBooleanAdapter.toJson(writer, value_.old)
            writer.name("postal_code")
            this.nullableStringAdapter.toJson(writer, value_.postalCode)
            writer.name("types")
            this.nullableListOfStringAdapter.toJson(writer, value_.types)
            writer.name("forceEnd")
            this.booleanAdapter.toJson(writer, value_.forceEnd)
            writer.name("exact_coord")
            this.nullableListOfCoordAdapter.toJson(writer, value_.exactCoord)
            writer.endObject()
        }
    }
}
