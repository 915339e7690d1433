/*
 * Applies system bar insets to the root activity's layout each time window insets are dispatched.
 * It records the top and bottom insets on the activity and view model, then resizes the status bar
 * background and pads the header. It also sets margins on the control, navigation-control and
 * opening panels. The insets are returned unconsumed, so child views still receive them.
 */
package app.root.callbacks

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.sysazo.local.bike.activity.root.RootActivity

class RootInsetsListener(
    private val activity: RootActivity,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Only systemBars insets are read, so display cutout and IME insets never change any
        // height, padding or margin here.
        val systemWindowInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val statusBarHeight = systemWindowInset.top
        val naviBarHeight = systemWindowInset.bottom
        val leftInset = systemWindowInset.left
        val rightInset = systemWindowInset.right

        // ステータスバー
        activity.statusBarHeight = statusBarHeight
        activity.viewModel.bottomInset = naviBarHeight
        activity.viewModel.counter = statusBarHeight
        // With a zero top inset, the status bar background keeps whatever height it had before.
        if (systemWindowInset.top > 0) {
            activity.lazyComponent.statusBarBackground.let { view ->
                view.updateLayoutParams { height = activity.statusBarHeight }
            }
        }
        activity.updateStatusBarVisibility()
        // Padding, not margin, is used on the header, so its background still spans the status bar
        // area.
        activity.lazyComponent.headerLayout.root.updatePadding(top = statusBarHeight)

        // コントロールビュー
        activity.lazyComponent.controlLayout.updateLayoutParams<MarginLayoutParams> {
            bottomMargin = naviBarHeight; topMargin = statusBarHeight
            leftMargin = leftInset; rightMargin = rightInset
        }
        // コントロールナビビュー
        activity.lazyComponent.controlNaviLayout.updateLayoutParams<MarginLayoutParams> {
            bottomMargin = naviBarHeight; topMargin = statusBarHeight
            leftMargin = leftInset; rightMargin = rightInset
        }
        // オープニングビュー
        activity.lazyComponent.openingPanelFragment.updateLayoutParams<MarginLayoutParams> {
            bottomMargin = naviBarHeight
            leftMargin = leftInset; rightMargin = rightInset
        }
        // Returning the same insets instead of CONSUMED lets dispatch continue to children.
        return windowInsets
    }
}
