package com.sysazo.local.bike.data

import androidx.annotation.StringRes
import com.sysazo.local.bike.R

/**
 * Why a search or list screen shows its error (or empty) view instead of results; the loading
 * layouts take it to choose the message and the retry action.
 */
enum class SearchErrorType(
    /** The error view's title. */
    @StringRes val title: Int,
    /** The error view's message. */
    @StringRes val message: Int,
    /** The retry button's label; null where the error view offers no retry. */
    @StringRes val buttonName: Int?,
) {
    NETWORK_ERROR(R.string.loading_network_error_title, R.string.loading_network_error_message, R.string.loading_error_retry_button),
    COMMON_ERROR(R.string.loading_error_search_result_common_title, R.string.loading_error_search_result_common_message, R.string.loading_error_retry_button),
    NO_RESULT(R.string.loading_error_search_result_common_no_data_title, R.string.loading_error_search_result_common_no_data_message, null),
    NO_DATA(R.string.loading_error_search_result_common_no_data_title, R.string.loading_error_search_result_common_no_data_message, null),
    FREE_WORD_SPOT_NO_RESULT(R.string.loading_error_search_result_free_word_no_data_title, R.string.loading_error_search_result_free_word_no_data_message, null),
    HISTORY_NO_RESULT(R.string.loading_error_history_no_data_title, R.string.loading_error_history_no_data_message, null),
    MY_SPOT_NO_RESULT(R.string.loading_error_my_spot_no_data_title, R.string.loading_error_my_spot_no_data_message, null),
    MY_ROUTE_NO_RESULT(R.string.loading_error_my_route_no_data_title, R.string.loading_error_my_route_no_data_message, null),
    OFFLINE_NOT_SUPPORTED(R.string.loading_offline_not_supported_title, R.string.loading_offline_not_supported_message, null),
    TRAFFIC_MAP_SAPA_INFO(R.string.loading_error_traffic_map_sapa_info_no_data_title, R.string.loading_error_traffic_map_sapa_info_no_data_message, null),
}
