/*
 * An overlay item that only carries an icon scale and a late-set ImageFrameBinding.
 */
package app.overlay3

import android.content.Context

import app.databinding.ImageFrameBinding

import map.overlay.ViewOverlayItem

class GuidanceSpeedView(context: Context) : ViewOverlayItem(context) {
    var iconScale: Float = 0f
    lateinit var binding: ImageFrameBinding

    companion object
}
