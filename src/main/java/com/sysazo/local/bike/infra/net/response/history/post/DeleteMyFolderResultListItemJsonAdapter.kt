package com.sysazo.local.bike.infra.net.response.history.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Converts DeleteMyFolderResultListItem to and from JSON objects through Moshi. fromJson reads
 * isMergeSuccess and folderId by their index in options and clears one mask bit for each field it
 * sees. When both fields appear, it uses the plain constructor; otherwise it uses the reflective
 * defaults constructor cached in constructorRef. toJson always writes both names in the same
 * order.
 */
class DeleteMyFolderResultListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteMyFolderResultListItem>() {

    /**
     * Index 0 and index 1 here must match the two numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isMergeSuccess",
        "folderId"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isMergeSuccess"
    )

    /**
     * Serves folderId; its last argument names that field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "folderId"
    )

    /**
     * Looked up lazily on the first object that lacks a field, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<DeleteMyFolderResultListItem>? = null

    override fun fromJson(`reader`: JsonReader): DeleteMyFolderResultListItem {
        `reader`.beginObject();
        var isMergeSuccess: Boolean? = null
        var folderId: String? = null
        // Each cleared bit marks a parameter that was read from the JSON.
        var `mask0` = -1
        while (`reader`.hasNext()) {
            when (`reader`.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra server fields
                    // do not cause a failure.
                    `reader`.skipName();
                    `reader`.skipValue();
                }
                0 -> {
                    // Clearing bit 0 marks isMergeSuccess as present, even when its JSON value is
                    // null.
                    isMergeSuccess = nullableBooleanAdapter.fromJson(`reader`);
                    `mask0` = `mask0` and 0xfffffffe.toInt();
                }
                1 -> {
                    folderId = nullableStringAdapter.fromJson(`reader`);
                    `mask0` = `mask0` and 0xfffffffd.toInt();
                }
                else -> Unit
            }
        }
        `reader`.endObject();
        // 0xfffffffc means bits 0 and 1 are both cleared. If only folderId arrives, the mask stays
        // 0xfffffffe and isMergeSuccess takes its null default through the reflective call.
        if (`mask0` == 0xfffffffc.toInt()) {
            return DeleteMyFolderResultListItem(
                isMergeSuccess = isMergeSuccess,
                folderId = folderId
            )
        }
        // Missing values are filled in by the synthetic defaults constructor.
        val constructorRef = this.constructorRef ?:
                DeleteMyFolderResultListItem::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments follow the declared parameter order, then the mask, then a null marker.
        return constructorRef.newInstance(isMergeSuccess,
                            folderId, `mask0`, null)
    }

    override fun toJson(writer: JsonWriter, value_: DeleteMyFolderResultListItem?) {
        // A null object raises an exception here; callers wanting null output must wrap the
        // adapter with nullSafe.
        val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject();
        // A null field still passes through its adapter, and the writer's null setting decides
        // whether the pair is emitted.
        writer.name("isMergeSuccess");
        nullableBooleanAdapter.toJson(writer, value_.isMergeSuccess);
        writer.name("folderId");
        nullableStringAdapter.toJson(writer, value_.folderId);
        writer.endObject();
    }

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("DeleteMyFolderResultListItem").append(')') }
}
