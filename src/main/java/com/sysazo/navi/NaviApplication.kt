/*
 * Application base holding the shared NaviContext and a start time that is -1 until set.
 */
package com.sysazo.navi

import android.app.Application

abstract class NaviApplication : Application() {

    var naviContext: NaviContext? = null
    var startTime = -1L
}
