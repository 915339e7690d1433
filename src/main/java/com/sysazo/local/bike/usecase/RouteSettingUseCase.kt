/*
 * Reads and writes the user's route search settings through the repository and turns them into
 * conditions on an NTCarSection before a search. The selected transport (carType), and for
 * REGISTER the selected garage vehicle, decide the search displacement. That displacement in turn
 * drives the moped checks, the toll segment, ETC eligibility and the vehicle spec. Setters that
 * return a Completable write to the repository only when subscribed, while the others write at
 * once. applyRouteSearchCondition reads the current settings and writes them onto a
 * caller-supplied section; its fixed-condition mode ignores the selected vehicle and the jam
 * avoidance, back road, ETC, smart IC and tandem flags.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.components.routesearch.route.NTCarRoadCategory
import com.sysazo.components.routesearch.search.CarType2
import com.sysazo.components.routesearch.search.NTCarRouteSearchParam
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.components.routesearch.search.RoadAlert
import com.sysazo.components.routesearch.search.VehicleClass
import com.sysazo.components.routesearch.search.WarningCondition
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.route.RouteTimeBasis
import com.sysazo.local.bike.data.setting.AlongsideOptionType
import com.sysazo.local.bike.data.setting.CarType
import com.sysazo.local.bike.data.setting.ChargeDivision
import com.sysazo.local.bike.infra.DebugRepository
import com.sysazo.local.bike.infra.GarageRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.RouteSettingRepository
import app.util8.completeIfActive
import timber.log.Timber
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.Completable
import app.settings.RoadType
import java.util.Date

/**
 * Holds no setting values of its own: every getter asks the repository or garage again on each
 * call, so results follow the latest saved state.
 */
class RouteSettingUseCase(
    private val memberRepository: MemberRepository,
    private val repository: RouteSettingRepository,
    private val debugRepository: DebugRepository,
    private val garageRepository: GarageRepository,
    private val analyticsUserPropertyUseCase: AnalyticsUserPropertyUseCase,
) {

    // 選択した交通手段
    var carType: CarType
        get() = repository.carType
        set(value) {
            // The new value is saved before the analytics refresh is triggered, and both setters
            // of selected transport and vehicle follow this same pattern.
            repository.saveCarType(value)
            // 選択中の交通手段が変わったらユーザープロパティを更新する
            analyticsUserPropertyUseCase.updateAll()
        }

    fun hasCarType(): Boolean = repository.hasCarType()

    // 現在選択されている【ユーザー車】
    var selectedMyCarId: Int?
        get() = repository.selectedMyCarId
        set(myCarId) {
            repository.saveSelectedMyCarId(myCarId)
            // 選択中の車体が変わったらユーザープロパティを更新する
            analyticsUserPropertyUseCase.updateAll()
        }

    // 選択中の【交通手段】もしくは【ユーザー車（交通手段が登録車体のとき）】
    // 排気量が取れないときは BIKE_400 の排気量を使う
    fun searchDisplacement(): Int = displacementOf(carType)

    /**
     * The vehicle size a car route search takes: only the search displacement is known, the other
     * dimensions stay unset (-1). Null when the displacement lies outside 1..10000.
     */
    fun searchCarSpec(): NTCarSection.CarSpec? {
        val searchDisplacement = searchDisplacement()
        // displacementOf already replaces values below 1 with the BIKE_400 displacement, so this
        // check mainly guards the upper bound of 10000.
        if (searchDisplacement !in 1..10000) return null
        return NTCarSection.CarSpec().apply {
            // -1 leaves a dimension unset; unlike applyRouteSearchCondition, which puts the
            // displacement into maxLoad, this spec fills the displacement field.
            height = -1
            width = -1
            length = -1
            weight = -1
            axleWeight = -1
            displacement = searchDisplacement
        }
    }

    /**
     * For REGISTER the garage is asked for myCarId, or for the selected vehicle when myCarId is
     * null; other types use their fixed displacement. For example, a registered vehicle stored
     * with displacement 0 yields the BIKE_400 displacement, because any result below 1 is
     * replaced.
     */
    private fun displacementOf(carType: CarType, myCarId: Int? = null): Int {
        val value = if (carType == CarType.REGISTER) {
            registeredBikeDisplacement(myCarId ?: selectedMyCarId)
        } else {
            carType.displacement
        }
        return if (value < 1) CarType.BIKE_400.displacement else value
    }

    // 登録車選択時はガレージ、それ以外は carType 固定値。
    private fun displayDisplacementResId(carType: CarType): Int? =
        if (carType == CarType.REGISTER) {
            // Unlike displacementOf there is no fallback here: a vehicle without a stored
            // displacement gives a null resource id instead of the BIKE_400 value.
            garageRepository.getVehicleDisplacement(selectedMyCarId)
        } else {
            carType.displacement
        }?.let { CarType.findDisplacementRange(it).displayDisplacementResId }

    fun getChargeDivision(): ChargeDivision = repository.chargeDivision
    fun setChargeDivision(value: ChargeDivision) {
        repository.saveChargeDivision(value)
    }
    fun hasChargeDivision(): Boolean = repository.hasChargeDivision()
    /**
     * Empty when no vehicle is selected, the vehicle is not in the garage, or it has no nickname.
     */
    fun selectedVehicleNickname(): String =
        garageRepository.getVehicle(selectedMyCarId)?.nickname.orEmpty()

    // 選択中ユーザー車の燃費。登録車以外 or 車体・燃費未登録なら null
    fun selectedVehicleFuelEfficiency(): Double? =
        if (carType == CarType.REGISTER) {
            // Null when the vehicle is missing or has no fuel efficiency stored; non-REGISTER
            // types always give null.
            garageRepository.getVehicle(selectedMyCarId)?.fuelEfficiency
        } else {
            null
        }

    data class VehicleSettingSummary(
        val vehicleName: String,
        val displacementResId: Int?,
        val isUseEtc: Boolean,
    )

    /** 登録車時のみユーザー車名を引く。 */
    fun vehicleSettingSummary(): VehicleSettingSummary {
        /**
         * carType is read once so the nickname and displacement branches see the same value, since
         * the property re-reads the repository on each access.
         */
        val carType = carType
        return VehicleSettingSummary(
            vehicleName = if (carType == CarType.REGISTER) selectedVehicleNickname() else "",
            displacementResId = displayDisplacementResId(carType),
            isUseEtc = isEffectiveUseEtc(),
        )
    }

    // ETC利用有無（登録車の場合はガレージ登録車のETC設定を参照）
    fun isUseEtc(): Boolean = if (carType == CarType.REGISTER) {
        // For REGISTER both the registered-vehicle flag and the garage vehicle's own ETC setting
        // must be true, and a missing garage value counts as false; the general isUseEtc flag is
        // then ignored.
        if (isUseEtcForRegisteredVehicle()) {
            garageRepository.isVehicleUseEtc(selectedMyCarId) ?: false
        } else {
            false
        }
    } else {
        repository.isUseEtc
    }

    /**
     * The save runs inside the Completable body, so nothing is written until the caller
     * subscribes, and it is written again on each subscription.
     */
    fun setUseEtc(enabled: Boolean): Completable = CompletableCreate {
        repository.saveUseEtc(enabled)
        it.completeIfActive()
    }

    // 登録車のETC利用フラグ
    fun isUseEtcForRegisteredVehicle(): Boolean = repository.isUseEtcForRegisteredVehicle
    fun setUseEtcForRegisteredVehicle(enabled: Boolean) {
        repository.saveUseEtcForRegisteredVehicle(enabled)
    }

    // アクティブ状態のETC使用判定
    fun isActiveUseEtc(carType: CarType? = null): Boolean =
        ChargeDivision.findByDisplacement(displacementOf(carType ?: this.carType)) == ChargeDivision.BIKE

    // 実際の適用値
    fun isEffectiveUseEtc(): Boolean = isUseEtc() && isActiveUseEtc()

    /**
     * 指定した登録車のETC使用判定
     */
    fun isActiveUseEtcForRegisteredVehicle(myCarId: Int): Boolean =
        ChargeDivision.findByDisplacement(displacementOf(CarType.REGISTER, myCarId)) ==
            ChargeDivision.BIKE

    // スマートIC利用有無
    fun isUseSmartIc(): Boolean = if (carType == CarType.REGISTER) {
        // For REGISTER the registered-vehicle flag is used, so setUseSmartIc has no effect on the
        // result while a registered vehicle is selected.
        repository.isUseSmartIcForRegisteredVehicle
    } else {
        repository.isUseSmartIc
    }

    fun setUseSmartIc(enabled: Boolean): Completable = CompletableCreate {
        repository.saveUseSmartIc(enabled)
        it.completeIfActive()
    }

    // スマートIC利用有無 登録車体選択中のフラグ
    fun isUseSmartIcForRegisteredVehicle(): Boolean =
        repository.isUseSmartIcForRegisteredVehicle

    fun setUseSmartIcForRegisteredVehicle(enabled: Boolean) {
        repository.saveUseSmartIcForRegisteredVehicle(enabled)
    }

    // フェリー利用有無
    val isUseFerry: Boolean
        get() = repository.isUseFerry

    fun setUseFerry(enabled: Boolean): Completable = CompletableCreate {
        repository.saveUseFerry(enabled)
        it.completeIfActive()
    }

    // 2人乗り利用フラグ
    val isUseTandem: Boolean
        get() = repository.isUseTandem

    fun setUseTandem(enabled: Boolean): Completable = CompletableCreate {
        repository.saveUseTandem(enabled)
        it.completeIfActive()
    }

    // 渋滞回避設定（会員のみ有効）
    val isUseJamAvoidance: Boolean
        get() = if (memberRepository.isMember()) {
            // Non-members always read false, while the stored value is kept; setUseJamAvoidance
            // saves regardless of membership.
            repository.isUseJamAvoidance()
        } else {
            false
        }

    fun setUseJamAvoidance(enabled: Boolean): Completable = CompletableCreate {
        repository.saveUseJamAvoidance(enabled)
        it.completeIfActive()
    }

    // 裏道回避設定
    val isUseBackRoadAvoidance: Boolean
        get() = repository.isUseBackRoadAvoidance

    fun setUseBackRoadAvoidance(enabled: Boolean) {
        repository.saveUseBackRoadAvoidance(enabled)
    }

    // 危険物混載設定
    val isUseDangerousGoods: Boolean
        get() = repository.isUseDangerousGoods

    fun saveUseDangerousGoods(enabled: Boolean): Completable = CompletableCreate {
        repository.saveUseDangerousGoods(enabled)
        it.completeIfActive()
    }

    // 左側からの出発設定
    val isStartLeftSideEnabled:Boolean
        get() = repository.isStartLeftSideEnabled

    fun setStartLeftSideEnabled(enabled: Boolean) {
        repository.saveStartLeftSideEnabled(enabled)
    }

    // ルートバリエーション設定
    val routeVariationSetting: List<RoutePriority>
        get() = repository.routeVariationSetting

    fun setRouteVariationSetting(list: List<RoutePriority>): Completable = CompletableCreate {
        repository.saveRouteVariationSettings(list)
        it.completeIfActive()
    }

    // 沿道設定
    var searchAlongSide: AlongsideOptionType
        set(type) {
            repository.saveSearchAlongSide(type)
        }
        get() = repository.searchAlongSide

    // 区間毎のルートタイプ指定
    var isUseSectionRouteTypeSpecify: Boolean
        set(enabled) {
            repository.saveUseSectionRouteTypeSpecify(enabled)
        }
        get() = repository.isUseSectionRouteTypeSpecify()

    // 時間基準設定(出発日時 or 到着日時)
    val routeTimeBasis: RouteTimeBasis
        get() = repository.routeTimeBasis

    fun setRouteTimeBasis(basis: RouteTimeBasis): Completable = CompletableCreate {
        repository.saveRouteTimeBasis(basis)
        it.completeIfActive()
    }

    // 探索日時
    val routeDate: Date
        get() = repository.routeDate

    fun setRouteDate(date: Date): Completable = CompletableCreate {
        repository.saveRouteDate(date)
        it.completeIfActive()
    }

    // 検索条件用 現在選択されている車体の排気量が125cc以下か否か
    val isMoped: Boolean
        get() = searchDisplacement() <= 125

    // 車体の種別が原付一種か否か
    val isMopedClass1: Boolean
        get() = searchDisplacement() <= MOPED_CLASS1_MAX_DISPLACEMENT

    val isDisplacementMoped: Boolean
        get() = repository.isDisplacementMoped

    fun getMaxSpeed(roadType: RoadType): Int = repository.getMaxSpeed(roadType)

    fun updateMaxSpeed(newSpeedValue: Int, roadType: RoadType) {
        repository.updateMaxSpeed(newSpeedValue, roadType)
    }

    fun clearSettings(): Completable = CompletableCreate {
        repository.clear()
        it.completeIfActive()
    }

    /**
     * Fills the section in a fixed order; setETCOnlyTollgateAvoidance and setSmartIC read
     * section.etc, so setETC must run first. forcePriority and forceFerry let a caller override
     * the saved settings, and skipPriorityList leaves the section's priority list untouched.
     */
    fun applyRouteSearchCondition(
        section: NTCarSection,
        isMember: Boolean,
        forcePriority: RoutePriority? = null,
        skipPriorityList: Boolean = false,
        forceFerry: Boolean? = null,
        useFeatureCourseFixedCondition: Boolean = false,
    ) {
        // 固定条件時は選択中の車体に依らず FEATURE_COURSE_DISPLACEMENT を使う
        val displacement = if (useFeatureCourseFixedCondition) {
            // In fixed-condition mode the displacement is the BIKE_400 value whatever vehicle is
            // selected, so the toll segment, spec and moped handling below follow it too.
            FEATURE_COURSE_DISPLACEMENT
        } else {
            searchDisplacement()
        }
        if (!skipPriorityList) {
            if (forcePriority != null && forcePriority in SINGLE_SEARCH_UNSUPPORTED_PRIORITIES) {
                Timber.d("[RouteSearch] $forcePriority は単独探索に適さないため通常のルート探索へフォールバックする")
            }
            // A forced priority is searched alone only when it is not in the unsupported set. For
            // example, forcePriority SCENIC is logged and falls back to the full ROUTE_PRIORITIES
            // list, from which non-members also lose AVOID_CONGESTION.
            val priorities = if (forcePriority != null && forcePriority !in SINGLE_SEARCH_UNSUPPORTED_PRIORITIES) {
                listOf(forcePriority.priority)
            } else {
                ROUTE_PRIORITIES.convertRoutePriorities(isMember)
            }
            section.setPriorityList(priorities)
        }
        section.setJamAvoidance(
            if (useFeatureCourseFixedCondition) {
                NTCarSection.JamAvoidance.NONE
            } else {
                // Outside fixed mode this uses the member-gated isUseJamAvoidance, so a non-member
                // always gets NONE.
                if (isUseJamAvoidance) NTCarSection.JamAvoidance.DEFAULT else NTCarSection.JamAvoidance.NONE
            },
        )
        // The car type is always STANDARD_BIKE; differences between vehicles reach the search only
        // through the displacement-based spec, toll segment and road category.
        section.setCarType(CarType2.STANDARD_BIKE)
        section.setAlways(NTCarSection.AlwaysOption.UNUSED)
        section.setUnwarrantedRoadRestriction(
            if (useFeatureCourseFixedCondition) {
                // Fixed mode always gets WEAK, even when back road avoidance is switched on.
                NTCarSection.UnwarrantedRoadRestriction.WEAK
            } else if (isUseBackRoadAvoidance) {
                NTCarSection.UnwarrantedRoadRestriction.STRONG
            } else {
                NTCarSection.UnwarrantedRoadRestriction.WEAK
            },
        )
        val carSpec = NTCarSection.CarSpec().apply {
            height = -1
            width = -1
            length = -1
            weight = -1
            axleWeight = -1
            maxLoad = -1
            // The displacement goes into maxLoad, and only when it lies in 1..10000; every other
            // dimension stays -1.
            if (displacement in 1..10_000) maxLoad = displacement
        }
        // Since only maxLoad can be set above, the spec is passed exactly when the displacement is
        // in range. For example, 400 cc gives maxLoad 400 and a spec, while 20000 cc leaves all
        // fields at -1 and passes null.
        section.setCarSpec(
            if (carSpec.height > -1 || carSpec.width > -1 || carSpec.length > -1 ||
                carSpec.weight > -1 || carSpec.axleWeight > -1 || carSpec.maxLoad > -1
            ) {
                NTCarSection.CarSpec(carSpec)
            } else {
                null
            },
        )
        section.setTollSegment(displacement.toTollSegment())
        // 125 cc and below is the same boundary toToollSegment and isMoped use: 125 gives MOPED
        // plus ordinary road category on every spot, while 126 gives MOTORCYCLE with spots
        // unchanged.
        if (displacement <= 125) {
            section.forceOrdinaryRoadCategory()
        }
        section.setETC(if (useFeatureCourseFixedCondition) false else isEffectiveUseEtc())
        // ETC-only tollgates are avoided whenever ETC ended up off, including in fixed mode.
        section.setETCOnlyTollgateAvoidance(!section.etc)
        // Smart IC is only enabled when the user setting is on and ETC was actually set on the
        // section above.
        section.setSmartIC(if (useFeatureCourseFixedCondition) false else (isUseSmartIc() && section.etc))
        // A forced ferry value wins even in fixed-condition mode; only when it is null is the
        // saved setting used.
        section.setFerry(forceFerry ?: isUseFerry)
        section.setTandem(if (useFeatureCourseFixedCondition) false else isUseTandem)
        section.setTunnelAvoidance(false)
        // The saved maximum speeds are applied in every mode, including fixed-condition mode.
        section.setOrdinaryMaxSpeed(getMaxSpeed(RoadType.ORDINARY))
        section.setExpressMaxSpeed(getMaxSpeed(RoadType.HIGHWAY))
        section.setRerouteReproducibility(10)
        section.setOutputTourismRoad(true)
    }

    /**
     * Covers the origin, the destination and every via spot that the section holds; spots without
     * a location are skipped.
     */
    private fun NTCarSection.forceOrdinaryRoadCategory() {
        val spots = buildList {
            originSpot?.let { add(it) }
            destinationSpot?.let { add(it) }
            viaSpotList?.let { addAll(it) }
        }
        spots.forEach { spot ->
            spot.spotLocation?.setRoadCategory(NTCarRoadCategory.ORDINARY_UNWARRANTED)
        }
    }

    /**
     * 登録車の排気量 (cc) を返す. ガレージに排気量が無ければ BIKE_400 の排気量を返す.
     */
    private fun registeredBikeDisplacement(myCarId: Int?): Int {
        val id = myCarId
        // A null id or a vehicle without a stored displacement both fall back to the BIKE_400
        // displacement.
        return garageRepository.getVehicleDisplacement(id) ?: CarType.BIKE_400.displacement
    }

    private fun List<NTCarRouteSearchParam.NTCarRouteSearchPriority>.convertRoutePriorities(
        isMember: Boolean,
    ): MutableList<NTCarRouteSearchParam.NTCarRouteSearchPriority> {
        // Members keep the list as is; for non-members only entries equal to
        // NTCarRouteSearchPriority.AVOID_CONGESTION are dropped, and the order of the rest is
        // kept.
        return filter { isMember || it != NTCarRouteSearchParam.NTCarRouteSearchPriority.AVOID_CONGESTION }
            .toMutableList()
    }

    /** 排気量 (cc) から TollSegment (料金区分) に変換. 125cc 以下は原付、それ以上は二輪. */
    private fun Int.toTollSegment(): VehicleClass =
        if (this <= 125) VehicleClass.MOPED
        else VehicleClass.MOTORCYCLE

    companion object {
        const val MAX_USER_SELECT_ROUTE_PRIORITY = 3
        private const val MIN_DISPLACEMENT = 1
        private const val MOPED_CLASS1_MAX_DISPLACEMENT = 50
        /** 固定条件時の二輪検索用排気量。選択中の車体に追従しない。 */
        private val FEATURE_COURSE_DISPLACEMENT = CarType.BIKE_400.displacement

        /**
         * The default priority list, in the order it is handed to setPriorityList; it mixes a
         * search priority given directly with values taken from RoutePriority.
         */
        val ROUTE_PRIORITIES = listOf(
            NTCarRouteSearchParam.NTCarRouteSearchPriority.VARIATION_ROUTE,
            RoutePriority.SCENIC.priority,
            RoutePriority.AVOID_CONGESTION.priority,
        )

        /**
         * Priorities that applyRouteSearchCondition never sends as a single forced priority.
         */
        private val SINGLE_SEARCH_UNSUPPORTED_PRIORITIES = setOf(
            RoutePriority.SCENIC,
            RoutePriority.AVOID_CONGESTION,
        )

        /**
         * Null is not in the set, so a null priority gives false.
         */
        fun isSingleSearchUnsupported(priority: RoutePriority?): Boolean =
            priority in SINGLE_SEARCH_UNSUPPORTED_PRIORITIES

        /**
         * 道路警告設定.
         */
        fun roadAlert(): RoadAlert? = WarningCondition(
            60,
        ).let {
            val heightCondition = WarningCondition(
                20,
            )
            // The alert is returned only when at least one of the two thresholds is set.
            RoadAlert().apply {
                widthThreshold = it
                heightThreshold = heightCondition
            }.takeIf { alert -> alert.widthThreshold != null || alert.heightThreshold != null }
        }
    }
}
