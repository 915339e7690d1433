package com.sysazo.local.bike.data.setting

import com.sysazo.components.routesearch.search.NTCarSection

/** 渋滞情報利用設定 */
enum class JamAvoidanceSetting(
    val key: String,
    /** 経路探索で使う渋滞回避の設定値 */
    val setting: NTCarSection.a_2
) {
    OFF("OFF", NTCarSection.a_2.NONE),
    NORMAL("NORMAL", NTCarSection.a_2.DEFAULT),
    ACTIVE("ACTIVE", NTCarSection.a_2.MUCH);

    companion object {
        /**
         * An unknown key falls back to NORMAL, which maps to the engine's DEFAULT, not OFF.
         */
        fun findByKey(targetKey: String) = values().find { it.key == targetKey } ?: NORMAL
    }
}
