/*
 * Converts between a JSON object with the keys "travel_master_Id" and "mesh" and TargetAreaMesh,
 * whose two properties are nullable and default to null. fromJson records in a bit mask which keys
 * appeared. It builds the object directly when both keys appeared and through the
 * default-arguments constructor otherwise. toJson always writes both keys, emitting null values as
 * JSON null.
 */
package com.sysazo.local.bike.infra.net.response.travel.area

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TargetAreaMeshJsonAdapter(moshi: Moshi) :
    JsonAdapter<TargetAreaMesh>() {

    /**
     * The names must stay in the order that matches ID_MASTER_ID (0) and ID_MESH (1).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(NAME_CLASS_MASTER_ID, NAME_MESH)

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "masterId")

    /**
     * Int::class.javaObjectType requests the boxed Integer element type, because generic List
     * arguments cannot be primitive.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Int::class.javaObjectType
        ),
        emptySet(),
        "mesh"
    )

    @Volatile
    private var constructorRef: Constructor<TargetAreaMesh>? = null

    override fun fromJson(reader: JsonReader): TargetAreaMesh {
        var masterId: String? = null
        var mesh: List<Int>? = null
        // Bit 0 tracks masterId and bit 1 tracks mesh. A bit that is still set means its key was
        // not seen.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                ID_MASTER_ID -> {
                    // A JSON null is accepted here and still clears the bit, which gives the same
                    // null as the default would.
                    masterId = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 1.inv())
                }

                ID_MESH -> {
                    mesh = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = (mask0 and 2.inv())
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, if only "mesh" is present, the mask is -1 and ~2 = 0xfffffffd, which does
        // not equal 0xfffffffc, so the reflective path runs with bit 0 set and masterId takes its
        // default. When both keys are present, bits 0 and 1 are cleared and the values match.
        if (mask0 == 0xfffffffc.toInt()) {
            return TargetAreaMesh(
                masterId,
                mesh
            )
        }
        // Looked up once and cached in constructorRef. Its parameters are the two properties, the
        // mask and a marker, which is passed as null below.
        val localConstructor: Constructor<TargetAreaMesh> =
            this.constructorRef ?: TargetAreaMesh::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            masterId,
            mesh,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TargetAreaMesh?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name(NAME_CLASS_MASTER_ID)
        nullableStringAdapter.toJson(writer, value_.masterId)
        writer.name(NAME_MESH)
        nullableListOfIntAdapter.toJson(writer, value_.mesh)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TargetAreaMesh").append(')')
    }
}

private const val NAME_CLASS_MASTER_ID = "travel_master_Id"
private const val NAME_MESH = "mesh"

private const val ID_MASTER_ID = 0
private const val ID_MESH = 1
