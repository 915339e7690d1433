/*
 * Wraps a native blur-texture material handle. Callers push color, blur direction, matrices, mesh,
 * texture, UV and weight settings through the setters, then call draw to render with them. Every
 * native call runs under one ReentrantLock, so a setter, draw and release never overlap on the
 * same wrapper. Each native function returns a Boolean, and every caller here discards it. After
 * release, instance reads 0.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.geometry.Matrix4
import app.util4.FloatColor
import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The constructor is private, so instances come only from create, which hands each one to the
 * cleanup registry before returning it.
 */
class NativeGL3BlurTextureMaterialInstance private constructor(
        override var instance: Long
) : NativeIMaterialInstance {

    /**
     * Guards each native call and also release's two steps, so no other thread can read instance
     * between running the disposer and setting it to 0.
     */
    private val lock = ReentrantLock()
    /**
     * The lambda holds the handle taken when it is built, not this object. The same action
     * is handed to the cleanup registry in create, so explicit release and registry cleanup share
     * one release path.
     */
    private val disposer = instance.let { handle -> OnceAction { ndkRelease(handle) } }

    /**
     * [枠版]
     * 描画を行う。
     * 設定済みのデータ(Mesh等)から
     * 設定済みのマテリアルを使用して描画する。
     */
    override fun draw() {
        lock.withLock {
            ndkDraw(instance)
        }
    }


    /**
     * 解放する。
     */
    override fun release() {
        lock.withLock {
            // The disposer frees the handle captured at construction, not the current value of
            // instance, so setting instance to 0 afterwards does not change which handle is
            // released.
            disposer.run()
            instance = 0
        }
    }

    /**
     * [指定項目]
     * 出力するカラーを設定する。
     *
     */
    fun setColor(color: FloatColor) {
        lock.withLock {
            // rgba is read as four components in the order r, g, b, a, so it must hold at least
            // four elements or indexing throws.
            val rgba = color.rgba
            ndkSetColor(instance, rgba[0], rgba[1], rgba[2], rgba[3])
        }
    }

    /**
     * [指定項目]
     * 横のBlurを行う場合はtrue、縦のBlurはfalseを指定。
     *
     */
    fun setIsHorizontal(isHorizontal: Boolean) {
        lock.withLock {
            ndkSetIsHorizontal(instance, isHorizontal)
        }
    }

    /**
     * [枠版]
     * 描画の際に選択されたマテリアルで使用する
     * 行列を指定する。
     */
    override fun setMatrix(model: Matrix4, view: Matrix4, projection: Matrix4) {
        lock.withLock {
            // Each matrix crosses to native code as its raw values array, in model, view,
            // projection order.
            ndkSetMatrix(instance, model.values, view.values, projection.values)
        }
    }

    /**
     * [枠版]
     * メッシュを設定する。
     */
    override fun setMesh(mesh: NativeIMesh) {
        lock.withLock {
            // Only the mesh's native handle is passed. The Kotlin mesh wrapper is not kept by this
            // object, so the caller still owns its lifetime.
            ndkSetMesh(instance, mesh.instance)
        }
    }

    /**
     * ステンシルテストの有効/無効を設定する
     */
    override fun setStencilTestEnable(enable: Boolean) {
        lock.withLock {
            ndkSetStencilTestEnable(instance, enable)
        }
    }

    /**
     * [指定項目]
     * 処理を行う対象のテクスチャーを指定する。
     *
     */
    fun setTexture(texture: NativeITexture2D) {
        lock.withLock {
            // As with setMesh, only the texture's handle is passed and the wrapper is not retained
            // here.
            ndkSetTexture(instance, texture.instance)
        }
    }

    /**
     * [指定項目]
     * 指定テクスチャー座標の指定点と該当する
     * 描画位置座標が一致するように設定する。
     *
     */
    fun setUvOffset(u: Float, v: Float) {
        lock.withLock {
            ndkSetUvOffset(instance, u, v)
        }
    }

    /**
     * [指定項目]
     * 指定テクスチャーからデータを取得する
     * 実座標のスケーリングを行う。
     *
     */
    fun setUvScale(u: Float, v: Float) {
        lock.withLock {
            ndkSetUvScale(instance, u, v)
        }
    }

    /**
     * [指定項目]
     * 隣接ピクセルからのデータを取得するイテレータの
     * 中央値(0番目)に当たる重みをセットする。
     *
     */
    fun setWeightFactor(factor: Float) {
        lock.withLock {
            ndkSetWeightFactor(instance, factor)
        }
    }

    /**
     * [指定項目]
     * 隣接ピクセルからのデータを取得するイテレータ回数の
     * 指定を行う。
     *
     */
    fun setWeightSize(size: Int) {
        lock.withLock {
            ndkSetWeightSize(instance, size)
        }
    }

    companion object {
        fun create(
                cleanupRegistry: NativeCallback<NativeReference>,
                instance: Long
        ): NativeGL3BlurTextureMaterialInstance {
            val materialInstance = NativeGL3BlurTextureMaterialInstance(instance)
            // Registration happens before the wrapper is returned, so no caller ever holds an
            // instance that the registry does not know about.
            cleanupRegistry.onNativeReference(materialInstance, materialInstance.disposer)
            return materialInstance
        }

        @JvmStatic
        private external fun ndkDraw(inst: Long): Boolean

        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean

        @JvmStatic
        private external fun ndkSetColor(
                inst: Long, r: Float,
                g: Float,
                b: Float,
                a: Float
        ): Boolean

        @JvmStatic
        private external fun ndkSetIsHorizontal(
                inst: Long,
                isHorizontal: Boolean
        ): Boolean

        @JvmStatic
        private external fun ndkSetMatrix(
                inst: Long,
                model: FloatArray,
                view: FloatArray,
                projection: FloatArray
        ): Boolean

        @JvmStatic
        private external fun ndkSetMesh(
                inst: Long,
                mesh: Long
        ): Boolean

        @JvmStatic
        private external fun ndkSetStencilTestEnable(
                inst: Long,
                enable: Boolean
        ): Boolean

        @JvmStatic
        private external fun ndkSetTexture(
                inst: Long,
                texture: Long
        ): Boolean

        @JvmStatic
        private external fun ndkSetUvOffset(
                inst: Long,
                u: Float,
                v: Float
        ): Boolean

        @JvmStatic
        private external fun ndkSetUvScale(
                inst: Long,
                u: Float,
                v: Float
        ): Boolean

        @JvmStatic
        private external fun ndkSetWeightFactor(
                inst: Long,
                factor: Float
        ): Boolean

        @JvmStatic
        private external fun ndkSetWeightSize(
                inst: Long,
                size: Int
        ): Boolean
    }
}
