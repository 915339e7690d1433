/*
 * Holds a search keyword, a loading flag and the current navi parts type for binding.
 */
package app.map.ui2

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.sysazo.naviparts.NaviPartsType

class NaviPartsSearchViewModel : ViewModel() {
    var naviParts: NaviPartsType? = null
    val keyword = ObservableField<String>()
    val isLoading = ObservableField<Boolean>(false)
}
