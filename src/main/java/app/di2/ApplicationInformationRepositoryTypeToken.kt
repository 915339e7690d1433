package app.di2

import com.sysazo.local.bike.infra.ApplicationInformationRepository

/**
 * Type key for ApplicationInformationRepository, carried in the superclass type argument.
 */
class ApplicationInformationRepositoryTypeToken : fz.f0_2<ApplicationInformationRepository>()
