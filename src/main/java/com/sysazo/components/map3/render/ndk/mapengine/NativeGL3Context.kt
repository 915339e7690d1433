/*
 * Owns a native graphics context handle and builds the native meshes, textures, index buffers and
 * material instances that belong to it. Each factory method passes the context handle to a native
 * create or wrap call. It then hands the returned handle, together with nativeCleanupRegistry, to
 * that type's create function. The native library is loaded in init before the instance
 * initializer calls ndkCreate. destroy frees the context through its OnceAction and then sets
 * instance to 0. The deprecated destroy methods only forward to each object's own release.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import maps.util.NativeCallback
import maps.util.OnceAction
import map.render.gl.PrimitiveMode
import map.render.gl.Texture
import map.render.gl.VertexDataType
import map.render.gl.toGLInt

/**
 * nativeCleanupRegistry is passed to every wrapper this context builds. It can also be reached
 * from outside the module through getNativeCleanupRegistry.
 */
class NativeGL3Context(
        internal val nativeCleanupRegistry: NativeCallback<NativeReference>
) : NativeGraphicContext {
    /**
     * Init blocks and property initializers run in declaration order, so this load finishes before
     * instance is initialized by ndkCreate below. Moving the load below that property would call a
     * native method before its library is loaded.
     */
    init {
        System.loadLibrary("MapEngine")
    }

    /**
     * This lambda reads the instance property at the time it runs, not a value captured at
     * construction, so it must run before instance is set to 0. Within this class only destroy
     * runs it, and it is not passed to the cleanup registry.
     */
    private val disposer = OnceAction {
        ndkDestroy(instance)
    }

    /**
     * Holds the handle from ndkCreate until destroy sets it to 0. Every factory and utility method
     * passes this value as the context argument.
     */
    override var instance: Long = ndkCreate()

    fun createMesh(
            count: Int,
            primitive: PrimitiveMode,
            vertexBuffer: NativeIVertexBuffer,
            indexBuffer: NativeIIndexBuffer
    ): NativeGL3Mesh {
        // The indexed overload fixes first at 0. A start offset can only be chosen in the
        // non-indexed overload below.
        val inst = ndkCreateMesh(instance, 0, count, primitive.value, vertexBuffer.instance, indexBuffer.instance)
        return NativeGL3Mesh.create(nativeCleanupRegistry, inst)
    }

    fun createMesh(
            first: Int,
            count: Int,
            primitive: PrimitiveMode,
            vertexBuffer: NativeIVertexBuffer
    ): NativeGL3Mesh {
        // Here first comes from the caller and the index buffer argument is 0, the reverse of the
        // indexed overload.
        val inst = ndkCreateMesh(instance, first, count, primitive.value, vertexBuffer.instance, 0)
        return NativeGL3Mesh.create(nativeCleanupRegistry, inst)
    }

    fun createBlurTextureMaterialInstance(): NativeGL3BlurTextureMaterialInstance {
        val inst = ndkCreateBlurTextureMaterialInstance(instance)
        return NativeGL3BlurTextureMaterialInstance.create(nativeCleanupRegistry, inst)
    }

    fun createEmptyTexture(width: Int, height: Int, options: Texture.TextureOptions): NativeGL3Texture2D {
        // Wrap and filter options are converted with toGLInt, so the native side receives plain
        // ints in the order wrapS, wrapT, minFilter, magFilter after width and height.
        val inst = ndkCreateEmptyTexture2D(
                instance,
                width,
                height,
                options.wrapS.toGLInt(),
                options.wrapT.toGLInt(),
                options.minFilter.toGLInt(),
                options.magFilter.toGLInt()
        )
        return NativeGL3Texture2D.create(nativeCleanupRegistry, inst)
    }

    fun createFireworksMaterialInstance(): NativeGL3FireworksMaterialInstance {
        val inst = ndkCreateFireworksMaterialInstance(instance)
        return NativeGL3FireworksMaterialInstance.create(nativeCleanupRegistry, inst)
    }

    fun createGradationTextureMaterialInstance(): NativeGL3GradationTextureMaterialInstance {
        val inst = ndkCreateGradationTextureMaterialInstance(instance)
        return NativeGL3GradationTextureMaterialInstance.create(nativeCleanupRegistry, inst)
    }

    fun createHeatMapMaterialInstance(): NativeGL3HeatMapMaterialInstance {
        val inst = ndkCreateHeatMapMaterialInstance(instance)
        return NativeGL3HeatMapMaterialInstance.create(nativeCleanupRegistry, inst)
    }

    fun createHeatSpotMaterialInstance(): NativeGL3HeatSpotMaterialInstance {
        val inst = ndkCreateHeatSpotMaterialInstance(instance)
        return NativeGL3HeatSpotMaterialInstance.create(nativeCleanupRegistry, inst)
    }

    fun createIlluminationMaterialInstance(): NativeGL3IlluminationMaterialInstance {
        val inst = ndkCreateIlluminationMaterialInstance(instance)
        return NativeGL3IlluminationMaterialInstance.create(nativeCleanupRegistry, inst)
    }

    fun createMorphingTextureMaterialInstance(): NativeGL3MorphingTextureMaterialInstance {
        val inst = ndkCreateMorphingTextureMaterialInstance(instance)
        return NativeGL3MorphingTextureMaterialInstance.create(nativeCleanupRegistry, inst)
    }

    fun createUnlitBicolorMaterialInstance(): NativeGL3UnlitBicolorMaterialInstance {
        val inst = ndkCreateUnlitBicolorMaterialInstance(instance)
        return NativeGL3UnlitBicolorMaterialInstance.create(nativeCleanupRegistry, inst)
    }

    fun createUnlitColorDashAnimationMaterialInstance(): NativeGL3UnlitColorDashAnimationMaterialInstance {
        val inst = ndkCreateUnlitColorDashAnimationMaterialInstance(instance)
        return NativeGL3UnlitColorDashAnimationMaterialInstance.create(nativeCleanupRegistry, inst)
    }

    fun createUnlitColorDashMaterialInstance(): NativeGL3UnlitColorDashMaterialInstance {
        val inst = ndkCreateUnlitColorDashMaterialInstance(instance)
        return NativeGL3UnlitColorDashMaterialInstance.create(nativeCleanupRegistry, inst)
    }

    fun createUnlitColorMaterialInstance(): NativeGL3UnlitColorMaterialInstance {
        val inst = ndkCreateUnlitColorMaterialInstance(instance)
        return NativeGL3UnlitColorMaterialInstance.create(nativeCleanupRegistry, inst)
    }

    fun createUnlitPointMaterialInstance(): NativeGL3UnlitPointMaterialInstance {
        val inst = ndkCreateUnlitPointMaterialInstance(instance)
        return NativeGL3UnlitPointMaterialInstance.create(nativeCleanupRegistry, inst)
    }

    fun createUnlitTextureDashMaterialInstance(): NativeGL3UnlitTextureDashMaterialInstance {
        val inst = ndkCreateUnlitTextureDashMaterialInstance(instance)
        return NativeGL3UnlitTextureDashMaterialInstance.create(nativeCleanupRegistry, inst)
    }

    fun createUnlitTextureMaterialInstance(): NativeGL3UnlitTextureMaterialInstance {
        val inst = ndkCreateUnlitTextureMaterialInstance(instance)
        return NativeGL3UnlitTextureMaterialInstance.create(nativeCleanupRegistry, inst)
    }

    fun createUnlitTextureUVAnimationMaterialInstance(): NativeGL3UnlitTextureUVAnimationMaterialInstance {
        val inst = ndkCreateUnlitTextureUVAnimationMaterialInstance(instance)
        return NativeGL3UnlitTextureUVAnimationMaterialInstance.create(nativeCleanupRegistry, inst)
    }

    /**
     * 破棄
     */
    fun destroy() {
        // The disposer reads instance when it runs, so it has to run before the field is set to 0.
        // Reversing these two lines would pass 0 to ndkDestroy.
        disposer.run()
        instance = 0
    }

    @Deprecated(
            message = "直接releaseメソッドを呼ぶこと",
            replaceWith = ReplaceWith("indexBuffer.release()")
    )
    /**
     * Each deprecated destroy method only calls release on the given object and does not use the
     * context's handle or registry. ReplaceWith lets the IDE rewrite call sites to that direct
     * call.
     */
    fun destroyIndexBuffer(indexBuffer: NativeIIndexBuffer) {
        indexBuffer.release()
    }

    @Deprecated(
            message = "直接releaseメソッドを呼ぶこと",
            replaceWith = ReplaceWith("materialInstance.release()")
    )
    fun destroyMaterialInstance(materialInstance: NativeIMaterialInstance) {
        materialInstance.release()
    }

    @Deprecated(
            message = "直接releaseメソッドを呼ぶこと",
            replaceWith = ReplaceWith("mesh.release()")
    )
    fun destroyMesh(mesh: NativeIMesh) {
        mesh.release()
    }

    @Deprecated(
            message = "直接releaseメソッドを呼ぶこと",
            replaceWith = ReplaceWith("texture.release()")
    )
    fun destroyTexture(texture: NativeITexture2D) {
        texture.release()
    }

    @Deprecated(
            message = "直接releaseメソッドを呼ぶこと",
            replaceWith = ReplaceWith("vertexBuffer.release()")
    )
    fun destroyVertexBuffer(vertexBuffer: NativeIVertexBuffer) {
        vertexBuffer.release()
    }

    /**
     * Returns the same object as the internal property, which callers outside the module cannot
     * read directly.
     */
    fun getNativeCleanupRegistry(): NativeCallback<NativeReference> {
        return nativeCleanupRegistry
    }

    /**
     * デバッググループを終了する。
     */
    fun popDebugGroup() {
        // Nothing here tracks pushes, so matching each pushDebugGroup with one popDebugGroup is
        // left to callers.
        ndkPopDebugGroup(instance)
    }

    /**
     * デバッググループを開始する。
     */
    fun pushDebugGroup(string: String) {
        // The label string is passed to native code unchanged, together with the context handle.
        ndkPushDebugGroup(instance, string)
    }

    /**
     * リフレッシュ
     */
    fun refresh() {
        ndkRefresh(instance)
    }

    /**
     * アンロード
     */
    fun unload() {
        ndkUnload(instance)
    }

    fun wrapIndexBuffer(
            count: Int,
            iboPtr: Int,
            type: VertexDataType,
            coords: Int,
            stride: Int
    ): NativeGL3IndexBuffer {
        // type crosses as its value field, while count, iboPtr, coords and stride pass through
        // unchanged. The result is wrapped and registered just like the created objects.
        val inst = ndkWrapIndexBuffer(instance, count, iboPtr, type.value, coords, stride)
        return NativeGL3IndexBuffer.create(nativeCleanupRegistry, inst)
    }

    /**
     * Uses the same option conversion as createEmptyTexture, and the caller's textureId goes to
     * native code as given.
     */
    fun wrapTexture2D(textureId: Int, width: Int, height: Int, options: Texture.TextureOptions): NativeGL3Texture2D {
        val inst = ndkWrapTexture2D(
                instance,
                textureId,
                width,
                height,
                options.wrapS.toGLInt(),
                options.wrapT.toGLInt(),
                options.minFilter.toGLInt(),
                options.magFilter.toGLInt()
        )
        return NativeGL3Texture2D.create(nativeCleanupRegistry, inst)
    }

    private external fun ndkCreate(): Long

    private external fun ndkDestroy(inst: Long): Boolean

    private external fun ndkCreateMesh(
            inst: Long,
            first: Int,
            count: Int,
            primitive: Int,
            vertexBuffer: Long,
            indexBuffer: Long
    ): Long

    private external fun ndkCreateEmptyTexture2D(inst: Long, width: Int, height: Int, wrapS: Int, wrapT: Int, minFilter: Int, magFilter: Int): Long

    private external fun ndkCreateBlurTextureMaterialInstance(inst: Long): Long

    private external fun ndkCreateFireworksMaterialInstance(inst: Long): Long

    private external fun ndkCreateGradationTextureMaterialInstance(inst: Long): Long

    private external fun ndkCreateHeatMapMaterialInstance(inst: Long): Long

    private external fun ndkCreateHeatSpotMaterialInstance(inst: Long): Long

    private external fun ndkCreateIlluminationMaterialInstance(inst: Long): Long

    private external fun ndkCreateMorphingTextureMaterialInstance(inst: Long): Long

    private external fun ndkCreateUnlitBicolorMaterialInstance(inst: Long): Long

    private external fun ndkCreateUnlitColorDashAnimationMaterialInstance(inst: Long): Long

    private external fun ndkCreateUnlitColorDashMaterialInstance(inst: Long): Long

    private external fun ndkCreateUnlitColorMaterialInstance(inst: Long): Long

    private external fun ndkCreateUnlitPointMaterialInstance(inst: Long): Long

    private external fun ndkCreateUnlitTextureDashMaterialInstance(inst: Long): Long

    private external fun ndkCreateUnlitTextureMaterialInstance(inst: Long): Long

    private external fun ndkCreateUnlitTextureUVAnimationMaterialInstance(inst: Long): Long

    /**
     * The callers of the debug-group, refresh and unload functions discard the Boolean each one
     * returns.
     */
    private external fun ndkPopDebugGroup(inst: Long): Boolean

    private external fun ndkPushDebugGroup(inst: Long, string: String): Boolean

    private external fun ndkRefresh(inst: Long): Boolean

    private external fun ndkUnload(inst: Long): Boolean

    private external fun ndkWrapIndexBuffer(inst: Long, count: Int, iboPtr: Int, type: Int, coords: Int, stride: Int): Long

    private external fun ndkWrapTexture2D(inst: Long, textureId: Int, width: Int, height: Int, wrapS: Int, wrapT: Int, minFilter: Int, magFilter: Int): Long
}
