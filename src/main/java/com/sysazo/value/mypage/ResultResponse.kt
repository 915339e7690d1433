/*
 * Wraps a bare status result; success means the code equals "200" exactly.
 */
package com.sysazo.value.mypage

data class ResultResponse(
    val result: Result
) {
    fun isSuccess(): Boolean {
        return result.code == CODE_SUCCESS
    }

    companion object {
        private const val CODE_SUCCESS = "200"
    }
}
