/*
 * Converts PublishedRidersRouteListItem to and from JSON objects with Moshi. The constructor asks
 * Moshi for one adapter per distinct property type, and both directions hand each field to those
 * adapters. fromJson matches names against a fixed options table, whose index order also sets each
 * property's bit in a presence mask. When every key was seen it calls the primary constructor;
 * otherwise it uses a reflected default-filling constructor that is looked up once and kept in
 * constructorRef. toJson writes all fifteen keys in table order.
 */
package com.sysazo.local.bike.data.my

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to resolve the nested adapters at construction and is not kept
 * as a property.
 */
class PublishedRidersRouteListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublishedRidersRouteListItem>() {

    /**
     * The index of each name here is what selectName returns, what the when branches match on and
     * which mask bit gets cleared, so adding or reordering a key means changing all of these
     * together, plus toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "public_route_id",
        "thumbnail_url",
        "title",
        "description",
        "distance",
        "time",
        "fare",
        "start_name",
        "goal_name",
        "nickname",
        "icon_url",
        "displacement",
        "favorite_count",
        "is_favorite",
        "update_time",
    )

    /**
     * One instance serves all nine String properties.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "publicRouteId"
    )

    private val nullableDoubleAdapter = moshi.adapter<Double?>(
        Double::class.javaObjectType,
        emptySet(),
        "distance"
    )

    private val nullablePublishedRidersRouteTimeValueAdapter = moshi.adapter<PublishedRidersRouteTimeValue?>(
        PublishedRidersRouteTimeValue::class.java,
        emptySet(),
        "time"
    )

    /**
     * Serves both fare and favoriteCount; javaObjectType gives the boxed Integer type that matches
     * the nullable Int? properties.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "fare"
    )

    private val nullablePublishedRidersRouteDisplacementValueAdapter =
        moshi.adapter<PublishedRidersRouteDisplacementValue?>(
            PublishedRidersRouteDisplacementValue::class.java,
            emptySet(),
            "displacement"
        )

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "isFavorite"
    )

    /**
     * Caches the reflective constructor so the lookup runs at most once per adapter in the common
     * case; concurrent first calls may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<PublishedRidersRouteListItem>? = null

    override fun fromJson(reader: JsonReader): PublishedRidersRouteListItem {
        reader.beginObject()
        // Each bit still set marks a property missing from the JSON, to be filled by its default.
        var flags = -1

        // Every local starts as null, which is also each property's declared default, so an absent
        // key and an explicit JSON null produce equal objects; only the mask records the
        // difference.
        var publicRouteId: String? = null
        var thumbnailUrl: String? = null
        var title: String? = null
        var description: String? = null
        var distance: Double? = null
        var time: PublishedRidersRouteTimeValue? = null
        var fare: Int? = null
        var startName: String? = null
        var goalName: String? = null
        var nickname: String? = null
        var iconUrl: String? = null
        var displacement: PublishedRidersRouteDisplacementValue? = null
        var favoriteCount: Int? = null
        var isFavorite: Boolean? = null
        var updateTime: String? = null

        // Duplicate keys are accepted: a later value overwrites the earlier one, and its bit
        // simply stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The value of -1 means the name is not in options; both the name and its
                    // whole value, however nested, must be consumed so that the reader sits at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    publicRouteId = nullableStringAdapter.fromJson(reader)
                    // Each branch clears the bit at its own index, for example index 6 (fare)
                    // masks with 0xffffffbf, which is the inverse of 1 shl 6; the bit is cleared
                    // even when the value read is JSON null, because the key was present.
                    flags = flags and 0xfffffffe.toInt()
                }

                1 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0xfffffffd.toInt()
                }

                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0xfffffffb.toInt()
                }

                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0xfffffff7.toInt()
                }

                4 -> {
                    distance = nullableDoubleAdapter.fromJson(reader)
                    flags = flags and 0xffffffef.toInt()
                }

                5 -> {
                    time = nullablePublishedRidersRouteTimeValueAdapter.fromJson(reader)
                    flags = flags and 0xffffffdf.toInt()
                }

                6 -> {
                    fare = nullableIntAdapter.fromJson(reader)
                    flags = flags and 0xffffffbf.toInt()
                }

                7 -> {
                    startName = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0xffffff7f.toInt()
                }

                8 -> {
                    goalName = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0xfffffeff.toInt()
                }

                9 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0xfffffdff.toInt()
                }

                10 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0xfffffbff.toInt()
                }

                11 -> {
                    displacement = nullablePublishedRidersRouteDisplacementValueAdapter.fromJson(reader)
                    flags = flags and 0xfffff7ff.toInt()
                }

                12 -> {
                    favoriteCount = nullableIntAdapter.fromJson(reader)
                    flags = flags and 0xffffefff.toInt()
                }

                13 -> {
                    isFavorite = nullableBooleanAdapter.fromJson(reader)
                    flags = flags and 0xffffdfff.toInt()
                }

                14 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    // Bit 14 is the highest bit used, so bits 15 through 31 stay set on every
                    // path.
                    flags = flags and 0xffffbfff.toInt()
                }
            }
        }

        reader.endObject()

        // 0xffff8000 is -1 with only the low fifteen bits cleared, meaning every key appeared at
        // least once; JSON that lacks only title leaves bit 2 set, flags becomes 0xffff8004, and
        // the reflective path below is taken.
        if (flags == 0xffff8000.toInt()) {
            return PublishedRidersRouteListItem(
                publicRouteId,
                thumbnailUrl,
                title,
                description,
                distance,
                time,
                fare,
                startName,
                goalName,
                nickname,
                iconUrl,
                displacement,
                favoriteCount,
                isFavorite,
                updateTime,
            )
        }

        // The parameter types mirror the properties in declaration order, with boxed types for the
        // nullable numbers and Boolean, followed by a primitive int mask and the marker class;
        // this is Kotlin's constructor that applies default values for the set mask bits.
        val constructor = constructorRef ?: PublishedRidersRouteListItem::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Double::class.javaObjectType,
            PublishedRidersRouteTimeValue::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            PublishedRidersRouteDisplacementValue::class.java,
            Int::class.javaObjectType,
            Boolean::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            // Stored only after a successful lookup; if getDeclaredConstructor throws, nothing is
            // cached and the next call tries again.
            constructorRef = it
        }

        // Arguments must follow the same order as the lookup above; flags supplies the missing-key
        // bits, and the trailing null fills the marker parameter.
        return constructor.newInstance(
            publicRouteId,
            thumbnailUrl,
            title,
            description,
            distance,
            time,
            fare,
            startName,
            goalName,
            nickname,
            iconUrl,
            displacement,
            favoriteCount,
            isFavorite,
            updateTime,
            flags,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PublishedRidersRouteListItem?) {
        // A null item is rejected instead of being written as JSON null, so nullable items need a
        // null-safe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All keys are written on every call in options order; for null properties, the writer's
        // own null setting decides whether the key appears in the output.
        writer.beginObject()
        writer.name("public_route_id")
        nullableStringAdapter.toJson(writer, value_.publicRouteId)
        writer.name("thumbnail_url")
        nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("distance")
        nullableDoubleAdapter.toJson(writer, value_.distance)
        writer.name("time")
        nullablePublishedRidersRouteTimeValueAdapter.toJson(writer, value_.time)
        writer.name("fare")
        nullableIntAdapter.toJson(writer, value_.fare)
        writer.name("start_name")
        nullableStringAdapter.toJson(writer, value_.startName)
        writer.name("goal_name")
        nullableStringAdapter.toJson(writer, value_.goalName)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("icon_url")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("displacement")
        nullablePublishedRidersRouteDisplacementValueAdapter.toJson(writer, value_.displacement)
        writer.name("favorite_count")
        nullableIntAdapter.toJson(writer, value_.favoriteCount)
        writer.name("is_favorite")
        nullableBooleanAdapter.toJson(writer, value_.isFavorite)
        writer.name("update_time")
        nullableStringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 50 equals the length of the fixed text (21 + 28 + 1 characters), so the
        // builder never needs to grow.
        return buildString(50) { append("GeneratedJsonAdapter(PublishedRidersRouteListItem)") }
    }
}
