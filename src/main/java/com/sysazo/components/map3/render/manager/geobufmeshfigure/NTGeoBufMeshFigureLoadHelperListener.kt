/*
 * Receives a notice whenever the helper's tasks or cached items change.
 */
package com.sysazo.components.map3.render.manager.geobufmeshfigure

internal interface NTGeoBufMeshFigureLoadHelperListener {
    fun onUpdate()
}
