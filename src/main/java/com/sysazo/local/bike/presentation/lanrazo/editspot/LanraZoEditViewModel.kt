/*
 * View model for editing one saved spot. It fills observable fields from the given LanraZo and
 * loads the spot's current folder when it is created. On register or delete it calls the use case
 * and reports back through the navigator. The folder kind at construction (ex or normal) picks the
 * store the use case works on, and for register the chosen folder's isEx flag picks the target.
 * searchStatus is set to Loading before an edit or delete call and to Success or Failed after it,
 * and every navigator call is a safe call, so nothing is shown once onCleared has released it.
 */
package com.sysazo.local.bike.presentation.lanrazo.editspot

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MyDataUseCase
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import kotlinx.coroutines.launch

/** The fields' value, read and written through get and set. */
private var <T> ObservableField<T>.value: T?
    get() = get()
    set(value) = set(value)

class LanraZoEditViewModel(
    val lanraZo: LanraZo,
    private val myDataUseCase: MyDataUseCase,
    navigator: LanraZoEditNavigator?
) : ToolbarViewModel(
    navigator,
    R.menu.menu_my_spot_edit
) {
    // Kept as a nullable var so onCleared can release it; every use goes through a safe call.
    private var navigator: LanraZoEditNavigator? = navigator

    val editName: ObservableField<String> =
        ObservableField<String>(lanraZo.name).apply {
            // Keeps the register button in step with the name: a blank name such as "  " disables
            // it, and a null value returns early and leaves the button as it was.
            addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val value = (sender as? ObservableField<*>)?.value as String? ?: return
                    isRegisterButtonEnabled.set(value.isNotBlank())
                }
            })
        }
    val editPhone: ObservableField<String> = ObservableField<String>(lanraZo.tel)
    val editAddress: ObservableField<String> = ObservableField<String>(lanraZo.address)
    val editNote = ObservableField<String>(lanraZo.note)

    val editFolder: ObservableField<MyFolder> = ObservableField<MyFolder>()
    val editFolderIcon: ObservableField<Int> = ObservableField<Int>()

    val searchStatus: ObservableField<SearchStatus> =
        ObservableField(SearchStatus.Success)
    // Gives the starting state by the same rule as the callback, because the callback only fires
    // on later changes.
    val isRegisterButtonEnabled = ObservableBoolean(!lanraZo.name.isNullOrBlank())

    // Fixed at construction from the original folder id, so later folder picks never change it; an
    // id such as "EX_01" counts as ex because the test ignores case.
    private val oldMyFolderType =
        if (lanraZo.folderId?.isExFolderId() == true) MyFolderType.EX else MyFolderType.NORMAL

    init {
        // A missing folder id is passed as "", which is not ex, so the normal folder list is
        // searched.
        updateFolder(folderId = lanraZo.folderId ?: "")
    }

    override fun onCleared() {
        super.onCleared()
        navigator = null
    }

    fun onClickDelete() {
        // The delete runs only inside the callback given to the confirm dialog.
        navigator?.showDeleteConfirmDialog {
            searchStatus.set(SearchStatus.Loading)

            viewModelScope.launch {
                // The delete goes to the store the spot was in before editing, chosen by
                // oldMyFolderType.
                val result = when (oldMyFolderType) {
                    MyFolderType.NORMAL -> myDataUseCase.deleteLanraZoFolderToServer(listOf(lanraZo))
                    MyFolderType.EX -> myDataUseCase.deleteExDataToServer(listOf(lanraZo))
                }

                if (result.isSuccess) {
                    searchStatus.set(SearchStatus.Success)

                    navigator?.snack(R.string.delete_my_spot)
                    navigator?.backPage()
                }

                if (result.exceptionOrNull() != null) {
                    searchStatus.set(SearchStatus.Failed)

                    navigator?.snack(R.string.failure_delete_my_spot)
                }
            }
        }
    }

    fun onClickFolder() {
        // Passes the current folder id to the dialog; the picked folder is loaded again through
        // updateFolder, which also refreshes the icon.
        navigator?.showSelectFolderDialog(editFolder.value?.folderId ?: "") { updateFolder(it.folderId) }
    }

    fun onClickRegister() {
        viewModelScope.launch {
            val newFolder = editFolder.value
            // Without a loaded folder the edit is not sent, and the status becomes Failed.
            if (newFolder == null) {
                searchStatus.set(SearchStatus.Failed)

                navigator?.snack(R.string.failed_register)
                return@launch
            }

            // Check duplication name and coord
            val name = editName.value ?: ""
            // Missing coordinates are replaced by -1 for the lookup. A failed lookup counts as no
            // duplicate through getOrNull, and a match with the spot's own key is allowed.
            val coord = Coord(lanraZo.lat ?: -1, lanraZo.lon ?: -1)
            val duplicateSpot = myDataUseCase.findLanraZoByNameAndCoord(name, coord).getOrNull()
            if (duplicateSpot != null && duplicateSpot.key != lanraZo.key) {
                navigator?.snack(R.string.duplicated_my_spot)
                return@launch
            }

            searchStatus.set(SearchStatus.Loading)

            // Text fields are trimmed before saving, so " Cafe " is stored as "Cafe".
            val editedLanraZo = lanraZo.copy(
                name = editName.value?.trim(),
                address = editAddress.value?.trim(),
                tel = editPhone.value?.trim(),
                folderId = newFolder.folderId,
                note = editNote.value?.trim()
            )

            // Old kind and new isEx give four paths: normal to ex, normal to normal, ex to ex, and
            // ex to normal.
            val result = when (oldMyFolderType) {
                MyFolderType.NORMAL -> {
                    if (newFolder.isEx) myDataUseCase.editLanraZoToEx(listOf(editedLanraZo))
                    else myDataUseCase.editLanraZoToServer(listOf(editedLanraZo))
                }
                MyFolderType.EX -> {
                    if (newFolder.isEx) myDataUseCase.editExLanraZoToServer(listOf(editedLanraZo))
                    else myDataUseCase.editExLanraZoToNormal(listOf(editedLanraZo))
                }
            }

            if (result.isSuccess) {
                searchStatus.set(SearchStatus.Success)

                navigator?.snack(R.string.register_my_spot)
                navigator?.backPage()
            }

            if (result.exceptionOrNull() != null) {
                searchStatus.set(SearchStatus.Failed)

                navigator?.snack(R.string.failed_register)
            }
        }
    }

    // A substring test that ignores case, so any id containing "ex", such as "index", also
    // matches.
    private fun String.isExFolderId() = this.lowercase().contains("ex")

    private fun updateFolder(folderId: String) {
        viewModelScope.launch {
            // Ex ids are looked up in the ex list with undefined entries included, other ids in
            // the normal list. If the call fails or no id matches, editFolder and the icon keep
            // their earlier values.
            val result = if (folderId.isExFolderId()) myDataUseCase.getExMyFolderList(excludeUndefined = false)
            else myDataUseCase.getMyFolderList()

            result.getOrNull()?.firstOrNull { it.folderId == folderId }
                ?.let { newFolder ->
                    editFolder.set(newFolder)
                    // The icon comes from the folder's dispIcon name, or is orange when the folder
                    // has none.
                    newFolder.dispIcon?.let {
                        editFolderIcon.set(MyFolderColor.findByDispIconName(it).folderIconResId)
                    } ?: editFolderIcon.set(MyFolderColor.ORANGE.folderIconResId)
                }
        }
    }
}
