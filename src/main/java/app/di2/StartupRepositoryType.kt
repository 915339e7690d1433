/*
 * TypeReference subclass giving Kodein the StartupRepository type without erasure.
 */
package app.di2

import com.sysazo.local.bike.infra.StartupRepository

class StartupRepositoryType() : org.kodein.di.TypeReference<StartupRepository>() {
}
