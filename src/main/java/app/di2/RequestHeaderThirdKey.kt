/*
 * One of three classes carrying RequestHeader as a type token.
 */
package app.di2

import com.sysazo.local.bike.infra.net.RequestHeader
import org.kodein.di.TypeReference

class RequestHeaderThirdKey : TypeReference<RequestHeader>()
