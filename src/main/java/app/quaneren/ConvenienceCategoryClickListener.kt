/*
 * When the fragment reports ready and its view model has a listener, a click selects the
 * convenience category.
 */
package app.quaneren

import android.view.View
import com.sysazo.fenvadex.category.FenvaDexCategoryFragment
import com.sysazo.fenvadex.category.FenvaDexSpotCategory

class ConvenienceCategoryClickListener(
    private val fragment: FenvaDexCategoryFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (fragment.isReady()) {
            fragment.viewModel.listener?.onCategorySelected(FenvaDexSpotCategory.CONVENIENCE)
        }
    }
}
