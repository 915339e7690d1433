/*
 * Supplies ViewModel creation extras for a NaviPartsFragment, and adds the given registry to an
 * extras builder when configured.
 */
package app.resource2

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.query.ExtrasRegistry
import com.sysazo.naviparts.NaviPartsFragment

class NaviPartsExtrasFactory : ExtrasRegistry.ExtrasFactory {
    companion object {
        /**
         * Only the fragment is read, so the result is always its default creation extras, whatever
         * names or owner are passed.
         */
        @JvmStatic
        fun creationExtras(
            fragment: NaviPartsFragment,
            fragmentParamName: String,
            owner: ViewModelStoreOwner,
            ownerParamName: String
        ): CreationExtras = fragment.defaultViewModelCreationExtras
    }

    override fun configure(b: ExtrasRegistry.ExtrasBuilder, reg: ExtrasRegistry, proof: Boolean) {
        b.add(reg)
    }

}
