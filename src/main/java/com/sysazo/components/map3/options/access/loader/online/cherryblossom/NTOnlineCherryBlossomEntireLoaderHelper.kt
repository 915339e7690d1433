/*
 * Fetches and caches the whole cherry blossom data set for one serial. The URL comes from the
 * shared baseUrl and param.serial. A response body is parsed into NTCherryBlossomMainInfo with the
 * loader's base datum, the fixed WGS84 datum and NodeNameKey.JA.
 */
package com.sysazo.components.map3.options.access.loader.online.cherryblossom

import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.NTCherryBlossomMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTAbstractCherryBlossomParam.NTCherryBlossomEntireRequestParam
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader
import com.sysazo.components.map3.options.access.loader.online.cherryblossom.internal.NTCherryBlossomUriBuilder
import map.traffic.NodeNameKey

class NTOnlineCherryBlossomEntireLoaderHelper constructor(loaderHelperData: NTOnlineCherryBlossomLoaderHelperData) : NTAbstractOnlineCherryBlossomLoaderHelper<NTCherryBlossomEntireRequestParam, NTCherryBlossomMainInfo>(loaderHelperData) {

    override fun makeUrl(param: NTCherryBlossomEntireRequestParam): String {
        return NTCherryBlossomUriBuilder(loaderData.baseUrl).makeEntireUrl(param.serial)
    }

    override fun onSuccessRequest(param: NTCherryBlossomEntireRequestParam, json: String?): NTAbstractOnlineLoader.NTRequestResult {
        // A null body and a parse that returns null both give FAILURE, and nothing is cached in
        // either case.
        if (json == null) {
            return NTAbstractOnlineLoader.NTRequestResult.FAILURE
        }
        val info = NTCherryBlossomMainInfo.createFromJson(json,
                loaderData.baseDatum,
                NTAbstractOnlineCherryBlossomLoaderHelper.CHERRY_BLOSSOM_DATUM,
                NodeNameKey.JA)
                ?: return NTAbstractOnlineLoader.NTRequestResult.FAILURE

        // Stored under the request param, so getCacheInfo with the same param returns this info
        // later.
        requestHelper.addCache(param, info)
        return NTAbstractOnlineLoader.NTRequestResult.SUCCESS
    }

}
