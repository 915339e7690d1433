/*
 * Kodein type key that carries AddressApi in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.AddressApi

class AddressApiTypeToken : org.kodein.di.TypeReference<AddressApi>()
