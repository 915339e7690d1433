/*
 * Gives a CherryBlossomGlbModel layer its GLB model by asking its ModelSource for bytes by folder
 * and name, and returns null when no bytes come back.
 */
package com.sysazo.components.map3.render.layer.marker

import android.content.Context
import com.sysazo.components.map3.render.ndk.gl.landmark.NTNvGlb
import app.util4.CherryBlossomGlbModel

open class AssetGlbLayer(
    context: Context,
    val source : ModelSource,
    enabled: Boolean = true
) : CherryBlossomGlbModel(context, enabled){

    final override fun loadGlb(): NTNvGlb? {
        val modelBytes = source.loadBytes(source.getFolderName(), source.name) ?: return null
        return NTNvGlb.create(modelBytes)
    }


}
