/*
 * Wraps the result of inserting a garage: success means the result code equals the string "200",
 * and the inserted garage comes from resultBean.
 */
package com.sysazo.value.mypage

import Qf.u_2

import com.sysazo.value.BiographyGarageValue

data class MyGarageInsertResponse(
        val result: Result,
        val resultBean: List<BiographyGarageValue>?
) {

    fun isSuccess(): Boolean {
        return result.code == CODE_SUCCESS
    }

    fun getInsertedGarage(): BiographyGarageValue? {
        // Returns null without calling u_2.p0 when resultBean is null.
        return resultBean?.let { u_2.p0(it) }
    }

    companion object {
        private const val CODE_SUCCESS = "200"
    }
}
