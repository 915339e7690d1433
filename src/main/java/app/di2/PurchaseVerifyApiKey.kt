package app.di2

import com.sysazo.local.bike.infra.net.api.PurchaseVerifyApi
import app.di.bindings.f0_2

/**
 * Its only content is the type argument PurchaseVerifyApi given to f0_2.
 */
class PurchaseVerifyApiKey : f0_2<PurchaseVerifyApi>()
