package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.billing.PurchaseData
import pz.d_2
import pz.e_2
import pz.o_2
import pz.t_2

interface PurchaseVerifyApi {

    /**
     * The result may be null, so callers must handle a missing PurchaseData.
     */
    @o_2(value = "account/google/subscription/v2")
    @e_2
    suspend fun verifyAsync(@d_2 body: Map<String, String>,
                            @t_2("operationType") type: String,
                            @t_2("from") from: String,
                            @t_2("params") params: String): PurchaseData?

}
