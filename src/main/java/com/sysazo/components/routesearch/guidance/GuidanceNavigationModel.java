package com.sysazo.components.routesearch.guidance;

/**
 * Declares no members of its own.
 */
public final class GuidanceNavigationModel implements androidx.car.app.navigation.model.d_2 {
}
