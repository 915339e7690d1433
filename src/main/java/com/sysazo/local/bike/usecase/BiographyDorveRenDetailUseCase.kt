/*
 * Forwards a detail request for an appli id to the repository and returns its Result unchanged,
 * adding no handling of its own.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.biography.BiographyDorveRenDetail
import com.sysazo.local.bike.infra.BiographyDorveRenDetailRepository

class BiographyDorveRenDetailUseCase(
    private val biographyDorveRenDetailRepository: BiographyDorveRenDetailRepository,
) {
    suspend fun getDorveRenDetail(appliId: String): Result<BiographyDorveRenDetail> {
        return biographyDorveRenDetailRepository.getDorveRenDetail(appliId)
    }
}
