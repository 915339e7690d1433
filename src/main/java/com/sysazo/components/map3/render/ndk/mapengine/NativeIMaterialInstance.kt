/*
 * Configures a mesh, model/view/projection matrices and stencil testing through setters, alongside
 * draw.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.geometry.Matrix4

/**
 * シェーダに渡される引数全てを持ち、実際にドローコールを発行する
 */
interface NativeIMaterialInstance : NativeReference {

    fun setMesh(mesh: NativeIMesh)

    fun setMatrix(model: Matrix4, view: Matrix4, projection: Matrix4)

    fun setStencilTestEnable(enable: Boolean)

    fun draw()
}
