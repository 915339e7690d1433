package com.sysazo.local.bike.infra.net.response.history

import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [ExMyDataResult] with Moshi.
 */
public class ExMyDataResultJsonAdapter(moshi: Moshi) : JsonAdapter<ExMyDataResult>() {
  /**
   * Index 0 maps to lanraZoList and index 1 to myFolderList. The mask bits below follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lanraZoList", "myFolderList")

  private val nullableListOfLanraZoAdapter: JsonAdapter<List<LanraZo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LanraZo::class.java), emptySet(),
      "lanraZoList")

  private val nullableListOfMyFolderAdapter: JsonAdapter<List<MyFolder>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MyFolder::class.java),
      emptySet(), "myFolderList")

  @Volatile
  private var constructorRef: Constructor<ExMyDataResult>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ExMyDataResult").append(')') }

  override fun fromJson(reader: JsonReader): ExMyDataResult {
    var localLanraZoList: List<LanraZo>? = null
    var localMyFolderList: List<MyFolder>? = null
    // Each bit still set marks a parameter that falls back to its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          localLanraZoList = nullableListOfLanraZoAdapter.fromJson(reader)
          // Clears bit 0, marking lanraZoList as present even when its value is JSON null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          localMyFolderList = nullableListOfMyFolderAdapter.fromJson(reader)
          // Clears bit 1 for myFolderList.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were seen. If only lanraZoList
    // appears, the mask stays 0xfffffffe and the defaults constructor runs.
    if (mask0 == 0xfffffffc.toInt()) {
      return ExMyDataResult(
          lanraZoList = localLanraZoList,
          myFolderList = localMyFolderList
      )
    } else {
      // Use the synthetic defaults constructor so missing values get their defaults
      val localConstructorRef = this.constructorRef
      // Cached after the first lookup. A race only repeats the reflection.
      val constructor: Constructor<ExMyDataResult> =
          localConstructorRef ?:
          ExMyDataResult::class.java.getDeclaredConstructor(List::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }

      // For each bit still set in mask0, the constructor uses that parameter's default instead of
      // the passed value.
      return constructor.newInstance(
          localLanraZoList, // lanraZoList
          localMyFolderList, // myFolderList
          mask0, // mask0
          null // constructorMarker
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExMyDataResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Both keys are always written, including when the lists are null.
    writer.name("lanraZoList")
    nullableListOfLanraZoAdapter.toJson(writer, value_.lanraZoList)

    writer.name("myFolderList")
    nullableListOfMyFolderAdapter.toJson(writer, value_.myFolderList)

    writer.endObject()
  }
}
