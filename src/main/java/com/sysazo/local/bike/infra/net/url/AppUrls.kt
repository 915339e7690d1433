package com.sysazo.local.bike.infra.net.url

import com.sysazo.local.bike.data.map.MapUrl

/**
 * 本アプリで使用するURL群
 */
interface AppUrls {

    /** アプリ本体 ベースURL */
    val baseUrl: String

    /** アプリ本体以外 各種データ保存用 ベースURL */
    val storageUrl: String

    /** アプリ本体以外 各種データ保存用 共通ベースURL */
    val commonStorageUrl: String

    /** ウェブサイトベースURL */
    val pcSiteBaseUrl: String
    /**
     * In every implementation, these site bases end with '/'. The URL builders in this package
     * append paths by plain concatenation.
     */
    val spSiteBaseUrl: String
    val touchSiteBaseUrl: String

    /** 旅行case用ベースURL */
    val travelSiteBaseUrl: String

    /** 各種地図系サービスURL */
    val mapBaseUrl: MapUrl

    /** 地形メッシュデータのURL */
    val featureRoadMeshUrl: String

    /** ヘルプ記事サービスURLs */
    val cheetosUrl: String

    /** サーバレス URL */
    val serverlessUrl: String

    /** 共通ログURL */
    val commonLogUrl: String

    /** ルート共有ウェブURL */
    val routeShareWebBaseUrl: String

    /**
     * All three dev sets share one group drive host. Only PRO uses a different one.
     */
    val groupDriveBaseUrl: String
}
