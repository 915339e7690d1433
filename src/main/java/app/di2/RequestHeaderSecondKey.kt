package app.di2

import com.sysazo.local.bike.infra.net.RequestHeader
import app.di.bindings.f0_2

/**
 * Same type argument as RequestHeaderKey, yet a separate class.
 */
class RequestHeaderSecondKey : f0_2<RequestHeader>()
