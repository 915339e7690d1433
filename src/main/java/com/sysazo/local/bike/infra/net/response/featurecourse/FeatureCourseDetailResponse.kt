package com.sysazo.local.bike.infra.net.response.featurecourse

import com.sysazo.local.bike.data.featurecourse.FeatureCourseDetail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureCourseDetailResponse(
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "routeImgUrl") val routeImageUrl: String? = null,
    @Json(name = "spotList") val spotList: List<FeatureCourseSpotResponse>? = null,
    @Json(name = "magazinInfo") val magazineInfo: FeatureCourseMagazineResponse? = null,
    @Json(name = "normal") val normalRoute: FeatureCourseRouteResponse? = null,
    @Json(name = "reverse") val reverseRoute: FeatureCourseRouteResponse? = null,
    @Json(name = "link") val link: FeatureCourseLinkResponse? = null,
    @Json(name = "caution") val caution: FeatureCourseCautionResponse? = null,
) {
    /**
     * A missing spotList becomes an empty list, while other absent parts stay null.
     */
    fun toDomain(): FeatureCourseDetail {
        return FeatureCourseDetail(
            title,
            description,
            routeImageUrl,
            spotList?.map { it.toDomain() } ?: emptyList(),
            magazineInfo?.toDomain(),
            normalRoute?.toDomain(),
            reverseRoute?.toDomain(),
            link?.toDomain(),
            caution?.toDomain(),
        )
    }
}
