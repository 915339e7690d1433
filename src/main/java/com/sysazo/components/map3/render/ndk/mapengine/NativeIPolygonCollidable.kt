package com.sysazo.components.map3.render.ndk.mapengine

/**
 * コライダーに登録できるポリゴンレイヤーか
 */
interface NativeIPolygonCollidable : NativeICollidable
