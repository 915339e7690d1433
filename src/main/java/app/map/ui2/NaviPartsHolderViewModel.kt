package app.map.ui2

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.sysazo.naviparts.NaviPartsType

class NaviPartsHolderViewModel : ViewModel() {

    /**
     * Starts null; readers must handle it being unset.
     */
    var naviParts: NaviPartsType? = null

    /**
     * Whether the typhoon part's data is shown, as the snow depth part's isLoading flag: the
     * wind request's error clears it and its success sets it again.
     */
    val isLoading = ObservableField<Boolean>(false)

    fun onMapRequestError() {
        isLoading.set(false)
    }

    fun onMapRequestSuccess() {
        isLoading.set(true)
    }
}
