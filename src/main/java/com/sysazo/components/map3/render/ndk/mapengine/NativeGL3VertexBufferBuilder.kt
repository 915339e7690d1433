/*
 * Collects vertex attribute layouts in a native builder object and turns them into a
 * NativeGL3VertexBuffer. The native builder is created with the vertex count when this object is
 * constructed; positions and the optional extrusion, normal, color and UV methods each forward a
 * BufferInfo's vboPtr, glType, coordsPerVertex and stride, then return this for chaining. build
 * must come last: it creates the buffer in the given GL3 context and then destroys the native
 * builder.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import map.render.gl.VertexBufferSet
import maps.util.NativeCallback

/**
 * 頂点情報を登録して頂点バッファを生成するクラス.
 */
internal class NativeGL3VertexBufferBuilder private constructor(count: Int) {

    companion object {
        fun builder(count: Int): NativeGL3VertexBufferBuilder = NativeGL3VertexBufferBuilder(count)
    }

    private external fun ndkCreate(count: Int): Long

    private external fun ndkBuild(inst: Long, gl3Context: Long): Long

    private external fun ndkDestroy(inst: Long): Boolean

    private external fun ndkPositions(inst: Long, vboPtr: Int, type: Int, coords: Int, stride: Int): Long

    private external fun ndkExtrusions(inst: Long, vboPtr: Int, type: Int, coords: Int, stride: Int): Long

    private external fun ndkNormals(inst: Long, vboPtr: Int, type: Int, coords: Int, stride: Int): Long

    private external fun ndkColors(inst: Long, vboPtr: Int, type: Int, coords: Int, stride: Int): Long

    private external fun ndkUvs(inst: Long, vboPtr: Int, type: Int, coords: Int, stride: Int): Long

    private var instance = ndkCreate(count)

    fun getInstance(): Long = instance

    /**
     * Unlike the other attribute methods, positions does not accept null, so a position layout
     * cannot be skipped.
     */
    fun positions(buffer: VertexBufferSet.BufferInfo): NativeGL3VertexBufferBuilder {
        ndkPositions(instance, buffer.vboPtr, buffer.glType, buffer.coordsPerVertex, buffer.stride)
        return this
    }

    fun extrusions(buffer: VertexBufferSet.BufferInfo?): NativeGL3VertexBufferBuilder {
        if (buffer == null) {
            // Extrusionバッファが存在しない場合
            return this
        }
        ndkExtrusions(instance, buffer.vboPtr, buffer.glType, buffer.coordsPerVertex, buffer.stride)
        return this
    }

    fun normals(buffer: VertexBufferSet.BufferInfo?): NativeGL3VertexBufferBuilder {
        if (buffer == null) {
            // Normalバッファが存在しない場合
            return this
        }
        ndkNormals(instance, buffer.vboPtr, buffer.glType, buffer.coordsPerVertex, buffer.stride)
        return this
    }

    fun colors(buffer: VertexBufferSet.BufferInfo?): NativeGL3VertexBufferBuilder {
        if (buffer == null) {
            // Colorバッファが存在しない場合
            return this
        }
        ndkColors(instance, buffer.vboPtr, buffer.glType, buffer.coordsPerVertex, buffer.stride)
        return this
    }

    fun uvs(buffer: VertexBufferSet.BufferInfo?): NativeGL3VertexBufferBuilder {
        if (buffer == null) {
            // UVバッファが存在しない場合
            return this
        }
        ndkUvs(instance, buffer.vboPtr, buffer.glType, buffer.coordsPerVertex, buffer.stride)
        return this
    }

    fun build(cleanupRegistry: NativeCallback<NativeReference>, gl3Context: NativeGL3Context): NativeGL3VertexBuffer {
        // The ndkBuild result is wrapped as is, and the builder's native object is destroyed right
        // after, making build the only place that frees it.
        val result = ndkBuild(instance, gl3Context.instance)
        ndkDestroy(instance)
        return NativeGL3VertexBuffer.create(cleanupRegistry, result)
    }
}
