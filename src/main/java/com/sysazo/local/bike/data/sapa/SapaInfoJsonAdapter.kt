/*
 * Reads and writes SapaInfo as a JSON object with snake_case keys. Each key is resolved to an
 * index through one Options table, and every value goes to an adapter fetched once from Moshi at
 * construction. fromJson collects fields in locals in whatever order the keys arrive and builds
 * SapaInfo only after the object ends, so the required fields are checked together. toJson writes
 * all seven keys in a fixed order.
 */
package com.sysazo.local.bike.data.sapa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class SapaInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SapaInfo>() {
    /**
     * The index of each name here is the branch number used in fromJson, so reordering or
     * inserting entries must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "ic_id",
        "name",
        "parking_status",
        "large_car_parking_status",
        "facilities",
        "gas_station"
    )
    /**
     * Shared by id and name, which are both required strings; a JSON null for either is rejected
     * in fromJson rather than by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "icId"
    )
    /**
     * One instance serves both parking_status and large_car_parking_status.
     */
    private val nullableParkingStatusAdapter: JsonAdapter<ParkingStatus?> =
        moshi.adapter(ParkingStatus::class.java, emptySet(), "parkingStatus")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "facilities")
    private val nullableSapaGasStationAdapter: JsonAdapter<SapaGasStation?> =
        moshi.adapter(SapaGasStation::class.java, emptySet(), "gasStation")

    override fun fromJson(reader: JsonReader): SapaInfo {
        reader.beginObject()
        var id: String? = null
        var icId: String? = null
        var name: String? = null
        var parkingStatus: ParkingStatus? = null
        var largeCarParkingStatus: ParkingStatus? = null
        var facilities: List<String>? = null
        var gasStation: SapaGasStation? = null
        while (reader.hasNext()) {
            // Unmatched keys return -1 without being consumed, hence skipName before skipValue; a
            // key that appears twice leaves the later value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null id fails here with unexpectedNull, while an absent id fails
                // later with missingProperty; name follows the same rule.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                // Optional fields simply stay null when missing or null, so {"id":"a","name":"b"}
                // yields a SapaInfo with icId, both statuses, facilities and gasStation all null.
                1 -> icId = nullableStringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> parkingStatus = nullableParkingStatusAdapter.fromJson(reader)
                4 -> largeCarParkingStatus = nullableParkingStatusAdapter.fromJson(reader)
                5 -> facilities = nullableListOfStringAdapter.fromJson(reader)
                6 -> gasStation = nullableSapaGasStationAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SapaInfo(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            icId = icId,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            parkingStatus = parkingStatus,
            largeCarParkingStatus = largeCarParkingStatus,
            facilities = facilities,
            gasStation = gasStation
        )
    }

    override fun toJson(writer: JsonWriter, value_: SapaInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("ic_id")
        nullableStringAdapter.toJson(writer, value_.icId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("parking_status")
        nullableParkingStatusAdapter.toJson(writer, value_.parkingStatus)
        writer.name("large_car_parking_status")
        nullableParkingStatusAdapter.toJson(writer, value_.largeCarParkingStatus)
        writer.name("facilities")
        nullableListOfStringAdapter.toJson(writer, value_.facilities)
        writer.name("gas_station")
        nullableSapaGasStationAdapter.toJson(writer, value_.gasStation)
        writer.endObject()
    }

    /**
     * The capacity 30 is the length of "GeneratedJsonAdapter(SapaInfo)": 21 + 8 + 1 characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("SapaInfo")
        append(')')
    }
}
