/*
 * Kodein type key that carries StargazingRepository in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.StargazingRepository

class StargazingRepositoryTypeToken : org.kodein.di.TypeReference<StargazingRepository>()
