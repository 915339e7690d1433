package app.map.control

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.net.RequestHeader

/**
 * Named subclass so RequestHeader survives erasure as the supertype argument.
 */
class RequestHeaderHolder : TypeToken<RequestHeader>()
