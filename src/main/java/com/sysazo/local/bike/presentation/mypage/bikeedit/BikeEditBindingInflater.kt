/*
 * Dispatches on kind. Kind 0 passes a String to BikeEditFragment.updateVin. Any other kind
 * inflates guide_elevation as a ToggleBinding, sets its flag to true and returns the root view.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit

import android.view.LayoutInflater
import app.navi.binding.ToggleBinding
import com.sysazo.local.bike.R.layout as LayoutRes
/** Shared lambda body; [kind] selects which lambda it stands for. */
class BikeEditBindingInflater(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return if (this.kind != 0) {
            val layoutInflater = this.target as LayoutInflater
            // There is no parent and no attach, so the caller must add the returned root to a view
            // itself.
            val inflated = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(layoutInflater, LayoutRes.guide_elevation, null, false, null)
            val toggleBinding = inflated as ToggleBinding
            toggleBinding.setFlag(true)
            toggleBinding.root
        } else {
            BikeEditFragment.updateVin(this.target as BikeEditFragment, obj as String)
        }
    }
}
