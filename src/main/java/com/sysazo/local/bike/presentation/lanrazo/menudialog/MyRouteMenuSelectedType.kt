/*
 * Menu choices a route dialog reports; EDIT and DELETE reach the parent.
 */
package com.sysazo.local.bike.presentation.lanrazo.menudialog

enum class MyRouteMenuSelectedType {
    EDIT, DELETE, CLOSE
}
