package com.sysazo.local.bike.infra.net.url

import com.sysazo.local.bike.data.map.MapUrl

/**
 * 本アプリで使用するURL群の定義
 */
enum class AppUrlDefinition(
    val key: String,
    val url: AppUrls
) {
    DEV1(
        key = "dev1",
        url = AppUrlsDev1()
    ),
    DEV2(
        key = "dev2",
        url = AppUrlsDev2()
    ),
    DEV_STG(
        key = "dev_stg",
        url = AppUrlsDevStg()
    ),
    PRO(
        key = "pro",
        url = AppUrlsPro()
    ),
    LOCAL(
        key = "local",
        url = AppUrlsLocal()
    );

    companion object {
        // キーに関わらず常に本番環境を返す
        fun get(key: String): AppUrlDefinition {
            // The key is never compared, so an empty, unknown or misspelled key still returns PRO
            // rather than failing. While AppUrlsLocal.PROPERTY is set, LOCAL stands in for PRO.
            return if (System.getProperty(AppUrlsLocal.PROPERTY) != null) LOCAL else PRO
        }
    }
}

/**
 * 本アプリで使用するURL群_ローカル環境
 *
 * Every base URL points at one local server, whose base URL (ending with '/') is the system property [PROPERTY];
 * each URL is that base plus one area path. AppUrlDefinition.get returns this set while the property is set
 * (the API stand-in in stubs/server sets it when it starts).
 */
internal class AppUrlsLocal : AppUrls {

    companion object {
        const val PROPERTY = "bike.appurls.local"
    }

    private val localUrl: String
        get() = System.getProperty(PROPERTY).orEmpty()

    override val baseUrl: String
        get() = "${localUrl}api/"

    override val storageUrl: String
        get() = "${localUrl}storage/dorastorage/"

    override val commonStorageUrl: String
        get() = "${localUrl}storage/commonstorage/"

    override val pcSiteBaseUrl: String
        get() = "${localUrl}site/pc/"

    override val spSiteBaseUrl: String
        get() = "${localUrl}site/sp/"

    override val touchSiteBaseUrl: String
        get() = "${localUrl}site/touch/"

    override val travelSiteBaseUrl: String
        get() = "${localUrl}site/travel/"

    override val mapBaseUrl: MapUrl
        get() {
            return MapUrl(
                bffUrl = baseUrl,
                satellite = "${localUrl}map/satellite",
                quadeTix = "${localUrl}map/polyline/api/v2/mesh-cluster/touring-road",
                holidayUrl = "${localUrl}map/holiday/",
                areaRegulation = "${localUrl}map/area-regulation/",
                mapOverlay = "${localUrl}map/overlay/",
                maple = "${localUrl}map/maple/v1/motorcycle_official_2nd/",
            )
        }

    override val featureRoadMeshUrl: String
        get() = "${localUrl}road-info-mesh/tourism-road/"

    override val cheetosUrl: String
        get() = "${localUrl}help/"

    override val serverlessUrl: String
        get() = "${localUrl}serverless/"

    override val commonLogUrl: String
        get() = "${localUrl}commonlog/"

    override val routeShareWebBaseUrl: String
        get() = "${localUrl}site/routeshare/"

    override val groupDriveBaseUrl: String
        get() = "${localUrl}groupdrive/"
}
