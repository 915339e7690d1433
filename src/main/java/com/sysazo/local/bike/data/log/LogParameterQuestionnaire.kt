/*
 * Log keys for questionnaire events (tag, type, star rating and cheering), plus a cheering value.
 */
package com.sysazo.local.bike.data.log

internal object LogParameterQuestionnaire {
    const val KEY_TAG = "tag"
    const val VALUE_TAG = "questionnaire"

    const val KEY_TYPE = "type"
    const val KEY_STAR = "star"
    const val KEY_CHEERING = "cheering"
    const val VALUE_TAG_CHEERING = "cheering"
}
