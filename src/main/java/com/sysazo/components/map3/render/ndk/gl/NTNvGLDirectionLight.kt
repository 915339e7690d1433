/*
 * Controls the directional light of a rendering context from Kotlin and Java through a stateless
 * singleton. Each method passes the context's native instance handle, plus the camera's native
 * handle where needed, straight to a native function. Through it callers set the direction, the
 * diffuse, ambient and specular colors, enablement and the shadow settings. beginShadowRendering
 * opens a shadow pass and endShadowRendering closes it. updateSunDirection sends the camera and a
 * UTC time in seconds to the native sun direction update.
 */
package com.sysazo.components.map3.render.ndk.gl

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import kotlin.jvm.JvmStatic
import map.render.gl.GraphicContext

object NTNvGLDirectionLight {

    private external fun ndkSetDirection(inst: Long, x: Float, y: Float, z: Float): Boolean

    private external fun ndkSetDiffuse(inst: Long, r: Float, g: Float, b: Float): Boolean

    private external fun ndkSetAmbient(inst: Long, r: Float, g: Float, b: Float): Boolean

    private external fun ndkSetSpecular(inst: Long, r: Float, g: Float, b: Float): Boolean

    private external fun ndkSetEnable(inst: Long, enable: Boolean): Boolean

    private external fun ndkIsShadowEnabled(inst: Long): Boolean

    private external fun ndkSetShadowEnabled(inst: Long, shadowEnable: Boolean): Boolean

    private external fun ndkSetShadowStrength(inst: Long, strength: Float): Boolean

    private external fun ndkSetShadowMapSize(inst: Long, mapSize: Int): Boolean

    private external fun ndkBeginShadowRendering(inst: Long, projection: Long): Boolean

    private external fun ndkEndShadowRendering(inst: Long): Boolean

    private external fun ndkUpdateSunDirection(inst: Long, camera: Long, utc_sec: Long): Boolean

    /**
     * The native Boolean result is discarded here and in the other setters, so a failed native
     * call is not reported to the caller.
     */
    fun setDirection(graphicContext: GraphicContext, x: Float, y: Float, z: Float) {
        ndkSetDirection(graphicContext.native.instance, x, y, z)
    }

    fun setDiffuse(graphicContext: GraphicContext, red: Float, green: Float, blue: Float) {
        ndkSetDiffuse(graphicContext.native.instance, red, green, blue)
    }

    fun setAmbient(graphicContext: GraphicContext, red: Float, green: Float, blue: Float) {
        ndkSetAmbient(graphicContext.native.instance, red, green, blue)
    }

    fun setSpecular(graphicContext: GraphicContext, red: Float, green: Float, blue: Float) {
        ndkSetSpecular(graphicContext.native.instance, red, green, blue)
    }

    fun setEnable(graphicContext: GraphicContext, enable: Boolean) {
        ndkSetEnable(graphicContext.native.instance, enable)
    }

    /**
     * Reads the shadow flag from the native side on every call instead of caching it.
     */
    fun isShadowEnabled(graphicContext: GraphicContext): Boolean {
        return ndkIsShadowEnabled(graphicContext.native.instance)
    }

    fun setShadowEnabled(graphicContext: GraphicContext, enable: Boolean) {
        ndkSetShadowEnabled(graphicContext.native.instance, enable)
    }

    fun setShadowStrength(graphicContext: GraphicContext, strength: Float) {
        ndkSetShadowStrength(graphicContext.native.instance, strength)
    }

    fun setShadowMapSize(graphicContext: GraphicContext, size: Int) {
        ndkSetShadowMapSize(graphicContext.native.instance, size)
    }

    @JvmStatic
    fun beginShadowRendering(graphicContext: GraphicContext, camera: NTNvProjectionCamera): Boolean {
        return ndkBeginShadowRendering(graphicContext.native.instance, camera.native)
    }

    @JvmStatic
    fun endShadowRendering(graphicContext: GraphicContext) {
        ndkEndShadowRendering(graphicContext.native.instance)
    }

    /**
     * The time is passed through unchanged, as seconds.
     */
    fun updateSunDirection(graphicContext: GraphicContext, camera: NTNvProjectionCamera, utcSec: Long) {
        ndkUpdateSunDirection(graphicContext.native.instance, camera.native, utcSec)
    }
}
