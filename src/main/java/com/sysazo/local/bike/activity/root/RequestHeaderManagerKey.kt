/*
 * Kodein type token that keeps RequestHeaderManager as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.infra.net.RequestHeaderManager
import org.kodein.di.TypeReference

class RequestHeaderManagerKey: TypeReference<RequestHeaderManager>()
