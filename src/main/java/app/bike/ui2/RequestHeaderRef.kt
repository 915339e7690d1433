/*
 * Kodein type token that captures the RequestHeader type for injection lookups.
 */
package app.bike.ui2

import com.sysazo.local.bike.infra.net.RequestHeader
import org.kodein.di.TypeReference

class RequestHeaderRef : TypeReference<RequestHeader>()
