/*
 * Captures ApplicationInformationRepository as a type token; OpinionUseCaseFactory resolves that
 * repository through it.
 */
package app.di2

import com.sysazo.local.bike.infra.ApplicationInformationRepository

class ApplicationInformationRepositoryType : org.kodein.di.TypeReference<ApplicationInformationRepository>()
