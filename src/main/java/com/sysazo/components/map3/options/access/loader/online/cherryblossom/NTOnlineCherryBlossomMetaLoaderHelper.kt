/*
 * Fetches and parses cherry blossom meta information and remembers the most recently parsed result
 * so callers can check whether a serial set is current. makeUrl builds a meta URL that depends
 * only on the base URL, not on the request parameter. onSuccessRequest parses the response, stores
 * it through requestHelper and updates latestInfo. isLatestMeta then compares against that stored
 * value.
 */
package com.sysazo.components.map3.options.access.loader.online.cherryblossom

import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.NTCherryBlossomMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomSerialsInfo
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTAbstractCherryBlossomParam
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader
import com.sysazo.components.map3.options.access.loader.online.cherryblossom.internal.NTCherryBlossomUriBuilder

/**
 * 桜メタ情報取得用ヘルパ.
 */
class NTOnlineCherryBlossomMetaLoaderHelper(
        loaderHelperData: NTOnlineCherryBlossomLoaderHelperData
) : NTAbstractOnlineCherryBlossomLoaderHelper<NTAbstractCherryBlossomParam.NTCherryBlossomMetaRequestParam, NTCherryBlossomMetaInfo>(loaderHelperData) {

    /**
     * Set only after a successful parse, so a failed or empty response leaves the previous meta in
     * place.
     */
    private var latestInfo: NTCherryBlossomMetaInfo? = null

    override fun makeUrl(param: NTAbstractCherryBlossomParam.NTCherryBlossomMetaRequestParam): String {
        return NTCherryBlossomUriBuilder(loaderData.baseUrl).makeMetaUrl()
    }

    override fun onSuccessRequest(param: NTAbstractCherryBlossomParam.NTCherryBlossomMetaRequestParam, json: String?): NTAbstractOnlineLoader.NTRequestResult {
        json ?: return NTAbstractOnlineLoader.NTRequestResult.FAILURE
        // A parse returning null is reported as FAILURE, so neither the cache nor latestInfo is
        // touched.
        val info = NTCherryBlossomMetaInfo.createFromJson(json) ?: return NTAbstractOnlineLoader.NTRequestResult.FAILURE
        requestHelper.addCache(param, info)
        latestInfo = info
        return NTAbstractOnlineLoader.NTRequestResult.SUCCESS
    }

    /**
     * 指定されたシリアルが最新かどうか.
     *
     * @param serialsInfo 判定するシリアル情報
     * @return 最新かどうか
     */
    fun isLatestMeta(serialsInfo: NTCherryBlossomSerialsInfo?): Boolean {
        // Before any successful meta load latestInfo is null, so isLatestMeta(null) returns true
        // and any non-null serials return false.
        return serialsInfo == latestInfo?.serialsInfo
    }

}
