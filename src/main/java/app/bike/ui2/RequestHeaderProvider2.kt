package app.bike.ui2

import com.sysazo.local.bike.infra.net.RequestHeader
import app.di.bindings.f0_2

/**
 * Adds nothing to f0_2; it only fixes the type argument to RequestHeader.
 */
class RequestHeaderProvider2 : f0_2<RequestHeader>()
