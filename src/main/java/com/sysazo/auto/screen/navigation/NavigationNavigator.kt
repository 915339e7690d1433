/*
 * Adds no members of its own beyond ScreenRefreshNavigator.
 */
package com.sysazo.auto.screen.navigation

import com.sysazo.auto.screen.ScreenRefreshNavigator

interface NavigationNavigator : ScreenRefreshNavigator
