/*
 * Inflates the speed limit widget through data binding, attaches the speed limit view model and
 * sets its visible flag to true. It acts as the factory that AndroidView calls with a context.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.navi.binding.SpeedLimitBindingBase
import app.navi.guidance.SpeedLimitViewModel
import com.sysazo.local.bike.R.layout as LayoutRes
class SpeedLimitViewFactory(
    private val inflater: LayoutInflater,
    private val viewModel: SpeedLimitViewModel,
) : Function1<Context, View> {

    /**
     * Inflation uses the inflater supplied at construction, with no parent view and no attachment.
     */
    override fun invoke(context: Context): View {
        return DataBindingUtil.inflate<SpeedLimitBindingBase>(
            inflater,
            LayoutRes.widget_speed_limit_view,
            null,
            false,
            null,
        ).apply {
            setSpeedLimitState(viewModel)
            setVisibleFlag(true)
        }.root
    }
}
