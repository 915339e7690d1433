/*
 * Passes startup information requests straight to StartupApi, with no caching or change to the
 * returned Single.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.startupinfo.StartupInformation
import com.sysazo.local.bike.infra.net.api.StartupApi
import io.reactivex.Single

class StartupRepository(private val api: StartupApi) {

    fun gettingStarted(): Single<StartupInformation> = api.gettingStarted()
}
