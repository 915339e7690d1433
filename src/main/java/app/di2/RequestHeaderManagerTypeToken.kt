/*
 * Captures RequestHeaderManager as a runtime generic type for Kodein lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.net.RequestHeaderManager

class RequestHeaderManagerTypeToken : org.kodein.di.TypeReference<RequestHeaderManager>()
