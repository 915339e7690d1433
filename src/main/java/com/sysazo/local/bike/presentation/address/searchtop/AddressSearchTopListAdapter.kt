/*
 * Shows the prefecture list as one flat RecyclerView of two row kinds: index heading rows and
 * tappable prefecture rows. The view model fills it through setPrefectureList. getItemViewType
 * picks the row kind and onCreateViewHolder inflates the matching binding. onBindViewHolder then
 * fills that holder and sets the divider tag for the row. Tapping a prefecture row passes its code
 * and name to the navigator as a FromPref parameter.
 */
package com.sysazo.local.bike.presentation.address.searchtop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.address.PrefectureDisplayData
import com.sysazo.local.bike.presentation.address.lower.AddressLowerParam
import app.databinding.TitleBinding4 as ItemAddressIndexBinding
import app.databinding.TextViewBindingBase as ItemAddressNameBinding
import recyclerview.DividerType

class AddressSearchTopListAdapter(
    private val navigator: AddressSearchTopNavigator?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds both headings and prefectures in display order. The adapter position is the index into
     * this list, so it must match indexedList in the view model for side-index scrolling to land
     * on the right row.
     */
    private val prefectureList = ArrayList<PrefectureDisplayData>()

    override fun getItemCount(): Int = prefectureList.size

    /**
     * Only PrefectureName entries get the prefecture layout; every other PrefectureDisplayData
     * subtype is drawn as an index heading.
     */
    override fun getItemViewType(position: Int): Int {
        return if (prefectureList[position] is PrefectureDisplayData.PrefectureName) {
            VIEW_TYPE_PREFECTURE
        } else {
            VIEW_TYPE_INDEX
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PrefectureDataViewHolder) {
            // The divider_type tag gives prefecture rows a padded line and headings no divider,
            // for whatever reads this tag when drawing dividers.
            holder.binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
            // This cast relies on getItemViewType having sent only PrefectureName entries to
            // PrefectureDataViewHolder.
            holder.binding.setTextValue((prefectureList[position] as PrefectureDisplayData.PrefectureName).displayName)
            holder.binding.root.setOnClickListener {
                // Reads the entry at the position given to this bind and sends its code and name
                // as a FromPref parameter. With a null navigator the tap does nothing.
                val prefectureCode = (prefectureList[position] as PrefectureDisplayData.PrefectureName).data
                navigator?.showLowAddress(
                    AddressLowerParam.FromPref(
                        prefectureCode.code,
                        prefectureCode.name
                    )
                )
            }
        } else if (holder is PrefectureIndexViewHolder) {
            holder.binding.root.setTag(R.id.divider_type, DividerType.NONE)
            holder.binding.text = prefectureList[position].displayName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_PREFECTURE) {
            val binding = ItemAddressNameBinding.inflate(inflater, parent, false)
            PrefectureDataViewHolder(binding)
        } else {
            val binding = ItemAddressIndexBinding.inflate(inflater, parent, false)
            PrefectureIndexViewHolder(binding)
        }
    }

    /**
     * Replaces the whole contents and redraws every row, because no per-item change is reported.
     */
    fun setPrefectureList(list: List<PrefectureDisplayData>) {
        prefectureList.clear()
        prefectureList.addAll(list)
        notifyDataSetChanged()
    }

    class PrefectureDataViewHolder(val binding: ItemAddressNameBinding) : RecyclerView.ViewHolder(binding.root)

    class PrefectureIndexViewHolder(val binding: ItemAddressIndexBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * View type ids shared by getItemViewType and onCreateViewHolder.
         */
        private const val VIEW_TYPE_PREFECTURE = 0
        private const val VIEW_TYPE_INDEX = 1
    }
}
