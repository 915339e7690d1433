/*
 * Kodein key whose TypeReference superclass captures UserLocationRepository for TT lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.UserLocationRepository
import org.kodein.di.TypeReference

class UserLocationRepositoryType2 : TypeReference<UserLocationRepository>()
