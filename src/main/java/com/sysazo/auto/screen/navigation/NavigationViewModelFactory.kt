/*
 * Creates a NavigationViewModel bound to a given NavigationNavigator.
 */
package com.sysazo.auto.screen.navigation

interface NavigationViewModelFactory {

    fun create(navigator: NavigationNavigator): NavigationViewModel
}
