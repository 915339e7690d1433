/*
 * Binds a weather-map row through data binding: the type, an enabled flag worked out from the
 * type's month span and the current month at bind time, and a divider tag. Any tap on the row
 * calls the listener.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item

import app.databinding.WeatherMapItemBinding
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.map.mapmenu.data.WeatherMapType
import recyclerview.DividerType
import java.util.Calendar
import ui.list.BindingItem

class MapMenuWeatherMapItem(
    private val type: WeatherMapType,
    private val listener: ListClickLister,
    private val showBottomDivider: Boolean = true
) : BindingItem<WeatherMapItemBinding>() {

    override fun bind(binding: WeatherMapItemBinding, position: Int) {
        binding.enabled = isEnable()
        binding.weatherMapType = type
        with(binding.root) {
            setOnClickListener { listener.onClickList() }
            setTag(
                R.id.divider_type,
                if (showBottomDivider) DividerType.PADDING_LINE else DividerType.NONE
            )
        }
    }

    override fun getLayout(): Int = R.layout.item_map_menu_weather

    /**
     * 期間が未設定、または現在の月が期間内の場合trueを返す
     */
    private fun isEnable(): Boolean {
        if (type.startMonth == null) return true
        if (type.endMonth == null) return true

        val current = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12 for comparison with the type's
        // months.
        val currentMonth = current.get(Calendar.MONTH) + 1
        return if (type.startMonth <= type.endMonth) {
            currentMonth in type.startMonth..type.endMonth
        } else {
            currentMonth >= type.startMonth || currentMonth <= type.endMonth
        }
    }

    /**
     * クラス: リスト項目クリックのリスナー
     */
    fun interface ListClickLister {

        /**
         * リスト項目 をクリック
         */
        fun onClickList()

    }

}
