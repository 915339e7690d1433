/*
 * Converts FavoriteRouteBean to and from JSON with Moshi. fromJson accepts keys in any order,
 * matching each against options by index, and records in a bit mask which optional properties
 * appeared. After the object ends, it calls the primary constructor when every optional key
 * appeared, or else the Kotlin defaults constructor, found by reflection and cached in
 * constructorRef. toJson writes all thirteen keys in declaration order through the same four
 * delegate adapters. Both directions rely on the options names, which must stay aligned with the
 * when branches and the @Json names on the bean.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class FavoriteRouteBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<FavoriteRouteBean>() {

    /**
     * The position of each name here is the value selectName returns, so this order must match the
     * when branches in fromJson: 0 is route_key and 12 is route_shape_points_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "route_key",
        "title",
        "description",
        "org_name",
        "org_latlng",
        "dest_name",
        "dest_latlng",
        "route_path",
        "author",
        "public_route_id",
        "is_public",
        "thumbnail_path",
        "route_shape_points_id",
    )

    /**
     * The third argument only names the property in error messages. Each delegate adapter is
     * looked up once per adapter instance.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "routeKey")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Shared by every optional String field, whose result is stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPublic")

    @Volatile
    private var constructorRef: Constructor<FavoriteRouteBean>? = null

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value. A required key
     * that is JSON null fails at once, while an absent required key fails only after the object
     * ends.
     */
    override fun fromJson(reader: JsonReader): FavoriteRouteBean {
        var routeKey: Long? = null
        var title: String? = null
        var description: String? = null
        var orgName: String? = null
        var orgLatlng: String? = null
        var destName: String? = null
        var destLatlng: String? = null
        var routePath: String? = null
        var author: String? = null
        var publicRouteId: String? = null
        // Seeded with false rather than null so the defaults constructor gets a value for its
        // primitive boolean parameter when is_public is absent. The still-set mask bit then makes
        // the constructor apply its own default.
        var isPublic: Boolean? = false
        var thumbnailPath: String? = null
        var routeShapePointsId: String? = null
        // Starts with all bits set; reading an optional key clears the bit at that property's
        // parameter position. Example: if every key except description is present, bit 2 stays set
        // and mask0 ends as 0xFFFFE02F instead of the expected value, so the defaults constructor
        // is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed to keep the reader positioned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    routeKey = longAdapter.fromJson(reader)
                    if (routeKey == null) {
                        throw Util.unexpectedNull("routeKey", "route_key", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null is passed
                    // as-is instead of the property default.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    orgName = stringAdapter.fromJson(reader)
                    if (orgName == null) {
                        throw Util.unexpectedNull("orgName", "org_name", reader)
                    }
                }
                4 -> {
                    orgLatlng = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    destName = stringAdapter.fromJson(reader)
                    if (destName == null) {
                        throw Util.unexpectedNull("destName", "dest_name", reader)
                    }
                }
                6 -> {
                    destLatlng = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    routePath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    author = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    publicRouteId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    isPublic = booleanAdapter.fromJson(reader)
                    if (isPublic == null) {
                        throw Util.unexpectedNull("isPublic", "is_public", reader)
                    }
                    // The bit is cleared only after the null check, so a JSON null for is_public
                    // never reaches either constructor.
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    thumbnailPath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    routeShapePointsId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
            }
        }
        // The expected mask keeps bits 0, 1, 3 and 5, which belong to the required parameters and
        // are never cleared, plus every bit from 13 up. Only the nine optional bits must be zero.
        reader.endObject()
        // Every optional property was present, so the primary constructor can be called directly.
        if (mask0 == 0xFFFFE02B.toInt()) {
            // On this path bit 10 is clear, so isPublic has passed its null check and the cast
            // cannot fail.
            @Suppress("UNCHECKED_CAST")
            return FavoriteRouteBean(
                routeKey = routeKey ?: throw Util.missingProperty("routeKey", "route_key", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description,
                orgName = orgName ?: throw Util.missingProperty("orgName", "org_name", reader),
                orgLatlng = orgLatlng,
                destName = destName ?: throw Util.missingProperty("destName", "dest_name", reader),
                destLatlng = destLatlng,
                routePath = routePath,
                author = author,
                publicRouteId = publicRouteId,
                isPublic = isPublic as Boolean,
                thumbnailPath = thumbnailPath,
                shapePointsId = routeShapePointsId
            )
        } else {
            // Missing optional properties: use the synthetic defaults constructor with the bit mask.
            val localConstructor: Constructor<FavoriteRouteBean> =
                this.constructorRef ?: FavoriteRouteBean::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments must follow the property order exactly, then the mask and a null for the
            // trailing Util.DEFAULT_CONSTRUCTOR_MARKER parameter.
            return localConstructor.newInstance(
                routeKey ?: throw Util.missingProperty("routeKey", "route_key", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                description,
                orgName ?: throw Util.missingProperty("orgName", "org_name", reader),
                orgLatlng,
                destName ?: throw Util.missingProperty("destName", "dest_name", reader),
                destLatlng,
                routePath,
                author,
                publicRouteId,
                isPublic,
                thumbnailPath,
                routeShapePointsId,
                mask0,
                null,
            )
        }
    }

    /**
     * Every key is written, in declaration order. Nullable fields go through
     * nullableStringAdapter, so whether a null appears as JSON null depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FavoriteRouteBean?) {
        // A null bean is rejected rather than written as JSON null; callers needing that must wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("route_key")
        longAdapter.toJson(writer, value_.routeKey)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("org_name")
        stringAdapter.toJson(writer, value_.orgName)
        writer.name("org_latlng")
        nullableStringAdapter.toJson(writer, value_.orgLatlng)
        writer.name("dest_name")
        stringAdapter.toJson(writer, value_.destName)
        writer.name("dest_latlng")
        nullableStringAdapter.toJson(writer, value_.destLatlng)
        writer.name("route_path")
        nullableStringAdapter.toJson(writer, value_.routePath)
        writer.name("author")
        nullableStringAdapter.toJson(writer, value_.author)
        writer.name("public_route_id")
        nullableStringAdapter.toJson(writer, value_.publicRouteId)
        writer.name("is_public")
        booleanAdapter.toJson(writer, value_.isPublic)
        writer.name("thumbnail_path")
        nullableStringAdapter.toJson(writer, value_.thumbnailPath)
        writer.name("route_shape_points_id")
        nullableStringAdapter.toJson(writer, value_.shapePointsId)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the result: 21 characters for the prefix, 17 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("FavoriteRouteBean")
        append(')')
    }
}
