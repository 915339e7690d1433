/*
 * Holds a RouteRepository but exposes no operations of its own.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.RouteRepository

class RouteUseCase(
    private val repository: RouteRepository
) {
}
