/*
 * Delegates one suspending fare-table request to FareTableRepository, adding no caching or
 * transformation.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.FareTableRepository
import com.sysazo.local.bike.infra.net.response.FareTable.FareTableResponse

class FareTableUseCase(
    private val repository: FareTableRepository
) {
    /**
     * Must run in a coroutine; repository exceptions propagate unchanged.
     */
    suspend fun getFareTable(): FareTableResponse = repository.getFareTable()
}
