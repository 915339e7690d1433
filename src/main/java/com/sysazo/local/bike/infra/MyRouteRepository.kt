/*
 * Builds request bodies for the riders my-route service and sends register, copy, update, delete
 * and list calls, wrapping outcomes in Result or CallResult. Route parameters come from the route
 * preferences through buildRouteParameters, optionally overridden by a saved route's own values. A
 * new route body lists origin, vias and destination from a MyRoute plus MyRouteCoordinates.
 * Copying an existing route first fetches its saved detail through MyRouteS3Api and tries a body
 * carrying the full route result. When the server answers 400, it registers again with only points
 * and parameters.
 */
package com.sysazo.local.bike.infra

import app.settings.RoutePrefs
import app.util8.getPrefBoolean
import logging.logger
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.my.MyRouteCoordinates
import com.sysazo.local.bike.data.my.MyRouteGetResponse
import com.sysazo.local.bike.data.my.RidersResultResponse
import com.sysazo.local.bike.data.my.RidersRouteDetail
import com.sysazo.local.bike.data.my.RidersRouteDetailParameters
import com.sysazo.local.bike.data.my.RidersRouteParameters
import com.sysazo.local.bike.data.my.RidersRoutePoint
import com.sysazo.local.bike.data.my.RidersRoutePointCoordinate
import com.sysazo.local.bike.data.my.RidersRouteRegisterBody
import com.sysazo.local.bike.data.my.RidersRouteRegisterResponse
import com.sysazo.local.bike.data.my.RidersRouteResult
import com.sysazo.local.bike.data.my.toRidersBasis
import com.sysazo.local.bike.data.my.toRoutePriority
import com.sysazo.local.bike.data.route.RoadCategory
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.route.RouteTimeBasis
import com.sysazo.local.bike.data.setting.JamAvoidanceSetting
import com.sysazo.local.bike.infra.net.api.MyRouteApi
import com.sysazo.local.bike.infra.net.api.MyRouteS3Api
import com.sysazo.local.bike.infra.net.response.CallResult
import com.sysazo.local.bike.infra.net.response.safeApiCall
import com.sysazo.local.bike.infra.net.response.safeCall
import retrofit2.HttpException
import java.util.Date

private const val NARROW_PATH_LESS_USE_ON = 1
private const val NARROW_PATH_LESS_USE_OFF = 0
private const val REQUIRED_POINT_COUNT = 2

// Traffic flag values are inverted: 0 turns traffic use on.
private const val USE_TRAFFIC_ON = 0
private const val USE_TRAFFIC_OFF = 1
private const val DATUM_WGS84 = "wgs84"
private const val UNIT_DEGREE = "degree"
/**
 * Factor for coordinates held in milliseconds of arc: 1000 × 3600 per degree, so 128,520,000
 * becomes 35.7 degrees.
 */
private const val MILLI_ARC_SECONDS_PER_DEGREE = 3.6e6

class MyRouteRepository(
    private val fireDirectory: String,
    private val api: MyRouteApi,
    private val s3Api: MyRouteS3Api,
    private val routeSettingPref: RoutePrefs
) {

    /**
     * Starts from the current preferences, using the saved route type and the saved displacement
     * when present. Each non-null saved value then wins over the preference. Saved booleans map to
     * server flags: useTrafficValue true gives 0 and false gives 1 (inverted), while
     * narrowPathLessUse true gives 1. Example: a null ferryValue keeps navi_ferry, and
     * useTrafficValue false sends 1 whatever jam avoidance is set.
     */
    private fun buildCopiedRouteParameters(
        saved: RidersRouteDetailParameters,
        displacementValue: Int
    ): RidersRouteParameters {
        val routePriority = saved.routeType.toRoutePriority()
        val base = buildRouteParameters(routePriority, saved.displacementValue ?: displacementValue)
        return base.copy(
            smartIc = saved.smartIcValue ?: base.smartIc,
            etc = saved.etcValue ?: base.etc,
            ferry = saved.ferryValue ?: base.ferry,
            useTraffic = saved.useTrafficValue?.let { if (it) 0 else 1 } ?: base.useTraffic,
            tandem = saved.tandemValue ?: base.tandem,
            narrowPathLessUse = saved.narrowPathLessUseValue?.let { if (it) 1 else 0 } ?: base.narrowPathLessUse,
        )
    }

    /**
     * Reads the preferences afresh on each call. Smart IC can only be on when ETC is on: with
     * navi_etc false, smartIc is false regardless of navi_smart_ic. Any jam avoidance other than
     * OFF turns traffic use on, and a null priority becomes RECOMMEND. narrowPathLessUse is always
     * 0 and avoidEtc null here.
     */
    private fun buildRouteParameters(
        routePriority: RoutePriority?,
        displacementValue: Int
    ): RidersRouteParameters {
        val etcUse = getPrefBoolean(routeSettingPref.context, "config", "navi_etc", true)
        return RidersRouteParameters(
            routeType = (routePriority ?: RoutePriority.RECOMMEND).id,
            displacement = displacementValue,
            smartIc = if (etcUse) getPrefBoolean(routeSettingPref.context, "config", "navi_smart_ic", true) else false,
            etc = etcUse,
            ferry = getPrefBoolean(routeSettingPref.context, "config", "navi_ferry", false),
            useTraffic = if (routeSettingPref.jamAvoidance != JamAvoidanceSetting.OFF) USE_TRAFFIC_ON else USE_TRAFFIC_OFF,
            tandem = getPrefBoolean(routeSettingPref.context, "config", "navi_tandem", false),
            narrowPathLessUse = 0,
            avoidEtc = null
        )
    }

    /**
     * True only for a failed Result whose exception is a Retrofit HttpException with status 400; a
     * success or any other error gives false.
     */
    private fun Result<*>.isBadRequest(): Boolean {
        val error = exceptionOrNull()
        return error is HttpException && error.code() == 400
    }

    /**
     * Returns null in several cases: the detail lacks a non-empty guide, geojson or parameters;
     * the route has no distance or time required; or fewer than two points survive toRoutePoints.
     * The caller then falls back to the legacy body. Missing datum and unit become wgs84 and
     * degree, basis is upper-cased, and fare is clamped at zero, so null or -5 both send 0.
     */
    private fun MyRoute.makeCopiedRegisterBody(
        detail: RidersRouteDetail,
        isPublic: Boolean,
        displacementValue: Int,
    ): RidersRouteRegisterBody? {
        val guide = detail.guide?.takeIf { !it.isEmptyArray() } ?: return null
        val geojson = detail.geojson ?: return null
        val parameters = detail.parameters ?: return null
        val savedDistance = distance ?: return null
        val savedTimeRequired = timeRequired ?: return null
        val points = detail.toRoutePoints().takeIf { it.size >= 2 } ?: return null
        return RidersRouteRegisterBody(
            publicRouteId = null,
            isPublic = isPublic,
            title = title,
            description = resolveDescription(),
            datum = detail.datum ?: "wgs84",
            unit = detail.unit ?: "degree",
            baseTime = parameters.baseTime,
            basis = parameters.basis?.uppercase(),
            parameters = buildCopiedRouteParameters(parameters, displacementValue),
            routePoint = points,
            routeResult = RidersRouteResult(
                guide = guide,
                geojson = geojson,
                distance = savedDistance,
                timeRequired = savedTimeRequired,
                fare = maxOf(fare ?: 0, 0),
            ),
        )
    }

    /**
     * Sends points and parameters only, with no route result, datum, unit or base time. Parameters
     * come from the current preferences with just the saved route type carried over, not the saved
     * overrides the full copy uses.
     */
    private fun MyRoute.makeLegacyCopyBody(
        detail: RidersRouteDetail,
        isPublic: Boolean,
        displacementValue: Int,
    ): RidersRouteRegisterBody {
        // Without at least two saved points, fall back to origin and destination (milliseconds of arc to degrees).
        val points = detail.toRoutePoints().takeIf { it.size >= 2 } ?: listOf(
            RidersRoutePoint(
                name = orgName,
                coordinate = RidersRoutePointCoordinate(
                    lat = orgLat.toDouble() / 3_600_000,
                    lon = orgLon.toDouble() / 3_600_000
                )
            ),
            RidersRoutePoint(
                name = destName,
                coordinate = RidersRoutePointCoordinate(
                    lat = destLat.toDouble() / 3_600_000,
                    lon = destLon.toDouble() / 3_600_000
                )
            )
        )
        // A missing parameters block or route type leaves the priority null, and
        // buildRouteParameters then uses RECOMMEND.
        val routePriority = detail.parameters?.routeType?.toRoutePriority()
        return RidersRouteRegisterBody(
            publicRouteId = null,
            isPublic = isPublic,
            title = title,
            description = resolveDescription(),
            parameters = buildRouteParameters(routePriority, displacementValue),
            routePoint = points,
        )
    }

    /**
     * Always sends datum tokyo in degrees, and uses the current time in RFC 3339 offset form when
     * no base time was chosen. Points run origin, each via in list order, then destination. Origin
     * and destination convert from milliseconds of arc (503,280,000 → 139.8), while via lat and
     * lon pass unchanged. Only vias and the destination carry an individual priority.
     * publicRouteId is null and visibility comes from MyRoute.isPublic.
     */
    private fun MyRoute.makeRidersRegisterBody(
        coordinates: MyRouteCoordinates,
        routePriority: RoutePriority?,
        displacementValue: Int,
        routeResult: RidersRouteResult?,
    ): RidersRouteRegisterBody {
        return RidersRouteRegisterBody(
            publicRouteId = null,
            isPublic = isPublic,
            title = title,
            description = resolveDescription(),
            datum = "tokyo",
            unit = "degree",
            baseTime = coordinates.baseTime
                ?: DateFormat.DATETIME_RFC3339_OFFSET.toString(Date()),
            // The time basis only applies when a base time was chosen.
            basis = (coordinates.timeBasis.takeIf { coordinates.baseTime != null } ?: RouteTimeBasis.START)
                .toRidersBasis(),
            parameters = buildRouteParameters(routePriority, displacementValue),
            routePoint = buildList {
                add(
                    RidersRoutePoint(
                        name = orgName,
                        coordinate = RidersRoutePointCoordinate(
                            lat = orgLat.toDouble() / 3_600_000,
                            lon = orgLon.toDouble() / 3_600_000
                        ),
                        spot = orgSpotCode,
                        roadCategory = orgRoadCategory
                    )
                )
                coordinates.vias.forEach { via ->
                    add(
                        RidersRoutePoint(
                            name = via.name,
                            coordinate = RidersRoutePointCoordinate(lat = via.lat, lon = via.lon),
                            spot = via.code,
                            roadCategory = via.roadCategory,
                            individualPriority = via.priority?.id
                        )
                    )
                }
                add(
                    RidersRoutePoint(
                        name = destName,
                        coordinate = RidersRoutePointCoordinate(
                            lat = destLat.toDouble() / 3_600_000,
                            lon = destLon.toDouble() / 3_600_000
                        ),
                        spot = destSpotCode,
                        roadCategory = destRoadCategory,
                        individualPriority = coordinates.destinationPriority?.id
                    )
                )
            },
            routeResult = routeResult,
        )
    }

    /**
     * A null, empty or whitespace-only memo yields null, so no blank description is sent.
     */
    private fun MyRoute.resolveDescription(): String? {
        return memo?.takeIf { it.isNotBlank() }
    }

    /**
     * A missing points list gives an empty result. Any point lacking a name, latitude or longitude
     * is dropped rather than failing the list, which is why callers recheck the size. Saved road
     * categories pass through RoadCategory.normalizeSavedRouteValue.
     */
    private fun RidersRouteDetail.toRoutePoints(): List<RidersRoutePoint> =
        points.orEmpty().mapNotNull { point ->
            val name = point.name ?: return@mapNotNull null
            val lat = point.coordinate?.lat ?: return@mapNotNull null
            val lon = point.coordinate?.lon ?: return@mapNotNull null
            RidersRoutePoint(
                name = name,
                coordinate = RidersRoutePointCoordinate(
                    lat = lat,
                    lon = lon
                ),
                spot = point.spot,
                node = point.node,
                roadCategory = RoadCategory.normalizeSavedRouteValue(point.roadCategory),
                voiceGuidance = point.voiceGuidance,
                intersectionId = point.intersectionId,
                individualPriority = point.individualPriority
            )
        }

    /**
     * A null or blank publicRouteId fails at once with IllegalArgumentException, and no request is
     * made.
     */
    suspend fun deleteRidersMyRoute(myRoute: MyRoute): Result<RidersResultResponse> {
        val publicRouteId = myRoute.publicRouteId?.takeIf { it.isNotBlank() }
        return if (publicRouteId != null) {
            safeCall { api.deleteRidersMyRoute(publicRouteId) }
        } else {
            Result.failure(IllegalArgumentException("public_route_id is required for riders/myroutes/delete"))
        }
    }

    suspend fun fetchRidersMyRoutes(): Result<MyRouteGetResponse> {
        return safeCall { api.fetchRidersMyRoutes() }
    }

    /**
     * Uses safeApiCall and CallResult, unlike the Result-based calls. Errors are logged with the
     * URL, and the result is returned unchanged.
     */
    suspend fun fetchRouteDetail(url: String): CallResult<RidersRouteDetail> {
        return safeApiCall { s3Api.fetchRouteDetail(url) }
            .also { result ->
                if (result is CallResult.Error) {
                    logger.error(
                        result.error,
                        "[MyRoute] fetchRouteDetail failed url=$url"
                    )
                }
            }
    }

    /**
     * Registers a route built from coordinates; with the default null routeResult, the body
     * carries no route result.
     */
    suspend fun registerRidersMyRoute(
        myRoute: MyRoute,
        coordinates: MyRouteCoordinates,
        priority: RoutePriority?,
        displacement: Int,
        routeResult: RidersRouteResult? = null,
    ): Result<RidersRouteRegisterResponse> {
        val body = myRoute.makeRidersRegisterBody(
            coordinates = coordinates,
            routePriority = priority,
            displacementValue = displacement,
            routeResult = routeResult
        )
        return safeCall { api.registerRidersMyRoute(body) }
    }

    /**
     * If fetching the saved detail fails, that failure is returned and nothing is registered. A
     * successful copy, or one failing with anything other than 400, is returned as is. A 400 is
     * logged and followed by a second request with the legacy body. When makeCopiedRegisterBody
     * returns null, the first request is skipped.
     */
    suspend fun registerRidersMyRouteAsNew(
        myRoute: MyRoute,
        isPublic: Boolean,
        displacement: Int,
    ): Result<RidersRouteRegisterResponse> {
        val detail = safeCall { s3Api.fetchRouteDetail(myRoute.s3Location) }.getOrElse {
            return Result.failure(it)
        }
        val copiedBody = myRoute.makeCopiedRegisterBody(
            detail = detail,
            isPublic = isPublic,
            displacementValue = displacement,
        )
        if (copiedBody != null) {
            val copiedResult = safeCall { api.registerRidersMyRoute(copiedBody) }
            if (copiedResult.isSuccess || !copiedResult.isBadRequest()) {
                return copiedResult
            }
            logger.warn(
                "[MyRoute] route_result 付きの複製が 400 のため経路なしで再登録する publicRouteId=${myRoute.publicRouteId}"
            )
        }
        // Register again without the route result.
        return safeCall {
            api.registerRidersMyRoute(
                body = myRoute.makeLegacyCopyBody(
                    detail = detail,
                    isPublic = isPublic,
                    displacementValue = displacement,
                )
            )
        }
    }

    /**
     * With coordinates, the full body is rebuilt, and its publicRouteId and isPublic are replaced
     * by the route's id and the given visibility. Without them, only the id, visibility, title and
     * description are sent.
     */
    suspend fun updateRidersMyRoute(
        myRoute: MyRoute,
        isPublic: Boolean,
        coordinates: MyRouteCoordinates? = null,
        priority: RoutePriority? = null,
        displacement: Int,
        routeResult: RidersRouteResult? = null,
    ): Result<RidersResultResponse> {
        val body = if (coordinates != null) {
            myRoute.makeRidersRegisterBody(
                coordinates = coordinates,
                routePriority = priority,
                displacementValue = displacement,
                routeResult = routeResult
            ).copy(
                publicRouteId = myRoute.publicRouteId,
                isPublic = isPublic
            )
        } else {
            RidersRouteRegisterBody(
                publicRouteId = myRoute.publicRouteId,
                isPublic = isPublic,
                title = myRoute.title,
                description = myRoute.resolveDescription()
            )
        }
        return safeCall { api.updateRidersMyRoute(body) }
    }
}
