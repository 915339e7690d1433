package mapparts

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.map.ui2.BaseMapPartsViewModel
import java.util.Date

/**
 * Map part that shows when the traffic (VICS) information was last updated.
 */
class VicsTimeViewModel : BaseMapPartsViewModel() {

    /** Update date of the traffic information; null while none is known. */
    val vicsDate = ObservableField<Date?>()

    val isEnabled = ObservableBoolean(false)
}
