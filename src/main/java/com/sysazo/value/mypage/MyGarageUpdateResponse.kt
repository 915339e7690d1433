/*
 * Wraps a garage update reply: a status result plus an optional list of garages.
 */
package com.sysazo.value.mypage

import com.sysazo.value.BiographyGarageValue

data class MyGarageUpdateResponse(
    val result: Result,
    val resultBean: List<BiographyGarageValue>?
) {
    //insert時にのみ利用できる
    val insertedGarage: BiographyGarageValue?
        get() = resultBean?.firstOrNull()

    /**
     * Succeeds only on the exact string "200"; any other code fails.
     */
    fun isSuccess(): Boolean {
        return result.code == CODE_SUCCESS
    }

    companion object {
        private const val CODE_SUCCESS = "200"
    }
}
