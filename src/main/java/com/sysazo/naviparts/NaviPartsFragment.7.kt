/*
 * Android fragment with no body of its own, typed as both NavigationScreen and BindingAware, with
 * an empty companion object.
 */
package com.sysazo.naviparts

import androidx.fragment.app.Fragment
import bindings.BindingAware
import navigation.NavigationScreen

class NaviPartsFragment : Fragment(), NavigationScreen, BindingAware {
    companion object
}
