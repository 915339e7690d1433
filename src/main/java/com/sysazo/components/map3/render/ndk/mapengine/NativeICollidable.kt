package com.sysazo.components.map3.render.ndk.mapengine

/**
 * コライダーに登録できるレイヤーか
 */
interface NativeICollidable : NativeReference {

    /**
     * コリジョンの優先度
     */
    var priority: Long
}
