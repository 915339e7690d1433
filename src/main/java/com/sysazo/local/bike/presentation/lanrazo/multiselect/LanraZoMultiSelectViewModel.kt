/*
 * Backs a multi-select screen where the user checks folders and items, then deletes them or moves
 * them to another folder. setUpAdapter builds the row list held in _lanraZoSelectItemList: a count
 * row, optional headers, folder rows in DELETE mode and item rows. The click callbacks rebuild
 * that list with the new check state, and updateCount then refreshes the count row and
 * enableButton. Delete and move read the checked rows back from the same list, split them into ex
 * and non-ex groups, call the use case, and report through searchStatus and navigator snacks, so
 * setUpAdapter has to have published its list before either action can find anything checked.
 */
package com.sysazo.local.bike.presentation.lanrazo.multiselect

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.infra.net.exception.LanraZoLimitException
import com.sysazo.local.bike.presentation.lanrazo.multiselect.model.LanraZoSelectViewItemModel
import com.sysazo.local.bike.presentation.lanrazo.select.data.LanraZoSelectType
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import kotlinx.coroutines.launch
import androidx.databinding.ObservableField

/**
 * A null folderId means the top level: items load with "0", the folder dialog gets an empty id,
 * and the spot header may be shown.
 */
class LanraZoMultiSelectViewModel(
    val selectType: LanraZoSelectType,
    private val folderId: String?,
    private val useCase: MyDataUseCase,
    private val memberUseCase: MemberUseCase,
    navigator: LanraZoMultiSelectNavigator?
) : ToolbarViewModel(navigator), LanraZoSelectItemListener {

    /**
     * Kept in a nullable var so onCleared can drop it; every use goes through ?., so navigation
     * requested after clearing is skipped.
     */
    private var navigator: LanraZoMultiSelectNavigator? = navigator

    private val _lanraZoSelectItemList =
        MutableLiveData<List<LanraZoSelectViewItemModel>>(emptyList())
    val lanraZoSelectItemList: LiveData<List<LanraZoSelectViewItemModel>> = _lanraZoSelectItemList
    /**
     * Starts at NoData; delete and move set Loading first, then Success or Failed when their
     * requests finish.
     */
    val searchStatus = ObservableField(SearchStatus.NoData)
    /**
     * Set only by updateCount, true exactly when at least one folder or item row is checked.
     */
    val enableButton = ObservableBoolean(false)

    override fun onCleared() {
        super.onCleared()
        navigator = null
    }

    /**
     * Deletion runs only from the dialog's confirm callback, never directly from the click.
     */
    fun onClickDelete() {
        navigator?.showDeleteConfirmDialog { deleteSelectedItem() }
    }

    fun onClickMove() {
        viewModelScope.launch {
            // A failed folder fetch is treated like an empty list, so the user gets the no-folder
            // snack instead of the dialog.
            val folders = useCase.getMyFolderList(true).getOrDefault(emptyList())
            if (folders.isEmpty()) {
                navigator?.snack(R.string.my_spot_multi_select_no_folder)
                return@launch
            }
            navigator?.showSelectFolderDialog(folderId ?: "") { item -> moveSelectedItem(item) }
        }
    }

    override fun onClickMyFolder(myFolder: MyFolder, isChecked: Boolean) {
        viewModelScope.launch {
            // Only the tapped folder row, matched by folderId, is replaced by a copy with the new
            // check state; the count row stays stale until updateCount rewrites it.
            val newList = _lanraZoSelectItemList.value?.map {
                if (it is LanraZoSelectViewItemModel.MyFolderModel && it.myFolder.folderId == myFolder.folderId) {
                    LanraZoSelectViewItemModel.MyFolderModel(it.myFolder, it.color, isChecked)
                } else {
                    it
                }
            }

            updateCount(newList)
        }
    }

    override fun onClickLanraZo(lanraZo: LanraZo, isChecked: Boolean) {
        viewModelScope.launch {
            val newList = lanraZoSelectItemList.value?.map {
                // Items are matched by equality rather than an id, so every row equal to the
                // tapped item takes the new check state.
                if (it is LanraZoSelectViewItemModel.LanraZoModel && it.lanraZo == lanraZo) {
                    LanraZoSelectViewItemModel.LanraZoModel(it.lanraZo, it.color, isChecked)
                } else {
                    it
                }
            }

            updateCount(newList)
        }
    }

    fun setUpAdapter() {
        viewModelScope.launch {
            val tempList = mutableListOf<LanraZoSelectViewItemModel>()
            // The count row is always first and starts at zero; updateCount finds it by type, not
            // by position.
            tempList.add(LanraZoSelectViewItemModel.SelectedItemCountModel(0))
            val folderList = useCase.getMyFolderList(true).getOrNull()
            val lanraZoList = useCase.getLanraZoList(folderId ?: "0").getOrNull()

            // True only for a non-null id starting with "ex": "ex12" shows just the count row,
            // while null (the null check fails) and "5" (startsWith is false) go on to build the
            // full list. Both fetches above have already run by this point.
            if (folderId?.startsWith("ex") != false && folderId != null) {
                _lanraZoSelectItemList.value = tempList
                return@launch
            }

            // The folder header is added unless both lists are null or empty, so a failed fetch of
            // one list still gets a header when the other has rows.
            if (!(folderList.isNullOrEmpty() && lanraZoList.isNullOrEmpty())) {
                tempList.add(LanraZoSelectViewItemModel.FolderHeaderModel(MyFolderType.NORMAL))
            }

            if (selectType == LanraZoSelectType.DELETE) {
                // Folder rows appear only when deleting; a folder whose dispIcon is null, or whose
                // name finds no color, falls back to ORANGE.
                folderList?.let { folders ->
                    tempList.addAll(
                        folders.map { folder ->
                            LanraZoSelectViewItemModel.MyFolderModel(
                                folder,
                                folder.dispIcon?.let { MyFolderColor.findByDispIconName(it) }
                                    ?: MyFolderColor.ORANGE
                            )
                        }
                    )
                }
                val ids = lanraZoList?.map { it.folderId }

                // The spot header is added only at the top level and only when at least one item
                // has a null or "0" folderId, which marks it as sitting outside any folder.
                if ((folderId.isNullOrEmpty()) && lanraZoList != null) {
                    if (!(ids.isNullOrEmpty()) && ids.any { it == null || it == "0" }) {
                        tempList.add(LanraZoSelectViewItemModel.SpotHeaderModel)
                    }
                }
            }
            // If the item fetch failed, the list built so far (count row, header, folders) is
            // published without item rows.
            lanraZoList ?: run {
                _lanraZoSelectItemList.value = tempList
                return@launch
            }
            // Every item row gets the current folder's color; the folder is looked up again for
            // each item in the map.
            tempList.addAll(lanraZoList.map {
                LanraZoSelectViewItemModel.LanraZoModel(
                    lanraZo = it,
                    color = MyFolderColor.findByDispIconName(
                        folderId?.let { id -> useCase.findMyFolderById(id).getOrNull()?.dispIcon } ?: ""
                    )
                )
            })
            _lanraZoSelectItemList.value = tempList
        }
    }

    private fun deleteSelectedItem() {
        searchStatus.set(SearchStatus.Loading)
        // The checked rows are split into four groups because non-ex and ex data go to different
        // delete requests.
        val selectedLanraZoList =
            _lanraZoSelectItemList.value?.filterIsInstance<LanraZoSelectViewItemModel.LanraZoModel>()
                ?.filter { it.isChecked && !it.lanraZo.isEx() }?.map { it.lanraZo }

        val selectedExLanraZoList =
            _lanraZoSelectItemList.value?.filterIsInstance<LanraZoSelectViewItemModel.LanraZoModel>()
                ?.filter { it.isChecked && it.lanraZo.isEx() }?.map { it.lanraZo }

        val selectedMyFolderList =
            _lanraZoSelectItemList.value?.filterIsInstance<LanraZoSelectViewItemModel.MyFolderModel>()
                ?.filter { it.isChecked && !it.myFolder.isEx }?.map { it.myFolder }

        val selectedExMyFolderIdList =
            _lanraZoSelectItemList.value?.filterIsInstance<LanraZoSelectViewItemModel.MyFolderModel>()
                ?.filter { it.isChecked && it.myFolder.isEx }?.mapNotNull { it.myFolder.folderId }

        // With nothing checked, no request is made and the failure snack is shown straight away.
        if (
            !selectedLanraZoList.isNullOrEmpty() ||
            !selectedExLanraZoList.isNullOrEmpty() ||
            !selectedMyFolderList.isNullOrEmpty() ||
            !selectedExMyFolderIdList.isNullOrEmpty()
        ) {
            viewModelScope.launch {
                val lanraZoResult =
                    if (selectedLanraZoList.isNullOrEmpty() && selectedMyFolderList.isNullOrEmpty()) {
                        null
                    } else {
                        useCase.deleteLanraZoFolderToServer(
                            selectedLanraZoList,
                            selectedMyFolderList
                        )
                    }

                val exDataResult =
                    if (selectedExLanraZoList.isNullOrEmpty() && selectedExMyFolderIdList.isNullOrEmpty()) {
                        // Example: if the normal delete fails but the ex delete succeeds, the
                        // check below takes the success path, shows the done snack and goes back.
                        null
                    } else {
                        useCase.deleteExDataToServer(selectedExLanraZoList, selectedExMyFolderIdList)
                    }

                // Fails only when every request that was made failed
                if ((lanraZoResult == null || lanraZoResult.isFailure) &&
                    (exDataResult == null || exDataResult.isFailure)
                ) {
                    searchStatus.set(SearchStatus.Failed)
                    navigator?.snack(R.string.failed_delete)
                } else {
                    searchStatus.set(SearchStatus.Success)
                    navigator?.snack(R.string.done_delete)
                    navigator?.backPage()
                }
            }
        } else {
            searchStatus.set(SearchStatus.Failed)
            navigator?.snack(R.string.failed_delete)
        }
    }

    /**
     * Moving is offered for items only; checked folder rows are not read here.
     */
    private fun moveSelectedItem(targetFolder: MyFolderFolderItem) {
        searchStatus.set(SearchStatus.Loading)

        val selectedLanraZoList =
            _lanraZoSelectItemList.value?.filterIsInstance<LanraZoSelectViewItemModel.LanraZoModel>()
                ?.filter { it.isChecked && !it.lanraZo.isEx() }?.map {
                    // Each moved item is a copy with the target folderId; the rows on screen keep
                    // their old values.
                    it.lanraZo.copy(
                        folderId = targetFolder.folderId,
                    )
                } ?: listOf()

        val selectedExLanraZoList =
            _lanraZoSelectItemList.value?.filterIsInstance<LanraZoSelectViewItemModel.LanraZoModel>()
                ?.filter { it.isChecked && it.lanraZo.isEx() }?.map {
                    it.lanraZo.copy(
                        folderId = targetFolder.folderId,
                    )
                } ?: listOf()

        viewModelScope.launch {
            val result =
                moveLanraZoList(targetFolder.myFolderType, selectedLanraZoList, selectedExLanraZoList)

            // On success the screen closes; on failure exceptionOrNull is non-null, so the block
            // below chooses the message.
            if (result.isSuccess) {
                searchStatus.set(SearchStatus.Success)
                navigator?.snack(R.string.move_complete)
                navigator?.backPage()
            }

            val error = result.exceptionOrNull()
            error?.run {
                searchStatus.set(SearchStatus.Failed)
                // A limit error gets its own max-count message; every other failure, including the
                // empty-selection one from moveLanraZoList, shows the generic move failure.
                if (this is LanraZoLimitException) {
                    navigator?.snack(R.string.my_spot_max_count_message)
                } else {
                    navigator?.snack(R.string.move_failed)
                }
            }
        }
    }

    /**
     * Returns failure if nothing is selected. When both kinds are selected, a failed normal edit is
     * returned even if the ex edit succeeds.
     */
    private suspend fun moveLanraZoList(
        targetFolderType: MyFolderType,
        selectedLanraZo: List<LanraZo>,
        selectedExLanraZo: List<LanraZo>
    ): Result<Any> {
        if (selectedLanraZo.isEmpty() && selectedExLanraZo.isEmpty()) {
            return Result.failure(Exception())
        }

        // The target folder type picks the use case call for each group: NORMAL sends non-ex items
        // as plain edits and turns ex items into normal ones, while EX does the reverse.
        return when (targetFolderType) {
            MyFolderType.NORMAL -> {
                val normalResult = if (selectedLanraZo.isNotEmpty()) {
                    useCase.editLanraZoToServer(selectedLanraZo)
                } else {
                    Result.failure(Exception())
                }

                if (selectedExLanraZo.isNotEmpty()) {
                    val exResult = useCase.editExLanraZoToNormal(selectedExLanraZo)
                    if (selectedLanraZo.isNotEmpty() && normalResult.isFailure) normalResult else exResult
                } else {
                    normalResult
                }
            }

            MyFolderType.EX -> {
                val exResult = if (selectedLanraZo.isNotEmpty()) {
                    useCase.editLanraZoToEx(selectedLanraZo)
                } else {
                    Result.failure(Exception())
                }

                if (selectedExLanraZo.isNotEmpty()) {
                    val result = useCase.editExLanraZoToServer(selectedExLanraZo)
                    // Example for an EX target with both groups selected: if editLanraZoToEx
                    // fails, its failure is returned whatever editExLanraZoToServer gives; if it
                    // succeeds, the ex edit's result is returned. With only ex items selected,
                    // exResult is ignored and the ex edit's result is returned.
                    if (selectedLanraZo.isNotEmpty() && exResult.isFailure) exResult else result
                } else {
                    exResult
                }
            }
        }
    }

    private fun updateCount(newList: List<LanraZoSelectViewItemModel>?) {
        // Item and folder checks are counted together: two checked items and one checked folder
        // give a count row of 3 and an enabled button.
        val selectedLanraZoCount =
            newList?.filterIsInstance<LanraZoSelectViewItemModel.LanraZoModel>()
                ?.count { it.isChecked } ?: 0
        val selectedFolderCount =
            newList?.filterIsInstance<LanraZoSelectViewItemModel.MyFolderModel>()
                ?.count { it.isChecked } ?: 0
        val selectedItemCount = selectedLanraZoCount + selectedFolderCount
        // The whole list is republished with the count row replaced, so observers see the new
        // check states and the count in a single update.
        _lanraZoSelectItemList.value = newList?.map {
            if (it is LanraZoSelectViewItemModel.SelectedItemCountModel) {
                LanraZoSelectViewItemModel.SelectedItemCountModel(selectedItemCount)
            } else {
                it
            }
        }
        enableButton.set(selectedItemCount > 0)
    }
}
