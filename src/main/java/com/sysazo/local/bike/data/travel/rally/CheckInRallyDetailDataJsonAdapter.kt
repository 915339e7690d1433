/*
 * Converts CheckInRallyDetailData to and from a JSON object with Moshi, reading and writing its
 * twenty-one properties by key name. Decoding matches each key against a fixed name table, sends
 * the value to a string, boolean or list adapter, and keeps the results in local variables until
 * the object ends. Only then is the data object built. Unknown keys are skipped. Encoding writes
 * every property under the same names, in the same order as that table.
 */
package com.sysazo.local.bike.data.travel.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CheckInRallyDetailDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckInRallyDetailData>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson depend on
   * this order. For example, "canReceivePresent" is at index 18. Inserting or reordering a name
   * without renumbering those branches would store values in the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "travelMasterId",
    "rallyId",
    "address",
    "title",
    "description",
    "imageUrl",
    "imageCopyright",
    "mapImageUrl",
    "publishStartDate",
    "publishEndDate",
    "eventStartDate",
    "eventEndDate",
    "presentName",
    "presentDescription",
    "presentImageUrl",
    "presentImageCopyright",
    "presentCautionNote",
    "eventProvider",
    "canReceivePresent",
    "rallySpotList",
    "presentSpotList"
  )

  /**
   * One string adapter serves all eighteen text properties, including the date fields. Their text
   * is therefore copied as-is and never parsed. Moshi uses the "travelMasterId" argument only to
   * label errors, so a failure on another string key may still carry that name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, 
    emptySet(), "travelMasterId")

  /**
   * javaObjectType asks for the boxed Boolean type, whose standard adapter turns a JSON null into
   * null instead of failing as the primitive boolean adapter would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "canReceivePresent")

  /**
   * MutableList::class.java and List::class.java both resolve to java.util.List. The two list
   * adapters therefore request the same type and differ only in the property name given for error
   * messages. Moshi's collection adapter maps a JSON null to null and decodes each element with
   * the CheckInRallySpotData adapter.
   */
  private val nullableMutableListOfCheckInRallySpotDataAdapter:
      JsonAdapter<List<CheckInRallySpotData>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      CheckInRallySpotData::class.java), emptySet(), "rallySpotList")

  private val nullableListOfCheckInRallySpotDataAdapter:
      JsonAdapter<List<CheckInRallySpotData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CheckInRallySpotData::class.java), emptySet(), "presentSpotList")

  /**
   * The capacity of 44 is the exact result length: "GeneratedJsonAdapter(" is 21 characters, the
   * class name 22, and the closing parenthesis 1.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CheckInRallyDetailData").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): CheckInRallyDetailData {
      // Every slot starts as null. A key missing from the JSON therefore leaves its property null,
      // with no error.
      var travelMasterId: String? = null
      var rallyId: String? = null
      var address: String? = null
      var title: String? = null
      var description: String? = null
      var imageUrl: String? = null
      var imageCopyright: String? = null
      var mapImageUrl: String? = null
      var publishStartDate: String? = null
      var publishEndDate: String? = null
      var eventStartDate: String? = null
      var eventEndDate: String? = null
      var presentName: String? = null
      var presentDescription: String? = null
      var presentImageUrl: String? = null
      var presentImageCopyright: String? = null
      var presentCautionNote: String? = null
      var eventProvider: String? = null
      var canReceivePresent: Boolean? = null
      var rallySpotList: List<CheckInRallySpotData>? = null
      var presentSpotList: List<CheckInRallySpotData>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          // A name not in options yields -1. If a key appears twice, the later value overwrites
          // the earlier one.
          when (reader.selectName(options)) {
              0 -> {
                  // travelMasterId
                  travelMasterId = nullableStringAdapter.fromJson(reader)
              }

              1 -> {
                  // rallyId
                  rallyId = nullableStringAdapter.fromJson(reader)
              }

              2 -> {
                  // address
                  address = nullableStringAdapter.fromJson(reader)
              }

              3 -> {
                  // title
                  title = nullableStringAdapter.fromJson(reader)
              }

              4 -> {
                  // description
                  description = nullableStringAdapter.fromJson(reader)
              }

              5 -> {
                  // imageUrl
                  imageUrl = nullableStringAdapter.fromJson(reader)
              }

              6 -> {
                  // imageCopyright
                  imageCopyright = nullableStringAdapter.fromJson(reader)
              }

              7 -> {
                  // mapImageUrl
                  mapImageUrl = nullableStringAdapter.fromJson(reader)
              }

              8 -> {
                  // publishStartDate
                  publishStartDate = nullableStringAdapter.fromJson(reader)
              }

              9 -> {
                  // publishEndDate
                  publishEndDate = nullableStringAdapter.fromJson(reader)
              }

              10 -> {
                  // eventStartDate
                  eventStartDate = nullableStringAdapter.fromJson(reader)
              }

              11 -> {
                  // eventEndDate
                  eventEndDate = nullableStringAdapter.fromJson(reader)
              }

              12 -> {
                  // presentName
                  presentName = nullableStringAdapter.fromJson(reader)
              }

              13 -> {
                  // presentDescription
                  presentDescription = nullableStringAdapter.fromJson(reader)
              }

              14 -> {
                  // presentImageUrl
                  presentImageUrl = nullableStringAdapter.fromJson(reader)
              }

              15 -> {
                  // presentImageCopyright
                  presentImageCopyright = nullableStringAdapter.fromJson(reader)
              }

              16 -> {
                  // presentCautionNote
                  presentCautionNote = nullableStringAdapter.fromJson(reader)
              }

              17 -> {
                  // eventProvider
                  eventProvider = nullableStringAdapter.fromJson(reader)
              }

              18 -> {
                  // canReceivePresent
                  canReceivePresent = nullableBooleanAdapter.fromJson(reader)
              }

              19 -> {
                  // rallySpotList
                  rallySpotList =
                      nullableMutableListOfCheckInRallySpotDataAdapter.fromJson(reader)
              }

              20 -> {
                  // presentSpotList
                  presentSpotList = nullableListOfCheckInRallySpotDataAdapter.fromJson(reader)
              }

              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // skipName consumes only the key. Skipping the value too, including any nested
                  // object or array, keeps the reader on the next key.
                  reader.skipValue()
              }
          }
      }
      // endObject consumes the closing brace, so a caller reading an enclosing array or object
      // resumes at the right token.
      reader.endObject()
      // Every property is passed by name. A key absent from the input reaches the constructor as
      // an explicit null.
      return CheckInRallyDetailData(
          travelMasterId = travelMasterId,
          rallyId = rallyId,
          address = address,
          title = title,
          description = description,
          imageUrl = imageUrl,
          imageCopyright = imageCopyright,
          mapImageUrl = mapImageUrl,
          publishStartDate = publishStartDate,
          publishEndDate = publishEndDate,
          eventStartDate = eventStartDate,
          eventEndDate = eventEndDate,
          presentName = presentName,
          presentDescription = presentDescription,
          presentImageUrl = presentImageUrl,
          presentImageCopyright = presentImageCopyright,
          presentCautionNote = presentCautionNote,
          eventProvider = eventProvider,
          canReceivePresent = canReceivePresent,
          rallySpotList = rallySpotList,
          presentSpotList = presentSpotList
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckInRallyDetailData?) {
        // A null object is rejected here. Wrapping the adapter with nullSafe() lets Moshi write a
        // JSON null itself without calling this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written even when null. Whether a null property's name and value
        // actually appear in the output depends on the JsonWriter's serializeNulls setting.
        writer.beginObject()
        writer.name("travelMasterId")
        nullableStringAdapter.toJson(writer, value_.travelMasterId)
        writer.name("rallyId")
        nullableStringAdapter.toJson(writer, value_.rallyId)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("imageCopyright")
        nullableStringAdapter.toJson(writer, value_.imageCopyright)
        writer.name("mapImageUrl")
        nullableStringAdapter.toJson(writer, value_.mapImageUrl)
        writer.name("publishStartDate")
        nullableStringAdapter.toJson(writer, value_.publishStartDate)
        writer.name("publishEndDate")
        nullableStringAdapter.toJson(writer, value_.publishEndDate)
        writer.name("eventStartDate")
        nullableStringAdapter.toJson(writer, value_.eventStartDate)
        writer.name("eventEndDate")
        nullableStringAdapter.toJson(writer, value_.eventEndDate)
        writer.name("presentName")
        nullableStringAdapter.toJson(writer, value_.presentName)
        writer.name("presentDescription")
        nullableStringAdapter.toJson(writer, value_.presentDescription)
        writer.name("presentImageUrl")
        nullableStringAdapter.toJson(writer, value_.presentImageUrl)
        writer.name("presentImageCopyright")
        nullableStringAdapter.toJson(writer, value_.presentImageCopyright)
        writer.name("presentCautionNote")
        nullableStringAdapter.toJson(writer, value_.presentCautionNote)
        writer.name("eventProvider")
        nullableStringAdapter.toJson(writer, value_.eventProvider)
        writer.name("canReceivePresent")
        nullableBooleanAdapter.toJson(writer, value_.canReceivePresent)
        writer.name("rallySpotList")
        nullableMutableListOfCheckInRallySpotDataAdapter.toJson(writer, value_.rallySpotList)
        writer.name("presentSpotList")
        nullableListOfCheckInRallySpotDataAdapter.toJson(writer, value_.presentSpotList)
        writer.endObject()
    }
}
