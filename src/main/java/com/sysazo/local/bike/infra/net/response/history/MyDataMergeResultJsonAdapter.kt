/*
 * Converts MyDataMergeResult to and from a JSON object for Moshi. fromJson matches each key
 * against a fixed name table, decodes its value with a per-type delegate adapter and records in a
 * bit mask which keys appeared. When all nine keys appeared it calls the primary constructor;
 * otherwise it calls a reflected defaults constructor that fills the missing fields with their
 * declared defaults. toJson writes the nine keys in a fixed order. The reflected constructor is
 * looked up on first need and cached in a field shared by later calls.
 */
package com.sysazo.local.bike.infra.net.response.history

import com.sysazo.local.bike.data.my.MyArea
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.my.SpotHistory
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Uses the Moshi instance only while constructing, to fetch the delegate adapters, and keeps no
 * reference to it.
 */
class MyDataMergeResultJsonAdapter(moshi: Moshi) : JsonAdapter<MyDataMergeResult>() {
  /**
   * selectName returns a position in this table, so the order here must match cases 0 to 8 in
   * fromJson; a key not in the table yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isMyhomeDeleteResult",
      "isMyofficeDeleteResult", "editMyHomeResult", "editMyOfficeResult", "editLanraZoResultList",
      "deleteLanraZoResultList", "editMyFolderResultList", "deleteMyFolderResultList",
      "editSpotHistoryResultList")

  /**
   * One delegate serves both Boolean fields; the field name passed is only used in Moshi's error
   * messages.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMyhomeDeleteResult")

  private val nullableMyAreaAdapter: JsonAdapter<MyArea?> =
      moshi.adapter(MyArea::class.java, emptySet(), "editMyHomeResult")

  /**
   * Both LanraZo lists share this adapter; the parameterized List<LanraZo> type keeps the element
   * type so that each element decodes as LanraZo.
   */
  private val nullableListOfLanraZoAdapter: JsonAdapter<List<LanraZo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LanraZo::class.java), emptySet(), "editLanraZoResultList")

  private val nullableListOfMyFolderAdapter: JsonAdapter<List<MyFolder>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MyFolder::class.java), emptySet(), "editMyFolderResultList")

  private val nullableListOfSpotHistoryAdapter: JsonAdapter<List<SpotHistory>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SpotHistory::class.java), emptySet(), "editSpotHistoryResultList")

  @Volatile
  private var constructorRef: Constructor<MyDataMergeResult>? = null

  override fun fromJson(reader: JsonReader): MyDataMergeResult {
    var isMyhomeDeleteResult: Boolean? = null
    var isMyofficeDeleteResult: Boolean? = null
    var editMyHomeResult: MyArea? = null
    var editMyOfficeResult: MyArea? = null
    var editLanraZoResultList: List<LanraZo>? = null
    var deleteLanraZoResultList: List<LanraZo>? = null
    var editMyFolderResultList: List<MyFolder>? = null
    var deleteMyFolderResultList: List<MyFolder>? = null
    var editSpotHistoryResultList: List<SpotHistory>? = null
    // Starts with all 32 bits set; each key read clears its own bit, bit 0 for the first key up to
    // bit 8 for the ninth, so a bit still set marks a field to be defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null stores null and still clears the bit, so it counts as present; a repeated
          // key overwrites the earlier value.
          isMyhomeDeleteResult = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          isMyofficeDeleteResult = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          editMyHomeResult = nullableMyAreaAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          editMyOfficeResult = nullableMyAreaAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          editLanraZoResultList = nullableListOfLanraZoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          deleteLanraZoResultList = nullableListOfLanraZoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          editMyFolderResultList = nullableListOfMyFolderAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          deleteMyFolderResultList = nullableListOfMyFolderAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          editSpotHistoryResultList = nullableListOfSpotHistoryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the input do
          // not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffe00 only when bits 0 to 8 were all cleared, that is, every key was read; for
    // example an object holding only editMyHomeResult leaves the mask at 0xfffffffb and takes the
    // else branch.
    if (mask0 == 0xfffffe00.toInt()) {
      return MyDataMergeResult(
        isMyhomeDeleteResult = isMyhomeDeleteResult,
        isMyofficeDeleteResult = isMyofficeDeleteResult,
        editMyHomeResult = editMyHomeResult,
        editMyOfficeResult = editMyOfficeResult,
        editLanraZoResultList = editLanraZoResultList,
        deleteLanraZoResultList = deleteLanraZoResultList,
        editMyFolderResultList = editMyFolderResultList,
        deleteMyFolderResultList = deleteMyFolderResultList,
        editSpotHistoryResultList = editSpotHistoryResultList
      )
    } else {
      // Some fields were absent: use the synthetic defaults constructor with the presence mask
      @Suppress("UNCHECKED_CAST")
      val constructorRef = this.constructorRef ?:
          MyDataMergeResult::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, MyArea::class.java, MyArea::class.java, List::class.java,
          List::class.java,
          List::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask follows the nine values: a set bit makes Kotlin use that parameter's default and
      // a cleared bit keeps the value passed, and the final null fills the marker parameter. For
      // an empty object the mask stays -1 and every field gets its default.
      return constructorRef.newInstance(isMyhomeDeleteResult, isMyofficeDeleteResult,
          editMyHomeResult, editMyOfficeResult, editLanraZoResultList, deleteLanraZoResultList,
          editMyFolderResultList, deleteMyFolderResultList, editSpotHistoryResultList, mask0, null)
    }
  }

  /**
   * Writes the nine keys in table order whatever their values; for null fields, whether the key
   * appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MyDataMergeResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isMyhomeDeleteResult")
    nullableBooleanAdapter.toJson(writer, value_.isMyhomeDeleteResult)
    writer.name("isMyofficeDeleteResult")
    nullableBooleanAdapter.toJson(writer, value_.isMyofficeDeleteResult)
    writer.name("editMyHomeResult")
    nullableMyAreaAdapter.toJson(writer, value_.editMyHomeResult)
    writer.name("editMyOfficeResult")
    nullableMyAreaAdapter.toJson(writer, value_.editMyOfficeResult)
    writer.name("editLanraZoResultList")
    nullableListOfLanraZoAdapter.toJson(writer, value_.editLanraZoResultList)
    writer.name("deleteLanraZoResultList")
    nullableListOfLanraZoAdapter.toJson(writer, value_.deleteLanraZoResultList)
    writer.name("editMyFolderResultList")
    nullableListOfMyFolderAdapter.toJson(writer, value_.editMyFolderResultList)
    writer.name("deleteMyFolderResultList")
    nullableListOfMyFolderAdapter.toJson(writer, value_.deleteMyFolderResultList)
    writer.name("editSpotHistoryResultList")
    nullableListOfSpotHistoryAdapter.toJson(writer, value_.editSpotHistoryResultList)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length of GeneratedJsonAdapter(MyDataMergeResult): 21 + 17 + 1
   * characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MyDataMergeResult").append(')') }
}
