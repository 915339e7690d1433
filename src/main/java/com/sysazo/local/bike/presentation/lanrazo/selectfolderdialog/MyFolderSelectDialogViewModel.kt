/*
 * Backs a folder picker dialog: on creation it loads the normal and EX folder lists, then
 * publishes a flat list of header and folder rows through LiveData. Clicking a row rebuilds the
 * whole list with that folder marked selected. OK passes the first selected folder to the
 * navigator as a move or a spot registration, chosen by comparing title ids, and then dismisses.
 * Once the view model is cleared, OK and Cancel do nothing.
 */
package com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectType.EDIT_FOLDER
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectType.REGISTER_SPOT
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.model.MyFolderMoveViewItemModel
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase

import kotlinx.coroutines.launch

class MyFolderSelectDialogViewModel(
    private val myFolderId: String = "",
    private val useCase: MyDataUseCase,
    private val memberUseCase: MemberUseCase,
    private var navigator: MyFolderSelectDialogNavigator?,
    val titleResId: Int? = EDIT_FOLDER.titleResId
) : ViewModel(), MyFolderSelectItemListener {

    private val _myFolderSelectItemList: MutableLiveData<List<MyFolderMoveViewItemModel>> = MutableLiveData(emptyList())
    val myFolderSelectItemList: LiveData<List<MyFolderMoveViewItemModel>> = _myFolderSelectItemList

    private var myFolderList: List<MyFolder>? = null
    private var exMyFolderList: List<MyFolder>? = null

    init {
        // Both lists are fetched in turn before a single rebuild; a failed fetch leaves its list
        // null, so that section and its header are left out.
        viewModelScope.launch {
            useCase.getMyFolderList().onSuccess {
                myFolderList = it
            }
            useCase.getExMyFolderList(excludeUndefined = false).onSuccess {
                exMyFolderList = it
            }
            _myFolderSelectItemList.value = createListItem()
        }
    }

    /**
     * フォルダ選択リストのアイテムを作成
     **/
    private fun createListItem(
        selectedFolderId: String? = null
    ): List<MyFolderMoveViewItemModel> {
        val resultList: MutableList<MyFolderMoveViewItemModel> = mutableListOf()
        // A header is added whenever the list loaded, even if it is empty.
        myFolderList?.let { list ->
            resultList.add(MyFolderMoveViewItemModel.HeaderModel(MyFolderType.NORMAL))
            resultList.addAll(
                list.map { myFolder ->
                    val itemModel = myFolder.convert(list.indexOf(myFolder), MyFolderType.NORMAL)
                    // With a clicked id, every row's selection becomes plain equality with it,
                    // overriding convert's default; if the same id is in both lists, both rows are
                    // marked.
                    selectedFolderId?.let { folderId ->
                        itemModel.isSelected = itemModel.folderId == folderId
                    }
                    MyFolderMoveViewItemModel.MyFolderModel(
                        myFolder = itemModel,
                        isUnDefined = myFolder.folderId == "0"
                    )
                }
            )
        }

        //プラス会員の場合
        if (memberUseCase.isPlusMember) {
            exMyFolderList?.let { list ->
                resultList.add(MyFolderMoveViewItemModel.HeaderModel(MyFolderType.EX))
                resultList.addAll(
                    list.map { myFolder ->
                        val itemModel = myFolder.convert(list.indexOf(myFolder), MyFolderType.EX)
                        selectedFolderId?.let { folderId ->
                            itemModel.isSelected = itemModel.folderId == folderId
                        }
                        MyFolderMoveViewItemModel.MyFolderModel(
                            myFolder = itemModel,
                            isUnDefined = myFolder.folderId == useCase.createExUndefinedFolder().folderId
                        )
                    }
                )
            }
        }

        return resultList
    }

    private fun MyFolder.convert(index: Int, myFolderType: MyFolderType): MyFolderFolderItem {
        val folder = this
        return MyFolderFolderItem(
            0,
            folderName.orEmpty(),
            folderId = folderId.orEmpty(),
            color = MyFolderColor.findByDispIconName(dispIcon.orEmpty()),
            isSelected = folder.folderId == myFolderId || myFolderId.isEmpty() && index == 0 && myFolderType == MyFolderType.NORMAL,
            myFolderType = myFolderType
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the navigator here turns any later OK or Cancel into a no-op.
        navigator = null
    }

    override fun onClickFolder(selectedFolderId: String) {
        _myFolderSelectItemList.value = createListItem(selectedFolderId)
    }

    /**
     * 決定ボタン押下
     */
    fun onClickOk(titleResId: Int?) {
        // Decides by the titleResId argument, not the property. If no row is selected, or the id
        // matches neither type, the dialog is only dismissed.
        _myFolderSelectItemList.value?.let { items ->
            items.filterIsInstance<MyFolderMoveViewItemModel.MyFolderModel>()
                .map { it.myFolder }
                .firstOrNull { it.isSelected }
                ?.let { model ->
                    if (titleResId == EDIT_FOLDER.titleResId) {
                        navigator?.onMove(model)
                    }
                    if (titleResId == REGISTER_SPOT.titleResId) {
                        navigator?.onRegisterSpot(model)
                    }
                }
        }
        navigator?.dismissDialog()
    }

    /**
     * キャンセルボタン押下
     */
    fun onClickCancel() {
        // Only the register-spot dialog reports a cancel; both kinds dismiss.
        if (titleResId == REGISTER_SPOT.titleResId) {
            navigator?.onCancel()
        }
        navigator?.dismissDialog()
    }

}
