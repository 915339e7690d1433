/*
 * Kodein type token that keeps the RequestHeader type for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.infra.net.RequestHeader
import org.kodein.type.TypeReference

class RequestHeaderType : TypeReference<RequestHeader>()
