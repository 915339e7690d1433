/*
 * Builds the filter rows for a category result screen from the shared condition holder, and writes
 * the rows the user picked back into that holder. At construction the category is looked up from
 * the holder's code, three category fields are copied into a backup, and the adapter is filled
 * once with header and detail rows. Parking gets displacement, distance and preference sections,
 * gas gets management and equipment sections, and any other category gets an empty list.
 * onClickFilter clears the holder's parking and gas conditions, maps each selected row's title
 * resource back to its enum value and stores it, then goes back. restoreFilter copies the
 * backed-up category fields into the holder again.
 */
package com.sysazo.local.bike.presentation.category.filter

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.data.gasstation.GasStationSearchOption
import com.sysazo.local.bike.data.gasstation.GasStationSearchServiceType
import com.sysazo.local.bike.data.parking.BikeParkingCondition
import com.sysazo.local.bike.data.parking.BikeParkingDisplacement
import com.sysazo.local.bike.data.parking.BikeParkingDistanceLimit
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.category.filter.data.CategoryResultFilterBackupData
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MemberUseCase

/**
 * The holder is shared and changed in place: the init block, onClickFilter and restoreFilter all
 * write to it.
 */
class CategoryResultFilterViewModel(
    private val isEnableAreaSelect: Boolean,
    private val memberUseCase: MemberUseCase,
    private val peltaRiaConditionHolder: PeltaRiaConditionHolder,
    navigator: CategoryResultFilterNavigator?
) : ToolbarViewModel(navigator) {
    /**
     * Typed copy of the navigator so the CategoryResultFilterNavigator methods can be called;
     * bindNavigator keeps it in step and onCleared nulls it, after which every call through it is
     * skipped by the safe call.
     */
    private var navigator: CategoryResultFilterNavigator? = navigator

    companion object {
        /**
         * Only the distance rows carry this key as their singleSelectGroup; displacement,
         * preference and gas rows leave it unset.
         */
        private const val DISTANCE_SINGLE_SELECT_GROUP = "bike_parking_distance"
    }

    /**
     * Taps on member-only rows go to the member page; this@CategoryResultFilterViewModel reaches
     * the view model's navigator field rather than the anonymous object, and nothing happens once
     * the navigator is null.
     */
    val adapter = CategoryResultFilterAdapter(object : CategoryResultFilterAdapter.CategoryResultFilterAdapterCallback {
        override fun onClickOnlyMemberFunction(inductionType: MemberPageInductionType?) {
            this@CategoryResultFilterViewModel.navigator?.showMemberPage(inductionType)
        }
    })

    /**
     * Any result other than PARKING or GAS, null included, reaches the else branch in setupAdapter
     * and leaves the list empty.
     */
    private val categoryType = CategoryTopType.findByCode(peltaRiaConditionHolder.categoryCode)
    /**
     * Taken at construction, before anything on this screen writes to the holder, so restoreFilter
     * can put these three fields back.
     */
    private val backup = CategoryResultFilterBackupData(
        peltaRiaConditionHolder.categoryCode,
        peltaRiaConditionHolder.categoryName,
        peltaRiaConditionHolder.categoryNameResId
    )

    init {
        // Property initializers run in order before this block, so adapter, categoryType and
        // backup already exist when setupAdapter reads them.
        peltaRiaConditionHolder.searchFrom = 1
        setupAdapter()
    }

    /**
     * Fixed order of three options, each checked if the holder's gasStationOptionList already
     * contains it; the other two options read from the same list appear in the management section
     * instead.
     */
    private fun gasEquipmentCondition(): List<CategoryResultFilterAdapter.CategoryResultFilterViewItem.Detail> {
        val gasEquipmentCondition = mutableListOf<CategoryResultFilterAdapter.CategoryResultFilterViewItem.Detail>()
        GasStationSearchOption.SHOWER.apply {
            gasEquipmentCondition.add(
                CategoryResultFilterAdapter.CategoryResultFilterViewItem.Detail(
                    titleRes = titleResId,
                    isChecked = peltaRiaConditionHolder.gasStationOptionList.contains(this)
                )
            )
        }
        GasStationSearchOption.TRUCK_CARWASH.apply {
            gasEquipmentCondition.add(
                CategoryResultFilterAdapter.CategoryResultFilterViewItem.Detail(
                    titleRes = titleResId,
                    isChecked = peltaRiaConditionHolder.gasStationOptionList.contains(this)
                )
            )
        }
        GasStationSearchOption.ADBLUE.apply {
            gasEquipmentCondition.add(
                CategoryResultFilterAdapter.CategoryResultFilterViewItem.Detail(
                    titleRes = titleResId,
                    isChecked = peltaRiaConditionHolder.gasStationOptionList.contains(this)
                )
            )
        }
        return gasEquipmentCondition
    }

    /**
     * One row per service type in declaration order, then the 24-hour and inspection options. Rows
     * carry only a title resource, and onClickFilter tries every title against every enum, so a
     * title shared by two enum values would set both conditions.
     */
    private fun gasManagementCondition(): List<CategoryResultFilterAdapter.CategoryResultFilterViewItem.Detail> {
        val gasManagementCondition = mutableListOf<CategoryResultFilterAdapter.CategoryResultFilterViewItem.Detail>()
        GasStationSearchServiceType.values().forEach { serviceType ->
            gasManagementCondition.add(
                CategoryResultFilterAdapter.CategoryResultFilterViewItem.Detail(
                    titleRes = serviceType.titleResId,
                    isChecked = peltaRiaConditionHolder.gasStationServiceTypeList.contains(serviceType)
                )
            )
        }
        GasStationSearchOption.OPEN_24_HOUR.apply {
            gasManagementCondition.add(
                CategoryResultFilterAdapter.CategoryResultFilterViewItem.Detail(
                    titleRes = titleResId,
                    isChecked = peltaRiaConditionHolder.gasStationOptionList.contains(this)
                )
            )
        }
        GasStationSearchOption.VEHICLE_INSPECTION.apply {
            gasManagementCondition.add(
                CategoryResultFilterAdapter.CategoryResultFilterViewItem.Detail(
                    titleRes = titleResId,
                    isChecked = peltaRiaConditionHolder.gasStationOptionList.contains(this)
                )
            )
        }
        return gasManagementCondition
    }


    /**
     * One row per displacement in declaration order; each is checked if the holder's displacements
     * collection contains it, so several can start checked.
     */
    private fun parkingDisplacementCondition(): List<CategoryResultFilterAdapter.CategoryResultFilterViewItem.Detail> {
        return BikeParkingDisplacement.values().map { displacement ->
            CategoryResultFilterAdapter.CategoryResultFilterViewItem.Detail(
                titleRes = displacement.titleResId,
                isChecked = peltaRiaConditionHolder.bikeParkingFilterCondition.displacements.contains(displacement),
            )
        }
    }

    /**
     * The holder keeps a single distance, so at most one row starts checked, and none if the
     * stored value matches no entry.
     */
    private fun parkingDistanceCondition(): List<CategoryResultFilterAdapter.CategoryResultFilterViewItem.Detail> {
        return BikeParkingDistanceLimit.values().map { distance ->
            CategoryResultFilterAdapter.CategoryResultFilterViewItem.Detail(
                titleRes = distance.titleResId,
                isChecked = peltaRiaConditionHolder.bikeParkingFilterCondition.distance == distance,
                singleSelectGroup = DISTANCE_SINGLE_SELECT_GROUP
            )
        }
    }

    /**
     * These rows mirror three boolean flags rather than a collection; onClickFilter only ever sets
     * them to true, so unchecking depends on the clear call that runs before it.
     */
    private fun parkingPreferenceCondition(): List<CategoryResultFilterAdapter.CategoryResultFilterViewItem.Detail> {
        return mutableListOf<CategoryResultFilterAdapter.CategoryResultFilterViewItem.Detail>().apply {
            add(
                CategoryResultFilterAdapter.CategoryResultFilterViewItem.Detail(
                    titleRes = BikeParkingCondition.HAS_FREE_TIME.titleResId,
                    isChecked = peltaRiaConditionHolder.bikeParkingFilterCondition.hasFreeTime,
                )
            )
            add(
                CategoryResultFilterAdapter.CategoryResultFilterViewItem.Detail(
                    titleRes = BikeParkingCondition.CAPACITY_OVER_10.titleResId,
                    isChecked = peltaRiaConditionHolder.bikeParkingFilterCondition.isCapacityOver10,
                )
            )
            add(
                CategoryResultFilterAdapter.CategoryResultFilterViewItem.Detail(
                    titleRes = BikeParkingCondition.WITH_BICYCLE_PARKING.titleResId,
                    isChecked = peltaRiaConditionHolder.bikeParkingFilterCondition.hasBicycleParking,
                )
            )
        }
    }

    /**
     * The whole list is built first and handed to setItems in one call. For PARKING it holds 3
     * headers plus one row per displacement, one per distance limit and 3 preference rows; for
     * GAS, 2 headers, one row per service type and 5 option rows.
     */
    private fun setupAdapter() {
        adapter.setItems(mutableListOf<CategoryResultFilterAdapter.CategoryResultFilterViewItem>().apply {
            when (categoryType) {
                CategoryTopType.PARKING -> {
                    add(CategoryResultFilterAdapter.CategoryResultFilterViewItem.Header(R.string.category_result_filter_header_bike_parking_displacement))
                    addAll(parkingDisplacementCondition())
                    add(CategoryResultFilterAdapter.CategoryResultFilterViewItem.Header(R.string.category_result_filter_header_bike_parking_distance))
                    addAll(parkingDistanceCondition())
                    add(CategoryResultFilterAdapter.CategoryResultFilterViewItem.Header(R.string.category_result_filter_header_bike_parking_preference))
                    addAll(parkingPreferenceCondition())
                }
                CategoryTopType.GAS -> {
                    add(CategoryResultFilterAdapter.CategoryResultFilterViewItem.Header(R.string.category_result_filter_header_management))
                    addAll(gasManagementCondition())
                    add(CategoryResultFilterAdapter.CategoryResultFilterViewItem.Header(R.string.category_result_filter_header_equipment))
                    addAll(gasEquipmentCondition())
                }
                else -> {}
            }
        })
    }

    /**
     * The safe cast means a navigator of another type still reaches the base class but leaves the
     * typed copy null instead of throwing.
     */
    override fun bindNavigator(navigator: ToolbarNavigator?) {
        super.bindNavigator(navigator)
        this.navigator = navigator as? CategoryResultFilterNavigator
    }

    /**
     * Drops the reference so a cleared view model no longer reaches the screen through its
     * navigator.
     */
    override fun onCleared() {
        super.onCleared()
        this.navigator = null
    }

    /**
     * Rebuilds the holder's conditions from the current selections. The clears must run first so
     * that only rows still selected remain, and bikeParkingFilter is read after them so it refers
     * to whatever object the holder has once clearing is done.
     */
    fun onClickFilter() {
        // 現在地エリアの場合は現在地検索
        peltaRiaConditionHolder.isCurrentLocation = peltaRiaConditionHolder.searchAreaType == 0
        peltaRiaConditionHolder.clearParkingDetailCondition(true)
        peltaRiaConditionHolder.clearGasStationCondition()
        val bikeParkingFilter = peltaRiaConditionHolder.bikeParkingFilterCondition

        // 選択された詳細条件を設定
        adapter.getSelectedDetails().map { it.titleRes }.forEach { selectedCondition: Int ->
            BikeParkingDisplacement.findByNameResId(selectedCondition)?.let {
                // Added, not replaced: every selected displacement row adds its value.
                bikeParkingFilter.displacements.add(it)
            }
            // Each selected title is tried against every enum in turn, and a title matching none
            // is ignored. A distance match overwrites the last one, so if two distance titles came
            // back the later one in adapter order would be kept.
            BikeParkingDistanceLimit.findByNameResId(selectedCondition)?.let {
                bikeParkingFilter.distance = it
            }
            // findByNameResId may return null, so the null branch makes the when cover every case.
            when (BikeParkingCondition.findByNameResId(selectedCondition)) {
                BikeParkingCondition.HAS_FREE_TIME -> bikeParkingFilter.hasFreeTime = true
                BikeParkingCondition.CAPACITY_OVER_10 -> bikeParkingFilter.isCapacityOver10 = true
                BikeParkingCondition.WITH_BICYCLE_PARKING -> bikeParkingFilter.hasBicycleParking = true
                null -> {}
            }
            // Both gas lists are only appended to here; any reset of them comes from
            // clearGasStationCondition above.
            GasStationSearchOption.findByNameResId(selectedCondition)?.let {
                peltaRiaConditionHolder.gasStationOptionList.add(it)
            }
            GasStationSearchServiceType.findByNameResId(selectedCondition)?.let {
                peltaRiaConditionHolder.gasStationServiceTypeList.add(it)
            }
        }

        // Runs only after every selection has been written to the holder, and is skipped when the
        // navigator is null.
        navigator?.showPreviousFragment()
    }

    /**
     * バックアップしたカテゴリ情報を復元
     */
    fun restoreFilter() {
        // カテゴリ情報
        peltaRiaConditionHolder.categoryCode = backup.categoryCode
        // Only the category fields come back from the backup; the parking and gas conditions in
        // the holder are left as they are.
        peltaRiaConditionHolder.categoryName = backup.categoryName
        peltaRiaConditionHolder.categoryNameResId = backup.categoryNameRes
    }

}
