/*
 * TypeReference subclass keeping BillingLibraryRepository as a runtime Kodein key.
 */
package app.di2

import com.sysazo.local.bike.infra.BillingLibraryRepository

class BillingLibraryRepositoryKey3 : org.kodein.di.TypeReference<BillingLibraryRepository>()
