/*
 * Turns an NTSAPAInfo into at most seven facility icon slots plus a visibility flag.
 * updateSapaInfo gathers (drawable, string resource) pairs in a fixed order: crowding status (cars
 * only), then gas stand, then convenience stores, then facility flags. It also records a
 * closed-state drawable for each entry whose business hours exclude the current time. The pairs
 * are then copied into the shared facilityItems slots, and the last slot becomes a "more" icon on
 * overflow. Repeated calls with the same id return early, and isOpenNow handles closing times
 * written past 24:00.
 */
package app.navi.guidance

import androidx.databinding.ObservableBoolean
import com.sysazo.components.routesearch.guidance.NTGpInfo
import app.resource2.DrawableIds
import app.resource2.StringResourceIds
import java.util.Calendar

class SapaInfoViewModel {

    val visible = ObservableBoolean(true)

    /**
     * -1 means no area is shown. It is reset on null input, so the next non-null info always
     * rebuilds.
     */
    var currentSapaId = -1

    /**
     * Seven slots created once and changed in place by every update. The count is also the
     * overflow threshold.
     */
    val facilityItems = mutableListOf<ItemState>().apply {
        repeat(7) { add(ItemState()) }
    }

    fun updateSapaInfo(sapaInfo: NTGpInfo.NTSAPAInfo?, isCar: Boolean) {
        if (sapaInfo == null) {
            visible.set(false)
            currentSapaId = -1
            return
        }

        // Returns early for an unchanged id, so open or closed states are not rechecked against
        // the clock until a different area arrives or a null input resets the id.
        if (currentSapaId == sapaInfo.getSAPAId()) return
        currentSapaId = sapaInfo.getSAPAId()

        val icons = mutableListOf<Pair<Int, Int>>()
        // Maps an icon position to its closed-state drawable. Positions without an entry get 0 in
        // secondValue.
        val closeIndices = mutableMapOf<Int, Int>()

        if (isCar) {
            // Only status codes 1, 2, 3 and 15 produce an icon; any other code adds nothing.
            val sapaStatus = when (sapaInfo.getSAPAStatus()) {
                1 -> Pair(DrawableIds.navi_sapa_status_empty, StringResourceIds.sapa_empty)
                2 -> Pair(DrawableIds.navi_sapa_status_crowded, StringResourceIds.sapa_crowded)
                3 -> Pair(DrawableIds.navi_sapa_status_full, StringResourceIds.sapa_full)
                15 -> Pair(DrawableIds.navi_sapa_status_closed, StringResourceIds.sapa_closed)
                else -> null
            }
            if (sapaStatus != null) icons.add(sapaStatus)
        }

        // A gas stand with an empty name is handled as if there were none.
        val gasolineStandInfo: NTGpInfo.NTSAPAStoreInfo? = sapaInfo.gasolineStandInfo?.takeIf { it.getName().isNotEmpty() }
        gasolineStandInfo?.let { gasolineStand ->
            icons.add(Pair(when (gasolineStand.getName()) {
                EQUAL_APOLLO -> DrawableIds.navi_sapa_facility_gas_apollo_station
                EQUAL_IDEMITSU -> DrawableIds.navi_sapa_facility_gas_ide
                EQUAL_SOLATO -> DrawableIds.navi_sapa_facility_gas_solato
                EQUAL_SHELL -> DrawableIds.navi_sapa_facility_gas_shell
                EQUAL_ENEOS -> DrawableIds.navi_sapa_facility_gas_eneos
                else -> DrawableIds.vector_navi_sapa_facility_gasoline_stand
            }, StringResourceIds.sapa_facility_gasoline_stand))

            // The name match is exact. Names without a dedicated closed drawable, including
            // EQUAL_ENEOS, use the generic closed gas drawable.
            val facilityCloseId = when(gasolineStand.getName()) {
                EQUAL_APOLLO -> DrawableIds.navi_sapa_facility_gas_apollo_station_close
                EQUAL_IDEMITSU -> DrawableIds.navi_sapa_facility_gas_ide_close
                EQUAL_SOLATO -> DrawableIds.navi_sapa_facility_gas_solato_close
                EQUAL_SHELL -> DrawableIds.navi_sapa_facility_gas_shell_close
                else -> DrawableIds.navi_sapa_facility_gas_other_station_close
            }
            // isOpenNow returns false for null hours, so a stand without hours is marked closed.
            if (!isOpenNow(gasolineStand.getBusinessHours())) {
                // lastIndex is the position of the icon just added, which links the closed overlay
                // to that icon.
                closeIndices.put(icons.lastIndex, facilityCloseId)
            }
        }

        sapaInfo.convenienceStores.forEach { convenienceStore ->
            icons.add(Pair(when (convenienceStore.getName()) {
                EQUAL_SEVEN -> DrawableIds.navi_sapa_facility_convenience_seven
                EQUAL_LAWSON -> DrawableIds.navi_sapa_facility_convenience_lawson
                EQUAL_FAMILY_MART -> DrawableIds.navi_sapa_facility_convenience_familymart
                EQUAL_MINI_STOP -> DrawableIds.navi_sapa_facility_convenience_ministop
                EQUAL_DREAMYAMAZAKI -> DrawableIds.navi_sapa_facility_convenience_daily
                EQUAL_SASEKO_MART -> DrawableIds.navi_sapa_facility_convenience_seicomart
                else -> DrawableIds.navi_sapa_facility_convenience_store
            }, StringResourceIds.sapa_facility_convenience_store))

            if (!isOpenNow(convenienceStore.getBusinessHours())) {
                // Only the EQUAL_LAWSON and EQUAL_SEVEN names have dedicated closed drawables;
                // every other store gets the generic one.
                closeIndices.put(icons.lastIndex, when(convenienceStore.getName()) {
                    EQUAL_LAWSON -> DrawableIds.navi_sapa_facility_convenience_lawson_close
                    EQUAL_SEVEN -> DrawableIds.navi_sapa_facility_convenience_seven_close
                    else -> DrawableIds.navi_sapa_facility_convenience_other_close
                })
            }
        }

        sapaInfo.facilityList?.let { facilityList ->
            val sub = mutableListOf<Pair<Int, Int>?>()
            // Each element is matched against single values only. For example, a list holding 2
            // and 16 appends the handicap toilet icon and then the restaurant icon, in list order.
            facilityList.toList().forEach {
                // Facility flags with an icon; other flags are skipped
                when (it) {
                    2 -> sub.add(Pair(DrawableIds.vector_navi_sapa_facility_toilet_for_handicap, StringResourceIds.sapa_facility_toilet_for_handicap))
                    4 -> sub.add(Pair(DrawableIds.vector_navi_sapa_facility_snack, StringResourceIds.sapa_facility_snack))
                    8 -> sub.add(Pair(DrawableIds.vector_navi_sapa_facility_shopping, StringResourceIds.sapa_facility_shopping))
                    16 -> sub.add(Pair(DrawableIds.vector_navi_sapa_facility_restaurant, StringResourceIds.sapa_facility_restaurant))
                    32 -> sub.add(Pair(DrawableIds.vector_navi_sapa_facility_highway_info_terminal, StringResourceIds.sapa_facility_highway_info_terminal))
                    128 -> sub.add(Pair(DrawableIds.vector_navi_sapa_facility_post, StringResourceIds.sapa_facility_post))
                    256 -> sub.add(Pair(DrawableIds.vector_navi_sapa_facility_shower, StringResourceIds.sapa_facility_shower))
                    512 -> sub.add(Pair(DrawableIds.vector_navi_sapa_facility_coin_car_wash, StringResourceIds.sapa_facility_coin_car_wash))
                    1024 -> sub.add(Pair(DrawableIds.vector_navi_sapa_facility_bath, StringResourceIds.sapa_facility_bath))
                    2048 -> sub.add(Pair(DrawableIds.vector_navi_sapa_facility_coin_landry, StringResourceIds.sapa_facility_coin_landry))
                    4096 -> sub.add(Pair(DrawableIds.vector_navi_sapa_facility_cash_dispenser, StringResourceIds.sapa_facility_cash_dispenser))
                    8192 -> sub.add(Pair(DrawableIds.vector_navi_sapa_facility_restin, StringResourceIds.sapa_facility_rest_in))
                    32768 -> sub.add(Pair(DrawableIds.vector_navi_sapa_facility_drug_store, StringResourceIds.sapa_facility_drag_store))
                    65536 -> sub.add(Pair(DrawableIds.vector_navi_sapa_facility_highway_oasys, StringResourceIds.sapa_facility_highway_oasis))
                    262144 -> sub.add(Pair(DrawableIds.vector_navi_sapa_facility_ev, StringResourceIds.sapa_facility_ev_stand))
                    else -> {}
                }
            }
            sub.forEach {
                it?.let {
                    icons.add(it)
                }
            }
        }

        // Example: with 5 icons, slots 0 to 4 become visible and slots 5 and 6 are hidden.
        facilityItems.forEachIndexed { index, state ->
            if (index < icons.size) {
                val icon = icons[index]
                state.isVisible.set(true)
                state.firstValue.set(icon.first)
                // 0 means no closed overlay for this slot.
                state.secondValue.set(closeIndices[index] ?: 0)
                state.thirdValue.set(icon.second)
            } else {
                state.isVisible.set(false)
            }
        }

        // Example: with 9 icons, slots 0 to 6 are filled, and then slot 6's drawable and overlay
        // are replaced by the "more" icon. Its thirdValue still holds icon 6's label.
        if (icons.size > facilityItems.size) {
            facilityItems.last().apply {
                firstValue.set(DrawableIds.vector_navi_sapa_facility_more)
                secondValue.set(0)
            }
        }

        // Hidden when no icon was produced, even though the info was non-null.
        visible.set(icons.isNotEmpty())
    }

    companion object {
        /**
         * Returns false for null hours. Times are in minutes since midnight, and closing hours
         * above 23 express closing after midnight.
         */
        fun isOpenNow(businessHours: NTGpInfo.NTGuideBusinessHours?): Boolean {
            if (businessHours != null) {
                val calendar = Calendar.getInstance()
                val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
                val currentMinute = calendar.get(Calendar.MINUTE)
                val openingMin = businessHours.openingTimeHour * 60 + businessHours.openingTimeMinute
                val closingMin = businessHours.closingTimeHour * 60 + businessHours.closingTimeMinute
                // Example for 10:00 to 26:00: at 14:00, curMin 840 falls in [600, 1560), so the
                // area is open. At 01:30 the hour is before 10, so the else branch applies.
                return if (currentHour >= businessHours.openingTimeHour) {
                    val curMin = (currentHour * 60) + currentMinute
                    openingMin <= curMin && curMin < closingMin
                } else {
                    // Shifts the current time by a day: 01:30 becomes 1530 minutes, which is below
                    // 1560, and hour 1 is at most 26 - 24, so the area is open. With a closing
                    // hour of 24 or less, only hour 0 can pass, and its shifted minutes are never
                    // below the closing minutes.
                    val newCurrentMin = (currentHour * 60) + currentMinute + 24 * 60
                    currentHour <= businessHours.closingTimeHour - 24 && newCurrentMin < closingMin
                }
            }
            return false
        }
    }
}

/**
 * Matched by exact equality with getName(); any other spelling gets the generic store or gas
 * drawable.
 */
private const val EQUAL_LAWSON = "ローソン"
private const val EQUAL_SEVEN = "セブンイレブン"
private const val EQUAL_FAMILY_MART = "ファミリーマート"
private const val EQUAL_MINI_STOP = "ミニストップ"
private const val EQUAL_DREAMYAMAZAKI = "デイリーヤマザキ"
private const val EQUAL_SASEKO_MART = "セイコーマート"

private const val EQUAL_APOLLO = "アポロステーション"
private const val EQUAL_IDEMITSU = "出光"
private const val EQUAL_SOLATO = "ソラト"
private const val EQUAL_SHELL = "昭和シェル石油"
private const val EQUAL_ENEOS = "エネオス"
