/*
 * Captures RequestHeaderManager as a type token; RequestHeaderFactory resolves the manager through
 * it.
 */
package app.di2

import com.sysazo.local.bike.infra.net.RequestHeaderManager

class RequestHeaderManagerType : org.kodein.di.TypeReference<RequestHeaderManager>()
