package app.di2

import com.sysazo.local.bike.infra.BillingLibraryRepository
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument BillingLibraryRepository given to TypeReference.
 */
class BillingLibraryRepositoryKey2 : TypeReference<BillingLibraryRepository>()
