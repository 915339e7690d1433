/*
 * Kodein key capturing GoogleAdRepository via its TypeReference superclass for TT.
 */
package app.di2

import com.sysazo.local.bike.infra.GoogleAdRepository
import org.kodein.di.TypeReference

class GoogleAdRepositoryType : TypeReference<GoogleAdRepository>()
