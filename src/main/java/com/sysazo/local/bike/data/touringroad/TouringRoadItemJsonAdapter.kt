/*
 * Converts TouringRoadItem to and from a JSON object with Moshi, passing each field to a child
 * adapter that is resolved once from the Moshi instance when this adapter is built. fromJson reads
 * fields in any order into locals and records in a bitmask which of the seven fields other than id
 * and name appeared. It then builds the item either through the primary constructor, when all
 * seven appeared, or through a defaults constructor found by reflection that receives the mask.
 * toJson writes all nine names in a fixed order. Points and the image and type lists are parsed by
 * their own adapters inside this one.
 */
package com.sysazo.local.bike.data.touringroad

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TouringRoadItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TouringRoadItem>() {

    /**
     * selectName returns the index of a name in this list, and the when branches in fromJson are
     * keyed by those indexes, so adding or reordering a name means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "catchCopy",
        "comment",
        "distance",
        "from",
        "to",
        "images",
        "types"
    )

    /**
     * The third argument names the field in Moshi's error messages; the same String adapter reads
     * id and name, and fromJson rejects null for both.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "catchCopy")

    private val nullableTouringRoadPointAdapter: JsonAdapter<TouringRoadPoint?> =
        moshi.adapter(TouringRoadPoint::class.java, emptySet(), "from")

    private val listOfTouringRoadImageAdapter: JsonAdapter<List<TouringRoadImage>> =
        moshi.adapter(Types.newParameterizedType(
                List::class.java,
                TouringRoadImage::class.java
            ), emptySet(), "images")

    private val listOfTouringRoadTypeAdapter: JsonAdapter<List<TouringRoadType>> =
        moshi.adapter(Types.newParameterizedType(
                List::class.java,
                TouringRoadType::class.java
            ), emptySet(), "types")

    /**
     * Caches the defaults constructor after its first lookup; the field is volatile so other
     * threads see the stored reference, and two threads racing on first use only repeat the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TouringRoadItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TouringRoadItem)"

    override fun fromJson(reader: JsonReader): TouringRoadItem {
        // Each bit cleared here marks a property with a default value that was present in the JSON.
        var mask0 = -1
        var id: String? = null
        var name: String? = null
        var catchCopy: String? = null
        var comment: String? = null
        var distance: String? = null
        var from: TouringRoadPoint? = null
        var to: TouringRoadPoint? = null
        var images: List<TouringRoadImage>? = null
        var types: List<TouringRoadType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped; its name has to be consumed before its value can
                    // be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws here, while an id that is absent altogether is
                    // only detected after the object ends.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    catchCopy = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default instead of keeping it.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    distance = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    from = nullableTouringRoadPointAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    to = nullableTouringRoadPointAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    images = listOfTouringRoadImageAdapter.fromJson(reader)
                    // images may be absent but never null; its bit is cleared only after this
                    // check, so a cleared bit guarantees a non-null list.
                    if (images == null) {
                        throw Util.unexpectedNull("images", "images", reader)
                    }
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    types = listOfTouringRoadTypeAdapter.fromJson(reader)
                    if (types == null) {
                        // Like images, an explicit null throws, and a cleared 256 bit means a
                        // non-null list was read.
                        throw Util.unexpectedNull("types_", "types", reader)
                    }
                    mask0 = mask0 and 256.inv()
                }
            }
        }
        // -509 is -1 with bits 4 through 256 cleared (4+8+16+32+64+128+256 = 508); bits 1 and 2
        // are never touched, so the mask equals -509 only when all seven tracked fields appeared.
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used.
        if (mask0 == -509) {
            // id and name have no mask bit, so their absence must be checked separately on both
            // paths.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            // images and types are known to be non-null here because both bits were cleared, so
            // these casts cannot fail.
            return TouringRoadItem(
                id,
                name,
                catchCopy,
                comment,
                distance,
                from,
                to,
                images as List<TouringRoadImage>,
                types as List<TouringRoadType>
            )
        } else {
            // For example, JSON with only id, name and images leaves the mask at -1 and not 128 =
            // -129, so this path runs and the constructor supplies defaults for the six fields
            // whose bits are still set.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter list is the nine property types followed by the int mask and the
                // marker type; any change to TouringRoadItem's constructor properties must be
                // mirrored here or the lookup fails.
                constructorRef = TouringRoadItem::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, TouringRoadPoint::class.java,
                    TouringRoadPoint::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            // Locals for absent fields may be null, but their set bits make the constructor use
            // the defaults; the trailing null fills the marker parameter.
            val localResultInstance = constructorRef.newInstance(
                id,
                name,
                catchCopy,
                comment,
                distance,
                from,
                to,
                images,
                types,
                mask0,
                null
            )
            return localResultInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: TouringRoadItem?) {
        // The adapter itself accepts no null value; callers that need one wrap it with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including null ones, in the same order as the options list.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("catchCopy")
        nullableStringAdapter.toJson(writer, value_.catchCopy)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("distance")
        nullableStringAdapter.toJson(writer, value_.distance)
        writer.name("from")
        nullableTouringRoadPointAdapter.toJson(writer, value_.from)
        writer.name("to")
        nullableTouringRoadPointAdapter.toJson(writer, value_.to)
        writer.name("images")
        listOfTouringRoadImageAdapter.toJson(writer, value_.images)
        writer.name("types")
        listOfTouringRoadTypeAdapter.toJson(writer, value_.types)
        writer.endObject()
    }
}
