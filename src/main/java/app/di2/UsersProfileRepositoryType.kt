/*
 * Subclasses Kodein's TypeReference so UsersProfileRepository can be captured as a type token.
 */
package app.di2

import com.sysazo.local.bike.infra.UsersProfileRepository

class UsersProfileRepositoryType : org.kodein.di.TypeReference<UsersProfileRepository>()
