/*
 * Fetches the event traffic-restriction polygon JSON by delegating to EventTrafficRepository. It
 * returns the raw response body wrapped in a CallResult, unparsed.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.EventTrafficRepository
import com.sysazo.local.bike.infra.net.response.CallResult
import okhttp3.ResponseBody

class EventTrafficUseCase(private val repository: EventTrafficRepository) {
    /**
     * イベント交通規制のポリゴンJSONを取得する
     *
     * @return イベント交通規制のポリゴンJSONの取得結果
     */
    suspend fun fetchEventTrafficPolygonJson(): CallResult<out ResponseBody> =
        repository.fetchEventTrafficPolygonJson()
}
