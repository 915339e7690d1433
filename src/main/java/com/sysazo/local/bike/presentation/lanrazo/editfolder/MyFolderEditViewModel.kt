/*
 * Backs a screen that creates a new folder or edits or deletes an existing one, depending on
 * whether a folder id is passed in. The init coroutine checks which folder types may be added and,
 * when editing, loads the folder into the observable fields the screen binds to. Register checks
 * the name against every existing folder, then creates the folder, or updates it through one of
 * four paths keyed on its old and new type. Every server call moves searchStatus through Loading
 * to Success or Failed, and the navigator shows snacks and moves between pages, so all navigation
 * is skipped once onCleared has run.
 */
package com.sysazo.local.bike.presentation.lanrazo.editfolder

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.myfolder.MyFolderEditFromType
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.infra.net.exception.MyFolderLimitException
import com.sysazo.local.bike.infra.net.exception.LanraZoLimitException
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import kotlinx.coroutines.launch
import androidx.databinding.Observable
import androidx.databinding.ObservableField

/** The fields' value, read and written through get and set. */
private var <T> ObservableField<T>.value: T?
    get() = get()
    set(value) = set(value)

/**
 * The toolbar menu resource is passed only when folderId is non-null, so only the edit screen
 * shows that menu.
 */
class MyFolderEditViewModel(
    private val folderId: String?,
    private val fromType: MyFolderEditFromType,
    private val useCase: MyDataUseCase,
    private val memberUseCase: MemberUseCase,
    navigator: MyFolderEditNavigator?,
) : ToolbarViewModel(
    navigator,
    R.menu.menu_my_spot_edit.takeIf { folderId != null }
) {

    // Kept in a mutable field so onClickFolderIcon, the result handlers and the other navigator
    // calls can be switched off by onCleared setting it to null.
    private var navigator: MyFolderEditNavigator? = navigator
    private set

    val isRegisterButtonEnabled = ObservableBoolean(false)
    val searchStatus = ObservableField<SearchStatus>(SearchStatus.NoData)
    // Stays null for a new folder or when loading failed, and onClickRegister uses that null to
    // choose between creating and editing.
    val baseMyFolder: ObservableField<MyFolder> = ObservableField()
    // The callback recomputes the button state on each change: a blank name such as "  " disables
    // it. A null value skips the let, so the button keeps its previous state.
    val folderName: ObservableField<String> = ObservableField<String>("").apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                (sender as? ObservableField<String>)?.value?.let { name ->

                    isRegisterButtonEnabled.set(name.isNotBlank())

                }
            }
        })
    }
    // Holds the selected color, which drives both icon fields below. The two fields take only
    // their starting value from this initializer, so later code must update all three together.
    private var folderColor: MyFolderColor = MyFolderColor.ORANGE
    val editFolderIcon: ObservableField<Int?> = ObservableField(folderColor.stringResId)
    val editFolderIconDrawable = ObservableField(folderColor.folderIconResId)
    val editTextArrowDownResId = R.drawable.vector_arrow_drop_down
    val buttonText = ObservableField<Int>()
    val myFolderType = ObservableField<MyFolderType>(MyFolderType.NORMAL)
    val isMyFolderTypeVisible = ObservableBoolean(false)

    // Both flags stay false until the init coroutine sets them, so onClickDataType called before
    // then reports NORMAL as unavailable.
    private var canAddMyFolder = false
    private var canAddExMyFolder = false

    init {
        viewModelScope.launch {
            searchStatus.value = SearchStatus.Loading

            // A failed check reads as false, so a network error means normal folders cannot be
            // added.
            canAddMyFolder = if (useCase.canAddMyFolder().getOrDefault(false)) true else false

            // A non-plus member never calls the server and can never add an EX folder.
            canAddExMyFolder = if (!memberUseCase.isPlusMember) false
            else useCase.canAddExMyFolder().getOrDefault(false)

            if (folderId == null) {
                buttonText.value = R.string.do_register
                // A null type here means register fails with the generic message unless the user
                // first picks a type through onSelectedFolderType.
                myFolderType.value = if (canAddMyFolder) MyFolderType.NORMAL else null
                searchStatus.value = SearchStatus.NoData

                return@launch
            }

            buttonText.value = R.string.do_save

            // The type comes only from the id text: any id containing "ex" in any case, such as
            // "EX12", counts as EX.
            val type = if (folderId.lowercase().contains("ex")) {
                MyFolderType.EX
            } else {
                MyFolderType.NORMAL
            }

            when (type) {
                MyFolderType.NORMAL -> useCase.findMyFolderById(folderId)
                MyFolderType.EX -> useCase.selectExMyFolder(folderId)
            }.apply {
                // On failure baseMyFolder stays null, so a later register goes past the edit
                // branch and then fails because folderId is non-null.
                if (isSuccess) {
                    // A successful but null result leaves baseMyFolder null and resets the name to
                    // "" and the color to ORANGE.
                    getOrNull().let { folder ->
                        baseMyFolder.value = folder
                        folderName.value = folder?.folderName ?: ""
                        folderColor = folder?.dispIcon?.let { MyFolderColor.findByDispIconName(it) } ?: MyFolderColor.ORANGE
                        editFolderIcon.value = folderColor.stringResId
                        editFolderIconDrawable.value = folderColor.folderIconResId
                    }
                }
            }

            // Set whether or not the load succeeded, so the type picker shows the type taken from
            // the id.
            myFolderType.value = type

            searchStatus.value = SearchStatus.NoData
        }
    }

    fun onClickFolderIcon() {
        // The dialog gets the current color's string resource as the selection. Its callback
        // updates the color and both icon fields and enables the button even when the name is
        // blank, which onClickRegister then rejects.
        navigator?.showSelectFolderIconDialog(folderColor.stringResId) { selectedColor ->
            folderColor = selectedColor
            editFolderIcon.value = selectedColor.stringResId
            editFolderIconDrawable.value = selectedColor.folderIconResId

            isRegisterButtonEnabled.set(true)
        }
    }

    fun onClickRegister() {
        // The name is trimmed before every check, so "  a " is saved as "a".
        val inputName = folderName.value ?: return

        val name = inputName.trim()

        if (name.isEmpty()) {
            navigator?.snack(R.string.no_name_my_folder)
            return
        }

        viewModelScope.launch {

            val baseFolder = baseMyFolder.value

            // The duplicate check runs only when the name differs from the loaded one. For a new
            // folder baseFolder is null, so the check always runs.
            if (baseFolder?.folderName != name) {

                val folderList = mutableListOf<MyFolder>()

                // フォルダを取得
                val normalFolderList = useCase.getMyFolderList().getOrNull()

                // If either folder list cannot be fetched, the save stops, because a duplicate
                // might otherwise go unnoticed.
                if (normalFolderList == null) {
                    showRegisterFailure()
                    return@launch
                }

                folderList.addAll(normalFolderList)

                // プラス会員の場合
                if (memberUseCase.isPlusMember) {

                    // ExMyFolderを取得
                    val exFolderList = useCase.getExMyFolderList(excludeUndefined = false).getOrNull()

                    if (exFolderList == null) {
                        showRegisterFailure()
                        return@launch
                    }

                    folderList.addAll(exFolderList)

                }

                // フォルダの同名チェック
                folderList.forEach { folder ->
                    if (folder.folderName == name) {
                        // An exact match against any normal or EX folder name stops the save.
                        // searchStatus is not yet Loading at this point, so only the snack shows.
                        navigator?.snack(R.string.duplicated_my_folder)
                        return@launch
                    }
                }

            }

            // Loading is set only after validation, so rejections before this line leave the
            // status unchanged.
            searchStatus.value = SearchStatus.Loading

            if (baseFolder != null) {
                editFolder(name, baseFolder)
                return@launch
            }

            // Reached when an existing folder failed to load; creating a new folder here would
            // duplicate it.
            if (folderId != null) {
                showRegisterFailure()
                return@launch
            }

            val type = myFolderType.value ?: run {
                showRegisterFailure()
                return@launch
            }

            // 新規登録
            when (type) {
                MyFolderType.NORMAL -> useCase.registerMyFolderToServer(
                    folderName = name,
                    dispIcon = folderColor.dispIconName,
                    spotListInFolder = null,
                    isMarkerEnabled = true,
                )
                MyFolderType.EX -> useCase.registerExMyFolderToServer(
                    folderName = name,
                    dispIcon = folderColor.dispIconName,
                    registerTime = null,
                    lanraZoListInFolder = null,
                    isMarkerEnabled = true,
                )
            }.apply {
                // Success goes back one page; a failure passes its exception on so that limit
                // errors get their own message.
                if (isSuccess) {
                    showRegisterSuccess()
                }

                if (isFailure) {
                    showRegisterFailure(exceptionOrNull())
                }
            }

        }
    }

    // Picks the update call from the loaded folder's type and the selected type. For example, a
    // loaded EX folder with NORMAL selected calls editExMyFolderToNormal. If the base folder is
    // neither EX nor normal, the call falls to the failure branch.
    private fun editFolder(newFolderName: String, baseFolder: MyFolder) {

        // 編集フォルダのFolderIDを取得
        val baseFolderId = baseFolder.folderId
            ?: run {
                showRegisterFailure()
                return
            }

        // 更新先のフォルダタイプ
        val newFolderType = myFolderType.value
            ?: run {
                showRegisterFailure()
                return
            }

        viewModelScope.launch {

            val result = when {

                // 既存品がExフォルダかつ、更新先がNormalの場合
                baseFolder.isEx && newFolderType.isNormal() -> {
                    useCase.editExMyFolderToNormal(
                        newFolderName = newFolderName,
                        newDispIcon = folderColor.dispIconName,
                        oldFolderId = baseFolderId,
                    )
                }

                // 既存品がExフォルダかつ、更新先もExの場合
                baseFolder.isEx && newFolderType.isEx() -> {
                    useCase.editExMyFolder(
                        folderId = baseFolderId,
                        newFolderName = newFolderName,
                        newDispIcon = folderColor.dispIconName,
                    )
                }

                // 既存品がNormalかつ、更新先もNormalのば場合
                baseFolder.isNormal && newFolderType.isNormal() -> {
                    useCase.editMyFolderToServer(
                        folder = MyFolder(
                            folderId = baseFolderId,
                            folderName = newFolderName,
                            dispIcon = folderColor.dispIconName,
                        )
                    )
                }

                // 既存品がNormalかつ、更新先がExの場合
                baseFolder.isNormal && newFolderType.isEx() -> {
                    useCase.editMyFolderToEx(
                        newFolderName = newFolderName,
                        newDispIcon = folderColor.dispIconName,
                        oldFolder = baseFolder,
                    )
                }

                else -> {
                    showRegisterFailure()
                    return@launch
                }
            }

            result.run {
                if (isSuccess) {
                    // The new id is read from the result only when it is a MyFolder, otherwise it
                    // is "". It matters only when the type changed.
                    val folderId = (getOrNull() as? MyFolder)?.folderId ?: ""
                    showRegisterSuccessAfterEditFolder(folderId)
                }

                exceptionOrNull()?.let { throwable ->
                    showRegisterFailure(throwable)
                }
            }
        }
    }

    // The old type comes from the loaded folder's isEx, not from its id.
    private fun showRegisterSuccessAfterEditFolder(newFolderId: String) {
        searchStatus.value = SearchStatus.Success
        navigator?.snack(R.string.register_complete_long)

        val beforeFolderType = baseMyFolder.value
            ?.let { folder ->
                if (folder.isEx) MyFolderType.EX else MyFolderType.NORMAL
            }
            ?: MyFolderType.NORMAL

        when (fromType) {
            MyFolderEditFromType.MyFolderTop,
            MyFolderEditFromType.LanraZoSelect -> {
                navigator?.backPage()
            }
            MyFolderEditFromType.MyFolderList -> {
                val edittedFolderType = myFolderType.value ?: MyFolderType.NORMAL

                // From the folder list, a changed type (for example EX to NORMAL) opens the list
                // for the new id, because the folder now sits elsewhere. An unchanged type just
                // goes back.
                if (beforeFolderType != edittedFolderType) {
                    navigator?.showMyFolderList(newFolderId)
                } else {
                    navigator?.backPage()
                }
            }
        }
    }

    private fun showRegisterSuccess() {
        searchStatus.value = SearchStatus.Success
        navigator?.snack(R.string.register_complete_long)

        navigator?.backPage()
    }

    // Limit exceptions get their own messages; null or any other exception shows the generic
    // failure.
    private fun showRegisterFailure(exception: Throwable? = null) {
        when (exception) {
            is LanraZoLimitException -> navigator?.snack(R.string.my_spot_max_count_message)
            is MyFolderLimitException -> navigator?.snack(R.string.my_folder_max_count_title)
            else -> navigator?.snack(R.string.failed_register)
        }

        searchStatus.value = SearchStatus.Failed
    }

    fun deleteFolder() {
        // Loading is set before the guards, so a guard failure moves straight from Loading to
        // Failed.
        searchStatus.value = SearchStatus.Loading

        if (folderId == null) {
            showDeleteFailure()
            return
        }

        val myFolder = baseMyFolder.value
            ?: run {
                showDeleteFailure()
                return
            }

        viewModelScope.launch {

            // The type is taken from the id again, as in init, not from baseMyFolder. Normal
            // folders are deleted by object and EX folders by id.
            val folderType = if (folderId.lowercase().contains("ex")) MyFolderType.EX else MyFolderType.NORMAL

            when (folderType) {
                MyFolderType.NORMAL -> useCase.deleteLanraZoFolderToServer(
                    deleteFolderList = listOf(myFolder),
                )
                MyFolderType.EX -> useCase.deleteExDataToServer(
                    deleteFolderIdList = listOf(folderId),
                )
            }.apply {
                if (isSuccess) {
                    searchStatus.value = SearchStatus.Success
                    navigator?.snack(R.string.delete_my_folder)

                    when (fromType) {
                        MyFolderEditFromType.MyFolderTop,
                        MyFolderEditFromType.LanraZoSelect -> {
                            navigator?.backPage()
                        }
                        MyFolderEditFromType.MyFolderList -> {
                            // Pops the back stack up to and including the folder list, because the
                            // deleted folder was opened from it.
                            navigator?.popBackStackInternalInclusive(R.id.fragment_my_folder_list)
                        }
                    }
                }

                if (isFailure) {
                    showDeleteFailure()
                }
            }

        }
    }

    private fun showDeleteFailure() {
        searchStatus.value = SearchStatus.Failed
        navigator?.snack(R.string.failure_delete_my_folder)
    }

    override fun onCleared() {
        super.onCleared()
        // With the navigator cleared, every later navigator?. call does nothing.
        navigator = null
    }

    fun onSelectedFolderType(type: MyFolderType) {
        myFolderType.value = type

        // Enables the button even if the same type was chosen again.
        isRegisterButtonEnabled.set(true)
    }

    fun onClickDataType() {
        navigator?.showSelectFolderTypeDialog(
            selectedType = myFolderType.value ?: MyFolderType.NORMAL,
            unavailableType = when {
                !canAddMyFolder -> MyFolderType.NORMAL
                !canAddExMyFolder -> MyFolderType.EX
                else -> null
            }
        )
    }
}
