/*
 * Converts Result to and from JSON with Moshi. At construction it resolves one delegate adapter
 * per property. fromJson walks the object's keys, hands each to its delegate by index in options,
 * and records in a bit mask which of the eight defaulted properties appeared. If all eight
 * appeared, it calls the primary constructor directly. Otherwise it passes the mask to a defaults
 * constructor found by reflection, so absent properties take their null defaults. toJson writes
 * all nine keys in a fixed order through the same delegates.
 */
package com.sysazo.local.bike.infra.net.response.history.post

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Result>() {
    /**
     * Key order fixes the indices selectName returns in fromJson: 0 to 7 for the defaulted
     * properties, which match their mask bits, and 8 for isMyhomeDeleteResult. Reordering names
     * without changing the when branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deleteMyFolderResultListItem", "deleteMyRouteResultListItem", "deleteLanraZoResultListItem",
        "editMyFolderResultListItem", "editMyHomeResult", "editMyRouteResultListItem",
        "editLanraZoResultListItem", "editSpotHistoryResultList", "isMyhomeDeleteResult"
    )
    /**
     * Each list delegate is requested for the parameterized type List<Item> with no qualifier
     * annotations. The last argument names the property in lookup failure messages.
     */
    private val nullableListOfDeleteMyFolderResultListItemAdapter:
            JsonAdapter<List<DeleteMyFolderResultListItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DeleteMyFolderResultListItem::class.java
            ),
            emptySet(), "deleteMyFolderResultListItem"
        )
    private val nullableListOfDeleteMyRouteResultListItemAdapter:
            JsonAdapter<List<DeleteMyRouteResultListItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DeleteMyRouteResultListItem::class.java
            ),
            emptySet(), "deleteMyRouteResultListItem"
        )
    private val nullableListOfDeleteLanraZoResultListItemAdapter:
            JsonAdapter<List<DeleteLanraZoResultListItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DeleteLanraZoResultListItem::class.java
            ),
            emptySet(), "deleteLanraZoResultListItem"
        )
    private val nullableListOfEditMyFolderResultListItemAdapter:
            JsonAdapter<List<EditMyFolderResultListItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EditMyFolderResultListItem::class.java
            ),
            emptySet(), "editMyFolderResultListItem"
        )
    /**
     * Looked up by plain class, because this property is a single object, not a list.
     */
    private val nullableEditMyHomeResultAdapter: JsonAdapter<EditMyHomeResult?> =
        moshi.adapter(EditMyHomeResult::class.java, emptySet(), "editMyHomeResult")
    private val nullableListOfEditMyRouteResultListItemAdapter:
            JsonAdapter<List<EditMyRouteResultListItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EditMyRouteResultListItem::class.java
            ),
            emptySet(), "editMyRouteResultListItem"
        )
    private val nullableListOfEditLanraZoResultListItemAdapter:
            JsonAdapter<List<EditLanraZoResultListItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EditLanraZoResultListItem::class.java
            ),
            emptySet(), "editLanraZoResultListItem"
        )
    private val nullableListOfEditSpotHistoryResultListItemAdapter:
            JsonAdapter<List<EditSpotHistoryResultListItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EditSpotHistoryResultListItem::class.java
            ),
            emptySet(), "editSpotHistoryResultList"
        )
    /**
     * Resolved for primitive boolean. fromJson turns a null result from it into an unexpectedNull
     * error instead of storing it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isMyhomeDeleteResult")

    @Volatile
    private var constructorRef: Constructor<Result>? = null

    /**
     * Yields GeneratedJsonAdapter(Result). The capacity 28 is exactly that length: 20 + 1 + 6 + 1.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter").append('(').append("Result").append(')')
    }

    override fun fromJson(reader: JsonReader): Result {
        var deleteMyFolderResultListItem: List<DeleteMyFolderResultListItem>? = null
        var deleteMyRouteResultListItem: List<DeleteMyRouteResultListItem>? = null
        var deleteLanraZoResultListItem: List<DeleteLanraZoResultListItem>? = null
        var editMyFolderResultListItem: List<EditMyFolderResultListItem>? = null
        var editMyHomeResult: EditMyHomeResult? = null
        var editMyRouteResultListItem: List<EditMyRouteResultListItem>? = null
        var editLanraZoResultListItem: List<EditLanraZoResultListItem>? = null
        var editSpotHistoryResultList: List<EditSpotHistoryResultListItem>? = null
        // Boxed and nullable only so that a missing key can be detected. The property itself is a
        // non-null Boolean.
        var isMyhomeDeleteResult: Boolean? = null
        // -1 sets every bit. Reading option i (0 to 7) clears bit i, so any bit still set marks an
        // absent property that should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for a name not
            // listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed name and value together, so the reader lands on
                    // the next key. skipValue discards a nested object or array whole.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    deleteMyFolderResultListItem =
                        nullableListOfDeleteMyFolderResultListItemAdapter.fromJson(reader)

                    // The bit clears even when the JSON value is null, so an explicit null counts
                    // as present and is passed through. A repeated key overwrites the earlier
                    // value.
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    deleteMyRouteResultListItem =
                        nullableListOfDeleteMyRouteResultListItemAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    deleteLanraZoResultListItem =
                        nullableListOfDeleteLanraZoResultListItemAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    editMyFolderResultListItem =
                        nullableListOfEditMyFolderResultListItemAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    editMyHomeResult = nullableEditMyHomeResultAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    editMyRouteResultListItem =
                        nullableListOfEditMyRouteResultListItemAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    editLanraZoResultListItem =
                        nullableListOfEditLanraZoResultListItemAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    editSpotHistoryResultList =
                        nullableListOfEditSpotHistoryResultListItemAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 7).inv()
                }

                // Has no mask bit because the property has no default. A JSON null fails here with
                // unexpectedNull, while a missing key fails after the loop with missingProperty.
                8 -> isMyhomeDeleteResult = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isMyhomeDeleteResult",
                    "isMyhomeDeleteResult",
                    reader
                )
            }
        }
        // Consumes the closing brace, so the caller's reader continues after this object.
        reader.endObject()
        // -256 is -1 with bits 0 to 7 cleared (0xFFFFFF00). That means all eight defaulted keys
        // were present, so no defaults and no reflection are needed.
        if (mask0 == -256) {
            return Result(
                deleteMyFolderResultListItem = deleteMyFolderResultListItem,
                deleteMyRouteResultListItem = deleteMyRouteResultListItem,
                deleteLanraZoResultListItem = deleteLanraZoResultListItem,
                editMyFolderResultListItem = editMyFolderResultListItem,
                editMyHomeResult = editMyHomeResult,
                editMyRouteResultListItem = editMyRouteResultListItem,
                editLanraZoResultListItem = editLanraZoResultListItem,
                editSpotHistoryResultList = editSpotHistoryResultList,
                isMyhomeDeleteResult = isMyhomeDeleteResult ?: throw Util.missingProperty(
                    "isMyhomeDeleteResult",
                    "isMyhomeDeleteResult", reader
                )
            )
        }
        // Reached when at least one defaulted key was absent. The signature is the nine property
        // types, then an int mask, then the marker type. The lookup runs once and is then reused
        // from constructorRef.
        val localConstructor: Constructor<Result> = this.constructorRef ?: Result::class.java.getDeclaredConstructor(
            List::class.java, List::class.java, List::class.java,
            List::class.java, EditMyHomeResult::class.java, List::class.java,
            List::class.java, List::class.java, Boolean::class.javaPrimitiveType!!,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Example: JSON with only deleteMyFolderResultListItem and isMyhomeDeleteResult leaves
        // mask0 = -1 and ~1 = -2. Bits 1 to 7 stay set, so those seven properties take their
        // defaults and the nulls passed for them are ignored. The missing-Boolean check still runs
        // first, and the trailing null fills the marker slot.
        return localConstructor.newInstance(
            deleteMyFolderResultListItem,
            deleteMyRouteResultListItem,
            deleteLanraZoResultListItem,
            editMyFolderResultListItem,
            editMyHomeResult,
            editMyRouteResultListItem,
            editLanraZoResultListItem,
            editSpotHistoryResultList,
            isMyhomeDeleteResult ?: throw Util.missingProperty(
                "isMyhomeDeleteResult",
                "isMyhomeDeleteResult", reader
            ),
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Handles non-null values only. To write a possibly null Result, wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Result?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all nine keys in the same order as options, whether or not each value is null.
        // How a null appears in the output is left to the delegates and the writer.
        writer.beginObject()
        writer.name("deleteMyFolderResultListItem")
        nullableListOfDeleteMyFolderResultListItemAdapter.toJson(
            writer,
            value_.deleteMyFolderResultListItem
        )
        writer.name("deleteMyRouteResultListItem")
        nullableListOfDeleteMyRouteResultListItemAdapter.toJson(
            writer,
            value_.deleteMyRouteResultListItem
        )
        writer.name("deleteLanraZoResultListItem")
        nullableListOfDeleteLanraZoResultListItemAdapter.toJson(
            writer,
            value_.deleteLanraZoResultListItem
        )
        writer.name("editMyFolderResultListItem")
        nullableListOfEditMyFolderResultListItemAdapter.toJson(
            writer,
            value_.editMyFolderResultListItem
        )
        writer.name("editMyHomeResult")
        nullableEditMyHomeResultAdapter.toJson(writer, value_.editMyHomeResult)
        writer.name("editMyRouteResultListItem")
        nullableListOfEditMyRouteResultListItemAdapter.toJson(
            writer,
            value_.editMyRouteResultListItem
        )
        writer.name("editLanraZoResultListItem")
        nullableListOfEditLanraZoResultListItemAdapter.toJson(
            writer,
            value_.editLanraZoResultListItem
        )
        writer.name("editSpotHistoryResultList")
        nullableListOfEditSpotHistoryResultListItemAdapter.toJson(
            writer,
            value_.editSpotHistoryResultList
        )
        writer.name("isMyhomeDeleteResult")
        // Always written as a boolean value, never null, since the property is non-nullable.
        booleanAdapter.toJson(writer, value_.isMyhomeDeleteResult)
        writer.endObject()
    }

}
