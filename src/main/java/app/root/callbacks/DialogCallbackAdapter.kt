package app.root.callbacks

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Each method casts the callback to its own arity. A callback of the other arity throws
 * ClassCastException.
 */
class DialogCallbackAdapter(private val callback: Function<*>) : MaterialDialog.g_2, dx.f_2<Any, yw.y_2<*>> {
    override fun c(dialog: MaterialDialog, action: d9.a_2) {
        (callback as () -> Any?).invoke()
    }

    override fun apply(p0: Any): yw.y_2<*> {
        return (callback as (Any) -> yw.y_2<*>).invoke(p0)
    }
}
