/*
 * Kodein type key capturing AutoTrialRepository as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.AutoTrialRepository

class AutoTrialRepositoryTypeRef : org.kodein.di.TypeReference<AutoTrialRepository>()
