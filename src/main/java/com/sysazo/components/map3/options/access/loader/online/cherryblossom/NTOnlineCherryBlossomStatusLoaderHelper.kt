/*
 * Fetches and parses cherry blossom status information for a given serial and caches the parsed
 * result under its request parameter. makeUrl builds the URL from the base URL and param.serial.
 * onSuccessRequest reports FAILURE for a null body or an unparsable one and SUCCESS only after the
 * result is cached.
 */
package com.sysazo.components.map3.options.access.loader.online.cherryblossom

import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.NTCherryBlossomStatusInfo
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTAbstractCherryBlossomParam
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader
import com.sysazo.components.map3.options.access.loader.online.cherryblossom.internal.NTCherryBlossomUriBuilder

class NTOnlineCherryBlossomStatusLoaderHelper(
    loaderHelperData: NTOnlineCherryBlossomLoaderHelperData
) : NTAbstractOnlineCherryBlossomLoaderHelper<NTAbstractCherryBlossomParam.NTCherryBlossomStatusRequestParam, NTCherryBlossomStatusInfo>(loaderHelperData) {

    override fun makeUrl(param: NTAbstractCherryBlossomParam.NTCherryBlossomStatusRequestParam): String {
        return NTCherryBlossomUriBuilder(loaderData.baseUrl).makeStatusUrl(param.serial)
    }

    override fun onSuccessRequest(param: NTAbstractCherryBlossomParam.NTCherryBlossomStatusRequestParam, json: String?): NTAbstractOnlineLoader.NTRequestResult {
        json ?: return NTAbstractOnlineLoader.NTRequestResult.FAILURE
        // Nothing is cached when parsing fails, so a later request for the same serial reaches the
        // network again.
        val info = NTCherryBlossomStatusInfo.createFromJson(json) ?: return NTAbstractOnlineLoader.NTRequestResult.FAILURE
        requestHelper.addCache(param, info)
        return NTAbstractOnlineLoader.NTRequestResult.SUCCESS
    }
}
