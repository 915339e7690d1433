/*
 * Fetches cherry blossom main data for one mesh and one serial at a time and caches each parsed
 * result under its request parameter. The request queue is limited to MAX_REQUEST_SIZE entries at
 * construction. A successful response is parsed with a conversion between the loader's base datum
 * and CHERRY_BLOSSOM_DATUM, together with the requested language.
 */
package com.sysazo.components.map3.options.access.loader.online.cherryblossom

import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.NTCherryBlossomMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTAbstractCherryBlossomParam
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader
import com.sysazo.components.map3.options.access.loader.online.cherryblossom.internal.NTCherryBlossomUriBuilder

class NTOnlineCherryBlossomPartialLoaderHelper(
    loaderHelperData: NTOnlineCherryBlossomLoaderHelperData
) : NTAbstractOnlineCherryBlossomLoaderHelper<NTAbstractCherryBlossomParam.NTCherryBlossomPartialRequestParam, NTCherryBlossomMainInfo>(loaderHelperData) {

    init {
        // Runs before any request can be queued, so the limit holds from the first request; the
        // status and meta helpers set no such limit.
        requestHelper.setMaxQueueSize(MAX_REQUEST_SIZE)
    }

    override fun makeUrl(param: NTAbstractCherryBlossomParam.NTCherryBlossomPartialRequestParam): String {
        // Each URL depends on both the serial and the mesh name, so each mesh is a separate
        // request.
        return NTCherryBlossomUriBuilder(loaderData.baseUrl).makePartialUrl(param.serial, param.meshName)
    }

    override fun onSuccessRequest(param: NTAbstractCherryBlossomParam.NTCherryBlossomPartialRequestParam, json: String?): NTAbstractOnlineLoader.NTRequestResult {
        json ?: return NTAbstractOnlineLoader.NTRequestResult.FAILURE
        // The language comes from the request parameter, so the same mesh and serial with a
        // different lang is parsed and cached separately.
        val info = NTCherryBlossomMainInfo.createFromJson(json, loaderData.baseDatum, CHERRY_BLOSSOM_DATUM, param.lang) ?: return NTAbstractOnlineLoader.NTRequestResult.FAILURE
        requestHelper.addCache(param, info)
        return NTAbstractOnlineLoader.NTRequestResult.SUCCESS
    }

    companion object {

        private const val MAX_REQUEST_SIZE = 20
    }

}
