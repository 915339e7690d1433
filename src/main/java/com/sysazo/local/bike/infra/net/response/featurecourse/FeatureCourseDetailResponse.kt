package com.sysazo.local.bike.infra.net.response.featurecourse

import com.sysazo.local.bike.data.featurecourse.FeatureCourseDetail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.featurecourse.FeatureCourseCaution
import com.sysazo.local.bike.data.featurecourse.FeatureCourseLink
import com.sysazo.local.bike.data.featurecourse.FeatureCourseMagazine
import com.sysazo.local.bike.data.featurecourse.FeatureCourseRoute
import com.sysazo.local.bike.data.featurecourse.FeatureCourseShapePoint
import com.sysazo.local.bike.data.featurecourse.FeatureCourseSpot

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
    fun toDomain(): FeatureCourseDetail {
        // The arguments are passed by position, so their order must match the FeatureCourseDetail
        // constructor's parameters.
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

/**
 * A missing id becomes 0 rather than null.
 */
fun FeatureCourseSpotResponse.toDomain(): FeatureCourseSpot = FeatureCourseSpot(
    id = id ?: 0,
    title = title,
    detail = detail,
    coord = coordOf(lat, lon),
    imageUrl = imageUrl,
    phone = phone,
    siteUrl = siteUrl
)

fun FeatureCourseShapePointResponse.toDomain(): FeatureCourseShapePoint = FeatureCourseShapePoint(
    coord = coordOf(lat, lon),
    spotId = spotId,
    title = title,
    addSpot = addSpot
)

/**
 * An absent routeShape becomes an empty list, while an absent departure or arrival stays null.
 */
fun FeatureCourseRouteResponse.toDomain(): FeatureCourseRoute = FeatureCourseRoute(
    departure = departure?.toDomain(),
    arrival = arrival?.toDomain(),
    routeShape = routeShape?.map { it.toDomain() } ?: emptyList()
)

fun FeatureCourseLinkResponse.toDomain(): FeatureCourseLink = FeatureCourseLink(
    label = label,
    url = url
)

fun FeatureCourseMagazineResponse.toDomain(): FeatureCourseMagazine = FeatureCourseMagazine(
    title = title,
    releaseDate = releaseDate,
    siteUrl = siteUrl,
    imageUrl = imageUrl
)

fun FeatureCourseCautionResponse.toDomain(): FeatureCourseCaution = FeatureCourseCaution(
    title = title,
    message = message
)

/**
 * A coordinate is built only when both lat and lon are present; if either is null, for example lat
 * 35 with lon null, the no-argument Coord() is used and the lone value is dropped.
 */
private fun coordOf(lat: Int?, lon: Int?): Coord =
    if (lat != null && lon != null) Coord(lat, lon) else Coord()
