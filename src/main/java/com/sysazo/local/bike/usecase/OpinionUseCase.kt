/*
 * Hands opinion and support-URL requests to OpinionRepository, subscribing on the IO scheduler and
 * delivering results on the Android main thread. It also builds the URL-encoded POST body for
 * opinion posts from a request-header map. The current map palette mode and the last route search
 * URL are also added to that body. Route opinions go through the same builder, adding capture,
 * route log and mapdealer values as extra parameters. A null header map yields a null payload all
 * the way out.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.device.Carrier
import com.sysazo.local.bike.data.opinion.OpinionResponse
import com.sysazo.local.bike.data.opinion.RouteOpinionWebViewData
import com.sysazo.local.bike.data.support.SupportUrlsResponse
import com.sysazo.local.bike.infra.ApplicationInformationRepository
import com.sysazo.local.bike.infra.ApplicationSettingRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.OpinionRepository
import java.net.URLEncoder
import map.traffic.DayNightMode
import app.map.control.MapController

class OpinionUseCase(
    private val repository: OpinionRepository,
    private val memberRepository: MemberRepository,
    private val applicationSettingRepository: ApplicationSettingRepository,
    private val applicationInformationRepository: ApplicationInformationRepository,
    private val mapStateController: MapController,
) {
    /**
     * ルート・地図表記に関するご指摘を送信する
     *
     * @param point 未指定の場合は[ROUTE_OPINION_DEFAULT_POINT]を送る
     */
    fun sendRouteOpinion(
        archive: ByteArray?,
        comment: String,
        point: String? = null,
        name: String? = null,
        route: String? = null,
        asp: String? = null,
    ): io.reactivex.Single<OpinionResponse> {
        // Only point gets a default here; the other nullable fields are passed to the repository
        // as given.
        return repository.sendRouteOpinion(
                archive,
                comment,
                point ?: ROUTE_OPINION_DEFAULT_POINT,
                name,
                route,
                asp
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Overload that forwards a single prebuilt data string and returns the web-view data type
     * instead of OpinionResponse.
     */
    fun sendRouteOpinion(data: String): io.reactivex.Single<RouteOpinionWebViewData> {
        return repository.sendRouteOpinion(data).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun sendOpinion(opinion: String, title: String?, routeReq: String?): io.reactivex.Single<OpinionResponse> {
        return repository.sendOpinion(opinion, title, routeReq).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun getSupportUrl(): io.reactivex.Single<SupportUrlsResponse> {
        return repository.getSupportUrl().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Returns null when requestHeader is null; otherwise the encoded payload as UTF-8 bytes.
     */
    fun getOpinionParam(
        requestHeader: Map<String, String>?,
        additionalParams: Map<String, String>? = null,
        mochaRequest: String? = null,
    ): ByteArray? = createOpinionPostParam(requestHeader, additionalParams, mochaRequest)?.toByteArray(Charsets.UTF_8)

    fun getRouteOpinionParam(
        captureData: String?,
        routeLogData: String?,
        mapdealerParam: String?,
        requestHeader: Map<String, String>?,
    ): ByteArray? =
        createRouteOpinionPostParam(captureData, routeLogData, mapdealerParam, requestHeader)
            ?.toByteArray(Charsets.UTF_8)

    private fun createRouteOpinionPostParam(
        captureData: String?,
        routeLogData: String?,
        mapdealerParam: String?,
        requestHeader: Map<String, String>?,
    ): String? {
        // Each extra key is added only when its value is non-null, so absent data produces no
        // empty field in the payload.
        val additionalParams = mutableMapOf<String, String>()
        mapdealerParam?.let { additionalParams[MAPDEALER_PARAM] = it }
        routeLogData?.let { additionalParams[ROUTE_LOG_FILE] = it }
        captureData?.let { additionalParams[CAPTURE] = it }
        return createOpinionPostParam(requestHeader, additionalParams)
    }

    /**
     * リクエストヘッダーからご意見投稿用のPOSTパラメータを作成する
     *
     * @return URLエンコード済みのPOST API用Payload
     */
    private fun createOpinionPostParam(
        requestHeader: Map<String, String>?,
        additionalParams: Map<String, String>? = null,
        mochaRequest: String? = null,
    ): String? {
        // No header map means no payload at all, not a payload of defaults.
        if (requestHeader == null) return null
        // mutableMapOf keeps insertion order, so fields appear in the body in the order they are
        // put here.
        val params = mutableMapOf<String, String>().apply {
            requestHeader["x-up-devcap-releaseversion"]?.let { put("appVersion", it) }
            // carrier, modelName, osVersion, platform, isDark and mochaRequest are always present;
            // the other header-derived fields appear only when their header exists.
            put(CARRIER, getCareer(requestHeader["x-up-devcap-carrier"]))
            requestHeader["x-up-devcap-install-time"]?.let { put(INSTALLED_TIME, it) }
            put(MODEL_NAME, requestHeader["x-up-device-model"] ?: "UNKNOWN")
            put(OS_VERSION, requestHeader["x-up-device-os"] ?: "0")
            put(
                "platform",
                "android",
            )
            requestHeader["x-up-universally-uniqueid"]?.let {
                put(
                    UUID,
                    it,
                )
            }
            requestHeader["x-ntj-user-course-type"]?.let {
                put(
                    COURSE_TYPE,
                    it
                )
            }
            requestHeader["x-ntj-gps-seq"]?.let {
                put(
                    GPS_SEQ,
                    it
                )
            }
            // "true" only in NIGHT palette mode; any other mode gives "false".
            put("isDark", (mapStateController.paletteMode() == DayNightMode.NIGHT).toString())
            // The header key isJaltatorSubmit is sent under the name isJaltatorProvided.
            requestHeader["isJaltatorSubmit"]?.let { put("isJaltatorProvided", it) }
            requestHeader["x-ntj-user-nid"]?.let { put(NID, it) }
            requestHeader["x-ntj-user-payment-type"]?.let { put(PAYMENT_TYPE, it) }
            requestHeader["x-up-notification-token"]?.let { put("pushToken", it) }
            requestHeader["x-ntj-user-sid"]?.let { put(SID, it) }
            // Without an explicit mochaRequest, the last route search URL from application
            // information is sent.
            put("mochaRequest", mochaRequest ?: applicationInformationRepository.getLastRouteSearchUrl())
            // Added last, so an additional parameter with the same key as a header-derived one
            // replaces it.
            additionalParams?.let { putAll(it) }
        }
        // Only values are URL-encoded, keys are inserted raw; e.g. modelName "SH 01" becomes
        // "modelName=SH+01", and pairs are joined with "&".
        return params.map { (key, value) -> "$key=${URLEncoder.encode(value, "UTF-8")}" }.joinToString("&")
    }

    /**
     * Maps the carrier header to the label sent to the server. A null header is looked up as
     * "UNKNOWN". An unmatched name falls back to Carrier.UNKNOWN and so to "OTHER". All four KDDI
     * variants report "AU".
     */
    private fun getCareer(carrierName: String?): String =
        when (Carrier.findByName(carrierName ?: "UNKNOWN") ?: Carrier.UNKNOWN) {
            Carrier.DOCOMO -> "DOCOMO"
            Carrier.KDDI, Carrier.KDDI_LTE, Carrier.KDDI_LTE2, Carrier.KDDI_OTHER -> "AU"
            Carrier.SOFTBANK -> "SOFTBANK"
            else -> "OTHER"
        }

    /**
     * Payload field names used by the builder; PARAM_KEY_FREE_ITEMS is the only public key.
     */
    companion object {
        private const val MAPDEALER_PARAM = "mapdealerRequest"
        private const val CARRIER = "carrier"
        private const val ROUTE_LOG_FILE = "routeLogFile"
        private const val INSTALLED_TIME = "installTime"
        private const val MODEL_NAME = "modelName"
        private const val OS_VERSION = "osVersion"
        private const val SID = "sid"
        private const val NID = "nid"
        private const val UUID = "uuid"
        private const val COURSE_TYPE = "courseType"
        private const val GPS_SEQ = "gpsSeq"
        private const val CAPTURE = "capture"
        private const val RELEASE_VERSION = "appliVersion"
        private const val PAYMENT_TYPE = "paymentType"
        private const val ROUTE_OPINION_DEFAULT_POINT = "ルート・地図表記に関するご指摘"
        const val PARAM_KEY_FREE_ITEMS = "free_items"
    }
}
