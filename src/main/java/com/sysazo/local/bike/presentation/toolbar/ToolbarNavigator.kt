/*
 * Callbacks a toolbar sends; menu selection defaults to doing nothing.
 */
package com.sysazo.local.bike.presentation.toolbar

interface ToolbarNavigator {

    fun backPage()
    fun selectedMenuItem(menuId:Int){}
}
