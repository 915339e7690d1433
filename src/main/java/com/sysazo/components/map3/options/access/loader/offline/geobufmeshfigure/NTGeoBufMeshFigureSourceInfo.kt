/*
 * Open default source holding a datum (TOKYO unless given) whose PBF callback returns null for
 * every mesh name.
 */
package com.sysazo.components.map3.options.access.loader.offline.geobufmeshfigure

import com.sysazo.components.common.location.NTDatum

public open class NTGeoBufMeshFigureSourceInfo(public val datum: NTDatum = NTDatum.TOKYO) :
    NTGeoBufMeshFigureSourceInfoListener {
    override fun onLoadPbfSource(meshName: String): ByteArray? {
        return null
    }
}
