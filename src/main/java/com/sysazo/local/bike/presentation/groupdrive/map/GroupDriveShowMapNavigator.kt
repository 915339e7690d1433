/*
 * Defines the back-navigation callback that the map view model calls on its hosting fragment.
 */
package com.sysazo.local.bike.presentation.groupdrive.map

interface GroupDriveShowMapNavigator {
    fun backPage()
}
