/*
 * Kodein type key that carries BiographyRepository in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.BiographyRepository

class BiographyRepositoryTypeToken : org.kodein.di.TypeReference<BiographyRepository>()
