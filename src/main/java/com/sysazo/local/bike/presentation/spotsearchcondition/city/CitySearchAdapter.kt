/*
 * Shows a city-selection list with three row kinds: a prefecture-wide row with a count, city rows
 * with spot counts, and section rows that act as separators. Callers pass a full list of
 * CityListItem values to setCityListItem. getItemViewType turns each item's CityItemViewType into
 * an int id, onCreateViewHolder maps that id back to a holder class, and onBindViewHolder binds
 * the matching item. Clicks on data rows go to the CitySearchAdapterCallBack, and every row stores
 * a divider type in its root view tag for whatever draws dividers.
 */
package com.sysazo.local.bike.presentation.spotsearchcondition.city

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.address.Address
import com.sysazo.local.bike.data.address.Prefecture
import com.sysazo.local.bike.data.peltaria.SpotAddressCount

import app.databinding.TextValueBindingBase as ItemCityAllSelectListBinding
import app.databinding.NoContentBinding as ItemCitySectionListBinding
import app.databinding.TextValueBinding as ItemCitySelectListBinding

import recyclerview.DividerType

/**
 * 市区町村選択のリストのアダプタ
 */
class CitySearchAdapter(
    private val callback: CitySearchAdapterCallBack
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only setCityListItem changes this list, so positions always index into its current contents.
     */
    private val cityList: MutableList<CityListItem> = mutableListOf()

    /**
     * The id comes from getItemViewType, so each holder class matches the item kind at that
     * position; an unrecognized id yields a SectionViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractCitySelectListViewHolder =
        when (CityItemViewType.get(viewType)) {
            CityItemViewType.ALL_AREA -> CityAllListViewHolder(
                ItemCityAllSelectListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            CityItemViewType.SELECT_AREA -> CitySelectListViewHolder(
                ItemCitySelectListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            CityItemViewType.SECTION -> SectionViewHolder(
                ItemCitySectionListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

    override fun getItemCount(): Int = cityList.size

    /**
     * Each CityListItem subclass fixes its viewType in its constructor, which keeps the casts in
     * onBindViewHolder in line with the created holder.
     */
    override fun getItemViewType(position: Int): Int = cityList[position].viewType.id

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull makes a position past the end bind nothing instead of throwing.
        when (val item = cityList.getOrNull(position)) {
            is CityListItem.CityAllItem -> (holder as CityAllListViewHolder).bind(item)
            is CityListItem.CitySelectItem -> (holder as CitySelectListViewHolder).bind(item)
            is CityListItem.SectionItem -> (holder as SectionViewHolder).bind()
            else -> return
        }
    }

    /**
     * 市区町村一覧データをセット
     * @param list 市区町村一覧
     */
    fun setCityListItem(list: List<CityListItem>) {
        cityList.clear()
        cityList.addAll(list)
        // Reports the whole new list as inserted from position 0; for example, a list of 5 items
        // notifies positions 0 through 4.
        notifyItemRangeInserted(0, cityList.size)
    }

    abstract class AbstractCitySelectListViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class CityAllListViewHolder(val binding: ItemCityAllSelectListBinding) :
        AbstractCitySelectListViewHolder(binding.root) {

        fun bind(item: CityListItem.CityAllItem) {
            binding.run {
                textValue = item.prefecture.name
                intValue = item.count
                root.run {
                    setOnClickListener { callback.onClickPrefecture(item.prefecture) }
                    // The tag is set on every bind because holders are reused across positions;
                    // data rows get PADDING_LINE, while section rows get NONE.
                    setTag(R.id.divider_type, DividerType.PADDING_LINE)
                }
            }
        }
    }

    inner class CitySelectListViewHolder(val binding: ItemCitySelectListBinding) :
        AbstractCitySelectListViewHolder(binding.root) {

        fun bind(item: CityListItem.CitySelectItem) {
            binding.run {
                setText(item.spotCount.address.name)
                setCount(item.spotCount.count)
                root.run {
                    // Passes the city's Address, while the prefecture-wide row passes only the
                    // Prefecture.
                    setOnClickListener { callback.onClickCity(item.spotCount.address) }
                    setTag(R.id.divider_type, DividerType.PADDING_LINE)
                }
            }
        }
    }

    inner class SectionViewHolder(val binding: ItemCitySectionListBinding) :
        AbstractCitySelectListViewHolder(binding.root) {

        fun bind() {
            // Section rows carry no data, so binding only marks the row as having no divider.
            binding.root.setTag(R.id.divider_type, DividerType.NONE)
        }
    }

    /**
     * CitySearchAdapter開放用interface
     */
    interface CitySearchAdapterCallBack {

        fun onClickPrefecture(prefecture: Prefecture)

        fun onClickCity(address: Address)
    }

    /**
     * 下記マッピング
     * ALL_AREA    -> CityAllItem
     * SELECT_AREA -> CitySelectItem
     * SECTION     -> SectionItem
     */
    sealed class CityListItem(val viewType: CityItemViewType) {

        /**
         * 市区町村を選択情報
         * @param spotCount 市区町村情報
         */
        class CitySelectItem(val spotCount: SpotAddressCount) : CityListItem(CityItemViewType.SELECT_AREA)

        /**
         * 都道府県の全地域情報
         * @param prefecture 都道府県
         * @param count 都道府県の件数
         */
        class CityAllItem(val prefecture: Prefecture, val count: Int) : CityListItem(CityItemViewType.ALL_AREA)

        /**
         * セクション線描画用
         */
        object SectionItem : CityListItem(CityItemViewType.SECTION)
    }

    /**
     * CitySearchAdapter内でのViewType
     */
    enum class CityItemViewType(val id: Int) {
        /**
         * These ids are what RecyclerView sees as view types; they must stay distinct so get maps
         * each one back to a single entry.
         */
        ALL_AREA(1000),
        SELECT_AREA(2000),
        SECTION(3000);

        companion object {
            /**
             * viewTypeIdからViewTypeを取得（該当なしの場合はSECTION）
             * @param viewTypeId リスト内での見た目
             */
            fun get(viewTypeId: Int) =
                values().find {
                    // Linear search over the entries; for example, 2000 yields SELECT_AREA, while
                    // 42 matches nothing and falls back to SECTION.
                    it.id == viewTypeId
                } ?: SECTION
        }
    }
}
