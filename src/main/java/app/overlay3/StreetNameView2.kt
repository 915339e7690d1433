/*
 * Shows the current street name on a card anchored bottom right, coloured for dark or light mode.
 * An empty name, or hidden set to true, hides the card and clears the stored name, so the next
 * name shown is applied in full. A call with the same name, mode and progress does nothing, even
 * if the width changed.
 */
package app.overlay3

import android.content.Context

import com.sysazo.local.bike.R

import app.databinding.CardBinding

import map.overlay.ViewOverlayItem

import map.traffic.AnchorPosition

class StreetNameView2(context: Context) : ViewOverlayItem(context) {
    lateinit var binding: CardBinding

    var hidden: Boolean = false
    var dark: Boolean = false
    var streetName: String = ""
    var progress: Int = 0
    var width: Float = 0f

    fun showStreetName(name: String, isDark: Boolean, widthValue: Float, progressValue: Int) {
        if (hidden) {
            state.setVisible(false, true)
            this.streetName = ""
            markDirty()
            return
        }
        if (name == "") {
            state.setVisible(false, true)
            this.streetName = ""
            markDirty()
            return
        }
        if (isDark == this.dark && name == this.streetName && this.progress == progressValue) {
            return
        }
        this.dark = isDark
        this.streetName = name
        this.progress = progressValue
        this.width = widthValue
        binding.titleView.text = name
        binding.titleView.setTextColor(
            context.resources.getColor(
                if (this.dark) R.color.auto_address_street_name_text_dark else R.color.auto_address_street_name_text,
                null
            )
        )
        binding.cardView.setCardBackgroundColor(
            context.resources.getColor(
                if (this.dark) R.color.auto_address_street_name_back_dark else R.color.auto_address_street_name_back,
                null
            )
        )
        state.setVisible(true, true)
        anchor = AnchorPosition.BOTTOM_RIGHT
        // The right margin shrinks from half the width at progress 0 to zero at progress 100; for
        // example, width 400 and progress 50 give 200 - 0.5 * 200 = 100.
        setRightMargin(width / 2.0f - (progressValue / 100.0f) * (width / 2.0f))
        markDirty()
    }
}
