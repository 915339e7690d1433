/*
 * Builds SP site URL strings by joining a base URL with each constant's path, an optional extra
 * path segment and query parameters. Each constant's fixed query parameters are added before the
 * caller's. The companion functions take fields from a Spot to fill the hotel or parking
 * reservation parameters, return null when a required field is missing, and leave the assembly to
 * createUrl.
 */
package com.sysazo.local.bike.infra.net.url

import android.net.Uri
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.reserveparking.ReserveParking
import com.sysazo.local.bike.data.reserveparking.ReserveParkingProvider

@Suppress("MagicNumber")
enum class SpSiteUrls(private val path: String, private val defaultParams: Map<String, String>? = null) {
    COUPON_LINK_URL("spot/detail", mapOf("from" to "da")),

    RESERVE_PARKING_URL("affi", mapOf("os" to "android")),
    RESERVE_HOTEL_URL("ja/booking/hotel/plan", mapOf("frm" to "da")),

    TRADE_MARK("static/html/trademark/index.html")
    ;

    /**
     * SP サイトの URL を作成する
     *
     * @param spSiteBaseUrl SP サイトの baseUrl
     * @param additionalPath : 追加するパス
     * @param params 定数定義済みの params とは別に、追加するパラメータ
     * @return SP サイトの URL
     */
    fun createUrl(
        spSiteBaseUrl: String,
        additionalPath: String? = null,
        params: Map<String, String>? = null
    ): String {
        // The whole base URL is set as the builder's path, so path() percent-encodes characters
        // such as ':'; the decode on the result turns them back into a usable URL.
        val uri = Uri.Builder().apply {
            path(spSiteBaseUrl + path)
            additionalPath?.let { appendPath(it) }
            // Default parameters come before the caller's params; appendQueryParameter adds rather
            // than replaces, so a key present in both appears twice.
            defaultParams?.forEach { (k, v) -> appendQueryParameter(k, v) }
            params?.forEach { (k, v) -> appendQueryParameter(k, v) }
        }
        return Uri.decode(uri.toString()).toString()
    }

    enum class ReserveParkingFromParam(val param: String) {
        DRV_NORMAL("drv_normal"),
        DRV_STRENGTHEN("drv_strengthen")
    }

    /**
     * The param string becomes the screen query value in createReserveParkingUrl.
     */
    enum class ReserveParkingScreenParam(val param: String) {
        SPOT_LIST("spotlist"),
        SPOT_DETAIL("spotdetail"),
        MAP_BALLOON("mapballoon"),
        ROUTE_DETAIL("routedetail")
    }

    companion object {
        private const val RESERVE_PARKING_PARAM_FROM = "from"
        private const val RESERVE_PARKING_PARAM_LINK_BACK = "linkback"
        private const val RESERVE_PARKING_PARAM_SCREEN = "screen"
        private const val RESERVE_PARKING_PARAM_PARKING_CODE = "parkingCode"
        private const val RESERVE_PARKING_PARAM_DNV_CODE = "dnvCode"
        private const val RESERVE_HOTEL_PARAM_SPOT = "spot"

        /**
         * ホテル予約のURLを作成する
         *
         * @param spSiteBaseUrl SP サイトの baseUrl
         * @param spot ホテルのSpot情報
         * @return ホテルの予約用URL
         */
        fun createReserveHotelUrl(
            spSiteBaseUrl: String,
            spot: Spot
        ): String? {
            // A missing id on either side yields null; for example, provId "13" and spotId "abc"
            // give spot=13-abc.
            val prov = spot.provId() ?: return null
            val id = spot.spotId() ?: return null
            return RESERVE_HOTEL_URL.createUrl(spSiteBaseUrl, params = mapOf(RESERVE_HOTEL_PARAM_SPOT to "$prov-$id"))
        }

        /**
         * 駐車場予約のURLを作成する
         *
         * @param spSiteBaseUrl SP サイトの baseUrl
         * @param spot 駐車場のSpot情報
         * @param from アプリの切り分けパラメータ
         * @param parentSpotCode 駐車場の親のスポットコード
         * @param screenParam 予約が発生した画面種別のパラメータ
         * @return 駐車場の予約用URL
         */
        fun createReserveParkingUrl(
            spSiteBaseUrl: String,
            spot: Spot,
            from: String,
            parentSpotCode: String?,
            screenParam: ReserveParkingScreenParam
        ): String? {
            // Returns null when the spot has no reservation data or when its provider or
            // reserveUrlPath is missing; reserveUrlPath becomes the extra path segment after affi.
            val reserveParking = spot.reserveParkingData() ?: return null

            val reservePath = reserveParking.provider()?.reserveUrlPath ?: return null

            // linkback is encoded here because appendQueryParameter encodes it again and
            // createUrl's final decode removes one layer, so it ends up encoded once: '&' stays
            // %26 and is not read as a separate parameter. A null spot code is sent as an empty
            // parkingCode.
            val params = mutableMapOf(
                RESERVE_PARKING_PARAM_FROM to from,
                RESERVE_PARKING_PARAM_LINK_BACK to Uri.encode(reserveParking.url),
                RESERVE_PARKING_PARAM_SCREEN to screenParam.param,
                RESERVE_PARKING_PARAM_PARKING_CODE to spot.code.orEmpty()
            ).apply {
                // dnvCode is added only when a parent spot code is given.
                parentSpotCode?.let { put(RESERVE_PARKING_PARAM_DNV_CODE, it) }
            }
            return RESERVE_PARKING_URL.createUrl(spSiteBaseUrl, reservePath, params)
        }
    }
}
