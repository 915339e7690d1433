/*
 * Converts RidersRouteRegisterBody to and from a JSON object with snake_case keys, handing each
 * value to a Moshi adapter looked up once at construction. fromJson stores each recognised value
 * in a local variable and clears that property's bit in a mask. If all eleven bits are cleared, it
 * calls the primary constructor. Otherwise it calls the class's default-argument constructor,
 * found by reflection and cached, and passes the mask so absent properties take their defaults.
 * toJson writes all eleven keys in a fixed order.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RidersRouteRegisterBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RidersRouteRegisterBody>() {

    /**
     * selectName returns a key's position in this list, and the when branches in fromJson use that
     * position as their index, so reordering the list without renumbering the branches would put
     * values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "public_route_id", "is_public", "title", "description", "datum", "unit", "base_time",
        "basis", "parameters", "route_point", "route_result"
    )

    /**
     * One String? adapter serves all seven string properties; Moshi uses the name passed here to
     * label lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "publicRouteId"
    )

    /**
     * The boxed Boolean class lets a JSON null be read as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isPublic"
    )

    private val nullableRidersRouteParametersAdapter: JsonAdapter<RidersRouteParameters?> =
        moshi.adapter(
            RidersRouteParameters::class.java,
            emptySet(),
            "parameters"
        )

    /**
     * The parameterized List type lets Moshi pick the element adapter for RidersRoutePoint.
     */
    private val nullableListOfRidersRoutePointAdapter:
            JsonAdapter<List<RidersRoutePoint>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RidersRoutePoint::class.java
        ),
        emptySet(),
        "routePoint"
    )

    private val nullableRidersRouteResultAdapter: JsonAdapter<RidersRouteResult?> =
        moshi.adapter(
            RidersRouteResult::class.java,
            emptySet(),
            "routeResult"
        )

    /**
     * Filled on the first read that lacks a key; if two threads race, each looks the constructor
     * up and stores an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<RidersRouteRegisterBody>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(RidersRouteRegisterBody)"

    /**
     * Keys may arrive in any order; unknown keys are skipped together with their values, and a
     * repeated key overwrites the earlier value. A key present with JSON null clears its bit and
     * yields null, whereas an absent key leaves the default in place.
     */
    override fun fromJson(`reader`: JsonReader): RidersRouteRegisterBody {
        var publicRouteId: String? = null
        var isPublic: Boolean? = null
        var title: String? = null
        var description: String? = null
        var datum: String? = null
        var unit: String? = null
        var baseTime: String? = null
        var basis: String? = null
        var parameters: RidersRouteParameters? = null
        var routePoint: List<RidersRoutePoint>? = null
        var routeResult: RidersRouteResult? = null
        // Starts with every bit set, and key n clears bit n, so a bit that is still set means that
        // key was absent. Reading only title clears bit 2, giving 0xfffffffb.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // unknown
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    publicRouteId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    isPublic = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    datum = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    unit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    baseTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    basis = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    parameters = nullableRidersRouteParametersAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    routePoint = nullableListOfRidersRoutePointAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    routeResult = nullableRidersRouteResultAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 through 10 leaves 0xfffff800; the upper 21 bits are never touched.
        if (mask0 == 0xfffff800.toInt()) {
            // Every property was read, so the primary constructor can be invoked directly.
            return RidersRouteRegisterBody(
                publicRouteId = publicRouteId,
                isPublic = isPublic,
                title = title,
                description = description,
                datum = datum,
                unit = unit,
                baseTime = baseTime,
                basis = basis,
                parameters = parameters,
                routePoint = routePoint,
                routeResult = routeResult
            )
        }
        // The types are the eleven properties plus the Int mask and DefaultConstructorMarker of
        // Kotlin's default-argument constructor; any change to the properties must be made here
        // and in newInstance together, or the lookup throws NoSuchMethodException.
        val localConstructor: Constructor<RidersRouteRegisterBody> =
            this.constructorRef ?:
                    RidersRouteRegisterBody::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, RidersRouteParameters::class.java, List::class.java, RidersRouteResult::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                        this.constructorRef = it
                    }
        // Set bits in mask0 make the constructor substitute defaults for those arguments, so the
        // nulls held in their locals are ignored; the marker passed is always null.
        return localConstructor.newInstance(
            publicRouteId,
            isPublic,
            title,
            description,
            datum,
            unit,
            baseTime,
            basis,
            parameters,
            routePoint,
            routeResult,
            mask0,
            null
        )
    }

    /**
     * A null value throws rather than writing JSON null; null properties are passed to the writer,
     * whose serializeNulls setting decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value_: RidersRouteRegisterBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("public_route_id")
        nullableStringAdapter.toJson(writer, value_.publicRouteId)
        writer.name("is_public")
        nullableBooleanAdapter.toJson(writer, value_.isPublic)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("datum")
        nullableStringAdapter.toJson(writer, value_.datum)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unit)
        writer.name("base_time")
        nullableStringAdapter.toJson(writer, value_.baseTime)
        writer.name("basis")
        nullableStringAdapter.toJson(writer, value_.basis)
        writer.name("parameters")
        nullableRidersRouteParametersAdapter.toJson(writer, value_.parameters)
        writer.name("route_point")
        nullableListOfRidersRoutePointAdapter.toJson(writer, value_.routePoint)
        writer.name("route_result")
        nullableRidersRouteResultAdapter.toJson(writer, value_.routeResult)
        writer.endObject()
    }
}
