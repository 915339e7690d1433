package app.di2

import com.sysazo.local.bike.infra.BillingLibraryRepository

/**
 * Empty subclass whose only content is the BillingLibraryRepository type argument.
 */
class BillingLibraryRepositoryKey3 : fz.f0_2<BillingLibraryRepository>()
