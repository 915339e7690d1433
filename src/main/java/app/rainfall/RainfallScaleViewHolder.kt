package app.rainfall

import androidx.recyclerview.widget.RecyclerView
import app.navi.binding.WidgetRainfallSeekBarScaleBinding

/**
 * Holds the binding so binding can reach views without lookups.
 */
class RainfallScaleViewHolder(val binding: WidgetRainfallSeekBarScaleBinding) :
    RecyclerView.ViewHolder(binding.root) {
}
