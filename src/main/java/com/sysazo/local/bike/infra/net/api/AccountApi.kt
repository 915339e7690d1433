package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.StatusResponse
import com.sysazo.local.bike.data.account.AccountInformation
import com.sysazo.local.bike.data.account.UserStatusCheckResponse
import com.sysazo.local.bike.data.billing.RestoreItemCheck
import pz.d_2
import pz.e_2
import pz.f_2
import pz.o_2
import pz.t_2
import pz.y_2
import yw.u_2

interface AccountApi {
    /**
     * Both query values may be null.
     */
    @f_2("account/userstatuscheck")
    fun checkAccountStatus(@t_2("notificationToken") token: String?,
                           @t_2("isForceRegist") isForceRegist: Boolean?): u_2<UserStatusCheckResponse>

    /**
     * ログイン処理
     */
    @e_2
    @o_2("account/manage/login")
    fun login(@d_2 body: Map<String, String>): u_2<AccountInformation>

    /**
     * ログアウト処理
     */
    @f_2("account/manage/logout")
    fun logout(): u_2<StatusResponse>

    /**
     * The path annotation carries no value here, unlike every other call, so the target comes from
     * url on each call.
     */
    @e_2
    @o_2
    suspend fun restoreItemCheck(@y_2 url: String, @d_2 body: Map<String, String>): RestoreItemCheck

}
