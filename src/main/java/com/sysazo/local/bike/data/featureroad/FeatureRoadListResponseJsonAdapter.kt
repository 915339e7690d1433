/*
 * Converts FeatureRoadListResponse to and from a JSON object whose only key is roads. The list is
 * delegated to a Moshi adapter for List<FeatureRoadListItem>, which parses each element as
 * FeatureRoadListItem. When roads is present the constructor is called directly; when it is
 * absent, a cached reflective constructor applies the default empty list.
 */
package com.sysazo.local.bike.data.featureroad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** [FeatureRoadListResponse] 的 Moshi JSON 轉接器。 */ internal class FeatureRoadListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureRoadListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("roads")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi can resolve an element adapter
     * for FeatureRoadListItem.
     */
    private val listOfFeatureRoadListItemAdapter: JsonAdapter<List<FeatureRoadListItem>> = moshi.adapter<List<FeatureRoadListItem>>(Types.newParameterizedType(kotlin.collections.List::class.java, FeatureRoadListItem::class.java), emptySet(), "roads")

    @Volatile
    private var constructorRef: Constructor<FeatureRoadListResponse>? = null

    override fun toJson(writer: JsonWriter, value_: FeatureRoadListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roads")
        listOfFeatureRoadListItemAdapter.toJson(writer, value_.roads)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): FeatureRoadListResponse {
        reader.beginObject()
        var roads: List<FeatureRoadListItem>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    roads =
                        this.listOfFeatureRoadListItemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("roads", "roads", reader)
                    // Clears bit 0, so mask0 is -2 exactly when roads was read.
                    mask0 = mask0 and -2
                }
                -1 -> {
                    // Unknown keys are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this branch means roads was assigned a non-null list, so the cast succeeds.
        if (mask0 == -2) {
            return FeatureRoadListResponse(
                roads = roads as List<FeatureRoadListItem>
            )
        }
        val ctor: Constructor<FeatureRoadListResponse> = this.constructorRef
            ?: FeatureRoadListResponse::class.java.getDeclaredConstructor(
                kotlin.collections.List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // When roads is absent, mask0 stays -1 and roads is null; the set bit makes the
        // constructor ignore the null and use emptyList(). For example, {} yields roads = [].
        return ctor.newInstance(
            roads,
            mask0,

            null
        )
    }

    /**
     * Capacity 45 equals the length of "GeneratedJsonAdapter(FeatureRoadListResponse)": 21 + 23 +
     * 1.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("FeatureRoadListResponse").append(')')
    }
}
