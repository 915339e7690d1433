/*
 * Reads a named .glb model from the app's assets into memory as a ModelSource. The folder given at
 * construction is the lookup path. Any failure to open or read the asset goes to the optional
 * listener and returns null instead of throwing.
 */
package com.sysazo.components.map3.render.layer.marker

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.File

internal class AssetGlbSource(
    private val context: Context,
    private val path: String,
    name: String
) : ModelSource {

    private val modelName = name

    override fun getName(): String = modelName

    override fun getFolderName(): String {
        return path
    }

    var listener: ModelSource.ModelLoadErrorListener? = null

    override fun loadBytes(path: String, name: String): ByteArray? {
        // A blank path reads name.glb from the assets root; otherwise path and name are joined, so
        // path "cars" and name "bus" give cars/bus.glb.
        val filePath = if (path.isBlank()) {
            "${name}.glb"
        } else {
            "$path${File.separator}$name.glb"
        }
        return try {
            context.resources.assets.open(filePath).use { stream ->
                val buffer = ByteArray(8192)
                var read = stream.read(buffer)
                ByteArrayOutputStream().use { output ->
                    while (read != -1) {
                        output.write(buffer, 0, read)
                        read = stream.read(buffer)
                    }
                    output.toByteArray()
                }
            }
        } catch (e: Exception) {
            listener?.onError(path, name, e)
            null
        }
    }

}
