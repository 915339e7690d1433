/*
 * Fills a selection list of folders and LanraZo entries by fetching them through MyDataUseCase in
 * a coroutine and turning them into adapter rows. With no folder id it shows a folder header, the
 * folders, then a spot header and the root entries; with an id it shows that folder's name header
 * followed by its entries. Edit clicks in the adapter go to the navigator, which is released in
 * onCleared. Nothing appears until setUpAdapter is called.
 */
package com.sysazo.local.bike.presentation.lanrazo.select

import androidx.lifecycle.viewModelScope

import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase

import androidx.databinding.ObservableField

import kotlinx.coroutines.launch

class LanraZoSelectViewModel(
    private val folderId: String?,
    private val useCase: MyDataUseCase,
    private val memberUseCase: MemberUseCase,
    private var navigator: LanraZoSelectNavigator?
) : ToolbarViewModel(navigator) {
    val adapter = LanraZoSelectAdapter(object : LanraZoSelectAdapter.LanraZoSelectAdapterCallback {
        override fun onClickMyFolderEdit(myFolder: MyFolder) {
            // Folders without an id are ignored, and after onCleared the null navigator turns the
            // click into a no-op.
            myFolder.folderId?.let { this@LanraZoSelectViewModel.navigator?.showMyFolderEdit(it) }
        }

        override fun onClickLanraZoEdit(lanraZo: LanraZo) {
            this@LanraZoSelectViewModel.navigator?.showLanraZoEdit(lanraZo)
        }
    })

    val searchStatus = ObservableField<SearchStatus>(SearchStatus.NoData)

    override fun onCleared() {
        super.onCleared()
        // Dropping the navigator here makes any later adapter callbacks do nothing through the
        // safe calls above.
        navigator = null
    }

    fun setUpAdapter() {
        // 非同期処理を開始
        viewModelScope.launch {
            val itemList = mutableListOf<LanraZoSelectAdapter.LanraZoSelectItem>()
            // An empty id is handled like null, so both show the root view.
            if (folderId.isNullOrEmpty()) {
                // folderIdが未入力の場合
                val folderServerResult = useCase.getMyFolderList(true)
                // A failed fetch becomes an empty list, so whichever of the two fetches succeeded
                // is still shown.
                val folderList = folderServerResult.getOrNull() ?: emptyList()
                val lanraZoServerResult = useCase.getLanraZoList("0")
                val lanraZoList = lanraZoServerResult.getOrNull() ?: emptyList()
                val isPlusMember = memberUseCase.isPlusMember
                // The folder header appears if either list has items: for example, with zero
                // folders and two root entries, the result is the folder header with no folders
                // below it, then the spot header and the two entries.
                if (folderList.isNotEmpty() || lanraZoList.isNotEmpty()) {
                    itemList.add(
                        LanraZoSelectAdapter.LanraZoSelectItem.FolderHeaderItem(
                            MyFolderType.NORMAL
                        )
                    )
                    itemList.addAll(folderList.map {
                        LanraZoSelectAdapter.LanraZoSelectItem.MyFolderItem(
                            it
                        )
                    })
                }
                // rootのスポットを下に追加
                if (lanraZoList.isNotEmpty()) {
                    itemList.add(LanraZoSelectAdapter.LanraZoSelectItem.SpotHeaderItem())
                    addSpot(itemList, lanraZoList, false)
                }
            } else {
                // folderIdが入力された場合
                // スポット一覧を取得
                val lanraZoServerResult = useCase.getLanraZoList(folderId)
                // This stays null on failure, and addSpot then adds nothing, leaving only the name
                // header if it was found.
                val lanraZoList = lanraZoServerResult.getOrNull()
                // フォルダ名のヘッダーを先頭に追加
                addFolderNameHeader(itemList, folderId, false)
                // その下にスポットを追加
                addSpot(itemList, lanraZoList, false)
            }
            // The list is handed over once, after every fetch above has finished, so the adapter
            // never sees a partial list.
            adapter.setItemList(itemList)
        }
    }

    // フォルダの名前を表示
    private suspend fun addFolderNameHeader(
        itemList: MutableList<LanraZoSelectAdapter.LanraZoSelectItem>,
        folderId: String?,
        ex: Boolean
    ) {
        if (!ex) {
            // A null id, a failed lookup or a missing name each skip the header and leave the list
            // unchanged.
            useCase.findMyFolderById(folderId ?: return).getOrNull()?.folderName?.let {
                // 通常のFolderNameHeaderを追加
                itemList.add(LanraZoSelectAdapter.LanraZoSelectItem.FolderNameHeaderItem(it))
            }
        } else {
            // The ex path adds a header only for plus members.
            if (!memberUseCase.isPlusMember) {
                return
            }
            useCase.selectExMyFolder(folderId ?: return).getOrNull()?.folderName?.let {
                // ExMyFolder用のFolderNameHeaderを追加
                itemList.add(LanraZoSelectAdapter.LanraZoSelectItem.FolderNameHeaderItem(it))
            }
        }
    }

    // フォルダの中のスポットを表示
    private suspend fun addSpot(
        itemList: MutableList<LanraZoSelectAdapter.LanraZoSelectItem>,
        lanraZoList: List<LanraZo>?,
        ex: Boolean
    ) {
        // Null and empty lists add no rows.
        if (lanraZoList.isNullOrEmpty()) return
        itemList.addAll(lanraZoList.map { lanraZo ->
            val dispIcon = if (folderId == null) {
                ""
            } else {
                // The folder is fetched again for each entry, so every entry in one call gets the
                // same icon.
                val myFolder = if (!ex) {
                    useCase.findMyFolderById(folderId ?: return).getOrNull()
                } else {
                    useCase.selectExMyFolder(folderId ?: return).getOrNull()
                }
                // A missing folder or icon falls back to an empty name before the color lookup.
                myFolder?.dispIcon ?: ""
            }
            LanraZoSelectAdapter.LanraZoSelectItem.LanraZoItem(
                lanraZo = lanraZo,
                color = MyFolderColor.findByDispIconName(dispIcon)
            )
        })
    }
}
