/*
 * Turns the raw success string of an opinion reply into a single boolean check.
 */
package com.sysazo.local.bike.data.opinion

/**
 * オピニオン送信のレスポンスを表します。
 * レスポンスに含まれるのはリクエストの成否のみです。
 */
data class OpinionResponse(private val success: String? = null) {
    /**
     * A null value or any string other than the constant yields false.
     */
    val isSuccess: Boolean
        get() = success == STATUS_SUCCESS

    companion object {
        /** リクエストが成功したときのレスポンス */
        private const val STATUS_SUCCESS = "1"
    }
}
