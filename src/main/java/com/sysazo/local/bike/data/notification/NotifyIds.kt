/*
 * Keeps the notification ids in one place. The values are not in ascending order, but all fifteen
 * are distinct. Android replaces a shown notification when another is posted with the same id and
 * tag, so two kinds sharing a value here would overwrite each other.
 */
package com.sysazo.local.bike.data.notification

/**
 * 通知IDを一括管理するクラス
 */
class NotifyIds {
    companion object {
        /**
         * プッシュ通知のID
         */
        const val NOTICE = 100

        /**
         * 規制情報系の通知ID
         */
        const val REGULATION = 200

        /**
         * オフピークキャンペーン
         */
        const val OFF_PEEK_CAMPAIGN = 8888

        /**
         * ドライブ後のスポットマイレージ通知ID
         */
        const val SPOT_MILEAGE = 400

        /**
         * 自宅おすすめの通知ID
         */
        const val RECOMMEND_GO_HOME = 500

        /**
         * グループドライブ限定許可通知ID
         */
        const val GROUP_DRIVE_LIMIT = 700

        /**
         * 有効期限の通知ID
         */
        const val EXPIRATION_DATE = 1100
        const val TRAVEL_RALLY_COMPLETE = 1200

        /**
         * バックグランドの常駐通知のID
         */
        const val BACKGROUND_NAVI = 10000

        /**
         * Debug用
         */
        const val DEBUG = 9999

        /**
         * ANDROID_AUTO and ANDROID_AUTO_RUNNING are separate ids, so both notifications can be
         * shown at once rather than one replacing the other.
         */
        const val ANDROID_AUTO = 103

        const val ANDROID_AUTO_RUNNING = 104

        /**
         * サマーキャンペーン通知
         */
        const val SUMMER_CAMPAIGN = 600

        /**
         * アプリ評価リマインダー用の通知ID
         */
        const val PROMOTE_REVIEW = 800

        /**
         * 実験的機能通知ID
         */
        const val EXPERIMENTAL_FUNCTION = 7000
    } // end companion object
}
