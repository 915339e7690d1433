package com.sysazo.local.bike.infra.net.api

import pz.f_2
import yw.u_2

interface StorageApi {

    /**
     * The result is a Set, so duplicate entries in the file collapse.
     */
    @f_2("ntj/android/settings/hondahina/EasyParking1.json")
    fun getEasyParking(): u_2<Set<String>>
}
