/*
 * Converts an EmergencyBackupGetResponse to and from a JSON object with the keys appVehicleInfo
 * and userInfo. The list and the nested object are handled by adapters taken from the Moshi
 * instance at construction. Reading collects each known key into a nullable local and skips
 * unknown keys. The response is built only after the object closes, so both keys must appear with
 * non-null values.
 */
package com.sysazo.local.bike.data.emergencycall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EmergencyBackupGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EmergencyBackupGetResponse>() {
    /**
     * The order of these keys fixes the indices matched by the when branches in fromJson: 0 is
     * appVehicleInfo and 1 is userInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appVehicleInfo", "userInfo")

    private val listOfAppVehicleInfoAdapter: JsonAdapter<List<AppVehicleInfo>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AppVehicleInfo::class.java), setOf(), "appVehicleInfo"
    )

    private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter<UserInfo>(
        UserInfo::class.java, setOf(), "userInfo"
    )

    public override fun fromJson(reader: JsonReader): EmergencyBackupGetResponse {
        var appVehicleInfo: List<AppVehicleInfo>? = null
        var userInfo: UserInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, while an explicit JSON null throws at
            // once instead of counting as absent.
            when (reader.selectName(this.options)) {
                0 -> appVehicleInfo = this.listOfAppVehicleInfoAdapter.fromJson(reader) ?: throw unexpectedNull("appVehicleInfo", "appVehicleInfo", reader)
                1 -> userInfo = this.userInfoAdapter.fromJson(reader) ?: throw unexpectedNull("userInfo", "userInfo", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty here, after
        // the whole object has been read.
        return EmergencyBackupGetResponse(
            appVehicleInfo = appVehicleInfo ?: throw missingProperty("appVehicleInfo", "appVehicleInfo", reader),
            userInfo = userInfo ?: throw missingProperty("userInfo", "userInfo", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: EmergencyBackupGetResponse?) {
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
     * Capacity 48 is the exact length: 21 characters for the prefix, 26 for the class name and 1
     * for the closing parenthesis.
     */
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("EmergencyBackupGetResponse").append(')')
    }
}
