/*
 * Sets the target fragment and request code, then shows the dialog in the target's fragment
 * manager, tagged with the dialog's class name; nothing is shown if the target has no manager.
 */
package app.util8

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun DialogFragment.show(target: Fragment, requestCode: Int = -1) {
    setTargetFragment(target, requestCode)
    target.fragmentManager?.also { fragmentManager ->
        show(fragmentManager, javaClass.simpleName)
    }
}
