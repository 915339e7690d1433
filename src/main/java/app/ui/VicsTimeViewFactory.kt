/*
 * Inflates the vics time widget through data binding, binds the scale bar view model and makes the
 * widget visible. It then stores the binding in a shared holder for later access and serves as an
 * AndroidView factory.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.databinding.DataBindingUtil
import app.navi.binding.VicsTimeBinding3
import app.map.ui2.ScaleBarViewModel
import com.sysazo.local.bike.R.layout as LayoutRes
class VicsTimeViewFactory(
    private val inflater: LayoutInflater,
    private val viewModel: ScaleBarViewModel,
    private val holder: MutableState<VicsTimeBinding3?>,
) : Function1<Context, View> {

    override fun invoke(context: Context): View {
        return DataBindingUtil.inflate<VicsTimeBinding3>(
            inflater,
            LayoutRes.widget_navi_vics_time_view,
            null,
            false,
            null,
        ).apply {
            setVicsInfo(viewModel)
            setVisible(true)
        }.apply {
            // Set only when AndroidView runs this factory, so readers see the holder's prior value
            // until inflation happens.
            holder.value = this
        }.root
    }
}
