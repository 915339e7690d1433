/*
 * Backs a car-app search screen: callback b stores the typed text and either reloads folders or
 * starts an autocomplete search, and buildItemList turns a list of folders or autocomplete items
 * into paged rows with back and next rows. Every background task goes through launchWithLoading,
 * which raises the loading flag and calls invalidateSafely before launching on the navigator's
 * scope; LaunchLambda clears the flag afterwards. The tasks write the state fields that
 * buildItemList reads, and searchText lets a finished search see that newer text has replaced its
 * own.
 */
package app.mirifen

import androidx.car.app.CarContext
import androidx.car.app.model.ItemList
import androidx.car.app.model.OnClickDelegateImpl
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import app.auto.ScreenInvalidator
import app.bike.sort.LanraZoListLoader
import app.car.util.createIcon
import app.car.util.createTintedIcon
import app.mapnavi.MapControl
import app.util8.normalizeNfkc
import app.util8.toCoord
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.autocomplete.AutocompleteItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteLanraZoItem
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.usecase.AutocompleteUseCase
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchScreen(
    val navigator: StateProvider,
    val mapApi: MapControl,
    val myFolderSpotUseCase: LanraZoListLoader,
    val autocompleteUseCase: AutocompleteUseCase,
    val lanraZoRepository: LanraZoHistoryRepository,
    val lifecycleCoroutineScope: LifecycleCoroutineScope
) : SearchTemplate.SearchCallback, LifecycleObserver {

    val loader = ScreenInvalidator(navigator)

    /**
     * Starts true because init launches both loads at once; each launchWithLoading sets it true
     * and LaunchLambda sets it false after the block.
     */
    var loading = true
    /**
     * Holds the latest text from b; AutocompleteSearchLambda applies its result only while this
     * still equals the text it searched for.
     */
    var searchText = ""
    var folders: List<MyFolder> = emptyList()
    var spots: List<LanraZo> = emptyList()
    var autocompleteItems: List<AutocompleteItem> = emptyList()
    /**
     * One-based page read by buildItemList; LoadFoldersLambda resets it to 1 whenever folders
     * reload.
     */
    var page = 1
    private val foldersLiveData = MutableLiveData<MyFolder>()
    val folders2: MutableLiveData<MyFolder> = foldersLiveData
    private val searchResultsLiveData = MutableLiveData<AutocompleteItem>()
    val searchResults: MutableLiveData<AutocompleteItem> = searchResultsLiveData

    init {
        launchWithLoading(EmptyCoroutineContext, ::load)
        launchWithLoading(EmptyCoroutineContext, ::loadSpots)
    }

    // ローディング表示にしてから block を実行し、完了後にメインスレッドで解除する
    private fun launchWithLoading(context: CoroutineContext, block: suspend () -> Unit) {
        val scope = navigator.scope
        loading = true
        loader.invalidateSafely()
        // context sets where block runs, such as Dispatchers.Default for autocomplete;
        // LaunchLambda then switches to Dispatchers.Main to clear loading.
        scope.launch(context) { LaunchLambda(block, this@SearchScreen).invoke() }
    }

    private suspend fun load() = LoadFoldersLambda(this).invoke()

    private suspend fun loadSpots() = LoadSpotsLambda(this).invoke()

    /** スポット名・読み仮名・メモ・住所の正規表現マッチでフィルタ */
    internal fun filterSpots(keywords: List<String>): List<AutocompleteItem> {
        val filtered = spots.filter { spot ->
            val pattern = keywords.joinToString("") { WordPatternMapper(this).invoke(it) }
            // matches needs the whole string to match, so the pattern must fit from the first
            // character, .* absorbs the rest, and (?i) ignores case.
            val regex = Regex("(?i)^$pattern.*")
            // The searched text is name, reading, note and address joined by spaces, nulls as
            // empty strings, NFKC-normalized before matching.
            regex.matches(
                "${spot.name} ${spot.nameKana.orEmpty()} ${spot.note.orEmpty()} ${spot.address.orEmpty()}".normalizeNfkc()
            )
        }

        return filtered.map { AutocompleteLanraZoItem.newInstance(it) }
    }

    override fun a(searchText: String) {
    }

    override fun b(searchText: String) {
        this.searchText = searchText
        if (searchText.isNotEmpty()) {
            // The map centre is read before the length check, so it is fetched even for
            // one-character text.
            val coord = mapApi.getMapCenter().toCoord()
            // One-character text is stored but launches no task.
            if (searchText.length <= 1) return
            launchWithLoading(Dispatchers.Default, AutocompleteSearchLambda(searchText, this, coord)::invoke)
        } else {
            // Empty text reloads folders, which also resets page to 1 and empties
            // autocompleteItems.
            launchWithLoading(EmptyCoroutineContext, ::load)
        }
    }

    /**
     * Page 1 shows up to 6 items, or 5 plus a next row; later pages show a back row, then up to 5
     * items, or 4 plus a next row.
     */
    fun <T> buildItemList(ctx: CarContext, list: List<T>): ItemList {
        val builder = ItemList.Builder()
        builder.c(ctx.getString(R.string.auto_search_not_found))

        // ページ単位の開始／終了位置計算 -------------------------
        var start = 0
        var end = minOf(6, list.size)
        if (page > 1) {
            // （戻る）ボタン行
            builder.a(
                Row.Builder()
                    .apply {
                        d(ctx.getString(R.string.back_to))
                        h = OnClickDelegateImpl.create(DecrementClickAction(this@SearchScreen))
                    }
                    .b()
            )
            // For 12 items: page 1 shows items 0–4 and next; page 2 starts at 5 and end 10 drops
            // to 9, showing 5–8 with back and next; page 3 starts at 9 with end min(14, 12) = 12,
            // showing 9–11 with back and no next.
            start = (page - 2) * 4 + 5
            end = minOf((page - 2) * 4 + 10, list.size)
        }
        if (end < list.size) end--        // 次へ行の分を 1 件空ける
        val pageItems = list.subList(start, end)

        // Row 群を 1 回だけ生成 ----------------------------------
        // 未対応の型があれば行も次へ行も追加しない
        var allRowsOk = true
        val rows: List<Row> = pageItems.mapNotNull { item ->
            when (item) {
                is AutocompleteLanraZoItem -> {
                    Row.Builder()
                        .apply {
                            h = OnClickDelegateImpl.create(AutocompleteItemClickAction(this@SearchScreen, item))
                            d(item.name)
                            val address = item.address
                            if (!address.isNullOrEmpty()) a(address)
                            c(
                                createTintedIcon(
                                ctx,
                                R.drawable.vector_star
                            )
                            )
                        }
                        .b()
                }
                is MyFolder -> {
                    // A folder with no dispIcon falls back to the ORANGE entry found by
                    // findByDispIconName.
                    val icon = createIcon(
                        ctx,
                        MyFolderColor.findByDispIconName(item.dispIcon ?: "ORANGE")
                            .folderIconResId
                    )
                    Row.Builder()
                        .apply {
                            d(item.folderName as CharSequence)
                            c(icon)
                            h = OnClickDelegateImpl.create(MyFolderClickAction(this@SearchScreen, item))
                        }
                        .b()
                }
                else -> { allRowsOk = false; null }
            }
        }

        // ItemList を完成 ---------------------------------------
        if (allRowsOk) {
            // take(6) caps the item rows; a back row added above stays even when allRowsOk is
            // false.
            rows.take(6).forEach { builder.a(it) }

            // next_to 行 --------------------------------------
            if (end != list.size) {
                builder.a(
                    Row.Builder()
                        .apply {
                            d(ctx.getString(R.string.next_to))
                            h = OnClickDelegateImpl.create(IncrementClickAction(this@SearchScreen))
                        }
                        .b()
                )
            }
        }
        return builder.b()
    }

    /**
     * Saves the spot's history entry in a loading task only when its name is non-empty; otherwise
     * nothing is launched.
     */
    fun saveSpotHistory(spot: Spot) {
        val history = spot.toSpotHistory()

        if (!history.name.isNullOrEmpty()) {
            launchWithLoading(EmptyCoroutineContext, SaveHistoryAction(this, history)::invoke)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onCleared() {
    }
}
