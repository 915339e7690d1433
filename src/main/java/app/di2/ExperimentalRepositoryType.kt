/*
 * Kodein key whose TypeReference superclass captures ExperimentalRepository for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.ExperimentalRepository
import org.kodein.di.TypeReference

class ExperimentalRepositoryType : TypeReference<ExperimentalRepository>()
