/*
 * Named TypeReference subclass that keeps RequestHeader as its runtime type argument.
 */
package app.map.control

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.net.RequestHeader

class RequestHeaderHolder : TypeReference<RequestHeader>()
