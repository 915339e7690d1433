/*
 * Kodein key whose TypeReference superclass captures StorageRepository for TT lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.StorageRepository
import org.kodein.di.TypeReference

class StorageRepositoryType : TypeReference<StorageRepository>()
