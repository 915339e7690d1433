/*
 * View model for a car-app search screen that feeds a SearchTemplate list: it shows autocomplete
 * rows while text is entered and stored spot history otherwise. Text changes trigger a repository
 * autocomplete fetch or a history reload, and currentItemList builds whichever list is non-empty,
 * preferring autocomplete. Row clicks publish the chosen value through LiveData, and autocomplete
 * picks are also saved to history. A submitted search navigates once, until onCleared resets the
 * flag and disposes the history subscription.
 */
package com.sysazo.auto.screen.fenmetia

import app.analytics.AnalyticsLogger

import androidx.car.app.CarContext
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Item
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sysazo.auto.R
import com.sysazo.auto.ext.getCarIcon
import com.sysazo.auto.manager.AutoManager
import com.sysazo.auto.screen.ScreenViewModel
import com.sysazo.value.SpotAutoCompleteItemValue
import com.sysazo.value.SpotValue

import history.SpotHistoryHelper
import history.SpotHistoryStore

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import repository.SpotRepository

import app.util8.disposeIfNotDisposed

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FenmetiaTopViewModel(
    private val navigator: FenmeTiaTopNavigator,
    // 検索用マネージャー
    private val manager: AutoManager,
    // 履歴DBヘルパー
    private val historyDatabaseHelper: SpotHistoryHelper,
    // スポット
    private val peltaRiaRepository: SpotRepository
) : ScreenViewModel(navigator), SearchTemplate.SearchCallback {
    //履歴リスト最大数
    private companion object {
        /**
         * Caps both lists: autocomplete rows are cut to six when built, history to six when
         * loaded.
         */
        private const val MAX_LIST_SIZE = 6
    }

    // RX Disposable
    private var disposable: Disposable? = null

    // 検索実行中フラグ
    private var isSearchSubmitted = false

    // スポット検索窓に入力された文字列
    var currentSearchInput: String = ""
        private set

    // 履歴アイテム選択イベント
    private val _onSpotHistoryItemSelected = MutableLiveData<SpotValue>()
    val onSpotHistoryItemSelected = _onSpotHistoryItemSelected as LiveData<SpotValue>

    // 自動補完アイテム選択イベント
    private val _onAutoCompleteItemSelected = MutableLiveData<SpotAutoCompleteItemValue>()
    val onAutoCompleteItemSelected = _onAutoCompleteItemSelected as LiveData<SpotAutoCompleteItemValue>

    // 履歴リスト
    private var historyList: List<SpotValue> = listOf()

    // 自動補完リスト
    private var autoCompleteList = mutableListOf<SpotAutoCompleteItemValue>()

    /**
     * History is requested as soon as the view model exists; the load is asynchronous, so
     * historyList stays empty until it completes.
     */
    init {
        // 履歴取得
        loadHistory()
    }

    // 自動補完リストアイテム生成
    private fun createAutoCompleteItem(context: CarContext, item: SpotAutoCompleteItemValue): Item {
        return Row.Builder().apply {
            // Publishes the item before saving it, so observers get the selection even if the
            // history write is slow; the saved form is the item converted to a SpotValue.
            setOnClickListener {
                // 自動補完アイテム選択イベント
                _onAutoCompleteItemSelected.value = item
                // 選択されたアイテムを履歴に保存
                SpotHistoryStore.saveHistory(historyDatabaseHelper.readableDatabase, item.convertToSpotValue())
                // Analytics
                AnalyticsLogger.logEvent("AA_Search_Fenmetia_Select_Auto_Complete")
            }

            // 施設名
            item.name?.let {
                setTitle(it)
            }

            // 「距離 カテゴリ 住所」フォーマットの文字列表示
            addText("${item.getDistanceText()} ${item.categories?.firstOrNull()?.name?.let { categoryName -> context.getString(R.string.fmt_facility_type, categoryName) } ?: ""} ${item.addressName ?: ""}")
            setImage(context.getCarIcon(item.getSpotCategoryType().iconResource))
        }.build()
    }

    // 自動補完リスト生成
    private fun createAutoCompleteItemList(context: CarContext): ItemList {
        return ItemList.Builder().apply {
            // Every autocomplete item is turned into a row before take keeps the first six, in the
            // order the repository returned them.
            autoCompleteList.map {
                createAutoCompleteItem(context, it)
            }.take(MAX_LIST_SIZE).forEach {
                addItem(it)
            }
        }.build()
    }

    // 履歴リストアイテム生成
    private fun createHistoryItem(item: SpotValue, icon: CarIcon): Item {
        return Row.Builder()
            .setTitle(item.name)
            .setImage(icon)
            .setOnClickListener {
                // 履歴アイテム選択イベント
                _onSpotHistoryItemSelected.value = item
                // Analytics
                AnalyticsLogger.logEvent("AA_History_Select_Spot")
            }
            .build()
    }

    // 履歴リスト生成
    private fun createHistoryItemList(context: CarContext): ItemList {
        // One icon instance is shared by all history rows.
        val icon = context.getCarIcon(R.drawable.ic_icon_ic_history_16)
        return ItemList.Builder().apply {
            historyList.map { item ->
                createHistoryItem(item, icon)
            }.forEach { item ->
                addItem(item)
            }
        }.build()
    }

    // スポット自動補完取得
    private fun loadAutoComplete(searchText: String) {
        // Without a last known location nothing is fetched, and autoCompleteList keeps its
        // previous contents.
        val lastLocation = manager.libra.getLastLocation() ?: return
        navigator.coroutineScope.withLoading {
            val resource = runCatching {
                peltaRiaRepository.fetchAutoComplete(
                    searchText,
                    lastLocation.latitudeMillSec.toString(),
                    lastLocation.longitudeMillSec.toString()
                )
            }
            // Only a successful result with at least one item replaces the list; a successful
            // empty or null result leaves it unchanged. A failure reloads history but does not
            // clear autoCompleteList, and currentItemList shows autocomplete while it is
            // non-empty.
            if (resource.isSuccess && resource.getOrNull()?.items?.isNotEmpty() == true) {
                autoCompleteList.clear()
                resource.getOrNull()?.items?.let {
                    autoCompleteList.addAll(it)
                }
            } else if (resource.exceptionOrNull() != null) {
                // 検索失敗時は履歴表示
                loadHistory()
            }
        }
    }

    // 履歴取得
    private fun loadHistory() {
        navigator.coroutineScope.withLoading {
            // Bridges the Rx Single into the coroutine: withLoading's block stays suspended until
            // either subscribe callback resumes it. The disposable is kept so onCleared can cancel
            // the most recent load.
            suspendCancellableCoroutine<Unit> { continuation ->
                disposable = Single.create<List<SpotValue>> { emitter ->
                    emitter.onSuccess(SpotHistoryStore.selectAll(historyDatabaseHelper.readableDatabase))
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { list ->
                            if (!list.isNullOrEmpty()) {
                                // An empty or null result leaves the previous historyList in
                                // place; otherwise the first six entries replace it.
                                historyList = list.take(MAX_LIST_SIZE)
                            }
                            // Resumes on success; the error callback also resumes, keeping the
                            // previous history.
                            continuation.resume(Unit)
                        },
                        { continuation.resume(Unit) })
            }
        }
    }

    // カレントリスト作成
    fun currentItemList(context: CarContext): ItemList {
        // The choice depends only on autoCompleteList, so a non-empty autocomplete list is shown
        // regardless of what the history holds.
        return if (autoCompleteList.isNotEmpty()) {
            createAutoCompleteItemList(context)
        } else {
            createHistoryItemList(context)
        }
    }

    /**
     * Disposes only the most recently stored subscription and re-enables onSearchSubmitted.
     */
    fun onCleared() {
        disposeIfNotDisposed(disposable)
        isSearchSubmitted = false
    }

    // 入力確定
    @Synchronized
    override fun onSearchSubmitted(searchText: String) {
        // Only the first non-blank submit acts; later submits are ignored until
        // onCleared resets the flag, which also stops repeated taps from navigating twice.
        if (isSearchSubmitted) return
        // 入力した文字列が存在する場合
        if (searchText.isNotBlank()) {
            // The flag is set before navigating, so a second submit arriving while navigation runs
            // is already rejected.
            isSearchSubmitted = true
            // フリーワード検索画面へ遷移
            navigator.searchFenmeTia(searchText)
            // Analytics
            AnalyticsLogger.logEvent("AA_Search_Fenmetia_Search")
        }
    }

    // 入力した文字列変更
    override fun onSearchTextChanged(searchText: String) {
        // Stored even when empty, so currentSearchInput always matches the latest text in the
        // search box.
        currentSearchInput = searchText
        if (searchText.isNotEmpty()) {
            // 自動補完結果
            loadAutoComplete(searchText)
        } else {
            // Clearing first makes currentItemList fall back to history once the reload finishes.
            autoCompleteList.clear()
            loadHistory()
        }
    }
}
