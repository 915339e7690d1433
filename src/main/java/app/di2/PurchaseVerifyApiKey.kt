package app.di2

import com.sysazo.local.bike.infra.net.api.PurchaseVerifyApi
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument PurchaseVerifyApi given to TypeReference.
 */
class PurchaseVerifyApiKey : TypeReference<PurchaseVerifyApi>()
