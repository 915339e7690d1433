package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.billing.PurchaseData
import com.sysazo.local.bike.infra.net.api.PurchaseVerifyApi
import zx.d0_2
import zx.g_2
import zx.w0_2

class PurchaseVerifyRepository {
    private final val api: PurchaseVerifyApi
    private final val dispatcher: d0_2

    /**
     * The dispatcher can be supplied by the caller; when omitted, w0_2.a is used for every
     * verification.
     */
    constructor(api: PurchaseVerifyApi, dispatcher: d0_2 = w0_2.a) {
        this.api = api;
        this.dispatcher = dispatcher;
    }

    public suspend fun verify(
        body: Map<String, String>,
        type: String,
        from: String,
        params: String
    ): PurchaseData {
        // Runs the verification request on the configured dispatcher
        return g_2.f(dispatcher) {
            api.verifyAsync(body, type, from, params)
        }
    }
}
