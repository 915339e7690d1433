/*
 * Kodein type key that carries ApplicationInformationRepository in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.ApplicationInformationRepository

class ApplicationInformationRepositoryTypeToken : org.kodein.di.TypeReference<ApplicationInformationRepository>()
