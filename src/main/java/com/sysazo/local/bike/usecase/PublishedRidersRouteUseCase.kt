package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.my.PublishedRidersRouteQueryCondition
import com.sysazo.local.bike.data.my.PublishedRidersRouteWithDetail
import com.sysazo.local.bike.data.my.PublishedRidersRoutesQueryResponse
import com.sysazo.local.bike.infra.PublishedRidersRouteRepository

/**
 * 公開ルートに関するUseCaseです。
 */
class PublishedRidersRouteUseCase(
    private val repository: PublishedRidersRouteRepository
) {

    /**
     * 公開ルートの詳細を取得する
     */
    suspend fun fetchPublicRouteWithDetail(publicRouteId: String): Result<PublishedRidersRouteWithDetail> =
        repository.fetchPublicRouteWithDetail(publicRouteId)

    /**
     * 公開ルートを取得する
     */
    suspend fun queryPublishedRoutes(
        condition: PublishedRidersRouteQueryCondition
    ): Result<PublishedRidersRoutesQueryResponse> = repository.queryPublishedRoutes(condition)
}
