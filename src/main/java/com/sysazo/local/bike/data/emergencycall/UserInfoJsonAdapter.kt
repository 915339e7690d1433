/*
 * Converts UserInfo to and from a JSON object through Moshi. Every field is nullable, so fromJson
 * never fails on a missing or null key: each local starts as null and keeps that value unless its
 * key is read. toJson always writes all three keys, writing null where a field is null.
 */
package com.sysazo.local.bike.data.emergencycall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserInfo>() {

  /**
   * These positions map to the when cases in fromJson, so reordering them would put values into
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "contactName",
      "msisdn",
      "notificationMailAddressList"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(),
      "contactName",
  )

  /**
   * Built from a parameterized List<String> type so that Moshi can resolve the adapter for the
   * list's elements.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(),
      "notificationMailAddressList",
  )

  override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("UserInfo").append(')') }

  override fun fromJson(reader: JsonReader): UserInfo {
    var contactName: String? = null
    var msisdn: String? = null
    var notificationMailAddressList: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped, name and value, so extra fields in the input do not
      // break parsing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          contactName = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          msisdn = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          notificationMailAddressList = nullableListOfStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()

    return UserInfo(contactName = contactName
        , msisdn = msisdn
        , notificationMailAddressList = notificationMailAddressList
    )
  }

  /**
   * A null value throws, so callers must wrap the adapter in nullSafe to emit JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: UserInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contactName")
    nullableStringAdapter.toJson(writer, value_.contactName)
    writer.name("msisdn")
    nullableStringAdapter.toJson(writer, value_.msisdn)
    writer.name("notificationMailAddressList")
    nullableListOfStringAdapter.toJson(writer, value_.notificationMailAddressList)
    writer.endObject()
  }
}
