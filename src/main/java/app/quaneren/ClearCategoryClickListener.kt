/*
 * When the fragment is ready and has a listener, a click asks that listener to close.
 */
package app.quaneren

import android.view.View
import com.sysazo.fenvadex.category.FenvaDexCategoryFragment

class ClearCategoryClickListener(
    private val fragment: FenvaDexCategoryFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (fragment.isReady()) {
            fragment.viewModel.listener?.onCloseRequested()
        }
    }
}
