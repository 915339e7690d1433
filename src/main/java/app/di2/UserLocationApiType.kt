/*
 * Captures UserLocationApi in a Kodein TypeReference so bindings can name it.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.UserLocationApi

class UserLocationApiType() : org.kodein.di.TypeReference<UserLocationApi>() {
}
