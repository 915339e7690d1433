/*
 * Keeps six stroke painters, an inner and an outer one each for parking, FenvoVia and focused
 * lines, each built from the matching NTFenvoViaLineStyle. The create methods fill these slots in
 * pairs or singly, and any slot not yet created stays null. onUnload passes the unload to each
 * existing painter but keeps the references. dispose destroys each painter and clears its slot, so
 * painters must be created again before they are used after dispose.
 */
package com.sysazo.components.map3.render.manager.fenvovia.tool

import android.content.Context
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import map.render.gl.GraphicContext

internal class NTFenvoViaPainterHolder(val context: Context) {

    /**
     * All six slots are null until their create method runs, and they become null again after
     * dispose.
     */
    var parkingInLinePainter: INTNvGLStrokePainter? = null
    var parkingOutLinePainter: INTNvGLStrokePainter? = null
    var fenvoViaInLinePainter: INTNvGLStrokePainter? = null
    var fenvoViaOutLinePainter: INTNvGLStrokePainter? = null
    var focusedInLinePainter: INTNvGLStrokePainter? = null
    var focusedOutLinePainter: INTNvGLStrokePainter? = null

    fun createFocusedInLinePainter(focusedLineStyle: NTFenvoViaLineStyle) {
        focusedInLinePainter = focusedLineStyle.getInStyle().createPainter()
    }

    fun createFocusedOutLinePainter(focusedLineStyle: NTFenvoViaLineStyle) {
        focusedOutLinePainter = focusedLineStyle.getOutStyle().createPainter()
    }

    /**
     * Fills the parking and FenvoVia inner slots in one call, each from its own style's inner
     * stroke.
     */
    fun createFenvoViaInLinePainter(
            parkingLineStyle: NTFenvoViaLineStyle,
            fenvoViaLineStyle: NTFenvoViaLineStyle
    ) {
        parkingInLinePainter = parkingLineStyle.getInStyle().createPainter()
        fenvoViaInLinePainter = fenvoViaLineStyle.getInStyle().createPainter()
    }

    fun createFenvoViaOutLinePainter(
            parkingLineStyle: NTFenvoViaLineStyle,
            fenvoViaLineStyle: NTFenvoViaLineStyle
    ) {
        parkingOutLinePainter = parkingLineStyle.getOutStyle().createPainter()
        fenvoViaOutLinePainter = fenvoViaLineStyle.getOutStyle().createPainter()
    }

    fun dispose(graphicContext: GraphicContext?) {
        destroyPainter(graphicContext, parkingInLinePainter)
        // Each slot is nulled right after it is destroyed, so a second dispose call destroys
        // nothing twice.
        parkingInLinePainter = null

        destroyPainter(graphicContext, parkingOutLinePainter)
        parkingOutLinePainter = null

        destroyPainter(graphicContext, fenvoViaInLinePainter)
        fenvoViaInLinePainter = null

        destroyPainter(graphicContext, fenvoViaOutLinePainter)
        fenvoViaOutLinePainter = null

        destroyPainter(graphicContext, focusedInLinePainter)
        focusedInLinePainter = null

        destroyPainter(graphicContext, focusedOutLinePainter)
        focusedOutLinePainter = null
    }

    /**
     * Unlike dispose, this leaves every slot holding its painter.
     */
    fun onUnload() {
        unloadPainter(parkingInLinePainter)
        unloadPainter(parkingOutLinePainter)
        unloadPainter(fenvoViaInLinePainter)
        unloadPainter(fenvoViaOutLinePainter)
        unloadPainter(focusedInLinePainter)
        unloadPainter(focusedOutLinePainter)
    }

    private fun destroyPainter(graphicContext: GraphicContext?, painter: INTNvGLStrokePainter?) {
        // Null slots are skipped, so dispose and onUnload work even when only some painters were
        // created.
        painter ?: return
        painter.destroy()
    }

    private fun unloadPainter(painter: INTNvGLStrokePainter?) {
        painter ?: return
        painter.onUnload()
    }
}
