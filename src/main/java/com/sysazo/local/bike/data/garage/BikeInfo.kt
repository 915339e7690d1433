package com.sysazo.local.bike.data.garage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so JSON missing any key still parses, falling back to 0, an empty
 * string, false or null. An explicit null for a non-null property such as bikeId fails parsing.
 */
@JsonClass(generateAdapter = true)
data class BikeInfo(
    /** 바이크 고유번호 */
    @Json(name = "bikeId")
    val bikeId: Int = 0,
    /** 차고 고유 번호 */
    @Json(name = "garageId")
    val garageId: Int = 0,
    /** 닉네임 */
    @Json(name = "nickname")
    val nickname: String = "",
    /** 모델명 */
    @Json(name = "modelName")
    val modelName: String = "",
    /** 모델 고유번호 */
    @Json(name = "modelId")
    val modelId: Int = 0,
    /** 이미지 */
    @Json(name = "imagePath")
    val imagePath: String? = null,
    /** 이미지 id */
    @Json(name = "imageId")
    val imageId: Int? = null,
    /** 이미지 파일명 */
    @Json(name = "imageName")
    val imageName: String? = null,
    /** 누적거리 */
    @Json(name = "totalDistance")
    val totalDistance: String? = null,
    /** 구매일 */
    @Json(name = "purchaseDate")
    val purchaseDate: Long? = null,
    /** ETC 상태 */
    @Json(name = "etcStatus")
    val etcStatus: Int = 0,
    /** 폐차 여부 */
    @Json(name = "isScrapped")
    val isScrapped: Boolean = false,
    /** 대표바이크 인지 여부 */
    @Json(name = "isMain")
    val isMain: Boolean = false,
    /** 모델 정보 */
    @Json(name = "modelData")
    val modelData: BikeModelData? = null,
    /** 연비 */
    @Json(name = "fuelEfficiency")
    val fuelEfficiency: Double? = null,
    /** 연료량 */
    @Json(name = "fuelCapacity")
    val fuelCapacity: Double? = null
)
