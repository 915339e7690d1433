/*
 * Holds the inflated IconTextBinding2 so binds reach its views directly.
 */
package app.rainfall

import androidx.recyclerview.widget.RecyclerView
import app.navi.binding.IconTextBinding2

class RainfallScaleViewHolder(val binding: IconTextBinding2) :
    RecyclerView.ViewHolder(binding.root) {
}
