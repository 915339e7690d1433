package app.root.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditLoader
import com.sysazo.local.bike.presentation.routesearch.result.RouteApiProvider
import com.afollestad.materialdialogs.DialogAction
import io.reactivex.functions.Function

/**
 * Bridge object for two different lambda types: a dialog button callback
 * and a mapping function that produces a String.
 */
class ConsumerDialogAdapter(private val function: kotlin.Function<*>) : MaterialDialog.SingleButtonCallback, Function<Any, String> {
    /**
     * Each entry point casts function to a different type. An instance works only through the
     * entry point matching its function.
     */
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        (function as BikeEditLoader)()
    }

    override fun apply(item: Any): String {
        val label = (function as RouteApiProvider)(item)
        return label as String
    }
}
