/*
 * Inflates the compass-mode layout through data binding and binds the layout view model to it. It
 * serves as the factory function that AndroidView calls with a context.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.navi.binding.CompassBinding2
import layout.navi.AbstractLayoutViewModel
import com.sysazo.local.bike.R.layout as LayoutRes
class CompassViewFactory(
    private val inflater: LayoutInflater,
    private val viewModel: AbstractLayoutViewModel,
) : Function1<Context, View> {

    override fun invoke(context: Context): View {
        // Inflation uses the stored inflater with no parent and no attachment, so AndroidView can
        // attach the returned root itself.
        return DataBindingUtil.inflate<CompassBinding2>(
            inflater,
            LayoutRes.layout_compass_mode,
            null,
            false,
            null,
        ).apply {
            setCompass(viewModel)
        }.root
    }
}
