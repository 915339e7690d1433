/*
 * Converts FeatureRoadListItem to and from a JSON object with the keys id, type, name, start, end
 * and distanceM. An Int adapter handles id and distanceM, a String adapter handles type and name,
 * and a FeatureRoadPoint adapter handles start and end. Reading stores each field in a nullable
 * local and records in a bit mask whether distanceM appeared. It then calls the constructor
 * directly, or, when distanceM is absent, a cached reflective constructor that applies that
 * parameter's default. Writing emits all six keys in a fixed order.
 */
package com.sysazo.local.bike.data.featureroad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** [FeatureRoadListItem] 的 Moshi JSON 轉接器。 */ internal class FeatureRoadListItemJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureRoadListItem>() {
    /**
     * The key order fixes the indices selectName returns: 0 id, 1 type, 2 name, 3 start, 4 end, 5
     * distanceM. Reordering it breaks the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name", "start", "end", "distanceM")

    /**
     * One adapter instance serves both id and distanceM.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(kotlin.String::class.java, emptySet(), "type")

    private val featureRoadPointAdapter: JsonAdapter<FeatureRoadPoint> = moshi.adapter<FeatureRoadPoint>(FeatureRoadPoint::class.java, emptySet(), "start")

    @Volatile
    private var constructorRef: Constructor<FeatureRoadListItem>? = null

    override fun toJson(writer: JsonWriter, value_: FeatureRoadListItem?) {
        // Null is rejected instead of being written as JSON null; callers that need null output
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("start")
        featureRoadPointAdapter.toJson(writer, value_.start)
        writer.name("end")
        featureRoadPointAdapter.toJson(writer, value_.end)
        writer.name("distanceM")
        intAdapter.toJson(writer, value_.distanceM)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): FeatureRoadListItem {
        reader.beginObject()
        var id: Int? = null
        var type: kotlin.String? = null
        var name: kotlin.String? = null
        var start: FeatureRoadPoint? = null
        var end: FeatureRoadPoint? = null
        // distanceM starts at 0 rather than null, so the reflective constructor gets a primitive
        // int placeholder when the key is absent; the mask tells it to replace that value with the
        // default.
        var distanceM: Int? = 0

        // All bits set means every defaultable parameter still takes its default; only bit 5
        // (value 32, distanceM) is ever cleared.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields in the payload do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null field throws here at once, before the
                    // later missing-property checks.
                    id =
                        this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    type =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    name =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                }
                3 -> {
                    start =
                        this.featureRoadPointAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("start", "start", reader)
                }
                4 -> {
                    end =
                        this.featureRoadPointAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("end", "end", reader)
                }
                5 -> {
                    distanceM =
                        this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("distanceM", "distanceM", reader)
                    // -33 is ~32, so this clears bit 5: -1 becomes -33, marking distanceM as
                    // supplied.
                    mask0 = mask0 and -33
                }
            }
        }
        reader.endObject()
        // True only when distanceM was read, so the plain constructor can receive every value; id
        // through end are still checked for absence.
        if (mask0 == -33) {
            id ?: throw Util.missingProperty("id", "id", reader)
            type ?: throw Util.missingProperty("type", "type", reader)
            name ?: throw Util.missingProperty("name", "name", reader)
            start ?: throw Util.missingProperty("start", "start", reader)
            end ?: throw Util.missingProperty("end", "end", reader)
            return FeatureRoadListItem(
                id = id,
                type = type,
                name = name,
                start = start,
                end = end,
                distanceM = distanceM as Int,
            )
        }
        // The signature is the six properties plus an int mask and the default-constructor marker;
        // getDeclaredConstructor runs once and its result is cached.
        val ctor: Constructor<FeatureRoadListItem> = this.constructorRef
            ?: FeatureRoadListItem::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                kotlin.String::class.java,
                kotlin.String::class.java,
                FeatureRoadPoint::class.java,
                FeatureRoadPoint::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,

                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Here mask0 is -1, so the constructor uses its default for distanceM and ignores the 0
        // placeholder; the trailing null fills the marker parameter.
        return ctor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            start ?: throw Util.missingProperty("start", "start", reader),
            end ?: throw Util.missingProperty("end", "end", reader),
            distanceM,
            mask0,

            null
        )
    }

    /**
     * Capacity 41 equals the length of "GeneratedJsonAdapter(FeatureRoadListItem)": 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FeatureRoadListItem").append(')')
    }
}
