package app.map.ui2

import androidx.lifecycle.ViewModel
import com.sysazo.naviparts.a_2

class NaviPartsHolderViewModel : ViewModel() {

    /**
     * Starts null; readers must handle it being unset.
     */
    var naviParts: a_2? = null
}
