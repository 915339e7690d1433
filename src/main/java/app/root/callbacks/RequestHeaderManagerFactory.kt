/*
 * A Kodein type token that captures RequestHeaderManager as a generic type for DI lookups.
 */
package app.root.callbacks

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.net.RequestHeaderManager

class RequestHeaderManagerFactory : TypeReference<RequestHeaderManager>()
