/*
 * Wraps a native material built from a vertex and a fragment shader, keeping its native handle in
 * instance and forwarding each call to a JNI function that takes that handle. The public
 * constructor creates the native object from the two shaders' handles. Callers then set matrices,
 * mesh, textures and named parameters, call draw or drawWith, and finally release. Every operation
 * runs under one ReentrantLock, so calls from different threads run one at a time and never
 * interleave with release, which zeroes the handle.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.geometry.Matrix4
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class NativeGL3CustomMaterialInstance private constructor(
    instance: Long,
    val vertexShader: NativeGL3Shader,
    val fragmentShader: NativeGL3Shader
) : NativeIMaterialInstance {

    /**
     * Calls the primary constructor with a handle of 0, so the property initializer first sets
     * instance to 0; this body then replaces it with the handle returned by ndkCreate.
     */
    constructor(
        vertexShader: NativeGL3Shader,
        fragmentShader: NativeGL3Shader
    ) : this(0, vertexShader, fragmentShader) {
        instance = ndkCreate(
            vertexShader.instance,
            fragmentShader.instance
        )
    }

    /**
     * Only this class can change the handle, and release sets it back to 0.
     */
    override var instance: Long = instance
        private set

    /**
     * Reentrant, which the two-argument texture overloads rely on when they call the
     * three-argument versions that lock again.
     */
    private val lock = ReentrantLock()

    /**
     * Binds each named attribute that is not null, draws, then unbinds the same names, all in one
     * lock hold so no other call can run between binding and unbinding. For example,
     * drawWith(positionAttrName = "a_pos") binds only the position buffer to a_pos, draws, and
     * unbinds a_pos; with no names it acts like draw.
     */
    fun drawWith(
        positionAttrName: String? = null,
        colorAttrName: String? = null,
        uvAttrName: String? = null,
        normalAttrName: String? = null,
        extrusionAttrName: String? = null,
    ) {
        lock.withLock {
            positionAttrName?.let { ndkBindPositionBuffer(instance, it) }
            colorAttrName?.let { ndkBindColorBuffer(instance, it) }
            uvAttrName?.let { ndkBindUvBuffer(instance, it) }
            normalAttrName?.let { ndkBindNormalBuffer(instance, it) }
            extrusionAttrName?.let { ndkBindExtrusionBuffer(instance, it) }

            ndkDraw(instance)

            // Unbinding uses only the attribute name, so every kind of buffer is unbound by the
            // same native call.
            positionAttrName?.let { ndkUnbindBuffer(instance, it) }
            colorAttrName?.let { ndkUnbindBuffer(instance, it) }
            uvAttrName?.let { ndkUnbindBuffer(instance, it) }
            normalAttrName?.let { ndkUnbindBuffer(instance, it) }
            extrusionAttrName?.let { ndkUnbindBuffer(instance, it) }
        }
    }

    /**
     * Shorthand for texture unit 0.
     */
    fun bindTexture(name: String, texture: NativeITexture2D) {
        lock.withLock { bindTexture(name, texture, 0) }
    }

    /**
     * Frees unit 0, matching the two-argument bindTexture.
     */
    fun unbindTexture() {
        lock.withLock { unbindTexture(0) }
    }

    fun bindTexture(name: String, texture: NativeITexture2D, textureUnit: Int) {
        lock.withLock { ndkBindTexture(instance, name, texture.instance, textureUnit) }
    }

    fun unbindTexture(textureUnit: Int) {
        lock.withLock { ndkUnbindTexture(instance, textureUnit) }
    }

    /**
     * The suffix gives the count and type of values sent to the named parameter, e.g.
     * setParameter3f(name, 1f, 0f, 0f) sends three floats.
     */
    fun setParameter1f(name: String, x: Float) {
        lock.withLock { ndkSetParameter1f(instance, name, x) }
    }

    fun setParameter1i(name: String, x: Int) {
        lock.withLock { ndkSetParameter1i(instance, name, x) }
    }

    fun setParameter2f(name: String, x: Float, y: Float) {
        lock.withLock { ndkSetParameter2f(instance, name, x, y) }
    }

    fun setParameter2i(name: String, x: Int, y: Int) {
        lock.withLock { ndkSetParameter2i(instance, name, x, y) }
    }

    fun setParameter3f(name: String, x: Float, y: Float, z: Float) {
        lock.withLock { ndkSetParameter3f(instance, name, x, y, z) }
    }

    fun setParameter3i(name: String, x: Int, y: Int, z: Int) {
        lock.withLock { ndkSetParameter3i(instance, name, x, y, z) }
    }

    fun setParameter4f(name: String, x: Float, y: Float, z: Float, w: Float) {
        lock.withLock { ndkSetParameter4f(instance, name, x, y, z, w) }
    }

    fun setParameter4i(name: String, x: Int, y: Int, z: Int, w: Int) {
        lock.withLock { ndkSetParameter4i(instance, name, x, y, z, w) }
    }

    /**
     * A call already holding the lock finishes before the native object is freed, and any later
     * call sees a handle of 0.
     */
    override fun release() {
        lock.withLock {
            ndkRelease(instance)
            instance = 0
        }
    }

    override fun draw() {
        lock.withLock { ndkDraw(instance) }
    }

    override fun setStencilTestEnable(enable: Boolean) {
        lock.withLock { ndkSetStencilTestEnable(instance, enable) }
    }

    /**
     * Passes the backing float arrays of the three matrices to native code.
     */
    override fun setMatrix(model: Matrix4, view: Matrix4, projection: Matrix4) {
        lock.withLock { ndkSetMatrix(instance, model.values, view.values, projection.values) }
    }

    override fun setMesh(mesh: NativeIMesh) {
        lock.withLock { ndkSetMesh(instance, mesh.instance) }
    }

    /**
     * Instance-level natives; each takes the material handle as its first argument.
     */
    private external fun ndkBindColorBuffer(instance: Long, name: String): Boolean
    private external fun ndkBindExtrusionBuffer(instance: Long, name: String): Boolean
    private external fun ndkBindNormalBuffer(instance: Long, name: String): Boolean
    private external fun ndkBindPositionBuffer(instance: Long, name: String): Boolean
    private external fun ndkBindTexture(instance: Long, name: String, texture: Long, textureUnit: Int): Boolean
    private external fun ndkBindUvBuffer(instance: Long, name: String): Boolean
    private external fun ndkCreate(vertexShader: Long, fragmentShader: Long): Long
    private external fun ndkDraw(instance: Long): Boolean
    private external fun ndkRelease(instance: Long): Boolean
    private external fun ndkSetMatrix(instance: Long, model: FloatArray, view: FloatArray, projection: FloatArray): Boolean
    private external fun ndkSetMesh(instance: Long, mesh: Long): Boolean
    private external fun ndkSetParameter1f(instance: Long, name: String, x: Float): Boolean
    private external fun ndkSetParameter1i(instance: Long, name: String, x: Int): Boolean
    private external fun ndkSetParameter2f(instance: Long, name: String, x: Float, y: Float): Boolean
    private external fun ndkSetParameter2i(instance: Long, name: String, x: Int, y: Int): Boolean
    private external fun ndkSetParameter3f(instance: Long, name: String, x: Float, y: Float, z: Float): Boolean
    private external fun ndkSetParameter3i(instance: Long, name: String, x: Int, y: Int, z: Int): Boolean
    private external fun ndkSetParameter4f(instance: Long, name: String, x: Float, y: Float, z: Float, w: Float): Boolean
    private external fun ndkSetParameter4i(instance: Long, name: String, x: Int, y: Int, z: Int, w: Int): Boolean
    private external fun ndkSetStencilTestEnable(instance: Long, enable: Boolean): Boolean
    private external fun ndkUnbindBuffer(instance: Long, name: String): Boolean
    private external fun ndkUnbindTexture(instance: Long, textureUnit: Int): Boolean
}
