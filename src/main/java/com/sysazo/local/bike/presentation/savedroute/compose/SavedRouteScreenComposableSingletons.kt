/*
 * Builds three composable lambdas once, when the companion initializes, and hands them out through
 * getters, so every caller gets the same lambda objects.
 */
package com.sysazo.local.bike.presentation.savedroute.compose

import androidx.compose.runtime.Composable

class SavedRouteScreenComposableSingletons {

    companion object {
        val INSTANCE: SavedRouteScreenComposableSingletons = SavedRouteScreenComposableSingletons()
        private var lambda1: @Composable () -> Unit = SavedRouteScreenLambda1().lambda1
        private var lambda2: @Composable () -> Unit
        private var lambda3: @Composable () -> Unit

        /**
         * Runs after lambda1's initializer, because companion properties and init blocks run in
         * source order.
         */
        init {
            lambda2 = SavedRouteScreenLambda2().lambda2
            lambda3 = SavedRouteScreenLambda3().lambda3
        }
    }

    internal fun getLambda1(): @Composable () -> Unit = lambda1

    internal fun getLambda2(): @Composable () -> Unit = lambda2

    internal fun getLambda3(): @Composable () -> Unit = lambda3
}
