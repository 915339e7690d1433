/*
 * Wraps the result of a garage list update, whose isSuccess is true only when the result code
 * equals the string "200".
 */
package com.sysazo.value.mypage

import com.sysazo.value.BiographyGarageValue

data class MyGarageListUpdateResponse(
        val result: Result,
        val resultBean: List<BiographyGarageValue>?
) {

    fun isSuccess(): Boolean {
        return result.code == CODE_SUCCESS
    }

    companion object {
        private const val CODE_SUCCESS = "200"
    }
}
