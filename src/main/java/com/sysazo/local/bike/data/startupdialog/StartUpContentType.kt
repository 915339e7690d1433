package com.sysazo.local.bike.data.startupdialog

/**
 * 起動時ダイアログ表示コンテンツの種類
 */
enum class StartUpContentType {

    /**
     * 初回会員紹介ダイアログ
     */
    FIRST_MEMBER_PROMOTE,

    /**
     * 会員紹介ダイアログ
     */
    MEMBER_PROMOTE,

    /**
     * 課金エラーダイアログ
     */
    ERROR_SP_CHANGE_BILLING,

    /**
     * パネル開放ダイアログ
     */
    OPENING_PANEL,

    /**
     * バージョンアップ紹介ダイアログ
     */
    VER_UP_INTRODUCTION,

    /**
     * 位置情報権限ダイアログ
     */
    LOCATION_PERMISSION,

    /**
     * 通知権限ダイアログ
     */
    POST_NOTIFICATIONS_PERMISSION,

    /**
     * ログ収集のための位置情報権限ダイアログ
     */
    POSITIONING_LOG_PERMISSION,

    /**
     * オフピークキャンペーンダイアログ
     */
    OFF_PEEK_CAMPAIGN,

    /**
     * アプリオープン広告ダイアログ
     */
    APP_OPEN_AD,

    /**
     * 位置情報ONを促す
     */
    LOCATION_INFO_TURN_0N
}
