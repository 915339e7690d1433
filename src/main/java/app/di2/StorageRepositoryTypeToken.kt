/*
 * Captures StorageRepository as a runtime generic type for Kodein lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.StorageRepository

class StorageRepositoryTypeToken : org.kodein.di.TypeReference<StorageRepository>()
