/*
 * Two-case sealed result holding either a success value or the failure's Throwable.
 */
package com.sysazo.local.bike.infra.net.response

/**
 * Retrofitのcall結果
 */
@Deprecated("成功/失敗はkotlin.Resultで判定したいため使用しない")
sealed class CallResult<out T> {
    data class Success<out T>(val value: T) : CallResult<T>()
    data class Error(val error: Throwable) : CallResult<Nothing>()
}
