package com.sysazo.local.bike.infra.net.url

import com.sysazo.local.bike.data.map.MapUrl

/**
 * 本アプリで使用するURL群_開発環境
 */
internal class AppUrlsDev1 : AppUrls {

    //<editor-fold desc="本体サービス">
    //-----------------------------------------------------------------
    // 本体サービス
    //-----------------------------------------------------------------
    /** アプリ本体 ベースURL */
    override val baseUrl: String
        get() = "https://dev1-api.motorcycle.dev.routeapp.example/"

    /** アプリ本体以外 各種データ保存用 ベースURL */
    override val storageUrl: String
        get() = "https://static.dev.routeapp.example/automostorage/dorastorage/"

    /** アプリ本体以外 各種データ保存用 共通ベースURL */
    override val commonStorageUrl: String
        get() = "https://static.dev.routeapp.example/automostorage/commonstorage/"
    //</editor-fold>

    //<editor-fold desc="ウェブサイト">
    //-----------------------------------------------------------------
    // ウェブサイト
    //-----------------------------------------------------------------
    /** PCサイトベースURL */
    override val pcSiteBaseUrl: String
        get() = "https://www.routeapp.example/"

    /** SPサイトベースURL */
    override val spSiteBaseUrl: String
        get() = "https://dev1.media.staging.routeapp.example/"

    /** タッチサイトベースURL */
    override val touchSiteBaseUrl: String
        get() = "https://touch.staging.routeapp.example/"
    //</editor-fold>

    //<editor-fold desc="旅ケース">
    //-----------------------------------------------------------------
    // 旅ケース
    //-----------------------------------------------------------------
    /** 旅ケース URL */
    override val travelSiteBaseUrl: String
        get() = "https://dev1.parche.dev.routeapp.example/"
    //</editor-fold>

    //<editor-fold desc="地図サービス">
    //-----------------------------------------------------------------
    // 地図サービス
    //-----------------------------------------------------------------
    override val mapBaseUrl: MapUrl
        get() {
            // The getter builds a new MapUrl on every read. Its bffUrl is this class's own dev1
            // API base. The other six hosts are the shared dev hosts, and DEV2 and DEV_STG use
            // them too. satellite is the same in all four environments. satellite
            // and quadeTix are the only entries here that do not end with '/'.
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
    //</editor-fold>

    //<editor-fold desc="地形メッシュデータ">
    //-----------------------------------------------------------------
    // 地形メッシュデータ
    //-----------------------------------------------------------------
    /** 開発環境URL */
    override val featureRoadMeshUrl: String
        get() = "https://road-info-mesh.driveapp.dev.routeapp.example/tourism-road/"
    //</editor-fold>

    //<editor-fold desc="ヘルプ記事サービス">
    //-----------------------------------------------------------------
    // ヘルプ記事サービス
    //-----------------------------------------------------------------
    /** ヘルプ記事URL */
    override val cheetosUrl: String
        get() = "https://help.dev.routeapp.example/"
    //</editor-fold>

    //<editor-fold desc="サーバレス">
    //-----------------------------------------------------------------
    // サーバレス
    //-----------------------------------------------------------------
    override val serverlessUrl: String
        get() = "https://dev1-android.moto.dev.routeapp.example/"
    //</editor-fold>

    //<editor-fold desc="共通ログ">
    //-----------------------------------------------------------------
    // 共通ログ
    //-----------------------------------------------------------------
    override val commonLogUrl: String
        get() = "https://commonlog.dev.routeapp.example/"
    //</editor-fold>

    //<editor-fold desc="ルート共有ウェブ">
    //-----------------------------------------------------------------
    // ルート共有ウェブ
    //-----------------------------------------------------------------
    override val routeShareWebBaseUrl: String
        get() = "https://web.moto.dev.routeapp.example/"
    //</editor-fold>

    //<editor-fold desc="グループドライブ">
    //-----------------------------------------------------------------
    // グループドライブ
    //-----------------------------------------------------------------
    override val groupDriveBaseUrl: String
        get() = "https://mass-touring.moto.dev.routeapp.example/"
    //</editor-fold>
}
