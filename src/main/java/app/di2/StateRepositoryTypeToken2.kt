/*
 * A second Kodein type key with the same StateRepository type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.StateRepository

class StateRepositoryTypeToken2 : org.kodein.di.TypeReference<StateRepository>()
