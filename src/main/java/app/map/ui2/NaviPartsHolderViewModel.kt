package app.map.ui2

import androidx.lifecycle.ViewModel
import com.sysazo.naviparts.NaviPartsType

class NaviPartsHolderViewModel : ViewModel() {

    /**
     * Starts null; readers must handle it being unset.
     */
    var naviParts: NaviPartsType? = null
}
