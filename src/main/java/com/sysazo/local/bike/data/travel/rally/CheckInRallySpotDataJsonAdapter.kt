/*
 * Converts CheckInRallySpotData to and from JSON objects with Moshi, using three delegate adapters
 * for nullable strings, positions and booleans. Reading walks the object's keys, matches each
 * against the options list, stores the decoded value in a local and clears that key's bit in an
 * int mask. At the end the mask chooses between two constructors. When all 17 keys appeared, the
 * primary constructor is used; otherwise a reflected default-argument constructor lets absent
 * properties take their declared defaults. Writing emits all 17 properties in the same key order.
 */
package com.sysazo.local.bike.data.travel.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.text.ViewModelLookup
import app.text.TextBuilder

class CheckInRallySpotDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckInRallySpotData>() {
    /**
     * The index of each key here is the selectName result handled in fromJson, the bit cleared in
     * mask0 and the constructor parameter position, so reordering keys means changing all three
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("spotId", "name", "position", "address", "tel", "businessStartTime", "businessEndTime", "regularHoliday", "parkingLotExistence", "prText", "imageUrl", "imageCopyright", "mochaSpotId", "isOpeningHour", "presentName", "hasPresent", "isCheckIn")
    /**
     * One adapter instance serves all thirteen string properties, both when reading and when
     * writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        ViewModelLookup.adapter(moshi, String::class.java, "spotId", "adapter(...)")
    private val nullablePositionAdapter: JsonAdapter<Position?> =
        ViewModelLookup.adapter(moshi, Position::class.java, "position", "adapter(...)")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        ViewModelLookup.adapter(moshi, Boolean::class.javaObjectType, "isOpeningHour", "adapter(...)")
    /**
     * Caches the reflected default-argument constructor after the first lookup. It is volatile so
     * a value stored by one thread is seen by others; concurrent first calls may each do the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CheckInRallySpotData>? = null
    override fun fromJson(reader: JsonReader): CheckInRallySpotData {
        var spotId: String? = null
        var name: String? = null
        var position: Position? = null
        var address: String? = null
        var tel: String? = null
        var businessStartTime: String? = null
        var businessEndTime: String? = null
        var regularHoliday: String? = null
        var parkingLotExistence: String? = null
        var prText: String? = null
        var imageUrl: String? = null
        var imageCopyright: String? = null
        var mochaSpotId: String? = null
        var isOpeningHour: Boolean? = null
        var presentName: String? = null
        var hasPresent: Boolean? = null
        var isCheckIn: Boolean? = null
        // A set bit marks a parameter that was not read and takes its default value.
        var mask0 = -1
        reader.beginObject()
        // A repeated key overwrites the earlier value, and its mask bit is simply cleared again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    spotId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed on as null rather than replaced by the default.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    position = nullablePositionAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    tel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    businessStartTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    businessEndTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    regularHoliday = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    parkingLotExistence = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    prText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    imageCopyright = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    mochaSpotId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    isOpeningHour = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    presentName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    hasPresent = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }

                16 -> {
                    isCheckIn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
            }
        }
        reader.endObject()
        // Each of the 17 keys clears one of bits 0 to 16, so reading them all leaves -1 with its
        // low 17 bits cleared, which is -131072. If only spotId and isCheckIn appear, bits 0 and
        // 16 are cleared to give -65538, and the else branch runs with bits 1 to 15 marking
        // defaulted parameters.
        return if (mask0 == -131072) {
            CheckInRallySpotData(spotId, name, position, address, tel, businessStartTime, businessEndTime, regularHoliday, parkingLotExistence, prText, imageUrl, imageCopyright, mochaSpotId, isOpeningHour, presentName, hasPresent, isCheckIn)
        } else {
            var ctor = constructorRef
            if (ctor == null) {
                // Parameter types must match the Kotlin default-argument constructor exactly: the
                // 17 property types with nullable Booleans as boxed types, then a primitive int
                // mask and the marker class. A mismatch makes getDeclaredConstructor throw.
                ctor = CheckInRallySpotData::class.java.getDeclaredConstructor(String::class.java, String::class.java, Position::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = ctor
            }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            ctor.newInstance(spotId, name, position, address, tel, businessStartTime, businessEndTime, regularHoliday, parkingLotExistence, prText, imageUrl, imageCopyright, mochaSpotId, isOpeningHour, presentName, hasPresent, isCheckIn, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckInRallySpotData?) {
        // A null object is rejected here; nullable values need the nullSafe wrapper named in the
        // message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, each through the same delegate used to read it.
        writer.beginObject()
        writer.name("spotId")
        nullableStringAdapter.toJson(writer, value_.spotId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("position")
        nullablePositionAdapter.toJson(writer, value_.position)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("tel")
        nullableStringAdapter.toJson(writer, value_.tel)
        writer.name("businessStartTime")
        nullableStringAdapter.toJson(writer, value_.businessStartTime)
        writer.name("businessEndTime")
        nullableStringAdapter.toJson(writer, value_.businessEndTime)
        writer.name("regularHoliday")
        nullableStringAdapter.toJson(writer, value_.regularHoliday)
        writer.name("parkingLotExistence")
        nullableStringAdapter.toJson(writer, value_.parkingLotExistence)
        writer.name("prText")
        nullableStringAdapter.toJson(writer, value_.prText)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("imageCopyright")
        nullableStringAdapter.toJson(writer, value_.imageCopyright)
        writer.name("mochaSpotId")
        nullableStringAdapter.toJson(writer, value_.mochaSpotId)
        writer.name("isOpeningHour")
        nullableBooleanAdapter.toJson(writer, value_.isOpeningHour)
        writer.name("presentName")
        nullableStringAdapter.toJson(writer, value_.presentName)
        writer.name("hasPresent")
        nullableBooleanAdapter.toJson(writer, value_.hasPresent)
        writer.name("isCheckIn")
        nullableBooleanAdapter.toJson(writer, value_.isCheckIn)
        writer.endObject()
    }

    override fun toString(): String {
        return TextBuilder.newStringWithCapacity(42, "GeneratedJsonAdapter(CheckInRallySpotData)")
    }
}
