/*
 * Kodein type key that carries AutoTrialApi in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.AutoTrialApi

class AutoTrialApiTypeToken : org.kodein.di.TypeReference<AutoTrialApi>()
