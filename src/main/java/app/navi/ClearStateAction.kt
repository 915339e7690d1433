/*
 * Invoking this no-argument function calls onDismiss on the view model.
 */
package app.navi

class ClearStateAction(val owner: RideModeComponents, val listener: RideModeViewModel) : () -> Unit {
    override fun invoke() {
        listener.onDismiss()
    }
}
