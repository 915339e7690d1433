/*
 * Kodein type key that carries UsersProfileRepository in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.UsersProfileRepository

class UsersProfileRepositoryTypeToken : org.kodein.di.TypeReference<UsersProfileRepository>()
