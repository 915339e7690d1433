/*
 * Kodein type key capturing AvoidTunnelRepository as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.AvoidTunnelRepository

class AvoidTunnelRepositoryTypeRef : org.kodein.di.TypeReference<AvoidTunnelRepository>()
