/*
 * Loads the user's folders and spots once in a coroutine at construction and merges them into one
 * list, with folder rows before spot rows. It then narrows that list whenever the input word
 * changes and publishes the result through LiveData. The search splits the input into words, and a
 * row is kept only when every word appears in its searchable text, in any order. Click callbacks
 * from the list rows and buttons are forwarded to the navigator, which is released in onCleared so
 * that later calls do nothing.
 */
package com.sysazo.local.bike.presentation.lanrazo.search

import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.presentation.lanrazo.search.model.LanraZoSearchItemModel
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import app.util8.normalizeNfkc

/**
 * The word argument seeds inputWord immediately, but it is only filtered after loading finishes.
 * When folderId is non-null, folders are not loaded and the list holds only that folder's spots.
 */
class LanraZoSearchViewModel(
    // 外部から文字列を受け取ることを想定。ない場合は ""
    word: String?,
    private val folderId: String?,
    private val useCase: MyDataUseCase,
    private val memberUseCase: MemberUseCase,
    private var navigator: LanraZoSearchNavigator?
) : ViewModel(), LanraZoSearchItemListener {

    /** 入力された文字列 */
    var inputWord by mutableStateOf(word ?: INIT_WORD)

    /** 直前に入力された文字列。同一文字列の連続入力を無視する場合に利用 */
    private var beforeInput = INIT_WORD

    /** 元のマイスポットデータ一覧 */
    private var myDataItemList = emptyList<LanraZoSearchItemModel>()

    /** マイデータを格納しているMutableLiveData。こちらの内容がそのまま表示へ */
    private val _lanraZoSearchItemList = MutableLiveData(emptyList<LanraZoSearchItemModel>())
    /**
     * Starts empty and stays empty until the init coroutine assigns the full or filtered list.
     */
    val lanraZoSearchItemList: LiveData<List<LanraZoSearchItemModel>> = _lanraZoSearchItemList

    init {
        // Filtering always reads myDataItemList, which stays empty until this coroutine assigns it
        // near its end.
        viewModelScope.launch {
            // 有効なマイフォルダーを取得
            val myFolderList = if (folderId == null) useCase.getMyFolderList(true).getOrNull() else null
            // 無効データは取得しない
            val includeExData = false
            val exMyFolderList = if (folderId == null) emptyList<MyFolder>() else null

            // 有効と無効のマイスポットデータ一覧を取得
            val lanraZoList = useCase.getLanraZoList(folderId).getOrNull()
            // includeExData is false, so exLanraZoList is always empty. Together with
            // exMyFolderList, the ex branches below add no items.
            val exLanraZoList = if (includeExData) useCase.getExLanraZoList(folderId).getOrNull() else emptyList()

            val myDataItemListBuilder = mutableListOf<LanraZoSearchItemModel>()
            // Folder rows come before spot rows. A folder's count includes only spots from
            // lanraZoList with the same folderId.
            myDataItemListBuilder.addAll(myFolderList?.map { myFolder ->
                val itemCount = lanraZoList?.count { myFolder.folderId == it.folderId } ?: 0
                LanraZoSearchItemModel.MyFolderModel(myFolder, itemCount)
            } ?: emptyList())
            myDataItemListBuilder.addAll(exMyFolderList?.map { myFolder ->
                val itemCount = exLanraZoList?.count { myFolder.folderId == it.folderId } ?: 0
                LanraZoSearchItemModel.MyFolderModel(myFolder, itemCount)
            } ?: emptyList())

            myDataItemListBuilder.addAll(lanraZoList?.map { lanraZo ->
                val folder = myFolderList?.firstOrNull { lanraZo.folderId == it.folderId }
                // A spot whose folder is not in myFolderList, which includes every spot when
                // folderId is given, is looked up with the empty icon name.
                val color = MyFolderColor.findByDispIconName(folder?.dispIcon ?: "")
                LanraZoSearchItemModel.LanraZoModel(lanraZo, color)
            } ?: emptyList())
            myDataItemListBuilder.addAll(exLanraZoList?.map { lanraZo ->
                val folder = exMyFolderList?.firstOrNull { lanraZo.folderId == it.folderId }
                val color = MyFolderColor.findByDispIconName(folder?.dispIcon ?: "")
                LanraZoSearchItemModel.LanraZoModel(lanraZo, color)
            } ?: emptyList())
            // Stored as a read-only copy, so every later filter starts from the same complete
            // list.
            myDataItemList = myDataItemListBuilder.toList()

            // 起動時に文字列を引き継いでいたらリストのフィルターを実行
            if (word.isNullOrEmpty()) {
                _lanraZoSearchItemList.value = myDataItemList
            } else {
                // Also sets inputWord and beforeInput, so an identical word typed next is skipped.
                onWordChange(word)
            }
        }
    }

    /**
     * キーワードを基にフィルター情報を作成する
     */
    private fun createFilterWordList(word: String): List<String> {
        return word.trim().split(" |　".toRegex()).filter {
            it.isNotBlank()
        }
    }

    /**
     * マイデータリストをフィルターする
     * @param wordList 文字列リスト
     */
    private fun filter(wordList: List<String>) {
        // 各単語がすべて含まれているかを先読み (?=.*word) で判定するパターンを生成
        val keyword = ("(?is)^" + wordList.joinToString("") { word ->
            "(?=.*${Pattern.quote(word.normalizeNfkc())})"
        } + ".*").toRegex()
        // Each word becomes a lookahead, so a match needs every word in any order. Matching
        // ignores case, and both sides are NFKC-normalized, so full-width "ＡＢＣ" matches "abc". For
        // ["駅", "cafe"] the pattern is (?is)^(?=.*\Q駅\E)(?=.*\Qcafe\E).*, and quoting keeps
        // characters such as "." literal.
        val filterItemList = myDataItemList.filter { lanraZoItem ->
            when (lanraZoItem) {
                is LanraZoSearchItemModel.LanraZoModel -> {
                    val targetName = lanraZoItem.lanraZo.name
                    val targetKana = lanraZoItem.lanraZo.nameKana ?: ""
                    val targetMemo = lanraZoItem.lanraZo.note ?: ""
                    val targetAddress = lanraZoItem.lanraZo.address ?: ""
                    val targetTel = lanraZoItem.lanraZo.tel ?: ""
                    // Null fields become empty text and all fields are joined with spaces, so each
                    // word may be found in a different field. The s flag lets .* cross line breaks
                    // in the memo.
                    val tempString = "$targetName $targetKana $targetMemo $targetAddress $targetTel".normalizeNfkc()
                    keyword.matches(tempString)
                }
                is LanraZoSearchItemModel.MyFolderModel -> {
                    // Folder rows are matched on their name only.
                    keyword.matches(lanraZoItem.myFolder.folderName.toString().normalizeNfkc())
                }
            }
        }
        // Keeps the original order, so matching folders still come before matching spots.
        _lanraZoSearchItemList.value = filterItemList
    }

    /**
     * マイデータにフィルターをかけずにセットする
     */
    private fun resetFilter() {
        _lanraZoSearchItemList.value = myDataItemList
    }

    public override fun onCleared() {
        super.onCleared()
        // After this, every navigator?. call in the click handlers is skipped.
        navigator = null
    }

    /**
     * 戻るボタンクリック時に呼び出される
     */
    fun onClickBack() {
        navigator?.backPage()
    }

    /**
     * クリアボタン押下時に呼ばれる
     * 入力単語をクリアし、フィルターを解除する
     */
    fun onClickClearWord() {
        inputWord = INIT_WORD
        // Resetting beforeInput makes the next entry of the previous word run the filter again
        // instead of being ignored.
        beforeInput = INIT_WORD
        resetFilter()
    }

    /**
     * マイクボタン押下時に呼び出される
     */
    fun onClickMic() {
        navigator?.showVoiceInput()
    }

    /**
     * マイフォルダーが押下された時に呼び出される
     * @param myFolder 押下されたマイフォルダデータ
     */
    override fun onClickMyFolder(myFolder: MyFolder) {
        // A folder with a null folderId is opened with "0".
        navigator?.showFolderDetail(myFolder.folderId ?: "0")
    }

    /**
     * マイフォルダーリスト中でスポットが入っていないフォルダが押下された時に呼び出される
     * StringRes で受け取ったメッセージを Snackbar で表示する
     * @param messageResId Snackbar表示する文言
     */
    override fun onClickMyFolderWithoutSpot(@StringRes messageResId: Int) {
        navigator?.snackAndHideSoftInput(messageResId)
    }

    /**
     * マイスポット押下時に呼び出される
     * @param lanraZo 押下されたマイスポットのモデル
     */
    override fun onClickLanraZo(lanraZo: LanraZo) {
        // The detail screen takes a Spot, so the row's model is converted first.
        navigator?.showSpotDetail(lanraZo.convertToSpot())
    }

    /**
     * 入力された文字列を受け取り対象アイテムのフィルターの実行を行います。
     * 元になるのは viewModel 内の myDataItemList
     * この関数内では 前回実行検索単語と同じ場合の二度走り防止と
     * 入力された文字の検索前処理を実施
     * 検索前処理 - 含まれるスペースで文字を区切り単語にする
     *
     * @param newWord 入力された文字列
     */
    fun onWordChange(newWord: String) {
        // inputWord is updated before the duplicate check, so the field always shows what was
        // entered even when filtering is skipped.
        inputWord = newWord
        // 直前と同じ文字列
        if (newWord == beforeInput) return
        beforeInput = newWord

        // フィルター用文字列に変換
        val filterWordList = createFilterWordList(newWord)
        // 入力された文字列が検索できる内容であるか
        if (filterWordList.isEmpty()) {
            // 全表示
            resetFilter()
            return
        }

        // リスト検索
        filter(filterWordList)
    }

    companion object {

        /**
         * 初期キーワード
         **/
        private const val INIT_WORD = ""
    }
}
