/*
 * Converts Mileage to and from JSON objects with the keys day_id, applied and rules, handing each
 * value to a Moshi adapter built once in the constructor. fromJson records which keys appeared in
 * a bit mask. A complete object goes straight to the primary constructor. A partial one goes
 * through a reflective default-arguments constructor, so missing fields keep the data class
 * defaults. toJson writes all three names for every value.
 */
package com.sysazo.local.bike.data.mileage

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MileageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Mileage>() {
  /**
   * selectName returns a key's position in this list (0 day_id, 1 applied, 2 rules), or -1 for any
   * other name.
   */
  private val options: Options = Options.of("day_id", "applied", "rules")

  private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "dayId")

  private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "applied")

  private val nullableListOfMileageRulesAdapter: JsonAdapter<List<MileageRules>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MileageRules::class.java),
            emptySet(), "rules")

  @Volatile
  private var constructorRef: Constructor<Mileage>? = null

  override fun fromJson(reader: JsonReader): Mileage {
    var dayId: String? = null
    var applied: Boolean? = false
    var rules: List<MileageRules>? = null
    // Each key that is present clears one bit. For example, {"applied":true} leaves 0xfffffffd, so
    // dayId and rules fall back to their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dayId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // An explicit JSON null for applied fails here instead of becoming false.
          applied = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applied", "applied", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          rules = nullableListOfMileageRulesAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals 0xfffffff8 only when all three low bits were cleared, meaning every key was
    // read.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters
      return Mileage(
        dayId = dayId,
        applied = applied!!,
        rules = rules
      )
    }
    // The constructor lookup is cached after the first partial object, and the mask tells it which
    // arguments to replace with defaults.
    constructorRef =
        constructorRef ?: Mileage::class.java.getDeclaredConstructor(
        String::class.java, Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    return constructorRef!!.newInstance(
        dayId,
        applied,
        rules,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Mileage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day_id")
    nullableStringAdapter.toJson(writer, value_.dayId)
    writer.name("applied")
    booleanAdapter.toJson(writer, value_.applied)
    writer.name("rules")
    nullableListOfMileageRulesAdapter.toJson(writer, value_.rules)
    writer.endObject()
  }

  /**
   * A capacity of 29 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").append("Mileage").append(')') }
}
