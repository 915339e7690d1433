/*
 * Wraps one untyped function so it serves as a dialog button callback, called with no arguments,
 * or as an RxJava mapping to a SingleSource; the wrapped function's arity must match the use.
 */
package app.root.callbacks

import com.afollestad.materialdialogs.MaterialDialog

class DialogCallbackAdapter(private val callback: Function<*>) : MaterialDialog.SingleButtonCallback, io.reactivex.functions.Function<Any, io.reactivex.SingleSource<*>> {
    override fun onClick(dialog: MaterialDialog, action: com.afollestad.materialdialogs.DialogAction) {
        (callback as () -> Any?).invoke()
    }

    override fun apply(p0: Any): io.reactivex.SingleSource<*> {
        return (callback as (Any) -> io.reactivex.SingleSource<*>).invoke(p0)
    }
}
