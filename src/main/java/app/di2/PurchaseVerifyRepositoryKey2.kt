package app.di2

import com.sysazo.local.bike.infra.PurchaseVerifyRepository
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument PurchaseVerifyRepository given to TypeReference.
 */
class PurchaseVerifyRepositoryKey2 : TypeReference<PurchaseVerifyRepository>()
