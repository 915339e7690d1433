/*
 * Maps stored keys to the jam-avoidance level used by route search.
 */
package com.sysazo.local.bike.data.setting

import com.sysazo.components.routesearch.search.NTCarSection

/** 渋滞情報利用設定 */
enum class JamAvoidanceSetting(
    val key: String,
    /** 経路探索で使う渋滞回避の設定値 */
    val setting: NTCarSection.JamAvoidance
) {
    OFF("OFF", NTCarSection.JamAvoidance.NONE),
    NORMAL("NORMAL", NTCarSection.JamAvoidance.DEFAULT),
    ACTIVE("ACTIVE", NTCarSection.JamAvoidance.MUCH);

    companion object {
        /**
         * Any key other than the three listed, including one in the wrong case, resolves to
         * NORMAL.
         */
        fun findByKey(targetKey: String) = values().find { it.key == targetKey } ?: NORMAL
    }
}
