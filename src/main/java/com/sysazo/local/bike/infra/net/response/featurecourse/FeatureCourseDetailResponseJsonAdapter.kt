/*
 * Converts between JSON objects and FeatureCourseDetailResponse for Moshi, reading and writing
 * nine keys. Child adapters come from the Moshi instance at construction and handle each value:
 * one string adapter serves title, description and routeImgUrl, and one route adapter serves both
 * normal and reverse. fromJson records which keys it saw in a bitmask. When any key is missing, it
 * hands that mask to the Kotlin default-argument constructor, which is found by reflection and
 * cached in constructorRef. toJson writes the same nine keys back under the same JSON names.
 */
package com.sysazo.local.bike.infra.net.response.featurecourse

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeatureCourseDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureCourseDetailResponse>() {

    /**
     * The order of these keys fixes the index selectName returns, and the when branches in
     * fromJson depend on it. The JSON spellings magazinInfo, routeImgUrl, normal and reverse
     * differ from the property names they fill.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "routeImgUrl", "spotList", "magazinInfo", "normal", "reverse", "link", "caution")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "title")

    private val nullableListOfFeatureCourseSpotResponseAdapter: JsonAdapter<List<FeatureCourseSpotResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FeatureCourseSpotResponse::class.java), setOf(), "spotList")

    private val nullableFeatureCourseMagazineResponseAdapter: JsonAdapter<FeatureCourseMagazineResponse?> = moshi.adapter(FeatureCourseMagazineResponse::class.java, setOf(), "magazineInfo")

    private val nullableFeatureCourseRouteResponseAdapter: JsonAdapter<FeatureCourseRouteResponse?> = moshi.adapter(FeatureCourseRouteResponse::class.java, setOf(), "normalRoute")

    private val nullableFeatureCourseLinkResponseAdapter: JsonAdapter<FeatureCourseLinkResponse?> = moshi.adapter(FeatureCourseLinkResponse::class.java, setOf(), "link")

    private val nullableFeatureCourseCautionResponseAdapter: JsonAdapter<FeatureCourseCautionResponse?> = moshi.adapter(FeatureCourseCautionResponse::class.java, setOf(), "caution")

    @Volatile
    private var constructorRef: Constructor<FeatureCourseDetailResponse>? = null

    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(FeatureCourseDetailResponse)") }

    override fun fromJson(reader: JsonReader): FeatureCourseDetailResponse {
        reader.beginObject()
        // Starts with all 32 bits set, and each recognised key clears its own bit, from title at
        // bit 0 to caution at bit 8. Any set bit among the low nine marks a property absent from
        // the JSON.
        var mask = -1
        var title: String? = null
        var description: String? = null
        var routeImageUrl: String? = null
        var spotList: List<FeatureCourseSpotResponse>? = null
        var magazineInfo: FeatureCourseMagazineResponse? = null
        var normalRoute: FeatureCourseRouteResponse? = null
        var reverseRoute: FeatureCourseRouteResponse? = null
        var link: FeatureCourseLinkResponse? = null
        var caution: FeatureCourseCautionResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is discarded together with its whole value, so extra fields
                    // do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // A key counts as present even when its value is null, so an explicit null
                    // replaces the default. A repeated key overwrites the earlier value and clears
                    // the same bit again.
                    mask = mask and 0x0000_0001.inv()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0002.inv()
                }
                2 -> {
                    routeImageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0004.inv()
                }
                3 -> {
                    spotList = nullableListOfFeatureCourseSpotResponseAdapter.fromJson(reader)
                    mask = mask and 0x0000_0008.inv()
                }
                4 -> {
                    magazineInfo = nullableFeatureCourseMagazineResponseAdapter.fromJson(reader)
                    mask = mask and 0x0000_0010.inv()
                }
                5 -> {
                    normalRoute = nullableFeatureCourseRouteResponseAdapter.fromJson(reader)
                    mask = mask and 0x0000_0020.inv()
                }
                6 -> {
                    reverseRoute = nullableFeatureCourseRouteResponseAdapter.fromJson(reader)
                    mask = mask and 0x0000_0040.inv()
                }
                7 -> {
                    link = nullableFeatureCourseLinkResponseAdapter.fromJson(reader)
                    mask = mask and 0x0000_0080.inv()
                }
                8 -> {
                    caution = nullableFeatureCourseCautionResponseAdapter.fromJson(reader)
                    // This is the same clearing as in the other branches, written as a literal:
                    // 0xFFFFFEFF is the inverse of 0x100, which clears bit 8.
                    mask = mask and 0xFFFF_FEFF.toInt()
                }
            }
        }
        reader.endObject()
        // When all nine keys are present, only bits 9 to 31 stay set (0xFFFFFE00), and the primary
        // constructor takes every value directly. For example, if caution is missing, bit 8 stays
        // set, the mask is 0xFFFFFF00 and the else branch runs.
        return if (mask == 0xFFFF_FE00.toInt()) {
            FeatureCourseDetailResponse(title, description, routeImageUrl, spotList, magazineInfo, normalRoute, reverseRoute, link, caution)
        } else {
            // Some properties were absent; let the synthetic constructor apply their defaults.
            val localConstructor = constructorRef ?: FeatureCourseDetailResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, List::class.java, FeatureCourseMagazineResponse::class.java, FeatureCourseRouteResponse::class.java, FeatureCourseRouteResponse::class.java, FeatureCourseLinkResponse::class.java, FeatureCourseCautionResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The Int after the nine values is the mask, which tells the synthetic constructor
            // which parameters take their declared defaults; the final null fills the
            // DEFAULT_CONSTRUCTOR_MARKER slot.
            localConstructor.newInstance(title, description, routeImageUrl, spotList, magazineInfo, normalRoute, reverseRoute, link, caution, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FeatureCourseDetailResponse?) {
        if (value == null) {
            // Null handling is left to a nullSafe() wrapper, so a bare call with null fails here
            // instead of writing anything.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written with the same JSON spellings the options list reads, so toJson output
        // parses back into the same properties.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("routeImgUrl")
        nullableStringAdapter.toJson(writer, value.routeImageUrl)
        writer.name("spotList")
        nullableListOfFeatureCourseSpotResponseAdapter.toJson(writer, value.spotList)
        writer.name("magazinInfo")
        nullableFeatureCourseMagazineResponseAdapter.toJson(writer, value.magazineInfo)
        writer.name("normal")
        nullableFeatureCourseRouteResponseAdapter.toJson(writer, value.normalRoute)
        writer.name("reverse")
        nullableFeatureCourseRouteResponseAdapter.toJson(writer, value.reverseRoute)
        writer.name("link")
        nullableFeatureCourseLinkResponseAdapter.toJson(writer, value.link)
        writer.name("caution")
        nullableFeatureCourseCautionResponseAdapter.toJson(writer, value.caution)
        writer.endObject()
    }
}
