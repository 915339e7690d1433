package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.billing.PurchaseData
import com.sysazo.local.bike.infra.net.api.PurchaseVerifyApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class PurchaseVerifyRepository {
    private final val api: PurchaseVerifyApi
    private final val dispatcher: CoroutineDispatcher

    /**
     * The dispatcher can be supplied by the caller; when omitted, Dispatchers.Default is used for every
     * verification.
     */
    constructor(api: PurchaseVerifyApi, dispatcher: CoroutineDispatcher = Dispatchers.Default) {
        this.api = api;
        this.dispatcher = dispatcher;
    }

    public suspend fun verify(
        body: Map<String, String>,
        type: String,
        from: String,
        params: String
    ): PurchaseData {
        // Runs the verification request on the configured dispatcher. A missing answer ends the
        // verification with an error, as there is no purchase state to report.
        return withContext(dispatcher) {
            api.verifyAsync(body, type, from, params)!!
        }
    }
}
