package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.drivelog.DriveLogUserInfo
import com.sysazo.local.bike.data.drivelog.DriveLogUserInfoRegisterResult
import com.sysazo.local.bike.data.drivelog.DriveLogUserInfoUpdateResult
import pz.f_2
import pz.t_2
import yw.u_2

interface DriveLogApi {
    /**
     * None of these three take typed values.
     */
    @f_2("traffic/violation/userinfo/get")
    fun getDriveLogUserInfo(): u_2<DriveLogUserInfo>

    @f_2("traffic/violation/userinfo/register")
    fun registerAcceptDate(@t_2("acceptedDate") acceptedDate: String): u_2<DriveLogUserInfoRegisterResult>

    @f_2("traffic/violation/userinfo/update")
    fun updateDriveLogUserInfo(@t_2("enabled") enabled: String): u_2<DriveLogUserInfoUpdateResult>
}
