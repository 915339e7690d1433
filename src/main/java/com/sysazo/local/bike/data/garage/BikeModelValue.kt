package com.sysazo.local.bike.data.garage

/**
 * 車種モデル値の定数・判定。
 */
object BikeModelValue {
    /** 「その他」車種 */
    const val TAG_OTHER_MODEL = 10000
    /** 未設定・その他の engineSize 文字列 */
    const val TAG_OTHER_ENGINE_SIZE = "9999"

    /**
     * エンジン排気量が未設定・その他（9999）かどうか。
     * null/空白、または "9999" の場合 true。
     */
    fun isEngineSizeUnset(engineSize: String?): Boolean =
        engineSize.isNullOrBlank() || engineSize == TAG_OTHER_ENGINE_SIZE
}
