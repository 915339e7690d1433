/*
 * Converts RelationPartnership values to and from JSON objects, using one nested adapter per
 * property type, each obtained from the Moshi instance at construction. toJson writes all seven
 * keys in the same order as options. fromJson walks the object's keys and skips unknown ones. It
 * also clears one bit of mask0 for each recognised key. If every key appeared, it calls the plain
 * constructor; otherwise it calls, by reflection, the Kotlin default-arguments constructor, which
 * fills the missing properties with their declared defaults and is cached in constructorRef.
 */
package com.sysazo.local.bike.data.partnership

import com.sysazo.local.bike.data.CategoryItem
import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelationPartnershipJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelationPartnership>() {
    /**
     * The position of each name is the index that selectName returns in fromJson, so reordering
     * this list means reordering the when branches and their mask bits too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "ruby", "address_name", "coord", "distance", "categories")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")
    private val nullableCoordAdapter: JsonAdapter<Coord?> = moshi.adapter(Coord::class.java, emptySet(), "coord")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "distance")
    private val nullableListOfNullableCategoryItemAdapter: JsonAdapter<List<CategoryItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CategoryItem::class.java), emptySet(), "categories")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RelationPartnership").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: RelationPartnership?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("ruby")
        nullableStringAdapter.toJson(writer, value_.ruby)
        writer.name("address_name")
        nullableStringAdapter.toJson(writer, value_.addressName)
        writer.name("coord")
        nullableCoordAdapter.toJson(writer, value_.coord)
        writer.name("distance")
        intAdapter.toJson(writer, value_.distance)
        writer.name("categories")
        nullableListOfNullableCategoryItemAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<RelationPartnership>? = null

    override fun fromJson(reader: JsonReader): RelationPartnership {
        // Starts at 0 so a value exists to pass for the non-null int parameter when "distance" is
        // absent; its mask bit then tells the constructor to use the default instead.
        var distance: Int? = 0
        reader.beginObject()

        var code: String? = null
        var name: String? = null
        var ruby: String? = null
        var addressName: String? = null
        var coord: Coord? = null
        var categories: List<CategoryItem>? = null
        // All bits set means every parameter is missing; each recognised key clears its own bit,
        // from code as bit 0 to categories as bit 6. For example, a body with only "code" and
        // "distance" leaves 0xFFFFFFDE.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes both the unknown name and its value, so the next hasNext and
                    // selectName start at the following property.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    ruby = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    addressName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    coord = nullableCoordAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    // A JSON null for distance is rejected because the property is a non-null Int.
                    distance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance", "distance", reader)
                    mask0 = mask0 and 0x00000020.inv()

                }

                6 -> {
                    categories = nullableListOfNullableCategoryItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 has exactly the low seven bits cleared, meaning every key appeared at least
        // once. A repeated key overwrites its earlier value and clears the same bit again.
        if (mask0 == 0xFFFFFF80.toInt()) {
            return RelationPartnership(
                code = code,
                name = name,
                ruby = ruby,
                addressName = addressName,
                coord = coord,
                distance = distance!!,
                categories = categories,
            )
        }
        // The trailing int receives mask0, and the marker slot receives null, matching the Kotlin
        // default-arguments constructor signature.
        val localConstructor: Constructor<RelationPartnership>? = constructorRef
        return (if (localConstructor == null) {
            val constructor = RelationPartnership::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Coord::class.java,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            constructor
        } else localConstructor)
            .newInstance(
                code,
                name,
                ruby,
                addressName,
                coord,
                distance,
                categories,
                mask0,
                null
            )
    }
}
