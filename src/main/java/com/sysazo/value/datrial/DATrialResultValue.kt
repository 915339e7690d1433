package com.sysazo.value.datrial

/**
 * トライアル利用結果
 *
 * @param status 利用結果状態
 */
data class DATrialResultValue(

    val status: String

)
