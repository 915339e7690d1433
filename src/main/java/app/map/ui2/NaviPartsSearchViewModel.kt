package app.map.ui2

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.sysazo.naviparts.a_2

class NaviPartsSearchViewModel : ViewModel() {
    var naviParts: a_2? = null
    val keyword = ObservableField<String>()
    /**
     * Nullable ObservableField<Boolean> starting at false, unlike the ObservableBoolean flags
     * elsewhere.
     */
    val isLoading = ObservableField<Boolean>(false)
}
