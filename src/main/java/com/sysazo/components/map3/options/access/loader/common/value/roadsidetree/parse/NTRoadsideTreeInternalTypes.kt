/*
 * Picks the 3D model for a roadside tree: the seasonal status selects a branch, then the tree type
 * selects a model within it, and types with no model of their own for that status fall back to the
 * plain or plain-withering model.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import map.traffic.RoadsideTree3DModelType

internal fun getRoadsideTree3DModelType(
    treeType: NTRoadsideTreeType,
    status: NTRoadsideTreeStatus
): RoadsideTree3DModelType {
    // As an expression over the status enum this when must cover every constant, so a new status
    // will not compile until it gets a branch.
    return when (status) {
        NTRoadsideTreeStatus.NORMAL -> {
            when (treeType) {
                NTRoadsideTreeType.PLANT_NORMAL -> RoadsideTree3DModelType.PLANT_NORMAL
                else -> RoadsideTree3DModelType.NORMAL
            }
        }
        NTRoadsideTreeStatus.WITHERING -> {
            when (treeType) {
                NTRoadsideTreeType.PLANT_NORMAL -> RoadsideTree3DModelType.PLANT_NORMAL_WITHERING
                else -> RoadsideTree3DModelType.NORMAL_WITHERING
            }
        }
        // Only the cherry types have a blooming model; here even PLANT_NORMAL maps to NORMAL.
        NTRoadsideTreeStatus.BLOOMING -> {
            when (treeType) {
                NTRoadsideTreeType.CHERRY_BLOSSOM -> RoadsideTree3DModelType.CHERRY_BLOSSOM
                NTRoadsideTreeType.CHERRY_BLOSSOM_WEEPING -> RoadsideTree3DModelType.CHERRY_BLOSSOM_WEEPING
                else -> RoadsideTree3DModelType.NORMAL
            }
        }
        NTRoadsideTreeStatus.COLORING -> {
            when (treeType) {
                NTRoadsideTreeType.AUTUMN_RED -> RoadsideTree3DModelType.AUTUMN_RED
                NTRoadsideTreeType.AUTUMN_YELLOW -> RoadsideTree3DModelType.AUTUMN_YELLOW
                NTRoadsideTreeType.AUTUMN_RED_WEEPING -> RoadsideTree3DModelType.AUTUMN_RED_WEEPING
                NTRoadsideTreeType.AUTUMN_YELLOW_WEEPING -> RoadsideTree3DModelType.AUTUMN_YELLOW_WEEPING
                else -> RoadsideTree3DModelType.NORMAL
            }
        }
    }
}
