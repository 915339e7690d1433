/*
 * Captures AutoTrialRepository as a runtime generic type for Kodein lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.AutoTrialRepository

class AutoTrialRepositoryTypeToken : org.kodein.di.TypeReference<AutoTrialRepository>()
