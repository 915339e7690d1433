/*
 * Marks the view and every ancestor view as needing layout and requests a layout pass from the
 * root view. Then it asks the activity to check that the contents fragment was laid out.
 */
package app.root.callbacks

import android.view.View
import androidx.fragment.app.Fragment
import com.sysazo.local.bike.activity.root.RootActivity

class LayoutVerifyRunnable(
    private val activity: RootActivity,
    private val view: View,
    private val fragment: Fragment
) : Runnable {

    override fun run() {
        view.forceLayout()
        var viewParent = view.getParent()
        while (viewParent is View) {
            viewParent.forceLayout()
            viewParent = viewParent.getParent()
        }
        view.rootView.requestLayout()
        activity.verifyContentsFragmentLaidOut(view, fragment)
    }
}
