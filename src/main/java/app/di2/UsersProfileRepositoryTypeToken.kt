package app.di2

import com.sysazo.local.bike.infra.UsersProfileRepository

/**
 * Type key for UsersProfileRepository, carried in the superclass type argument.
 */
class UsersProfileRepositoryTypeToken : fz.f0_2<UsersProfileRepository>()
