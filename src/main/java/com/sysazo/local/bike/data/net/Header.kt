/*
 * Collects the HTTP header names used by the app's requests and responses. They are compile-time
 * constants in the companion of a class that cannot be instantiated, so callers write
 * Header.USER_AGENT. Most values are header names only. A few pairs are values to send under a
 * neighbouring name, such as HEADER_JALTATOR_ON and HEADER_JALTATOR_OFF or the two mileage flags.
 * REQUIRED_AUTH_KEY_LIST is the one member that is not const, since a list cannot be. It is built
 * once when the companion is initialised and groups the three user token names USER_AUTH_TOKEN,
 * USER_TOKEN_EXPIRES and USER_TOKEN_JTI.
 */
package com.sysazo.local.bike.data.net

/**
 * ナビタイムAPIで使用するヘッダをまとめたクラス
 */
class Header private constructor() {

    /**
     * Each const val is inlined into the code that reads it at compile time, so a changed header
     * name only reaches callers once they are recompiled.
     */
    companion object {
        // 標準HTTPヘッダのフィールド
        const val USER_AGENT = "user-agent"
        /**
         * HTTP header names are case-insensitive, so the capitalised spelling here and in
         * AMAZON_TRACE_ID is matched the same way as the lower-case names around them.
         */
        const val ENCODING = "Accept-Encoding"

        // NTCookie
        const val NTCOOKIE_REQUEST = "ntcookie"
        /**
         * The request and the response use different names: the value goes out under ntcookie and
         * comes back under set-ntcookie, so reading and writing code must each use its own
         * constant.
         */
        const val NTCOOKIE_RESPONSE = "set-ntcookie"

        // ソースブラウザ
        const val SOURCE_BROWSER = "x-sysazo-browser"

        // 端末種別
        const val UNIT = "x-up-unit"

        // 測地系
        const val DATUM = "x-up-datum"

        // アプリプラットフォーム
        const val APP_PLATFORM = "x-up-devcap-appplatform"
        const val DRESS_PRODUCT_ID = "x-up-dress-product-id"

        // 位置情報
        const val LATITUDE = "x-up-devcap-latitude"
        const val LONGITUDE = "x-up-devcap-longitude"
        const val PLATFORM = "x-nt-platform"
        const val GPS_INFO = "x-up-devcap-multimedia"
        const val GPS_SEQ = "x-ntj-gps-seq"
        const val HANKO_GPS_SEQ = "hanko-gps-seq"
        const val ENCRYPT_UNIQUEID = "x-nt-encrypt-uniqueid"
        const val ENCRYPT_SYSAZO_ID = "x-ntj-encrypt-nid"

        // プロダクト番号
        const val PRODUCT = "x-up-product"

        // 画面サイズ
        const val SCREEN_SIZE = "x-up-devcap-screenpixels"

        // 画面サイズ種別
        const val DEVCAP_DISPLAYSIZE_TYPE = "x-up-devcap-displaysize-type"

        // 画面密度
        const val DEVCAP_DENSITY = "x-up-devcap-density"

        // 端末名称
        const val PHONE_NAME = "x-up-device-model"

        // 端末ID
        const val PHONE_ID = "x-up-phone-id"

        // アプリバージョン
        const val APP_VERSION = "x-up-devcap-releaseversion"

        // AndroidOSバージョン
        const val ANDROID_OS_VERSION = "x-up-device-os"

        // Androidsdkバージョン
        const val ANDROID_SDK_VERSION = "x-up-device-sdk-version"

        // Android Auto利用可否
        const val USE_ANDROID_AUTO = "x-ntj-use-androidauto"

        // 走行ログ送信
        const val HEADER_JALTATOR = "isJaltatorSubmit"
        /**
         * Values for HEADER_JALTATOR, sent as the literal strings on and off.
         */
        const val HEADER_JALTATOR_ON = "on"
        const val HEADER_JALTATOR_OFF = "off"
        // マイレージ送信
        const val HEADER_MILEAGE_REGIST = "isMileageRegist"
        /**
         * The mileage flag is sent as the text true for members and false for non-members, not as
         * a boolean, and goes under HEADER_MILEAGE_REGIST.
         */
        const val HEADER_MILEAGE_REGIST_MEMBER = "true"
        const val HEADER_MILEAGE_REGIST_NON_MEMBER = "false"
        const val CAMPAIGN_MILEAGE = "x-up-campaign-mileage"
        const val CAMPAIGN_ENTRY = "x-up-campaign-entry"

        // GPS情報取得タイミング
        const val LOCATION_TIMESTAMP = "x-up-location-timestamp"

        // 最後にルート探索した日時
        const val LAST_ROUTE_SEARCH_DATETIME = "x-up-last-route-search-datetime"

        // マップ種別
        const val MAP_PATTERN = "x-up-map-pattern"
        // マップエディション
        const val MAP_EDITION = "x-up-map-edition"
        // オフラインデータのバージョン
        const val OFFLINE_DATA_VERSION = "x-ntj-offline-data-version"

        // インストール時刻
        const val INSTALLED_TIME = "x-up-devcap-install-time"
        // 登録日
        const val REGISTER_DATE = "x-up-purchase-date"

        // 強制アップデートバージョン
        const val FORCED_UPDATE_VERSION = "x-up-forced-update-version"

        // カラーモード
        const val COLOR_THEME = "x-ntj-theme"

        // 通知トークン
        const val NOTIFICATION_TOKEN = "x-up-notification-token"

        // ユーザーサービス種別
        const val USER_SERVISE_TYPE = "x-ntj-user-service-type"
        // ユーザー課金情報
        const val USER_PAYMENT_TYPE = "x-ntj-user-payment-type"
        // ユーザーナビID
        const val USER_NID = "x-ntj-user-nid"
        // ユーザーSID
        const val USER_SID = "x-ntj-user-sid"
        // ユーザーコース種別
        const val USER_COURSE_TYPE = "x-ntj-user-course-type"
        // ユーザー認証トークン
        const val USER_AUTH_TOKEN = "x-ntj-user-auth-token"
        // ユーザートークン有効期限
        const val USER_TOKEN_EXPIRES = "x-ntj-user-token-expires"
        // JWTのID
        const val USER_TOKEN_JTI = "x-ntj-user-token-jti"

        // 認証キーリスト
        val REQUIRED_AUTH_KEY_LIST =
            listOf(
                USER_AUTH_TOKEN,
                USER_TOKEN_EXPIRES,
                USER_TOKEN_JTI
            )

        // アクセスカラー
        const val ACCESS_COLOR = "x-ntj-access-color"

        // ダークモードかどうか
        const val IS_DARK = "x-ntj-is-dark"

        // UTMパラメーター
        const val UTM_PARAMETERS = "x-up-utm-parameters"

        // メールアドレスの有無
        const val HAS_MAIL_ADDRESS = "x-ntj-has-mail-address"

        // Amazon X-Ray Trace ID
        const val AMAZON_TRACE_ID = "X-Amzn-Trace-Id"

        // プラスコースが有効かどうか
        const val USE_PLUS_COURSE = "x-ntj-use-plus-course"
    } // end companion object
}
