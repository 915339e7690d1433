/*
 * Kodein type token whose superclass argument records UserLocationRepository at runtime.
 */
package app.di2

import com.sysazo.local.bike.infra.UserLocationRepository

class UserLocationRepositoryType() : org.kodein.di.TypeReference<UserLocationRepository>() {
}
