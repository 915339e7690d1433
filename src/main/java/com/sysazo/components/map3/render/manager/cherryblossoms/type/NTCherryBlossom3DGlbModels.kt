/*
 * Holds up to seven loaded cherry-blossom models, one per bloom stage, and builds them from model
 * resources. createFromResources turns each non-null resource into a GLB data object and leaves a
 * stage null when its resource is null. It stores the results in an entity that implements this
 * interface. At draw time getModelByStatus picks the model for a bloom status, and onUnload and
 * dispose pass the call on to every stage that is present.
 */
package com.sysazo.components.map3.render.manager.cherryblossoms.type

import android.content.Context
import map.traffic.BloomStatus
import com.sysazo.components.map3.render.layer.marker.AssetGlbSource
import com.sysazo.components.map3.render.layer.marker.DefaultMarker
import com.sysazo.components.map3.render.layer.marker.ModelSource
import com.sysazo.components.map3.render.manager.cherryblossoms.NTCherryBlossom3DModelResource
import com.sysazo.components.map3.render.manager.cherryblossoms.NTCherryBlossom3DModelResources
import map.render.gl.GraphicContext
import java.io.File

/** ロード済みの3D桜モデルを保持するインターフェースです. */
internal interface NTCherryBlossom3DGlbModels {
    /** つぼみのロード済みのモデル. */
    val buds: NTCherryBlossom3DGlbData?

    /** 咲き始めのロード済みのモデル. */
    val beginningBloom: NTCherryBlossom3DGlbData?

    /** 5分咲きのロード済みのモデル. */
    val half: NTCherryBlossom3DGlbData?

    /** 8分咲きのロード済みのモデル. */
    val threeQuarter: NTCherryBlossom3DGlbData?

    /** 満開のロード済みのモデル. */
    val full: NTCherryBlossom3DGlbData?

    /** 散り始めのロード済みのモデル. */
    val beginningFall: NTCherryBlossom3DGlbData?

    /** 散り終わりのロード済みのモデル. */
    val end: NTCherryBlossom3DGlbData?

    /** 開花状況に応じた3D桜モデルを取得します. */
    fun getModelByStatus(status: BloomStatus): NTCherryBlossom3DGlbData? {
        // The when is an expression with no else, so a new BloomStatus entry won't compile until
        // it is mapped here; the result is null when that stage had no resource.
        return when (status) {
            BloomStatus.BUDS -> buds
            BloomStatus.BEGINNING_BLOOM -> beginningBloom
            BloomStatus.HALF -> half
            BloomStatus.THREE_QUARTER -> threeQuarter
            BloomStatus.FULL -> full
            BloomStatus.BEGINNING_FALL -> beginningFall
            BloomStatus.END -> end
        }
    }

    /** ロード済みの3D桜モデルをアンロードします. */
    fun onUnload() {
        // Absent stages are skipped, and each present stage resets only its own marker, in stage
        // order from buds to end.
        buds?.onUnload()
        beginningBloom?.onUnload()
        half?.onUnload()
        threeQuarter?.onUnload()
        full?.onUnload()
        beginningFall?.onUnload()
        end?.onUnload()
    }

    /** ロード済みの3D桜モデルリソースを破棄します. */
    fun dispose(graphicContext: GraphicContext) {
        // Unlike onUnload, this releases each marker itself through its dispose.
        buds?.dispose(graphicContext)
        beginningBloom?.dispose(graphicContext)
        half?.dispose(graphicContext)
        threeQuarter?.dispose(graphicContext)
        full?.dispose(graphicContext)
        beginningFall?.dispose(graphicContext)
        end?.dispose(graphicContext)
    }

    companion object {
        /**
         * [NTCherryBlossom3DModelResources] から [NTCherryBlossom3DGlbModels] を生成します.
         * @see NTCherryBlossom3DGlbModels を実装している [NTCherryBlossom3DGlbModelsEntity] を返します.
         */
        fun createFromResources(
            context: Context,
            resources: NTCherryBlossom3DModelResources,
        ): NTCherryBlossom3DGlbModels {
            // Each stage is built on its own, so a resource set with only full yields an entity
            // whose other six fields are null.
            return NTCherryBlossom3DGlbModelsEntity(
                buds = resources.buds?.let { createGlbModel(context, it) },
                beginningBloom = resources.beginningBloom?.let { createGlbModel(context, it) },
                half = resources.half?.let { createGlbModel(context, it) },
                threeQuarter = resources.threeQuarter?.let { createGlbModel(context, it) },
                full = resources.full?.let { createGlbModel(context, it) },
                beginningFall = resources.beginningFall?.let { createGlbModel(context, it) },
                end = resources.end?.let { createGlbModel(context, it) },
            )
        }

        /** [NTCherryBlossom3DModelResource] から [NTCherryBlossom3DGlbData] を生成します. */
        private fun createGlbModel(
            context: Context,
            resource: NTCherryBlossom3DModelResource,
        ): NTCherryBlossom3DGlbData {
            // The resource path is split into folder and bare name, for example
            // "trees/sakura_full.glb" gives folder "trees" and name "sakura_full"; a path with no
            // folder part falls back to an empty folder.
            val file = File(resource.path)
            val folderPath = file.parent ?: ""
            val glbFileName = file.nameWithoutExtension
            val source = AssetGlbSource(
                context = context,
                path = folderPath,
                name = glbFileName,
            ).apply {
                // The listener ignores the source path, name and exception it receives, so no
                // error reaches the caller from here.
                listener = object : ModelSource.ModelLoadErrorListener {
                    override fun onError(sourcePath: String?, sourceName: String?, e: Exception) {
                        // no-op
                    }
                }
            }
            // Each stage gets its own marker wrapping its own source, so no marker is shared
            // between stages.
            val modelGlb = DefaultMarker(
                context,
                source,
                false,
            )
            // The filter map has exactly one entry, mapping the resource's leaves node name to its
            // leaves filter colour.
            return NTCherryBlossom3DGlbData(
                glb = modelGlb,
                diffuseFilter = mapOf(
                    resource.leavesNodeName to resource.leavesFilterColor,
                ),
            )
        }
    }
}
