/*
 * Gives callers the fare table by forwarding to FareTableApi; errors are not caught here and pass
 * to the caller.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.api.FareTableApi
import com.sysazo.local.bike.infra.net.response.FareTable.FareTableResponse

class FareTableRepository(private val fareTableApi: FareTableApi) {

    suspend fun getFareTable(): FareTableResponse {
        return fareTableApi.getFareTable()
    }
}
