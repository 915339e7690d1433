package com.sysazo.local.bike.presentation.errormessage

/**
 * エラーの種類
 */
enum class ErrorType {
    /**
     * マイデータ
     */
    MY_DATA
}
