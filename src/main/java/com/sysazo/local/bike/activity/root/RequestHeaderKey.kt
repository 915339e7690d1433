/*
 * Kodein type token that keeps RequestHeader as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.infra.net.RequestHeader
import org.kodein.di.TypeReference

class RequestHeaderKey: TypeReference<RequestHeader>()
