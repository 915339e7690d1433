/*
 * Converts MyRoute to and from a JSON object with snake_case keys, one key per constructor
 * parameter. fromJson reads keys in any order into local variables and matches each name by its
 * position in options. It rejects an explicit null or an absent key for the nine required values,
 * and records in mask0 which of the twelve defaulted values were present. When all twelve were
 * present it calls MyRoute's constructor directly; otherwise it calls the default-argument
 * constructor through reflection, cached in constructorRef, so MyRoute's own defaults fill the
 * gaps. toJson writes all twenty-three keys in a fixed order.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Takes the Moshi instance only to look up the per-type adapters below, once, when the adapter is
 * built; every fromJson and toJson call reuses them.
 */
class MyRouteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyRoute>() {
    
    /**
     * The position in this list is the index selectName returns, so entry n must stay paired with
     * branch n in fromJson. Reordering or inserting a name shifts every later value into the wrong
     * variable and the wrong mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "title", "road_names", "memo", "dest_name", "dest_lat", "dest_lon", "org_name", "org_lat", "org_lon", "s3_location", "public_route_id", "is_public", "thumbnailPath", "route_shape_points_id", "org_spot_code", "org_road_category", "dest_spot_code", "dest_road_category", "register_time", "distance", "time_required", "fare")
    
    /**
     * Adapters looked up with javaPrimitiveType serve non-null properties; the string argument is
     * the property name Moshi reports if the lookup fails.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "routeKey")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "roadNames")
    
    /**
     * One adapter serves every property of its type: intAdapter reads and writes dest_lat,
     * dest_lon, org_lat and org_lon.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "destLat")
    
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPublic")
    
    /**
     * Adapters looked up with javaObjectType back the nullable Int and Double properties, so a
     * JSON null reads back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "orgRoadCategory")
    
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "distance")
    
    @Volatile
    private var constructorRef: Constructor<MyRoute>? = null
    
    override fun toString(): String = ("GeneratedJsonAdapter(" + "MyRoute" + ')')
    
    /**
     * Every property starts as a null local so that an absent key can be told apart from a read
     * value. Required values are checked after endObject, and defaulted ones are tracked through
     * mask0.
     */
    override fun fromJson(reader: JsonReader): MyRoute {
        var routeKey: Long? = null
        var title: String? = null
        var roadNames: String? = null
        var memo: String? = null
        var destName: String? = null
        var destLat: Int? = null
        var destLon: Int? = null
        var orgName: String? = null
        var orgLat: Int? = null
        var orgLon: Int? = null
        var s3Location: String? = null
        var publicRouteId: String? = null
        // Starts at false, not null, because passing null for the primitive boolean parameter
        // would make newInstance throw. When is_public is absent, its bit stays set and the
        // constructor discards this placeholder in favour of MyRoute's default.
        var isPublic: Boolean? = false
        var thumbnailPath: String? = null
        var shapePointsId: String? = null
        var orgSpotCode: String? = null
        var orgRoadCategory: Int? = null
        var destSpotCode: String? = null
        var destRoadCategory: Int? = null
        var registerTime: String? = null
        var distance: Double? = null
        var timeRequired: Int? = null
        var fare: Int? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        // Consumes exactly one JSON object. If a key repeats, the later value overwrites the
        // earlier one, and for a defaulted key its bit simply stays cleared.
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options. Both the name and its whole value,
            // nested objects included, are skipped, so unknown keys are tolerated.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required value throws as soon as its adapter yields null for an explicit
                    // JSON null; the error names both the Kotlin property and the JSON key.
                    routeKey = this.longAdapter.fromJson(reader)
                    if (routeKey == null) {
                        throw unexpectedNull("routeKey", "key", reader)
                    }
                }
                1 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw unexpectedNull("title", "title", reader)
                    }
                }
                // road_names and memo are nullable without a default and have no mask bit, so
                // whether absent or null they reach the constructor as null.
                2 -> roadNames = this.nullableStringAdapter.fromJson(reader)
                3 -> memo = this.nullableStringAdapter.fromJson(reader)
                4 -> {
                    destName = this.stringAdapter.fromJson(reader)
                    if (destName == null) {
                        throw unexpectedNull("destName", "dest_name", reader)
                    }
                }
                5 -> {
                    destLat = this.intAdapter.fromJson(reader)
                    if (destLat == null) {
                        throw unexpectedNull("destLat", "dest_lat", reader)
                    }
                }
                6 -> {
                    destLon = this.intAdapter.fromJson(reader)
                    if (destLon == null) {
                        throw unexpectedNull("destLon", "dest_lon", reader)
                    }
                }
                7 -> {
                    orgName = this.stringAdapter.fromJson(reader)
                    if (orgName == null) {
                        throw unexpectedNull("orgName", "org_name", reader)
                    }
                }
                8 -> {
                    orgLat = this.intAdapter.fromJson(reader)
                    if (orgLat == null) {
                        throw unexpectedNull("orgLat", "org_lat", reader)
                    }
                }
                9 -> {
                    orgLon = this.intAdapter.fromJson(reader)
                    if (orgLon == null) {
                        throw unexpectedNull("orgLon", "org_lon", reader)
                    }
                }
                10 -> {
                    s3Location = this.stringAdapter.fromJson(reader)
                    if (s3Location == null) {
                        throw unexpectedNull("s3Location", "s3_location", reader)
                    }
                }
                11 -> {
                    publicRouteId = this.nullableStringAdapter.fromJson(reader)
                    // Parameter index 11 maps to bit 11 (0x800). Each later defaulted parameter
                    // clears the next bit up, ending with fare at bit 22 (0x400000).
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    isPublic = this.booleanAdapter.fromJson(reader)
                    if (isPublic == null) {
                        throw unexpectedNull("isPublic", "is_public", reader)
                    }
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    thumbnailPath = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    shapePointsId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    orgSpotCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    orgRoadCategory = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    destSpotCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    destRoadCategory = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    registerTime = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    distance = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    timeRequired = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    fare = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
            }
        }
        reader.endObject()
        // 0xff8007ff is all ones with bits 11 to 22 cleared, which means every defaulted key was
        // seen. For example, a body lacking only fare leaves bit 22 set, giving 0xffc007ff, so it
        // takes the reflective branch.
        if (mask0 == 0xff8007ff.toInt()) {
            // Absent required keys are detected only here, after the whole object is read, as
            // missing-property errors; both branches repeat the same nine checks.
            if (routeKey == null) {
                throw missingProperty("routeKey", "key", reader)
            }
            if (title == null) {
                throw missingProperty("title", "title", reader)
            }
            if (destName == null) {
                throw missingProperty("destName", "dest_name", reader)
            }
            if (destLat == null) {
                throw missingProperty("destLat", "dest_lat", reader)
            }
            if (destLon == null) {
                throw missingProperty("destLon", "dest_lon", reader)
            }
            if (orgName == null) {
                throw missingProperty("orgName", "org_name", reader)
            }
            if (orgLat == null) {
                throw missingProperty("orgLat", "org_lat", reader)
            }
            if (orgLon == null) {
                throw missingProperty("orgLon", "org_lon", reader)
            }
            if (s3Location == null) {
                throw missingProperty("s3Location", "s3_location", reader)
            }
            // Every defaulted key was present, so the cast on isPublic holds and no reflection is
            // needed.
            return MyRoute(routeKey, title, roadNames, memo, destName, destLat, destLon, orgName, orgLat, orgLon, s3Location, publicRouteId, isPublic as Boolean, thumbnailPath, shapePointsId, orgSpotCode, orgRoadCategory, destSpotCode, destRoadCategory, registerTime, distance, timeRequired, fare)
        } else {
            // The parameter list is MyRoute's 23 parameter types in order, then an Int for the
            // default mask, then Moshi's DEFAULT_CONSTRUCTOR_MARKER. If MyRoute's declaration
            // changes without this list changing to match, getDeclaredConstructor throws
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MyRoute> = this.constructorRef ?: MyRoute::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java, Double::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // These run before newInstance, so a missing required key surfaces as Moshi's
            // missing-property error with its JSON name.
            if (routeKey == null) {
                throw missingProperty("routeKey", "key", reader)
            }
            if (title == null) {
                throw missingProperty("title", "title", reader)
            }
            if (destName == null) {
                throw missingProperty("destName", "dest_name", reader)
            }
            if (destLat == null) {
                throw missingProperty("destLat", "dest_lat", reader)
            }
            if (destLon == null) {
                throw missingProperty("destLon", "dest_lon", reader)
            }
            if (orgName == null) {
                throw missingProperty("orgName", "org_name", reader)
            }
            if (orgLat == null) {
                throw missingProperty("orgLat", "org_lat", reader)
            }
            if (orgLon == null) {
                throw missingProperty("orgLon", "org_lon", reader)
            }
            if (s3Location == null) {
                throw missingProperty("s3Location", "s3_location", reader)
            }
            // In mask0, a set bit tells the constructor to use that parameter's default. Bits for
            // parameters without defaults, such as 0 to 10, are not consulted. The final null
            // fills the marker parameter.
            return localConstructor.newInstance(routeKey, title, roadNames, memo, destName, destLat, destLon, orgName, orgLat, orgLon, s3Location, publicRouteId, isPublic, thumbnailPath, shapePointsId, orgSpotCode, orgRoadCategory, destSpotCode, destRoadCategory, registerTime, distance, timeRequired, fare, mask0, null)
        }
    }
    
    /**
     * A null value throws instead of writing JSON null; callers that need null wrap the adapter
     * with nullSafe(). Keys go out in the same order as options. Null properties are handed to
     * their adapters as null, and the writer's serializeNulls setting decides whether those keys
     * appear.
     */
    override fun toJson(writer: JsonWriter, value_: MyRoute?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        this.longAdapter.toJson(writer, value_.routeKey)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("road_names")
        this.nullableStringAdapter.toJson(writer, value_.roadNames)
        writer.name("memo")
        this.nullableStringAdapter.toJson(writer, value_.memo)
        writer.name("dest_name")
        this.stringAdapter.toJson(writer, value_.destName)
        writer.name("dest_lat")
        this.intAdapter.toJson(writer, value_.destLat)
        writer.name("dest_lon")
        this.intAdapter.toJson(writer, value_.destLon)
        writer.name("org_name")
        this.stringAdapter.toJson(writer, value_.orgName)
        writer.name("org_lat")
        this.intAdapter.toJson(writer, value_.orgLat)
        writer.name("org_lon")
        this.intAdapter.toJson(writer, value_.orgLon)
        writer.name("s3_location")
        this.stringAdapter.toJson(writer, value_.s3Location)
        writer.name("public_route_id")
        this.nullableStringAdapter.toJson(writer, value_.publicRouteId)
        writer.name("is_public")
        this.booleanAdapter.toJson(writer, value_.isPublic)
        writer.name("thumbnailPath")
        this.nullableStringAdapter.toJson(writer, value_.thumbnailPath)
        writer.name("route_shape_points_id")
        this.nullableStringAdapter.toJson(writer, value_.shapePointsId)
        writer.name("org_spot_code")
        this.nullableStringAdapter.toJson(writer, value_.orgSpotCode)
        writer.name("org_road_category")
        this.nullableIntAdapter.toJson(writer, value_.orgRoadCategory)
        writer.name("dest_spot_code")
        this.nullableStringAdapter.toJson(writer, value_.destSpotCode)
        writer.name("dest_road_category")
        this.nullableIntAdapter.toJson(writer, value_.destRoadCategory)
        writer.name("register_time")
        this.nullableStringAdapter.toJson(writer, value_.registerTime)
        writer.name("distance")
        this.nullableDoubleAdapter.toJson(writer, value_.distance)
        writer.name("time_required")
        this.nullableIntAdapter.toJson(writer, value_.timeRequired)
        writer.name("fare")
        this.nullableIntAdapter.toJson(writer, value_.fare)
        writer.endObject()
    }
}
