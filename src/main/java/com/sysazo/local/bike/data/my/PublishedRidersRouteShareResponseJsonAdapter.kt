/*
 * Reads and writes PublishedRidersRouteShareResponse as JSON with Moshi. fromJson matches each key
 * against options, hands its value to that field's adapter, and clears one bit in a mask for every
 * key it sees. If all three keys appear, it calls the primary constructor. Otherwise it calls
 * Kotlin's defaults constructor, looked up by reflection once and cached in constructorRef, so
 * absent fields take their declared defaults.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PublishedRidersRouteShareResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublishedRidersRouteShareResponse>() {
    /**
     * selectName returns the index in this list, so the order must match the 0, 1 and 2 branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("route", "is_owner", "route_detail")

    private val nullablePublishedRidersRouteBeanAdapter: JsonAdapter<PublishedRidersRouteBean?> =
        moshi.adapter(PublishedRidersRouteBean::class.java, emptySet(), "route")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isOwner")

    private val nullableRidersRouteDetailAdapter: JsonAdapter<RidersRouteDetail?> =
        moshi.adapter(RidersRouteDetail::class.java, emptySet(), "routeDetail")

    /**
     * Volatile lets a constructor found on one thread be reused on others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PublishedRidersRouteShareResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PublishedRidersRouteShareResponse)"

    override fun fromJson(reader: JsonReader): PublishedRidersRouteShareResponse {
        var route: PublishedRidersRouteBean? = null
        var isOwner: Boolean? = false
        var routeDetail: RidersRouteDetail? = null
        // All bits start set. Bit 0 stands for route, bit 1 for is_owner and bit 2 for
        // route_detail.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their values, so extra server fields do no
                    // harm.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    route = nullablePublishedRidersRouteBeanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // An explicit JSON null for is_owner fails here, while an absent key falls
                    // back to false.
                    isOwner = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isOwner", "is_owner", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    routeDetail = nullableRidersRouteDetailAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with the low three bits cleared, meaning every key was present.
        if (mask == -8) {
            return PublishedRidersRouteShareResponse(
                route = route,
                isOwner = isOwner!!,
                routeDetail = routeDetail
            )
        }

        // Some fields were absent: use the synthetic defaults constructor with the mask of missing fields
        val localConstructor: Constructor<PublishedRidersRouteShareResponse> = this.constructorRef
            ?: PublishedRidersRouteShareResponse::class.java.getDeclaredConstructor(
                PublishedRidersRouteBean::class.java,
                Boolean::class.javaPrimitiveType,
                RidersRouteDetail::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bits still set mark the parameters that take defaults. For example, if only route and
        // route_detail arrive, the mask is -1 & ~1 & ~4 = -6, so isOwner becomes false.
        return localConstructor.newInstance(route, isOwner, routeDetail, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PublishedRidersRouteShareResponse?
    ) {
        // The adapter rejects a null response object; callers must wrap it with nullSafe to write
        // null.
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All three keys are always written, and null route or detail values go out as JSON null.
        writer.beginObject()
        writer.name("route")
        nullablePublishedRidersRouteBeanAdapter.toJson(writer, value_.route)
        writer.name("is_owner")
        booleanAdapter.toJson(writer, value_.isOwner)
        writer.name("route_detail")
        nullableRidersRouteDetailAdapter.toJson(writer, value_.routeDetail)
        writer.endObject()
    }
}
