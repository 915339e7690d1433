package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.net.RequestHeader

/**
 * Type token for RequestHeader; subclassing keeps the type argument past erasure.
 */
class RequestHeaderKey2 : TypeToken<RequestHeader>()
