/*
 * Lets a lambda serve as a ViewModelProvider.Factory. create ignores modelClass and returns the
 * lambda's result as T.
 */
package layout.navi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FactoryAdapter(val factory: () -> Any) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory() as T
    }
}
