/*
 * Request codes for PendingIntents, one per scheduled notification kind. Android treats
 * PendingIntents with different request codes as distinct, so each value must stay unique.
 */
package com.sysazo.local.bike.data.intent

class PendingIntentRequestCode {
    companion object {
        const val REQUEST_CODE_GROUP_LIMIT_ALERT_ID = 30000
        const val REQUEST_CODE_DATE_LOCAL_PUSH_FIRST_WEEKEND = 20000
        const val REQUEST_CODE_VEHICLE_INSPECTION_DATE_BEFORE_1_MONTH = 60000 // 車検ローカルンプッシュ1月前
        const val REQUEST_CODE_VEHICLE_INSPECTION_DATE_BEFORE_1_WEEK = 60010 // 車検ローカルンプッシュ1週間前
        const val REQUEST_CODE_VEHICLE_INSPECTION_DATE_AFTER_1_WEEK = 60040 // 車検ローカルンプッシュ期限切れ
    }
}
