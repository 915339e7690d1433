/*
 * Maps each remote config setting to the string under which its value is stored remotely. Lookups
 * go by the `key` string, not by the constant name, so renaming a constant leaves the lookup
 * unchanged, while editing a string changes which remote value is read.
 */
package com.sysazo.local.bike.data.remoteconfig

/**
 * The `key` text is what gets sent or matched, so it must stay identical to the remote parameter
 * name.
 */
enum class RemoteConfigKey(val key: String) {
    /**
     * The key string begins with "notice_", unlike the constant name.
     */
    NEW_ICON_UPDATE_TIME_V7("notice_icon_update_time_v7"),
    GROUP_DRIVE_INTERVAL_TIME("group_drive_interval_time"),
    GROUP_DRIVE_TERM_CONNECT_COUNT("group_drive_term_connect_count"),
    LICENSE_UPDATED_VER("license_updated_ver"),
    POSITIONING_LOG_ENABLE("positioning_log_enable"),
    IN_APP_REVIEW_AFTER_NAVI("in_app_review_after_navi"),
    ALOG_TIME_SPAN_ORDINARY("alog_time_span_ordinary"),
    ALOG_TIME_SPAN_HIGHWAY("alog_time_span_highway"),
    ALOG_DISTANCE_SPAN("alog_distance_span"),
    /**
     * The key string begins with "data_", so searching by the constant's spelling will not find
     * it.
     */
    DATE_LOCAL_PUSH_FIRST_WEEKEND("data_local_push_first_weekend"),
    POSITIONING_ERROR_COUNT("positioning_error_count"),
    POSITIONING_ERROR_DISTANCE("positioning_error_distance"),
    POSITIONING_ERROR_ENABLED("positioning_error_enabled"),
    CAMPAIGN_OFF_PEEK("campaign_off_peek"),
    ENABLE_APP_OPEN_AD("enable_app_open_ad"),
    INTERVAL_APP_OPEN_AD("interval_app_open_ad"),
    /**
     * The key string says "start_interval" where the constant says START_DATE_TIME.
     */
    START_DATE_TIME_FROM_INSTALL_APP_OPEN_AD("start_interval_from_install_app_open_ad"),
    IS_MAP_REQUEST_S3("is_map_request_s3"),
    REROUTE_REPRODUCIBILITY("reroute_reproducibility"),
    GOAL_ARRIVAL_DISTANCE("goal_arrival_distance"),
    USE_HALF_MODAL_FOR_LAUNCH_MEMBER_INDUCTION("use_half_modal_for_launch_member_induction"),
    PREMIUM_MONTHLY_PRICE("premium_monthly_price"),
    IS_DIRECT_PURCHASE_ENABLED_FROM_HALF_MODAL("is_direct_purchase_enabled_from_half_modal"),
    OFFLINE_DATA_META("offline_data_meta"),
    DEFAULT_OFFER_ID("default_offer_id"),
}
