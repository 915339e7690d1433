package app.di2

import com.sysazo.local.bike.infra.PurchaseVerifyRepository
import app.di.bindings.f0_2

/**
 * Its only content is the type argument PurchaseVerifyRepository given to f0_2.
 */
class PurchaseVerifyRepositoryKey2 : f0_2<PurchaseVerifyRepository>()
