/*
 * Kodein type key that carries StateRepository in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.StateRepository

class StateRepositoryTypeToken : org.kodein.di.TypeReference<StateRepository>()
