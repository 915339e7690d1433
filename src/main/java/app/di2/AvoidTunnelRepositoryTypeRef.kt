package app.di2

import com.sysazo.local.bike.infra.AvoidTunnelRepository

/**
 * Type key for AvoidTunnelRepository; the generic argument is what keys it.
 */
class AvoidTunnelRepositoryTypeRef : fz.f0_2<AvoidTunnelRepository>()
