package app.bike.ui2

import com.sysazo.local.bike.infra.net.RequestHeader
import org.kodein.di.TypeReference

/**
 * Adds nothing to TypeReference; it only fixes the type argument to RequestHeader.
 */
class RequestHeaderProvider2 : TypeReference<RequestHeader>()
