/*
 * Pairs a status code string with its message for response types.
 */
package com.sysazo.value.mypage

data class Result(
    val code: String,
    val message: String
)
