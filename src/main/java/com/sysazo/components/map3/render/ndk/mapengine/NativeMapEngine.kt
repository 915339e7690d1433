/*
 * Loads the MapEngine library and creates one native engine for each object; destroy releases it
 * and zeroes the handle.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import maps.util.OnceAction

internal class NativeMapEngine {

    private val disposer = OnceAction { ndkDestroy(instance) }

    private var instance: Long = 0

    init {
        System.loadLibrary("MapEngine")
        instance = ndkCreate()
    }

    fun destroy() {
        // The disposer reads the instance field when it runs, so it must run before instance is
        // set to 0.
        disposer.run()
        instance = 0
    }

    fun hello() {
        ndkHello(instance)
    }



    private external fun ndkHello(instance: Long): Boolean

    private external fun ndkCreate(): Long

    private external fun ndkDestroy(instance: Long): Boolean

}
