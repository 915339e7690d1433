/*
 * Drives the traffic map screen: it picks an area from the last saved location, loads that area's
 * parameters, rest-area (SAPA) icons and timed traffic shapes, and publishes them through
 * observable fields for data binding. On first use it downloads map images before anything else.
 * Once a serial is saved it reads the stored configuration instead. Map and control widgets call
 * back through the two listener objects, and those calls end in setAreaCode or showTrafficInfo.
 * Every traffic response passes through successTrafficInfo, which builds the sorted date list that
 * the time bar indexes into. Rx subscriptions are held in one CompositeDisposable and released in
 * onCleared.
 */
package com.sysazo.local.bike.presentation.trafficmap

import android.graphics.Point
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.settings.LastLocationPrefs
import app.trafficmap.TrafficMapEventListener
import app.util8.disposeQuietly
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.tileimage.param.TileImageMapParameter
import com.sysazo.local.bike.data.trafficmap.TrafficMapSelectedInfoType
import com.sysazo.local.bike.data.trafficmap.accident.TrafficMapAccidentInfo
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.bike.data.trafficmap.info.TrafficMapDateType
import com.sysazo.local.bike.data.trafficmap.info.TrafficMapInfo
import com.sysazo.local.bike.data.trafficmap.info.TrafficMapTime
import com.sysazo.local.bike.data.trafficmap.param.TrafficMapParameter
import com.sysazo.local.bike.data.trafficmap.shape.TrafficMapDraw
import com.sysazo.local.bike.infra.net.response.CallResult
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.presentation.trafficmap.widget.TrafficMapPartsViewListener
import com.sysazo.local.bike.usecase.ApplicationSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.TrafficMapUseCase
import androidx.databinding.ObservableField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Calendar
import java.util.Date
import io.reactivex.rxkotlin.subscribeBy

class TrafficMapViewModel(
    navigator: TrafficMapNavigator?,
    private val trafficMapUseCase: TrafficMapUseCase,
    private val memberUseCase: MemberUseCase,
    private val density: Float,
    private val lastLocationDataPref: LastLocationPrefs,
    private val appSettingUseCase: ApplicationSettingUseCase,
) :
    ToolbarViewModel(navigator, R.menu.menu_traffic_map, false) {
    /**
     * Set after the first serial comparison that finds a saved serial, so later responses in this
     * ViewModel's life never trigger a reset.
     */
    private var isCheckedSerial = false

    /**
     * Callbacks from the map tile view; most forward to the navigator or to setAreaCode, and
     * several are left empty.
     */
    val tileViewListener = object : TrafficMapEventListener {

        override fun getParameterList(areaTag: String): List<TrafficMapParameter>? {
            return this@TrafficMapViewModel.getParameterList(areaTag)
        }

        fun onChangedTrafficMap(parameter: TileImageMapParameter) {
        }

        override fun onClickMoveToButton(code: String) {
            setAreaCode(code, false)
        }

        override fun onClickTrafficLine(pathCodeList: List<String>) {
            this@TrafficMapViewModel.navigator?.fetchTrafficTextInfo(pathCodeList)
        }

        override fun onSingleTapWithMapInfoTypes(types: List<TrafficMapSelectedInfoType>) {
            this@TrafficMapViewModel.navigator?.showMapInfoSelectionDialog(types)
        }

        override fun startMoveMap() {
        }

        override fun endMoveMap() {
        }

        override fun onTap() {
        }

        override fun onStartManualScroll() {
            isManualScroll.set(true)
        }

        override fun requestTrafficInfo(areaCodeList: List<String>) {
            // Returns early when every requested entry already contains the current area code as a
            // substring, so a pan inside the loaded area causes no new request.
            if (areaCodeList.all { set -> set.indexOf(areaCode) != -1 }) {
                // すべてのエリアコードに自身のエリアが含まれる場合は取得しない
                return
            }

            // エリアコードを"."区切りで連結
            var targetAreaCode = ""
            // Joins the codes with dots, for example ["a", "b"] gives "a.b" once the trailing dot
            // is dropped.
            for (area in areaCodeList) {
                targetAreaCode += "$area."
            }
            // 最後の"."を削除
            targetAreaCode = targetAreaCode.dropLast(1)

            // Passing true keeps the current area parameters and only refetches SAPA icons and
            // traffic for the joined code.
            setAreaCode(targetAreaCode, true)
        }

        override fun onClickSapaIcon(sapaMapInfo: TrafficMapIcSapa?) {
            // A null SAPA is ignored, so neither the navigator nor the selection field is touched.
            sapaMapInfo ?: return
            this@TrafficMapViewModel.navigator?.onClickSapaIcon(sapaMapInfo)

            /** SAPAの選択情報を更新
            ・nullでない値を渡すことで、自身のdataBindingに対して反応させるようなイメージ。 */
            selectedTrafficMapSapa.set(null)
            selectedTrafficMapSapa.set(sapaMapInfo)
        }
    }

    /**
     * Callbacks from the on-screen controls: current-location button, date and area dialogs, time
     * bar and the whole-area button.
     */
    val partsViewListener = object : TrafficMapPartsViewListener {
        override fun onClickCurrentButton() {
            showCurrentArea(false)
        }

        override fun showChangeBaseDateDialog() {
            this@TrafficMapViewModel.navigator?.showChangeBaseDateDialog(baseTrafficDate)
        }

        override fun showSelectAreaDialog() {
            this@TrafficMapViewModel.navigator?.showSelectAreaDialog()
        }

        override fun changeTargetTime(index: Int, fromUser: Boolean) {
            // Slider position 4 is the base date in both modes: when real, position 6 maps to list
            // index 6; for a past base, position 6 maps to index 2 and position 4 to index 0.
            val controllableIndex = if (isBaseDateReal.get()) index else index - 4
            controllableDateIndex.set(controllableIndex)
            dateIndex.set(index)
            // Programmatic slider moves only update the two indices; only user moves change the
            // displayed date.
            if (fromUser) {
                setTrafficDate()
            }
        }

        override fun backToWholeArea() {
            // Uses the first move-area entry of the current area's config as the whole area,
            // falling back to the default name when any link in that chain is null.
            val parameter = trafficMapUseCase.getAreaParameter(areaCode)
            val wholeAreaCode =
                parameter?.areaConfig?.moveArea?.firstOrNull()?.areaCode ?: DEFAULT_WHOLE_AREA_NAME
            setAreaCode(wholeAreaCode)
        }
    }

    val parameter = ObservableField<TrafficMapParameter>()
    val mapIcSapaList = ObservableField<List<TrafficMapIcSapa>>()
    val trafficDrawShape = ObservableField<Map<TrafficMapTime, List<TrafficMapDraw>>>()
    /**
     * Filled by successTrafficInfo; setTrafficDate stops without changes when the selected date
     * has no entry here.
     */
    private var trafficDateTypeMap = mapOf<Date, TrafficMapDateType>()
    val isShowParts = ObservableBoolean(true)
    val isShowSelectAreaBtn = ObservableBoolean(true)
    val isTrafficInfoLoading = ObservableBoolean(false)
    val isInitializing = ObservableBoolean(false)

    val dateType = ObservableField(TrafficMapDateType.Real)
    val scaleImage = ObservableInt(R.drawable.traffic_map_scale)

    val targetTrafficDate = ObservableField<Date>()
    /**
     * Ascending dates of the current traffic shapes; controllableDateIndex and
     * getBaseTrafficDateIndex index into it.
     */
    private var sortedDateList = listOf<Date>()
    /**
     * Starts at the current time; sent as the query time for past traffic and compared in
     * setBaseDate to skip unchanged dates.
     */
    private var baseTrafficDate = Calendar.getInstance().time
    val dateIndex = ObservableInt(0) // タイムバーに表示用のindex
    val controllableDateIndex = ObservableInt(0) // sortedDateList参照用のindex
    val isBaseDateReal = ObservableBoolean(true)

    /**
     * Cleared in onCleared, which is why every use goes through a safe call.
     */
    private var navigator: TrafficMapNavigator? = navigator
    private var areaCode = ""
    private val disposable: io.reactivex.disposables.CompositeDisposable =
        io.reactivex.disposables.CompositeDisposable()

    val isManualScroll = ObservableBoolean(false)

    /** ハイライトする交通情報のパスコードのリスト */
    val highLightPathCodeSetList = ObservableField<List<List<String>>>()

    /** 表示中のリンクインデックス */
    val highLightIndex = ObservableInt(0)

    /** 選択中のSAPA */
    val selectedTrafficMapSapa = ObservableField<TrafficMapIcSapa>()

    /** 規制情報リスト */
    val accidentIcons = ObservableField<List<TrafficMapAccidentInfo>?>()

    /** 交通規制情報/工事アイコンを表示するかどうか */
    val isShowAccidentIcon = ObservableBoolean(memberUseCase.isMember)

    /** 地図の中心位置調整 */
    val trafficMapCenterMargin = ObservableField<Point?>(Point())

    /**
     * Static entry points that let outside result handlers reach the private failure callbacks of
     * a given instance.
     */
    companion object {
        private const val DEFAULT_WHOLE_AREA_NAME = "kanto"

        /** The first traffic map download failed (the shared result handlers call this). */
        @JvmStatic
        fun onInitialLoadError(viewModel: TrafficMapViewModel, e: Throwable) = viewModel.onInitialLoadError(e)

        /** The real-time traffic request failed (the shared result handlers call this). */
        @JvmStatic
        fun onRealTrafficInfoError(viewModel: TrafficMapViewModel, e: Throwable) = viewModel.onRealTrafficInfoError(e)
    }

    /**
     * With a saved serial, the config is read synchronously before locating the area; otherwise
     * images are downloaded first and the area is located after success.
     */
    init {
        if (hasSerial()) {
            readConfig()
            showCurrentArea()
        } else {
            initialLoad()
        }
    }

    /**
     * A missing parameter for the area shows an error and leaves the page; the parameter field
     * keeps its previous value.
     */
    private fun changeArea() {
        val parameter = getParameterByAreaCode()
        if (parameter == null) {
            navigator?.showSnackbar(R.string.traffic_map_error_area)
            navigator?.backPage()
            return
        }
        this.parameter.set(parameter)
    }

    /** 交通規制情報/工事アイコンをクリア */
    private fun clearAccidentInfo() {
        isShowAccidentIcon.set(false)
        accidentIcons.set(emptyList())
    }

    private fun errorTrafficInfo() {
        clearAccidentInfo()
        navigator?.showSnackbar(R.string.traffic_map_info_error)
        setTrafficInfoLoading(false)
    }

    /**
     * Non-members skip the request entirely; any error replaces the icons with an empty list.
     */
    private fun fetchTrafficAccidentInfo() {
        if (!memberUseCase.isMember) return
        viewModelScope.launch {
            when (val result = trafficMapUseCase.searchRegulationAccident(areaCode)) {
                is CallResult.Success -> {
                    // Setting an empty list first makes the field notify even when the new list
                    // equals the old one, since ObservableField only notifies on a changed value.
                    accidentIcons.set(emptyList())
                    accidentIcons.set(result.value)
                }

                is CallResult.Error -> {
                    accidentIcons.set(emptyList())
                }
            }
        }
    }


    /**
     * 4 while the base is real and 0 for a past base, matching the offset used in
     * changeTargetTime.
     */
    private fun getBaseTrafficDateIndex(): Int {
        return if (isBaseDateReal.get()) {
            4
        } else {
            0
        }
    }

    /**
     * runBlocking waits for the IO work, so the calling thread is blocked until the lookup
     * finishes; the other runBlocking helpers below behave the same way.
     */
    private fun getParameterByAreaCode(): TrafficMapParameter? =
        runBlocking {
            async(Dispatchers.IO) {
                trafficMapUseCase.getAreaParameter(areaCode)
            }.await()
        }

    private fun getParameterList(areaTag: String): List<TrafficMapParameter>? =
        runBlocking {
            async(Dispatchers.IO) {
                trafficMapUseCase.getAreaParameterList(areaTag)
            }.await()
        }

    private fun getTrafficMapIcSapaList() {
        viewModelScope.launch {
            // A null list leaves the previously shown icons in place.
            trafficMapUseCase.getTrafficMapIcSapaList(areaCode)?.let {
                mapIcSapaList.set(it)
            }
        }
    }

    private fun hasSerial(): Boolean {
        return runBlocking {
            async(Dispatchers.IO) {
                trafficMapUseCase.hasSerial()
            }.await()
        }
    }

    /**
     * isInitializing stays true until one of the two handlers below runs.
     */
    internal fun initialLoad() {
        isInitializing.set(true)
        disposable.add(
            trafficMapUseCase.downloadImage(density).subscribeBy(
                ::onInitialLoadError,
                ::onInitialLoadSuccess
            )
        )
    }

    /**
     * A failed download shows an error and leaves the page.
     */
    private fun onInitialLoadError(e: Throwable) {
        navigator?.showSnackbar(R.string.traffic_map_error_download)
        isInitializing.set(false)
        navigator?.backPage()
    }

    private fun onInitialLoadSuccess() {
        showCurrentArea()
        isInitializing.set(false)
    }

    /**
     * A missing saved serial counts as changed without setting the flag, so each such response
     * triggers another reset and download.
     */
    private fun isChangedSerial(serial: String): Boolean {
        if (isCheckedSerial) return false
        val savedSerial = runBlocking {
            async(Dispatchers.IO) {
                trafficMapUseCase.serial()
            }.await()
        } ?: return true
        // Only the first successful comparison is reported; every later call returns false at the
        // check above.
        isCheckedSerial = true
        return serial != savedSerial
    }

    private fun onRealTrafficInfoError(e: Throwable) {
        errorTrafficInfo()
    }

    private fun onRealTrafficInfoSuccess(info: TrafficMapInfo) {
        successTrafficInfo(info)
    }

    private fun onTrafficInfoError(e: Throwable) {
        errorTrafficInfo()
    }

    private fun onTrafficInfoSuccess(info: TrafficMapInfo) {
        successTrafficInfo(info)
    }

    /**
     * Blocks until the stored configuration has been read, so showCurrentArea runs after it.
     */
    private fun readConfig() {
        runBlocking {
            async(Dispatchers.IO) {
                trafficMapUseCase.readConfig(density)
            }.await()
        }
    }

    private fun removeLocalData() {
        runBlocking {
            async(Dispatchers.IO) {
                trafficMapUseCase.clearLocalData()
            }.await()
        }
    }

    /**
     * ローカルデータを削除してダウンロードし直す
     */
    private fun reset() {
        // Clearing the area code ensures the next setAreaCode after the reload is not skipped as a
        // duplicate.
        areaCode = ""
        removeLocalData()
        initialLoad()
    }

    /**
     * @param isNeedMove falseの場合はエリアのパラメータを切り替える
     */
    fun setAreaCode(code: String, isNeedMove: Boolean = false) {
        // Re-selecting the same code does nothing, so no traffic request is repeated.
        if (areaCode == code) {
            return
        }
        areaCode = code
        // Only a real area switch loads new parameters and tells the navigator whether the code is
        // the whole area.
        if (!isNeedMove) {
            changeArea()
            navigator?.onSetAreaCode(trafficMapUseCase.isWholeAreaCode(areaCode))
        }
        getTrafficMapIcSapaList()
        showTrafficInfo()
    }

    private fun setTrafficDate() {
        // Guards an empty list or an index past its end, for example index 6 with only 5 dates.
        if (sortedDateList.isEmpty() || sortedDateList.size <= controllableDateIndex.get()) return
        val date = sortedDateList[controllableDateIndex.get()]
        val type = trafficDateTypeMap[date] ?: return
        dateType.set(type)
        // The base date is re-read from the list at its fixed index, which assumes the list is
        // long enough for that index.
        baseTrafficDate = sortedDateList[getBaseTrafficDateIndex()]
        targetTrafficDate.set(sortedDateList[controllableDateIndex.get()])
        navigator?.onChangeTrafficMapDateType(type)
    }

    private fun setTrafficInfoLoading(isLoading: Boolean) {
        isTrafficInfoLoading.set(isLoading)
    }

    /**
     * Uses the saved last location; from the current-location button an area lookup error only
     * shows a message and keeps the page open.
     */
    private fun showCurrentArea(isBackPageOnError: Boolean = true) {
        val lat = lastLocationDataPref.latitudeIndex
        val lon = lastLocationDataPref.longitudeIndex
        viewModelScope.launch {
            when (val result = trafficMapUseCase.getCurrentAreaFromLatLon(lat, lon)) {
                is CallResult.Success -> {
                    setAreaCode(result.value.area)
                }

                is CallResult.Error -> {
                    navigator?.showSnackbar(R.string.traffic_map_error_area)
                    if (isBackPageOnError) {
                        navigator?.backPage()
                    }
                }
            }
        }
    }

    /**
     * Subscribes to the live feed for the current area; results go to the shared success or error
     * path.
     */
    private fun showRealTrafficInfo() {
        disposable.add(
            trafficMapUseCase.trafficRealTimeInfo(areaCode).subscribeBy(::onRealTrafficInfoError) {
                onRealTrafficInfoSuccess(it)
            }
        )
    }

    private fun successTrafficInfo(info: TrafficMapInfo) {
        // A new serial means local data is out of date: data is cleared and downloaded again, and
        // this response is dropped.
        if (isChangedSerial(info.serial)) {
            reset()
            return
        }
        trafficDrawShape.set(info.drawShapeMap)
        // Collects the date of every time key from the shapes map; duplicate dates stay in the
        // sorted list.
        val dateList = mutableListOf<Date>()
        trafficDrawShape.get()?.keys?.forEach {
            dateList.add(it.date)
        }
        sortedDateList = dateList.sorted()

        // For each date, the type of the first key with that date is kept, so duplicate dates
        // share one type.
        val typeMap = mutableMapOf<Date, TrafficMapDateType>()
        sortedDateList.forEachIndexed { _, date ->
            trafficDrawShape.get()?.keys?.firstOrNull { time -> date == time.date }?.let { time ->
                typeMap[date] = time.type
            }
        }
        trafficDateTypeMap = typeMap

        // Accident icons, date selection and loading flag are updated only after the date list and
        // type map are in place.
        updateAccidentInfo()
        setTrafficDate()
        setTrafficInfoLoading(false)
    }

    /**
     * Members see the accident layer and trigger a fetch; others have it hidden and emptied.
     */
    private fun updateAccidentInfo() {
        if (!memberUseCase.isMember) {
            clearAccidentInfo()
            return
        }
        isShowAccidentIcon.set(true)
        fetchTrafficAccidentInfo()
    }

    fun changeVisibleParts(isShow: Boolean) {
        isShowParts.set(isShow)
    }

    /**
     * Resets highlighted traffic pages to the first and shows the map controls again.
     */
    fun clearTrafficInfoList() {
        highLightIndex.set(0)
        highLightPathCodeSetList.set(emptyList())
        changeVisibleParts(true)
    }

    fun getAreaNameMap(): Map<String, String> {
        return runBlocking {
            async(Dispatchers.IO) {
                trafficMapUseCase.getAreaNameMap()
            }.await()
        }
    }

    /**
     * Disposing stops pending Rx callbacks, and dropping the navigator stops later coroutine
     * results from reaching the screen.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.disposeQuietly()
        navigator = null
    }

    fun onHideSapaDetail() {}

    fun onSelectedTrafficInfoPage(position: Int) {
        highLightIndex.set(position)
    }

    /**
     * @param date 指定された基準となる時間
     * @param isReal 基準日時がリアルタイムかどうか
     */
    fun setBaseDate(date: Date, isReal: Boolean): Boolean {
        // An unchanged date counts as accepted with no reload.
        if (date.compareTo(baseTrafficDate) == 0) return true

        // Builds a fixed cutoff date; past base dates before it are rejected.
        val previousDate = Calendar.getInstance()
        previousDate.set(2020, 3, 7)
        val chosenDate = Calendar.getInstance()
        chosenDate.time = date
        // Seconds and milliseconds are cleared so only minute-level time is compared with the
        // cutoff.
        chosenDate.clear(Calendar.SECOND)
        chosenDate.clear(Calendar.MILLISECOND)

        // Returning false tells the caller the chosen past date was not accepted; a real base is
        // never rejected here.
        if (!isReal && previousDate.time.after(chosenDate.time)) {
            return false
        }

        baseTrafficDate = date
        isBaseDateReal.set(isReal)
        // Moves the time bar back to the base position for both modes before reloading.
        controllableDateIndex.set(getBaseTrafficDateIndex())
        dateIndex.set(4)
        // Past data uses a different scale image from the live one.
        scaleImage.set(
            when (isReal) {
                true -> R.drawable.traffic_map_scale
                false -> R.drawable.traffic_map_past_disable_scale
            }
        )
        showTrafficInfo()
        return true
    }

    fun setMapCenterMargin(margin: Point) {
        // Setting null first forces a notification even when the same margin is passed again.
        trafficMapCenterMargin.set(null)
        trafficMapCenterMargin.set(margin)
    }

    /**
     * Shows the loading state and picks the live feed or the past query, which sends
     * baseTrafficDate formatted with the DATETIME_WITH_T pattern.
     */
    fun showTrafficInfo() {
        setTrafficInfoLoading(true)
        if (isBaseDateReal.get()) {
            showRealTrafficInfo()
        } else {
            disposable.add(
                trafficMapUseCase.trafficInfo(
                        areaCode,
                        DateFormat.DATETIME_WITH_T.toString(baseTrafficDate)
                    ).subscribeBy(
                    ::onTrafficInfoError
                ) {
                    onTrafficInfoSuccess(it)
                }
            )
        }
    }
}
