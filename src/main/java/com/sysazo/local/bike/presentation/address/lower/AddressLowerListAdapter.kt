/*
 * Shows a flat list of CityDisplayData rows in a RecyclerView and maps each sealed subtype to one
 * of three row layouts. getItemViewType picks the type from the row's class, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder fills it, tags its root with a divider style
 * and wires clicks to the optional navigator. The adapter owns its list and replaces it wholesale
 * in resetCityList; until that is called the list is empty.
 */
package com.sysazo.local.bike.presentation.address.lower

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.address.CityDisplayData
import app.databinding.TitleBinding4 as ItemAddressIndexBinding
import app.databinding.TextStringBinding as ItemAddressLowerNameBinding
import app.databinding.CityAddressBinding as ItemSelectedThisAddressBinding
import recyclerview.DividerType

class AddressLowerListAdapter(
    private val navigator: AddressLowerNavigator?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only resetCityList changes this list, so getItemCount returns zero until then.
     */
    private val cityList: MutableList<CityDisplayData> = mutableListOf()

    companion object {
        private const val VIEW_TYPE_LOWER = 0
        private const val VIEW_TYPE_INDEX = 1
        private const val VIEW_TYPE_SELECTED_ADDRESS = 2
    }

    override fun getItemCount(): Int = cityList.size

    override fun getItemViewType(position: Int): Int {
        // Any subtype other than SelectThisAddress and CityName becomes an index row.
        return when (val data = cityList[position]) {
            is CityDisplayData.SelectThisAddress -> {
                VIEW_TYPE_SELECTED_ADDRESS
            }

            is CityDisplayData.CityName -> {
                VIEW_TYPE_LOWER
            }

            else -> {
                VIEW_TYPE_INDEX
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Unknown view types fall back to the index binding, which matches the else branch of
        // getItemViewType.
        return when (viewType) {
            VIEW_TYPE_LOWER -> {
                val binding = ItemAddressLowerNameBinding.inflate(inflater, parent, false)
                CityDataViewHolder(binding)
            }

            VIEW_TYPE_SELECTED_ADDRESS -> {
                val binding = ItemSelectedThisAddressBinding.inflate(inflater, parent, false)
                SelectedThisAddressViewHolder(binding)

            }

            else -> {
                val binding = ItemAddressIndexBinding.inflate(inflater, parent, false)
                CityIndexViewHolder(binding)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectedThisAddressViewHolder -> {
                // Selected-address and city rows get PADDING_LINE, and index rows get NONE, for
                // whatever reads R.id.divider_type.
                holder.binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
                holder.binding.setSelectedAddress(
                    cityList[position] as CityDisplayData.SelectThisAddress)

                // The click reads the item back from the binding rather than from cityList, so it
                // sends the address bound at that moment, with false as isPopUpToInclusive.
                holder.binding.root.setOnClickListener {
                    navigator?.showAddressDetail(
                        (holder.binding.selectedAddress as CityDisplayData.SelectThisAddress).data,
                        false
                    )
                }
            }

            is CityDataViewHolder -> {
                holder.binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
                holder.binding.setFirstText((cityList[position] as CityDisplayData.CityName).displayName)
                // For example, a ruby of "12" parses to 12, so the second text is blank, while a
                // non-numeric ruby is shown as it is.
                val ruby = (cityList[position] as CityDisplayData.CityName).ruby
                // A purely numeric reading is not shown
                holder.binding.setSecondText(if (ruby.toIntOrNull() != null) "" else ruby)
                // The position is captured at bind time, and cityList is indexed again when the
                // row is clicked.
                holder.binding.root.setOnClickListener {
                    navigator?.showLowAddress((cityList[position] as CityDisplayData.CityName).data)
                }
            }

            is CityIndexViewHolder -> {
                holder.binding.root.setTag(R.id.divider_type, DividerType.NONE)
                holder.binding.text = cityList[position].displayName
            }
        }
    }

    class CityDataViewHolder(val binding: ItemAddressLowerNameBinding) : RecyclerView.ViewHolder(binding.root)

    class CityIndexViewHolder(val binding: ItemAddressIndexBinding) : RecyclerView.ViewHolder(binding.root)

    class SelectedThisAddressViewHolder(val binding: ItemSelectedThisAddressBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The rows are copied into cityList, so later changes to the passed list are not seen, and
     * notifyDataSetChanged rebinds every visible row.
     */
    fun resetCityList(list: List<CityDisplayData>) {
        cityList.clear()
        cityList.addAll(list)
        notifyDataSetChanged()
    }

}
