/*
 * Holds one garage bike as parsed by Gson and derives display values from its raw fields. The
 * etc_status code drives the ETC getters: 1 and 2 count as having ETC, and every other value falls
 * to the no-ETC case. A purchaseDate of 0 means unset. create() stamps a new instance with the
 * current time.
 */
package com.sysazo.value

import Ge.Message
import Ge.ToastResourceMessage
import Qf.CollectionUtils
import com.google.gson.annotations.SerializedName
import com.sysazo.value.bikemodel.BikeModelValue
import com.sysazo.value.mypage.EtcStatusValue
import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

data class BiographyGarageValue(
    val isDummy: Boolean = false,
    @SerializedName("imagePath") @JvmField var imagePath: String? = null,
    @SerializedName("nickname") @JvmField var registeredName: String = "",
    @SerializedName("modelName") @JvmField var displayModelName: String = "",
    @SerializedName("totalDistance") @JvmField var mileage: String? = null,
    @SerializedName("purchaseDate") @JvmField var purchaseDate: Long = 0,
    @SerializedName("modelData") @JvmField var modelData: BikeModelValue? = null,
    @SerializedName("bikeId") @JvmField var bikeId: Int = 0,
    @SerializedName("garageId") @JvmField var garageId: Int = 0,
    @SerializedName("imageId") @JvmField var imageId: Int = 0,
    @SerializedName("imageName") @JvmField var imageName: String? = null,
    @SerializedName("modelId") @JvmField var modelId: Int = 0,
    // ETCの有無は"1, 2" にだけ対応
    @SerializedName("etcStatus") @JvmField var etc_status: Int = 1,
    // 廃車フラグ
    @SerializedName("isScrapped") @JvmField var isScrapped: Boolean = false,
    // 車体番号
    @SerializedName("vin") @JvmField var vin: String = "",
    // 車体型式
    @SerializedName("vehicleBodytype") @JvmField var vehicleBodyType: String = "",
    // 燃料タイプ
    @SerializedName("fuelType") @JvmField var fuelType: String = "",
    @SerializedName("isMain") @JvmField var isMain: Boolean = false,
) : Serializable, Cloneable {
    val bikeModelHasEtc: Message
        get() {
            displayModelName ?: return ToastResourceMessage(2131951885)
            // Builds a formatted message from the model name and a nested message taken from
            // hasEtc, so the text depends on etc_status.
            return ToastResourceMessage(
                2131951770,
                CollectionUtils.asList<Any?>(
                    displayModelName,
                    ToastResourceMessage(hasEtc),
                ),
            )
        }

    /**
     * Returns one string resource id when etc_status is 1 or 2, and another id for every other
     * value.
     */
    val hasEtc: Int
        get() = if (etc_status != 1 && etc_status != 2) 2131951773 else 2131951775

    /**
     * For example, mileage "1200" gives "1200km", and null gives "---km".
     */
    val totalDistance: String
        get() = mileage?.let { "${it}km" } ?: "---km"

    /**
     * Codes outside 1 and 2, such as 0 or 3, use the NO_ETC text, and etcStatusValue and
     * settingETCStatus follow the same mapping.
     */
    val etcStatus: Message
        get() = when (etc_status) {
            1 -> ToastResourceMessage(EtcStatusValue.ETC1.selectedText)
            2 -> ToastResourceMessage(EtcStatusValue.ETC2.selectedText)
            else -> ToastResourceMessage(EtcStatusValue.NO_ETC.selectedText)
        }

    val etcStatusValue: EtcStatusValue
        get() = when (etc_status) {
            1 -> EtcStatusValue.ETC1
            2 -> EtcStatusValue.ETC2
            else -> EtcStatusValue.NO_ETC
        }

    val settingETCStatus: Message
        get() = when (etc_status) {
            1 -> ToastResourceMessage(EtcStatusValue.ETC1.settingEtcStatus)
            2 -> ToastResourceMessage(EtcStatusValue.ETC2.settingEtcStatus)
            else -> ToastResourceMessage(EtcStatusValue.NO_ETC.settingEtcStatus)
        }

    val isAvailableEtc: Boolean
        get() = etc_status == 1 || etc_status == 2

    /**
     * An unset date of 0 yields the current time rather than the epoch.
     */
    fun getPurchaseDate(): Date = if (this.purchaseDate == 0L) Date() else Date(this.purchaseDate)

    val meetingDate: String
        get() = if (purchaseDate == 0L) {
            "----/--/--"
        } else {
            // Formats in the device's default time zone, so the same stored value can print a
            // different day in another zone.
            SimpleDateFormat("yyyy/MM/dd").format(Date(purchaseDate))
        }

    /**
     * True only when the VIN, fuel type and body type are all non-empty.
     */
    val isConfiguredEmergencyCall: Boolean
        get() = !(vin.isNullOrEmpty() || fuelType.isNullOrEmpty() || vehicleBodyType.isNullOrEmpty())

    /**
     * Object.clone makes a shallow copy, so the copy shares modelData with the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    companion object {

        fun create(): BiographyGarageValue {
            return BiographyGarageValue().apply {
                // Reads the device's local wall-clock time as Tokyo time and scales whole seconds
                // to milliseconds, so the stored value has no sub-second part.
                purchaseDate =
                    LocalDateTime.now().atZone(ZoneId.of("Asia/Tokyo")).toEpochSecond() * 1000
            }
        }
    }
}
