package com.sysazo.local.bike.infra.net.url

import com.sysazo.local.bike.data.map.MapUrl

/**
 * 本アプリで使用するURL群_本番環境
 */
internal class AppUrlsPro : AppUrls {

    //<editor-fold desc="本体">
    //-----------------------------------------------------------------
    // 本体
    //-----------------------------------------------------------------
    /** アプリ本体 ベースURL */
    override val baseUrl: String
        get() = "https://api.motorcycle.routeapp.example/"

    /** アプリ本体以外 各種データ保存用 ベースURL */
    override val storageUrl: String
        get() = "https://static.routeapp.example/automostorage/dorastorage/"

    /** アプリ本体以外 各種データ保存用 共通ベースURL */
    override val commonStorageUrl: String
        get() = "https://static.routeapp.example/automostorage/commonstorage/"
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
        get() = "https://www.routeapp.example/"

    /** タッチサイトベースURL */
    override val touchSiteBaseUrl: String
        get() = "https://touch.routeapp.example/"
    //</editor-fold>

    //<editor-fold desc="旅の思い出">
    //-----------------------------------------------------------------
    // 旅の思い出
    //-----------------------------------------------------------------
    /** 旅の思い出 URL */
    override val travelSiteBaseUrl: String
        get() = "https://travel.routeapp.example/"
    //</editor-fold>

    //<editor-fold desc="地図サービス">
    //-----------------------------------------------------------------
    // 地図サービス
    //-----------------------------------------------------------------
    override val mapBaseUrl: MapUrl
        get() {
            // The getter builds a new MapUrl on every read. Here areaRegulation and
            // quadeTix share the mars-map.driveapp host, while the dev sets use
            // mars-map.common. maple keeps the same versioned path as in dev, and
            // satellite is the same in all four environments. satellite and
            // quadeTix are the only entries without a trailing '/'.
            return MapUrl(
                bffUrl = baseUrl,
                satellite = "https://satellite.touring.routeapp.example/satellite",
                quadeTix = "https://mars-map.driveapp.routeapp.example/api/v2/mesh-cluster/touring-road",
                holidayUrl = "https://holiday-api.routeapp.example/",
                areaRegulation = "https://mars-map.driveapp.routeapp.example/",
                mapOverlay = "https://map-overlay.common.routeapp.example/",
                maple = "https://maple.driveapp.routeapp.example/v1/motorcycle_official_2nd/",
            )
        }
    //</editor-fold>

    //<editor-fold desc="地形メッシュデータ">
    //-----------------------------------------------------------------
    // 地形メッシュデータ
    //-----------------------------------------------------------------
    /** 本番環境URL */
    override val featureRoadMeshUrl: String
        get() = "https://road-info-mesh.driveapp.routeapp.example/tourism-road/"
    //</editor-fold>

    //<editor-fold desc="ヘルプ記事サービス">
    //-----------------------------------------------------------------
    // ヘルプ記事サービス
    //-----------------------------------------------------------------
    /** ヘルプ記事URL */
    override val cheetosUrl: String
        get() = "https://help.routeapp.example/"
    //</editor-fold>

    //<editor-fold desc="サーバレス">
    //-----------------------------------------------------------------
    // サーバレス
    //-----------------------------------------------------------------
    override val serverlessUrl: String
        get() = "https://android.moto.touring.routeapp.example/"
    //</editor-fold>

    //<editor-fold desc="共通ログ">
    //-----------------------------------------------------------------
    // 共通ログ
    //-----------------------------------------------------------------
    override val commonLogUrl: String
        get() = "https://commonlog.routeapp.example/"
    //</editor-fold>

    //<editor-fold desc="ルート共有ウェブ">
    //-----------------------------------------------------------------
    // ルート共有ウェブ
    //-----------------------------------------------------------------
    override val routeShareWebBaseUrl: String
        get() = "https://web.moto.touring.routeapp.example/"
    //</editor-fold>

    //<editor-fold desc="グループドライブ">
    //-----------------------------------------------------------------
    // グループドライブ
    //-----------------------------------------------------------------
    override val groupDriveBaseUrl: String
        get() = "https://mass-touring.moto.touring.routeapp.example/"
    //</editor-fold>
}
