/*
 * Copies a compound button's checked state into a shared BooleanRef on every change, so other code
 * can read the latest value later.
 */
package app.root.callbacks

import android.widget.CompoundButton
import kotlin.jvm.internal.Ref

class BooleanRefCheckedListener(
    private val checkedRef: Ref.BooleanRef
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        checkedRef.element = isChecked
    }
}
