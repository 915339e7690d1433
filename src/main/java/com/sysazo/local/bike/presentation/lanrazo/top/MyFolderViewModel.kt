/*
 * Backs the folder top screen. It turns clicks into navigator calls and checks with the use case
 * whether a new folder may be added before opening the editor. It chains the sort-type dialogs
 * into saving the chosen order, and exposes the selected tab position. The navigator is dropped in
 * onCleared, so any later call does nothing.
 */
package com.sysazo.local.bike.presentation.lanrazo.top

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.MyFolderSortType
import com.sysazo.local.bike.data.LanraZoSortType
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.my.MyDataType
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import kotlinx.coroutines.launch
import app.util8.disposeIfNotDisposed

class MyFolderViewModel(
    private val useCase: MyDataUseCase,
    private val memberUseCase: MemberUseCase,
    navigator: MyFolderNavigator?,
) : ToolbarViewModel(navigator, R.menu.menu_my_folder) {
    /**
     * Held as a var so onCleared can null it; every use goes through ?. for that reason.
     */
    private var navigator: MyFolderNavigator? = navigator

    private var disposable: io.reactivex.disposables.Disposable? = null

    /**
     * Set true when the create-folder check starts and reset on every outcome.
     */
    val isLoading = ObservableBoolean(false)
    /**
     * Starts at 0, the first tab, and changes only through onSelectTab.
     */
    private val _currentTabPosition = MutableLiveData(0)
    val currentTabPosition: LiveData<Int> = _currentTabPosition

    fun onClickCreateNewFolder() {
        viewModelScope.launch {
            isLoading.set(true)
            // getOrNull turns a failed check into null, which leads to the failure snackbar below.
            val canAddResult = useCase.canAddMyFolder().getOrNull()
            if (canAddResult != null) {
                val canAdd = canAddResult
                // Non-members get no navigation; only the loading flag is cleared.
                if (!memberUseCase.isMember) {
                    isLoading.set(false)
                } else if (memberUseCase.isPlusMember) {
                    if (canAdd) {
                        navigator?.showMyFolderEdit()
                    } else {
                        navigator?.showMaxFolderAlertDialog()
                    }
                } else {
                    if (canAdd) {
                        navigator?.showMyFolderEdit()
                    } else {
                        navigator?.showMaxFolderAlertDialog()
                    }
                }
                isLoading.set(false)
            } else {
                navigator?.snack(R.string.my_data_select_failed)
                isLoading.set(false)
            }
        }
    }

    fun onClickOrder() {
        // Offers every MyDataType; the pick is routed through onOrderTypeSelected.
        navigator?.showSelectSortDataTypeDialog(MyDataType.values().toList()) { type -> onOrderTypeSelected(type) }
    }

    /** The sort data type picked in the order dialog opens that type's sort dialog. */
    internal fun onOrderTypeSelected(type: MyDataType) {
        // SPOT opens the LanraZo sort dialog and FOLDER the folder one, each preselected with the
        // stored type and saving the new choice.
        when (type) {
            MyDataType.SPOT -> {
                navigator?.showLanraZoSortTypeDialog(
                    LanraZoSortType.values().toList(),
                    useCase.lanraZoSortType,
                ) {
                    useCase.saveLanraZoSortType(it)
                }
            }
            MyDataType.FOLDER -> navigator?.showMyFolderSortTypeDialog(
                MyFolderSortType.values().toList(),
                useCase.myFolderSortType,
            ) {
                useCase.saveMyFolderSortType(it)
            }
        }
    }

    fun onClickSync() {
        navigator?.sync()
    }

    fun onSelectTab(position: Int) {
        // For example, selecting the third tab stores 2.
        _currentTabPosition.value = position
    }

    fun showSpotDetail(spot: Spot) {
        navigator?.showSpotDetail(spot)
    }

    override fun onCleared() {
        super.onCleared()

        // Releases the navigator so the view model keeps no reference to the screen after it is
        // cleared.
        navigator = null
        disposeIfNotDisposed(disposable)
    }
}
