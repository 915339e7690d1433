/*
 * Inflates the current-time widget through data binding and seeds it with the time view model,
 * acting as an AndroidView factory.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.navi.binding.CurrentTimeBinding
import app.navi.guidance.CurrentTimeViewModel
import com.sysazo.local.bike.R.layout as LayoutRes
class CurrentTimeViewFactory(
    private val inflater: LayoutInflater,
    private val viewModel: CurrentTimeViewModel,
) : Function1<Context, View> {

    override fun invoke(context: Context): View {
        return DataBindingUtil.inflate<CurrentTimeBinding>(
            inflater,
            LayoutRes.widget_current_time_view,
            null,
            false,
            null,
        ).apply {
            // After the view model is bound, the widget is made visible and its hour and minute
            // values start at zero rather than being left unset.
            setTimeInfo(viewModel)
            setVisible(true)
            setMinutes(0)
            setHours(0)
        }.root
    }
}
