package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.naviparts.NaviPartsFragment
import guide.via.SignboardViewModel

class SignboardViewModelFactory(
    val fragment: NaviPartsFragment,
) : ViewModelProvider.Factory {
    /**
     * An incompatible modelClass or a constructor failure ends in IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            modelClass.cast(SignboardViewModel(fragment.guidanceStatus))
        }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
    }
}
