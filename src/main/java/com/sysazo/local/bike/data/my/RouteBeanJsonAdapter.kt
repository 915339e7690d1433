/*
 * Converts RouteBean to and from JSON with Moshi, matching each JSON key by its position in a
 * fixed option list. fromJson reads keys in any order into local variables and skips unknown keys.
 * It also records in a bit mask which defaulted parameters were seen. Afterwards it calls the
 * primary constructor when all of them were seen. Otherwise it calls the synthetic defaults
 * constructor, which it finds by reflection and caches. toJson writes every property under its
 * JSON key in one fixed order.
 */
package com.sysazo.local.bike.data.my

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RouteBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RouteBean>() {

    /**
     * selectName returns an index into this list, and the when branches in fromJson depend on that
     * order, so inserting a name here shifts every later branch.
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
        "public_route_id",
        "is_public",
        "thumbnail_path",
        "route_shape_points_id",
        "register_time",
        "distance",
        "time_required",
        "fare"
    )

    /**
     * The last argument is only the property name Moshi uses when reporting errors from this
     * adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "routeKey"
    )

    /**
     * Shared by title, orgName and destName, and fromJson turns a JSON null for any of them into
     * an exception.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Shared by every nullable String property, so description is just the first one that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isPublic"
    )

    /**
     * javaObjectType asks for the boxed Double so that a JSON null can pass through as null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "distance"
    )

    /**
     * Shared by timeRequired and fare.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "timeRequired"
    )

    /**
     * Set on the first use of the defaults constructor. Volatile makes the cached reference
     * visible across threads, and two threads racing here only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RouteBean>? = null

    /**
     * The result is GeneratedJsonAdapter(RouteBean): 20 + 1 + 9 + 1 = 31 characters, which matches
     * the initial capacity.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter")
        append("(")
        append("RouteBean")
        append(")")
    }

    override fun fromJson(reader: JsonReader): RouteBean {
        var routeKey: Long? = null
        var title: String? = null
        var description: String? = null
        var orgName: String? = null
        var orgLatlng: String? = null
        var destName: String? = null
        var destLatlng: String? = null
        var routePath: String? = null
        var publicRouteId: String? = null
        // Starts as false, not null, because slot 9 of the defaults constructor is a primitive
        // boolean that cannot take null, even when the default replaces it.
        var isPublic: Boolean? = false
        var thumbnailPath: String? = null
        var shapePointsId: String? = null
        var registerTime: String? = null
        var distance: Double? = null
        var timeRequired: Int? = null
        var fare: Int? = null
        // A set bit means the parameter takes its default value; bits are cleared as values are read.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means any key not in options.
            when (reader.selectName(options)) {
                0 -> {
                    // For a required field, an explicit JSON null throws here. An absent key is
                    // only caught after the loop, by missingProperty.
                    routeKey = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "routeKey",
                        "route_key",
                        reader
                    )
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                }

                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // Bit 2 matches description's parameter position. Clearing it makes the
                    // constructor keep the value read, even when that value is null.
                    mask = mask and 0x04.inv()
                }

                3 -> {
                    orgName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "orgName",
                        "org_name",
                        reader
                    )
                }

                4 -> {
                    orgLatlng = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    destName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "destName",
                        "dest_name",
                        reader
                    )
                }

                6 -> {
                    destLatlng = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    routePath = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    publicRouteId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    isPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPublic",
                        "is_public",
                        reader
                    )
                    // Reached only for a non-null value, since a null has already thrown above.
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    thumbnailPath = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    shapePointsId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    registerTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    distance = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    timeRequired = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    fare = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }

                -1 -> {
                    // Unknown keys are consumed along with their values, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every optional property was present, so the primary constructor can be used directly.
        if (mask == -65493) {
            // The mask tracks only defaulted parameters, so required values still need their null
            // checks here.
            return RouteBean(
                routeKey = routeKey ?: throw Util.missingProperty("routeKey", "route_key", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description,
                orgName = orgName ?: throw Util.missingProperty("orgName", "org_name", reader),
                orgLatlng = orgLatlng,
                destName = destName ?: throw Util.missingProperty("destName", "dest_name", reader),
                destLatlng = destLatlng,
                routePath = routePath,
                publicRouteId = publicRouteId,
                isPublic = isPublic as Boolean,
                thumbnailPath = thumbnailPath,
                shapePointsId = shapePointsId,
                registerTime = registerTime,
                distance = distance,
                timeRequired = timeRequired,
                fare = fare
            )
        }

        // Otherwise the synthetic defaults constructor fills in the missing values.
        val constructor = constructorRef ?: RouteBean::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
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
            String::class.java,
            Double::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // There are 18 slots: the 16 properties, then the mask, then null for the marker
        // parameter. Their order and types must match the getDeclaredConstructor list above. For
        // example, if only fare is absent, bit 15 stays set and the constructor uses fare's
        // default.
        val arguments = arrayOfNulls<Any>(18).apply {
            // Missing required values throw here, before the constructor is invoked.
            this[0] = routeKey ?: throw Util.missingProperty("routeKey", "route_key", reader)
            this[1] = title ?: throw Util.missingProperty("title", "title", reader)
            this[2] = description
            this[3] = orgName ?: throw Util.missingProperty("orgName", "org_name", reader)
            this[4] = orgLatlng
            this[5] = destName ?: throw Util.missingProperty("destName", "dest_name", reader)
            this[6] = destLatlng
            this[7] = routePath
            this[8] = publicRouteId
            // This may still be the false placeholder. In that case bit 9 is set in the mask, so
            // the constructor uses the declared default instead.
            this[9] = isPublic
            this[10] = thumbnailPath
            this[11] = shapePointsId
            this[12] = registerTime
            this[13] = distance
            this[14] = timeRequired
            this[15] = fare
            // Each bit still set tells the defaults constructor to ignore the matching argument
            // and use that parameter's default.
            this[16] = mask
            this[17] = null
        }

        // Reflection wraps any exception thrown inside the constructor in an
        // InvocationTargetException.
        return constructor.newInstance(*arguments)
    }

    override fun toJson(writer: JsonWriter, value_: RouteBean?) {
        // A null RouteBean is rejected rather than written, so callers with nullable values must
        // wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Keys are written in the same order as the options list, whether or not a value is null.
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

        writer.name("public_route_id")
        nullableStringAdapter.toJson(writer, value_.publicRouteId)

        writer.name("is_public")
        // isPublic is a non-null Boolean, so it always has a value to write.
        booleanAdapter.toJson(writer, value_.isPublic)

        writer.name("thumbnail_path")
        nullableStringAdapter.toJson(writer, value_.thumbnailPath)

        writer.name("route_shape_points_id")
        nullableStringAdapter.toJson(writer, value_.shapePointsId)

        writer.name("register_time")
        nullableStringAdapter.toJson(writer, value_.registerTime)

        writer.name("distance")
        nullableDoubleAdapter.toJson(writer, value_.distance)

        writer.name("time_required")
        nullableIntAdapter.toJson(writer, value_.timeRequired)

        writer.name("fare")
        nullableIntAdapter.toJson(writer, value_.fare)
        // Closes the object opened by beginObject, and the writer needs this for the JSON to be
        // complete.
        writer.endObject()
    }
}
