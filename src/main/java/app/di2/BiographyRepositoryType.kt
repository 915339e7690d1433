/*
 * Kodein key whose TypeReference superclass captures BiographyRepository for TT lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.BiographyRepository
import org.kodein.di.TypeReference

class BiographyRepositoryType : TypeReference<BiographyRepository>()
