/*
 * Converts AppProfileLog to and from a JSON object whose trace id and server group keys use
 * snake_case. fromJson collects each field into a nullable local and tracks in a bit mask whether
 * params was seen. It then calls either the primary constructor or, when params is missing, the
 * Kotlin defaults constructor, which is found by reflection and cached in constructorRef. toJson
 * writes all five keys whenever it is given a non-null value.
 */
package com.sysazo.local.bike.infra.net.response.appprofilelog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class AppProfileLogJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppProfileLog>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amzn_trace_id", "type", "action",
      "server_group", "params")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amazonTraceId")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "params")

  @Volatile
  private var constructorRef: Constructor<AppProfileLog>? = null

  override fun fromJson(reader: JsonReader): AppProfileLog {
    // A cleared bit marks a defaulted parameter that was read; bit 4 (0x10) belongs to params, the
    // fifth constructor parameter, so -1 means params was not supplied.
    var mask0 = -1
    var amazonTraceId: String? = null
    var type: String? = null
    var action: String? = null
    var serverGroup: String? = null
    var params: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required strings reject an explicit JSON null at once; if one is absent, that is
        // reported only after the whole object is read.
        0 -> amazonTraceId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("amazonTraceId",
            "amzn_trace_id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        2 -> action = stringAdapter.fromJson(reader) ?: throw unexpectedNull("action", "action",
            reader)
        3 -> serverGroup = stringAdapter.fromJson(reader) ?: throw unexpectedNull("serverGroup",
            "server_group", reader)
        4 -> {
          params = mapOfStringStringAdapter.fromJson(reader) ?: throw unexpectedNull("params",
              "params", reader)
          // Clearing bit 4 turns -1 into 0xffffffef, the value checked after the loop; every other
          // bit stays set.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality holds only when params was read, so params!! below cannot fail.
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AppProfileLog(
          amazonTraceId = amazonTraceId ?: throw missingProperty("amazonTraceId", "amzn_trace_id",
              reader),
          type = type ?: throw missingProperty("type", "type", reader),
          action = action ?: throw missingProperty("action", "action", reader),
          serverGroup = serverGroup ?: throw missingProperty("serverGroup", "server_group", reader),
          params = params!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AppProfileLog::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // In this branch mask0 is still -1, so bit 4 stays set and the constructor substitutes
      // emptyMap() for the null params. The required strings are checked in argument order first,
      // and the first missing one throws.
      return localConstructor.newInstance(
          amazonTraceId ?: throw missingProperty("amazonTraceId", "amzn_trace_id", reader),
          type ?: throw missingProperty("type", "type", reader),
          action ?: throw missingProperty("action", "action", reader),
          serverGroup ?: throw missingProperty("serverGroup", "server_group", reader),
          params,
          mask0,
          null
      )
    }
  }

  /**
   * Emits every field, including an empty params map, under the same snake_case keys that fromJson
   * reads, so the output reads back to an equal object.
   */
  override fun toJson(writer: JsonWriter, value_: AppProfileLog?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amzn_trace_id")
    stringAdapter.toJson(writer, value_.amazonTraceId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("server_group")
    stringAdapter.toJson(writer, value_.serverGroup)
    writer.name("params")
    mapOfStringStringAdapter.toJson(writer, value_.params)
    writer.endObject()
  }

  /**
   * 35 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AppProfileLog").append(')') }
}
