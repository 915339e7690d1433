package app.ui

import android.content.Context
import android.view.LayoutInflater
import app.navi.binding.FlagBindingBase
import app.navi.guidance.LaneInfoViewModel2
import com.sysazo.local.bike.R.layout as LayoutRes
class ViewBindingFactory(val inflater: LayoutInflater, val viewModel: LaneInfoViewModel2) :
    Function1<Context, Any> {

    /**
     * Inflates widget_lane_info, binds the view model, sets flag A to false and flag C to true,
     * then returns binding.root.
     */
    override fun invoke(context: Context): Any {
        val noFlag = FlagBindingBase.NO_FLAG
        val widgetLaneInfo = LayoutRes.widget_lane_info
        // The inflated binding must be a FlagBindingBase, or the cast throws ClassCastException.
        val binding = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(this.inflater, widgetLaneInfo, null, false, null) as FlagBindingBase
        val laneViewModel = this.viewModel
        binding.setFlagData(laneViewModel)
        binding.setFlagA(false)
        binding.setFlagC(true)
        return binding.root
    }

}
