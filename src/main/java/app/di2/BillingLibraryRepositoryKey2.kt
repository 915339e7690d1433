package app.di2

import com.sysazo.local.bike.infra.BillingLibraryRepository
import app.di.bindings.f0_2

/**
 * Its only content is the type argument BillingLibraryRepository given to f0_2.
 */
class BillingLibraryRepositoryKey2 : f0_2<BillingLibraryRepository>()
