/*
 * Lets one wrapped object serve as any of four callbacks: each method casts it to the type that
 * method needs. The object must therefore match whichever interface the adapter is used through,
 * or a ClassCastException is thrown.
 */
package app.map.overlay

import android.content.Context
import app.bike.ui2.RequestHeaderProvider
import app.carlocation.HeaderProvider2
import io.reactivex.functions.Function as Mapper
import app.map.MapCameraController
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.infra.EventTrafficUseCaseProvider
import com.sysazo.auto.manager.map.overlay.CopyrightOverlay
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuFragment
import java.util.LinkedHashSet

// The wrapped object is cast to whichever callback the invoked interface needs.
class MapMenuCallbackAdapter(private val callback: Any) :
    MapCameraController.SelectionCallback, Mapper<Any, Any>, MaterialDialog.SingleButtonCallback, HeaderProvider2 {
    /**
     * The generic cast is unchecked, so a set holding non-String elements is only caught when
     * changeCopyright reads an element as a String.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSelectionChanged(markedSpots: LinkedHashSet<*>) {
        (callback as CopyrightOverlay).changeCopyright(markedSpots as Set<String>)
    }

    /**
     * A null from the wrapped use case throws NullPointerException here rather than being
     * returned.
     */
    override fun apply(t: Any): Any {
        return (callback as EventTrafficUseCaseProvider).invoke(t)!!
    }

    @Suppress("UNCHECKED_CAST")
    override fun buildHeaders(context: Context): Map<String, String> =
        (callback as RequestHeaderProvider).invoke() as Map<String, String>

    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        MapMenuFragment.onDataSaveConfirmed(callback as () -> Unit, dialog, which)
    }
}
