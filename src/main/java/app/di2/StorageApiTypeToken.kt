/*
 * Captures StorageApi as a runtime generic type for Kodein lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.StorageApi

class StorageApiTypeToken : org.kodein.di.TypeReference<StorageApi>()
