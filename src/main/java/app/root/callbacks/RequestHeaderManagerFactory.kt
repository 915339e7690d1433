package app.root.callbacks

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.net.RequestHeaderManager

/**
 * Subclassing keeps RequestHeaderManager in the superclass signature, so it survives erasure.
 */
class RequestHeaderManagerFactory : TypeToken<RequestHeaderManager>()
