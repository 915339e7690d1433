package app.di2

import com.sysazo.local.bike.infra.net.RequestHeader
import app.di.bindings.f0_2

/**
 * Type argument RequestHeader, shared with RequestHeaderSecondKey and RequestHeaderThirdKey.
 */
class RequestHeaderKey : f0_2<RequestHeader>()
