/*
 * Groups the line renderables and the optional collidables of one impassable-road display. dispose
 * clears each renderable's material instance before destroying it, then destroys every collidable,
 * or skips them when the set is null.
 */
package com.sysazo.components.map3.render.manager.illumination.type

internal data class NTRoadImpassableItem(
        val renderableList: Set<NTRoadImpassableLineRenderable>,
        val collidableList: Set<NTRoadImpassableLineCollidable>?,
        /** リフレッシュフラグ */
        var isRefresh: Boolean = false
) {

    /**
     * アイテムを破棄します
     */
    fun dispose() {
        renderableList.forEach { renderable ->
            renderable.renderable.clearMaterialInstance()
            renderable.renderable.destroy()
        }

        collidableList?.forEach {
            it.collidable.destroy()
        }
    }

}
