/*
 * Log tag and event values for the from_license_app flow: popup shown, ticket use succeeded or
 * failed, or the user was already a member.
 */
package com.sysazo.local.bike.data.log

internal object LogParameterFromLicenseApp {
    const val VALUE_TAG = "from_license_app"

    const val KEY_TAG = "tag"
    const val KEY_EVENT = "event"

    // ポップアップ画面が表示された
    const val VALUE_EVENT_SHOW_POPUP = "show_popup"
    // チケット利用が成功した
    const val VALUE_EVENT_USE_TICKET_SUCCESS = "use_ticket_success"
    // チケット利用がエラーになった
    const val VALUE_EVENT_USE_TICKET_ERROR = "use_ticket_error"
    // すでに会員だった
    const val VALUE_EVENT_ALREADY_MEMBER = "already_member"
}
