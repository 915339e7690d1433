/*
 * Supplies the fixed URL set that AppUrlDefinition.DEV_STG carries. AppUrlDefinition.get returns
 * only LOCAL or PRO, so this set is reached through that enum entry alone. Each getter returns a
 * constant string, while mapBaseUrl builds a new MapUrl on every read, with bffUrl taken from
 * baseUrl. Only baseUrl and serverlessUrl differ from the DEV1 set.
 */
package com.sysazo.local.bike.infra.net.url

import com.sysazo.local.bike.data.map.MapUrl

internal class AppUrlsDevStg : AppUrls {

    /**
     * This dev API host has no dev1 or dev2 prefix; mapBaseUrl reads it as bffUrl, so a change
     * here moves both.
     */
    override val baseUrl: String
        get() = "https://api.motorcycle.dev.routeapp.example/"

    override val storageUrl: String
        get() = "https://static.dev.routeapp.example/automostorage/dorastorage/"

    override val commonStorageUrl: String
        get() = "https://static.dev.routeapp.example/automostorage/commonstorage/"

    /**
     * Same host as the production set.
     */
    override val pcSiteBaseUrl: String
        get() = "https://www.routeapp.example/"

    override val spSiteBaseUrl: String
        get() = "https://dev1.media.staging.routeapp.example/"

    override val touchSiteBaseUrl: String
        get() = "https://touch.staging.routeapp.example/"

    override val travelSiteBaseUrl: String
        get() = "https://dev1.parche.dev.routeapp.example/"

    override val mapBaseUrl: MapUrl
        get() {
            // satellite and quadeTix are the only entries without a trailing '/'.
            return MapUrl(
                bffUrl = baseUrl,
                satellite = "https://satellite.touring.routeapp.example/satellite",
                quadeTix = "https://mars-map.common.dev.routeapp.example/api/v2/mesh-cluster/touring-road",
                holidayUrl = "https://holiday-api.dev.routeapp.example/",
                areaRegulation = "https://mars-map.common.dev.routeapp.example/",
                mapOverlay = "https://map-overlay.common.dev.routeapp.example/",
                maple = "https://maple.driveapp.dev.routeapp.example/v1/motorcycle_official_2nd/",
            )
        }

    override val featureRoadMeshUrl: String
        get() = "https://road-info-mesh.driveapp.dev.routeapp.example/tourism-road/"

    override val cheetosUrl: String
        get() = "https://help.dev.routeapp.example/"

    /**
     * Unprefixed like baseUrl, where DEV1 and DEV2 use dev1- and dev2-prefixed hosts.
     */
    override val serverlessUrl: String
        get() = "https://android.moto.dev.routeapp.example/"

    override val commonLogUrl: String
        get() = "https://commonlog.dev.routeapp.example/"

    override val routeShareWebBaseUrl: String
        get() = "https://web.moto.dev.routeapp.example/"

    override val groupDriveBaseUrl: String
        get() = "https://mass-touring.moto.dev.routeapp.example/"
}
