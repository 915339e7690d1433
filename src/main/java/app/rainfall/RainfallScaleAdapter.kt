/*
 * Supplies the tick marks of the rainfall time scale from items. Each TimeOffset is bound to a
 * large or small icon, with an hour label on some of the large ones.
 */
package app.rainfall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.navi.binding.IconTextBinding2
import com.sysazo.local.bike.R.layout as LayoutRes
import app.resource2.DrawableIds
import map.traffic.TimeOffset

class RainfallScaleAdapter : RecyclerView.Adapter<RainfallScaleViewHolder>() {

    /**
     * Exposed and mutable. The adapter reads it on each bind but never notifies on its own, so
     * whoever changes it must notify.
     */
    val items: ArrayList<TimeOffset> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RainfallScaleViewHolder, position: Int) {
        with(holder.binding) {
            val item = items[position]
            if (item == TimeOffset.CURRENT_TIME) {
                labelView.text = "現在"
                iconView.setImageResource(DrawableIds.rainfall_scale_item_learge)
            } else {
                // Whole minutes, truncated toward zero by integer division, so -90000 ms gives -1.
                val timeOffsetValue = item.offsetMillis / 60000

                // 前後1時間以内を除き、過去は1時間ごと、未来は1時間後とそれ以降5時間ごとに時間ラベルを表示する
                when {
                    // Worked cases: -120 gets a labelled large tick, -90 and 30 fall through to
                    // small, 60 is labelled, 120 is not, and 300 and 600 are labelled.
                    timeOffsetValue !in -59..59
                            && ((timeOffsetValue < 0 && timeOffsetValue % 60 == 0)
                            || timeOffsetValue == 60
                            || (timeOffsetValue > 60 && timeOffsetValue % 300 == 0)) -> {
                        // Hours also truncate, and the sign is kept: -7200000 ms gives "-2h".
                        val hour = item.offsetMillis / 3600000
                        labelView.text = "${hour}h"
                        iconView.setImageResource(DrawableIds.rainfall_scale_item_learge)
                    }

                    else -> {
                        // The text is cleared so a recycled holder keeps no earlier label.
                        labelView.text = ""
                        iconView.setImageResource(DrawableIds.rainfall_scale_item_small)
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RainfallScaleViewHolder {
        return RainfallScaleViewHolder(
            // The scale layout binds to TickMarkBinding (the naviparts binder mapper).
            DataBindingUtil.inflate<IconTextBinding2>(
                LayoutInflater.from(parent.context), LayoutRes.widget_rainfall_seek_bar_scale, parent, false
            )
        )
    }

}
