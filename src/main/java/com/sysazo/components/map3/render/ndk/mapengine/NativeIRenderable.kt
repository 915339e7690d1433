package com.sysazo.components.map3.render.ndk.mapengine

/**
 * エフェクト無しのレイヤー
 */
interface NativeIRenderable : NativeReference {

    /**
     * レイヤーの優先度
     */
    var priority: Long

    /**
     * 初期化を要求する
     */
    fun requestInitialize()

    /**
     * 初期化処理
     */
    fun initialize()

    /**
     * マテリアルインスタンスをセットする
     */
    fun setMaterialInstance(materialInstance: NativeIMaterialInstance)

    /**
     * マテリアルインスタンスをクリアする
     */
    fun clearMaterialInstance()

    /**
     * マテリアルインスタンスを取得する
     */
    fun getMaterialInstance(): NativeIMaterialInstance?

    /**
     * ジオメトリをクリアする
     */
    fun clearGeometry()

    /**
     * ジオメトリ
     */
    fun getGeometry(): NativeIGeometry?
}
