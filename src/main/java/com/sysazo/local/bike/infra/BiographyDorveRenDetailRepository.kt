package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.biography.BiographyDorveRenDetail
import com.sysazo.local.bike.infra.net.api.BiographyDorveRenDetailApi
import com.sysazo.local.bike.infra.net.response.safeCall

/**
 * 履歴詳細取得のリポジトリ実装クラス
 */
class BiographyDorveRenDetailRepository(
    private val biographyDorveRenDetailApi: BiographyDorveRenDetailApi
) {

    /** 履歴詳細取得 */
    suspend fun getDorveRenDetail(appliId: String): Result<BiographyDorveRenDetail> {
        return safeCall {
            biographyDorveRenDetailApi.getDorveRenDetail(appliId)
        }.map {
            // A successful response whose items is null still gives a success, carrying a default
            // BiographyDorveRenDetail instead of null.
            it.items ?: BiographyDorveRenDetail()
        }
    }
}
