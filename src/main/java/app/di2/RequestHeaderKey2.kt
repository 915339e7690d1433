/*
 * Type token for RequestHeader; subclassing TypeReference keeps the type argument readable.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.net.RequestHeader

class RequestHeaderKey2 : TypeReference<RequestHeader>()
