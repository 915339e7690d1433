/*
 * Kodein key capturing StateRepository via its TypeReference superclass for TT.
 */
package app.di2

import com.sysazo.local.bike.infra.StateRepository
import org.kodein.di.TypeReference

class StateRepositoryType : TypeReference<StateRepository>()
