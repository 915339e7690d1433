/*
 * Kodein type key whose FareTableRepository type argument identifies its binding.
 */
package app.di2

import com.sysazo.local.bike.infra.FareTableRepository

class FareTableRepositoryKey : org.kodein.di.TypeReference<FareTableRepository>()
