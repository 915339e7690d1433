/*
 * Captures AvoidTunnelRepository as a runtime generic type for Kodein lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.AvoidTunnelRepository

class AvoidTunnelRepositoryTypeToken : org.kodein.di.TypeReference<AvoidTunnelRepository>()
