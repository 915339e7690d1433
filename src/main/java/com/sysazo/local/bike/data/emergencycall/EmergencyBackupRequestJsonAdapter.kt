/*
 * Converts EmergencyBackupRequest to and from a JSON object whose keys appVehicleInfo and userInfo
 * match the property names. The list and the nested object are handled by adapters Moshi supplies
 * at construction. toJson always writes both keys in that order. fromJson accepts them in any
 * order and skips other keys, but fails unless both arrive with non-null values.
 */
package com.sysazo.local.bike.data.emergencycall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EmergencyBackupRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EmergencyBackupRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appVehicleInfo", "userInfo")

    /**
     * The adapter is requested for the parameterized type List<AppVehicleInfo>, because a raw List
     * class would lose the element type.
     */
    private val listOfAppVehicleInfoAdapter: JsonAdapter<List<AppVehicleInfo>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AppVehicleInfo::class.java), setOf(), "appVehicleInfo"
    )

    private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter<UserInfo>(
        UserInfo::class.java, setOf(), "userInfo"
    )

    public override fun fromJson(reader: JsonReader): EmergencyBackupRequest {
        var appVehicleInfo: List<AppVehicleInfo>? = null
        var userInfo: UserInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A later duplicate key replaces the earlier value, and a null value throws
                // immediately through unexpectedNull.
                0 -> appVehicleInfo = this.listOfAppVehicleInfoAdapter.fromJson(reader) ?: throw unexpectedNull("appVehicleInfo", "appVehicleInfo", reader)
                1 -> userInfo = this.userInfoAdapter.fromJson(reader) ?: throw unexpectedNull("userInfo", "userInfo", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EmergencyBackupRequest(
            appVehicleInfo = appVehicleInfo ?: throw missingProperty("appVehicleInfo", "appVehicleInfo", reader),
            userInfo = userInfo ?: throw missingProperty("userInfo", "userInfo", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: EmergencyBackupRequest?) {
        // A null value is rejected here, so callers that need null written as output must wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appVehicleInfo")
        this.listOfAppVehicleInfoAdapter.toJson(writer, value_.appVehicleInfo)
        writer.name("userInfo")
        this.userInfoAdapter.toJson(writer, value_.userInfo)
        writer.endObject()
    }

    /**
     * 44 is 21 prefix characters, plus 22 for the class name, plus 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("EmergencyBackupRequest").append(')')
    }
}
